/*
 * Defines the Video table and creates it through SQLiteOpenHelper, using the same name for the
 * database file and the table. VideoDB reads and writes it with these column constants.
 */
package com.britenia.djlobo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoHelper extends SQLiteOpenHelper {

	public static String databaseName = "Video";
	/**
	 * At 2, an existing database created at version 1 passes through onUpgrade when opened.
	 */
	public static int databaseVersion = 2;

	public static final String ID = "_id";
	public static final String id_video = "id_video";
	public static final String id_app = "id_app";
	public static final String title = "title";
	public static final String thumb_url = "thumb_url";
	public static final String video_url = "video_url";
	public static final String disabled = "disabled";
	public static final String video_order = "video_order";

	public static final String createDatabase = "create table " + databaseName + "( " + ID + " integer primary key autoincrement, "+ id_video + " integer, "+ id_app + " integer, " + thumb_url + " text, "+ video_url + " text, "+ video_order + " integer, " + title + " text, "+ disabled + " integer)";

	public VideoHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
		db.execSQL("drop table if exists " + databaseName);
		onCreate(db);
	}
}
