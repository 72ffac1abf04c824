/*
 * Creates and versions the Category table used by CategoryDB. Its id_cat column is unique with "on
 * conflict replace", so an insert with an id_cat that is already present removes the old row and
 * adds the new one under a fresh _id. A version change drops the table and recreates it empty,
 * which loses the shuffle flags along with all other data.
 */
package com.britenia.djlobo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CategoryHelper extends SQLiteOpenHelper {

    public static final String ID = "_id";
    public static final String databaseName = "Category";
    public static final String id_cat = "id_cat";
    public static final String title = "title";
    public static final String cat_description = "cat_description";
    public static final String total_songs = "total_songs";
    public static final String cat_order = "cat_order";
    public static final String songs = "songs";
    public static final String shuffle = "shuffle";

    /**
     * The songs and shuffle columns have no defaults, so new rows hold null in both until
     * something writes them.
     */
    public static final String createDatabase = "create table "
            + databaseName + " ( " + ID + " integer primary key autoincrement, "
            + id_cat + " integer, " + title + " text, " + cat_description + " text, " + total_songs + " integer, "
            + cat_order + " integer, " + songs + " integer, " + shuffle + " integer,unique(id_cat) on conflict replace)";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade
     * wipes the table.
     */
    public static int databaseVersion = 3;

    public CategoryHelper(Context context) {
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
