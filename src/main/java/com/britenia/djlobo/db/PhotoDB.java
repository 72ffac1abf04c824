/*
 * Caches photo records from a JSON feed in a local SQLite table. open() must run before
 * insertPhotos, getPhotos or getUrls; clear() opens the handle itself. Inserts never check for
 * existing rows, so a feed loaded twice is stored twice unless clear() runs first.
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

public class PhotoDB {
	
	private PhotoHelper databaseHelper;
	
	private final String TAG = "PhotoDB";
	
	private SQLiteDatabase database;
	
	public PhotoDB(Context context) {
		databaseHelper = new PhotoHelper(context);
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
	 * Expects an object with a "Photos" array; a JSONException is logged and ends the loop with
	 * earlier photos kept, while a non-numeric number field throws a NumberFormatException that is
	 * not caught here.
	 */
	public void insertPhotos(String photoData) {
		try {
			JSONObject jsonData = new JSONObject(photoData);
			JSONArray jsonPhotosArray = jsonData.getJSONArray("Photos");
			
			ContentValues cv = new ContentValues();
			
			for(int i = 0; i < jsonPhotosArray.length(); i++) {
				JSONObject focusedNode = jsonPhotosArray.getJSONObject(i);
				
				cv.put(PhotoHelper.downloads, Integer.parseInt(focusedNode.getString("downloads")));
				String filename = focusedNode.getString("filename");
				cv.put(PhotoHelper.filename, filename);
				cv.put(PhotoHelper.id_app, Integer.parseInt(focusedNode.getString("id_app")));
				String title = focusedNode.getString("title");
				cv.put(PhotoHelper.title, title);
				cv.put(PhotoHelper.id_photo, Integer.parseInt(focusedNode.getString("id_photo")));
				String photo_url = focusedNode.getString("photo_url");
				cv.put(PhotoHelper.photo_url, photo_url);
				String thumb_url = focusedNode.getString("thumb_url");
				cv.put(PhotoHelper.thumb_url, thumb_url);
				
				database.insert(PhotoHelper.databaseName, null, cv);
				
				cv.clear();
			}
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}
	}
	
	/**
	 * Returns every row in table order, positioned on the first; the caller closes the cursor.
	 */
	public Cursor getPhotos() {
		Cursor cursor = null;
		Cursor c = database.query(PhotoHelper.databaseName, null, null, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			cursor = c;
		}
		return cursor;
	}
	
	/**
	 * Returns photo_url values indexed by cursor position, so three rows give a three-element
	 * array with indices 0 to 2; returns null when the table is empty. The cursor is closed here.
	 */
	public String[] getUrls() {
		String[] urls = null;
		
		Cursor c = database.query(PhotoHelper.databaseName, null, null, null, null, null, null);
		if (c != null && c.moveToFirst()) {
			c.moveToFirst();
			urls = new String[c.getCount()];
			
			do {
				String url = c.getString(c.getColumnIndex(PhotoHelper.photo_url));
				
				int id = c.getPosition();
				urls[id] = url;
				
			}while(c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return urls;
	}
	
	public void clear() {
		if (database == null || !database.isOpen()) {
			database = databaseHelper.getWritableDatabase();
		}
		database.delete(PhotoHelper.databaseName, null, null);
	}
}
