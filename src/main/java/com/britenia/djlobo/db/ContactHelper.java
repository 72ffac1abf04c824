package com.britenia.djlobo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema for the Contact table, written from ContactDB and the contact screens. "Contact" is both
 * the database file name and the table name.
 */
public class ContactHelper extends SQLiteOpenHelper {

	public static final String databaseName = "Contact";
	public static int databaseVersion = 1;

	public static final String ID = "_id";
	public static final String email = "email";
	public static final String name = "name";
	public static final String phone = "phone";
	public static final String title = "title";

	public static final String createDatabase = "create table " + databaseName
			+ " ( " + ID + " integer primary key autoincrement, " + email
			+ " text, " + name + " text, " + phone + " text, " + title + " text" + ")";

	public ContactHelper(Context context) {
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
