/*
 * Defines the Social table with an autoincrement _id plus label, type and value text columns, and
 * creates it through SQLiteOpenHelper under the same name as the database file.
 */
package com.britenia.djlobo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SocialHelper extends SQLiteOpenHelper {

	public static final String databaseName = "Social";
	public static int databaseVersion = 1;

	public static final String ID = "_id";
	public static final String type = "type";
	public static final String value = "value";
	public static final String label = "label";

	public static final String createDatabase = "create table " + databaseName
			+ " ( " + ID + " integer primary key autoincrement, " + label
			+ " text, " + type + " text, " + value + " text" + ")";

	public SocialHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
		db.execSQL("DROP TABLE IF EXISTS " + databaseName);
		onCreate(db);
	}
}
