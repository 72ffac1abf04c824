/*
 * Defines the schema of the Photo table and creates it through SQLiteOpenHelper; the same name is
 * used for the database file and the table. PhotoDB uses the column constants as ContentValues
 * keys and column lookups.
 */
package com.britenia.djlobo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhotoHelper extends SQLiteOpenHelper {
	
	public static final String databaseName = "Photo";
	public static int databaseVersion = 1;
	
	/**
	 * Autoincrement row key named _id, the column name CursorAdapter requires.
	 */
	public static final String ID = "_id";
	public static final String id_photo = "id_photo";
	public static final String id_app = "id_app";
	public static final String title = "title";
	public static final String downloads = "downloads";
	public static final String photo_url = "photo_url";
	public static final String thumb_url = "thumb_url";
	public static final String filename = "filename";
	
	public static final String createDatabase = "create table "+databaseName+" "
											+"( "+ID+" integer primary key autoincrement, "
											+id_photo+" integer, "
											+id_app+" integer, "
											+title+" text, "
											+downloads+" integer, "
											+photo_url+" text, "
											+thumb_url+" text, "
											+filename+" text"
											+")";

	public PhotoHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS "+databaseName);
		onCreate(db);
	}

}
