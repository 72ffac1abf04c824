/*
 * Caches social links, each a type, value and label, from a JSON feed in a local SQLite table.
 * open() must be called before insertSocialLinks or getSocialLinks; clear() opens the handle
 * itself. Every call inserts new rows, so clear() is needed first to replace the list rather than
 * add to it.
 */
package com.britenia.djlobo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialDB {

	private SocialHelper databaseHelper;
	private SQLiteDatabase database;

	private final String TAG = "SocialDB";

	public SocialDB(Context context) {
		databaseHelper = new SocialHelper(context);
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
	 * Reads the "social_links" array; a missing key raises a JSONException, which is logged and
	 * ends the loop with earlier links kept.
	 */
	public void insertSocialLinks(String socialData) {
		try {
			JSONObject jsonLinks = new JSONObject(socialData);
			JSONArray jsonLinkArray = jsonLinks.getJSONArray("social_links");

			
			ContentValues cv = new ContentValues();
			
			for(int i = 0; i < jsonLinkArray.length(); i++) {
				JSONObject child = jsonLinkArray.getJSONObject(i);
				String type = child.getString("type");
				cv.put(SocialHelper.type, type);
				String value = child.getString("value");
				cv.put(SocialHelper.value, value);
				String label = child.getString("label");
				cv.put(SocialHelper.label, label);
				
				database.insert(SocialHelper.databaseName, null, cv);
				cv.clear();
			}
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}
	}
	
	/**
	 * Returns all links in table order, on the first row; the caller closes the cursor.
	 */
	public Cursor getSocialLinks() {
		Cursor cursor = null;
		Cursor c = database.query(SocialHelper.databaseName, null, null, null, null, null, null);
		if(c!=null) {
			c.moveToFirst();
			cursor = c;
		}
		return cursor;
	}
	
	public void clear() {
		if (database == null || !database.isOpen()) {
			database = databaseHelper.getWritableDatabase();
		}
		database.delete(SocialHelper.databaseName, null, null);
	}
}
