/*
 * Caches event records from a JSON feed in a local SQLite table and reads them back as cursors.
 * open() must run before insertEvents, getEvents or getEventDetails, which use the database field
 * directly; clear() opens the handle itself. Returned cursors stay open, positioned on the first
 * row, for the caller to close.
 */
package com.britenia.djlobo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDB {
	
	private final String TAG = "EventDB";
	
	private EventHelper databaseHelper;
	private SQLiteDatabase database;
	
	public EventDB(Context context) {
		databaseHelper = new EventHelper(context);
	}
	
	/**
	 * Runs only while database is null or closed, so it also gets a new handle after close().
	 */
	public void open() throws SQLException {
		
		if (database == null || !database.isOpen()) {
			database = databaseHelper.getWritableDatabase();
		}
	}
	
	/**
	 * Closes the helper's handle, so database stays closed until open() or clear() obtains a fresh
	 * one.
	 */
	public void close() {
		databaseHelper.close();
	}
	/**
	 * Expects an "Events" array of objects, each with a nested "venue" object. A JSONException,
	 * such as a missing key, is logged and ends the loop with earlier events already written; a
	 * non-numeric number field throws a NumberFormatException that is not caught here.
	 */
	public void insertEvents(String eventData) {
		try {
			JSONObject jsonData = new JSONObject(eventData);
			JSONArray jsonEventsArray = jsonData.getJSONArray("Events");
			
			ContentValues cv = new ContentValues();
			
			for (int i = 0; i < jsonEventsArray.length(); i++) {
				JSONObject focusedNode = jsonEventsArray.getJSONObject(i);
				
				String id_event = null;
				cv.put(EventHelper.id_event, Integer.parseInt(id_event = focusedNode.getString("id_event")));
				cv.put(EventHelper.id_app, Integer.parseInt(focusedNode.getString("id_app")));
				String title = focusedNode.getString("title");
				cv.put(EventHelper.title, title);
				String description = focusedNode.getString("description");
				cv.put(EventHelper.description, description);
				String event_date = focusedNode.getString("event_date");
				cv.put(EventHelper.event_date, event_date);
				String event_time = focusedNode.getString("event_time");
				cv.put(EventHelper.event_time, event_time);
				cv.put(EventHelper.recurring, Integer.parseInt(focusedNode.getString("recurring")));
				JSONObject venueNode = focusedNode.getJSONObject("venue");
				cv.put(EventHelper.venue_id, Integer.parseInt(venueNode.getString("id_venue")));
				cv.put(EventHelper.venue_id_app, Integer.parseInt(venueNode.getString("id_app")));
				String venue_name = venueNode.getString("venue_name");
				cv.put(EventHelper.venue_name, venue_name);
				String venue_address = venueNode.getString("address");
				cv.put(EventHelper.venue_address, venue_address);
				String venue_city = venueNode.getString("city");
				cv.put(EventHelper.venue_city, venue_city);
				String venue_state = venueNode.getString("state");
				cv.put(EventHelper.venue_state, venue_state);
				String venue_zip = venueNode.getString("zip");
				cv.put(EventHelper.venue_zip, venue_zip);
				
				// Try to update first, only create if the results weren't found
				int success = database.update(EventHelper.databaseName, cv, EventHelper.id_event+"=?", new String[] {id_event});
				
				// Zero updated rows means no row has this id_event yet, so it is inserted;
				// reloading the same feed therefore refreshes events instead of duplicating them.
				if (success == 0) {
					database.insert(EventHelper.databaseName, null, cv);
				}
				
				// Clear the ContentValue
				cv.clear();
			}
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}
	}
	
	/**
	 * Keeps events whose event_date text is on or after a yyyy-MM-dd cutoff two days back; the
	 * text comparison orders correctly only when stored dates share that zero-padded form.
	 */
	public Cursor getEvents() {
		Cursor cursor = null;

		Calendar cal = Calendar.getInstance();
		long lastDay = cal.getTimeInMillis();
		// 2 × 24 × 60 × 60 × 1000 = 172800000 milliseconds, i.e. 48 hours.
		lastDay -= 172800000; // two days ago in milliseconds
		Date last = new Date(lastDay);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String str = sdf.format(last);
		
		Cursor c = database.query(EventHelper.databaseName, null,
				EventHelper.event_date + " >= ?", new String[] { str }, null, null, null);

		if (c != null) {
			// An empty result still returns the cursor, even though moveToFirst found no row.
			c.moveToFirst();
			cursor = c;
		}

		return cursor;
	}
	
	/**
	 * Matches the feed's id_event, not the _id key.
	 */
	public Cursor getEventDetails(int id) {
		Cursor cursor = null;
		
		Cursor c = database.query(EventHelper.databaseName, null, EventHelper.id_event+" =?", new String[] {String.valueOf(id)}, null, null, null);
		
		if(c != null) {
			c.moveToFirst();
			cursor = c;
		}
		
		return cursor;
	}
	
	public void clear() {
		
		if (database == null || !database.isOpen()) {
			database = databaseHelper.getWritableDatabase();
		}
		database.delete(EventHelper.databaseName, null, null);
	}
}
