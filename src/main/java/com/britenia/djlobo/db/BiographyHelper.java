/*
 * Defines the Biography table, an autoincrement _id plus a text bio column, and creates it when
 * the database file, also named Biography, is first made. On a version change the table is dropped
 * and rebuilt, so the stored text is lost.
 */
package com.britenia.djlobo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BiographyHelper extends SQLiteOpenHelper {

    public static final String ID = "_id";
    public static final String databaseName = "Biography";
    public static final String bio = "bio";

    public static final String createDatabase = "create table "
            + databaseName + " ( " + ID + " integer primary key autoincrement, "
            + bio + " text)";

    public static int databaseVersion = 1;

    public BiographyHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        db.execSQL("DROP TABLE IF EXISTS " + databaseName);
        onCreate(db);
    }
}
