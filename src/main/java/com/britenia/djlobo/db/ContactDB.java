/*
 * Keeps contact entries parsed from JSON in the Contact table. insertContacts appends one row per
 * element of the "Contacts" array, and the query methods return cursors already moved to their
 * first row, which the caller owns and must close. insertContacts and both getContactDetails
 * overloads use the database field, so open must run before them, while getContacts and clear
 * obtain a database by themselves.
 */
package com.britenia.djlobo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactDB {

    private final String TAG = "ContactDB";
    private SQLiteDatabase database;
    private ContactHelper databaseHelper;

    public ContactDB(Context context) {
        databaseHelper = new ContactHelper(context);
    }

    public void open() {
        if (database == null || !database.isOpen()) {
            database = databaseHelper.getWritableDatabase();
        }
    }

    public void close() {
        databaseHelper.close();
    }

    /**
     * Each element needs email, name, phone and title. A missing key throws JSONException, which
     * is logged and ends the loop, and the rows inserted before it stay. The reused cValues is
     * cleared after each insert.
     */
    public void insertContacts(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("Contacts");

            ContentValues cValues = new ContentValues();

            for (int x = 0 ; x < array.length() ; x++) {
                JSONObject explrObject = array.getJSONObject(x);

                String email = explrObject.getString("email");
                cValues.put("email", email);

                String name = explrObject.getString("name");
                cValues.put("name", name);

                String phone = explrObject.getString("phone");
                cValues.put("phone", phone);

                String title = explrObject.getString("title");
                cValues.put("title", title);

                database.insert("Contact", null, cValues);
                cValues.clear();
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public Cursor getContacts() {
        Cursor cursor = null;

        // Takes the database straight from the helper instead of the field, so this query works
        // even before open has been called.
        SQLiteDatabase dbQuery = databaseHelper.getWritableDatabase();

        Cursor c = dbQuery.query("Contact", null, null, null, null, null, null);

        if (c != null) {
            c.moveToFirst();
            cursor = c;
        }

        return cursor;
    }

    /**
     * All contacts with the given name match. The cursor starts on the first of them, and an empty
     * cursor means there was no match.
     */
    public Cursor getContactDetails(String personName) {
        Cursor cursor = null;

        Cursor c = database.query("Contact", null, "name =?", new String[] {personName}, null, null, null);

        if (c != null) {
            c.moveToFirst();
            cursor = c;
        }

        return cursor;
    }

    /**
     * Looks the contact up by its _id, with the number bound as a string argument.
     */
    public Cursor getContactDetails(int id) {
        Cursor cursor = null;

        Cursor c = database.query("Contact", null, "_id =?", new String[] {String.valueOf(id)}, null, null, null);

        if (c != null) {
            c.moveToFirst();
            cursor = c;
        }

        return cursor;
    }

    public void clear() {
        if ( database == null || !database.isOpen() ) {
            database = databaseHelper.getWritableDatabase();
        }
        database.delete("Contact", null, null);
    }
}
