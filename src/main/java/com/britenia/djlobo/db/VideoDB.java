/*
 * Caches video records from a JSON feed in a local SQLite table and returns them sorted by
 * video_order. open() must be called once before insertVideos or getVideos so that database is not
 * null; getVideos and clear() reopen a closed handle. Rows are only ever appended, so clear() runs
 * before a reload to avoid duplicates.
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

public class VideoDB {
	
	private VideoHelper databaseHelper;
	
	private final String TAG = "VideoDB";
	
	private SQLiteDatabase database;
	
	public VideoDB(Context context) {
		databaseHelper = new VideoHelper(context);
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
	 * Expects a "Videos" array whose objects use the column names as keys; a JSONException is
	 * logged and ends the loop, while a non-numeric id, flag or order value throws a
	 * NumberFormatException that is not caught here.
	 */
	public void insertVideos(String photoData) {
		try {
			JSONObject jsonData = new JSONObject(photoData);
			JSONArray jsonPhotosArray = jsonData.getJSONArray("Videos");
			
			ContentValues cv = new ContentValues();
			
			for(int i = 0; i < jsonPhotosArray.length(); i++) {
				JSONObject focusedNode = jsonPhotosArray.getJSONObject(i);
				
				cv.put(VideoHelper.id_video, Integer.parseInt(focusedNode.getString(VideoHelper.id_video)));
				String title = focusedNode.getString(VideoHelper.video_url);
				cv.put(VideoHelper.video_url, title);
				cv.put(VideoHelper.id_app, Integer.parseInt(focusedNode.getString(VideoHelper.id_app)));
				title = focusedNode.getString(VideoHelper.title);
				cv.put(VideoHelper.title, title);
				title = focusedNode.getString(VideoHelper.thumb_url);
				cv.put(VideoHelper.thumb_url, title);
				cv.put(VideoHelper.disabled, Integer.parseInt(focusedNode.getString(VideoHelper.disabled)));
				cv.put(VideoHelper.video_order, Integer.parseInt(focusedNode.getString(VideoHelper.video_order)));
				
				database.insert(VideoHelper.databaseName, null, cv);
				
				cv.clear();
			}
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}
	}
	
	public Cursor getVideos() {
		
		Cursor cursor = null;
		if (!database.isOpen()) {
			database = databaseHelper.getWritableDatabase();
		}
		// Ascending video_order, so values 1, 2, 3 come back in that order whatever the insert
		// order.
		Cursor c = database.query(VideoHelper.databaseName, null, null, null, null, null, VideoHelper.video_order);
		if (c != null) {
			c.moveToFirst();
			cursor = c;
		}
		return cursor;
	}
	
	public void clear() {
		if (database == null || !database.isOpen()) {
			database = databaseHelper.getWritableDatabase();
		}
		
		database.delete(VideoHelper.databaseName, null, null);
	}
}
