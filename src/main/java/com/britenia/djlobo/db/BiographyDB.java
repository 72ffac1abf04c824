/*
 * Keeps a biography text in its own SQLite database. insertBio pulls the "bio" string out of a
 * JSON object and appends it as a row, getBio returns a cursor over all rows, and getBioText reads
 * the bio column of the first row returned. open must run before insertBio, getBio and getBioText
 * because they use the database field directly, while clear obtains a database by itself.
 */
package com.britenia.djlobo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BiographyDB {

    private final String TAG = "BiographyDB";
    private SQLiteDatabase database;
    private BiographyHelper databaseHelper;

    public BiographyDB(Context context) {
        databaseHelper = new BiographyHelper(context);
    }

    public void open() throws SQLException {
        if (database == null || !database.isOpen()) {
            database = databaseHelper.getWritableDatabase();
        }
    }

    public void close() {
        databaseHelper.close();
    }

    /**
     * A malformed string or a missing "bio" key throws JSONException, which is only logged, and
     * then no row is written. Each call appends a row rather than replacing one, so repeated calls
     * leave several rows and getBioText reads only whichever comes first.
     */
    public void insertBio(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String bio = object.getString("bio");

            ContentValues cValues = new ContentValues();

            cValues.put(BiographyHelper.bio, bio);
            database.insert(BiographyHelper.databaseName, null, cValues);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * The cursor comes back already moved to its first row, and the caller owns it and must close
     * it.
     */
    public Cursor getBio() {
        Cursor cursor = null;

        Cursor c = database.query(BiographyHelper.databaseName, null, null, null, null, null, null);

        if (c != null) {
            c.moveToFirst();
            cursor = c;
        }

        return cursor;
    }

    public String getBioText() {
        String biographyBody = null;

        Cursor c = database.query(BiographyHelper.databaseName, null, null, null, null, null, null);

        if (c != null) {
            // An empty table makes moveToFirst fail, so the method returns null after closing the
            // cursor.
            if (!c.moveToFirst()) {
                c.close();
            } else {
                c.moveToFirst();
                int biographyIndex = c.getColumnIndex(BiographyHelper.bio);
                biographyBody = c.getString(biographyIndex);
                c.close();
            }
        }

        return biographyBody;
    }

    public void clear() {
        if ( database == null || !database.isOpen() ) {
            database = databaseHelper.getWritableDatabase();
        }
        database.delete(BiographyHelper.databaseName, null, null);
    }
}
