/*
 * Shows the details of one event, loaded from EventDB by the id passed in the fragment arguments.
 * The stored date is reformatted for display, and the maps row opens the Map activity with the
 * venue's address parts. When not on a tablet, the layout also has a header title, a menu button
 * that toggles MainActivity, and a cue count indicator. That count is refreshed on
 * updateCueIndicator broadcasts while the fragment is resumed. The EventDB opened in onCreate
 * stays open until onDestroy and serves every query in between.
 */
package com.britenia.djlobo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.Map;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.EventDB;
import com.britenia.djlobo.db.SongDB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventDetailsFragment extends Fragment implements View.OnClickListener {
	/**
	 * Stays 0 when the fragment has no arguments.
	 */
	private int eventID;
	private TextView headerTitle, title, venue, address, cityState, date, time,
			description, cueIndicator;
	private LinearLayout goToMaps;
	private EventDB eventDB;
	/**
	 * Set in onCreate, before views exist; it decides whether the header, menu button and cue
	 * indicator are looked up, and every later use of them is guarded by the same check.
	 */
	private boolean isTablet = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		eventDB = new EventDB(getActivity());
		eventDB.open();
		isTablet = UIhelper.isTablet(getActivity());

		Bundle extras = getArguments();
		if (extras != null) {
			eventID = extras.getInt("eventIdargument");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		eventDB.close();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered only when the cue indicator exists, matching the identical
		// check in onPause.
		if (isTablet == false) {
			IntentFilter updateCueIndBtnReceiverFilter = new IntentFilter(
					"com.britenia.djlobo.updateCueIndicator");
			getActivity().registerReceiver(updateCueInd,
					updateCueIndBtnReceiverFilter);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (isTablet == false) {
			getActivity().unregisterReceiver(updateCueInd);
		}
	}

	private BroadcastReceiver updateCueInd = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {
				updateCueIndicator();
			}
		}
	};

	private void updateCueIndicator() {
		SongDB songDB = DatabaseHelper.songDatabase(getActivity());
		Cursor c = songDB.getSongsFromCue(Constants.CueName);
		// A null cursor counts as an empty cue; the cursor is closed right away because only its
		// row count is needed.
		int count = (c == null) ? 0 : c.getCount();
		if (c != null) {
			c.close();
		}
		if (count == 0) {
			// INVISIBLE rather than GONE keeps the indicator's space in the header.
			cueIndicator.setVisibility(View.INVISIBLE);
		} else {
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(count));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.detailed_event, null);

		if (isTablet == false) {
			cueIndicator = (TextView) v.findViewById(R.id.center_cue_indicator);
			v.findViewById(R.id.left_menu_center).setOnClickListener(this);
			headerTitle = (TextView) v.findViewById(R.id.center_list_title);
		}

		title = (TextView) v.findViewById(R.id.event_title);
		venue = (TextView) v.findViewById(R.id.event_venue);
		address = (TextView) v.findViewById(R.id.event_address);
		cityState = (TextView) v.findViewById(R.id.event_city_state);

		date = (TextView) v.findViewById(R.id.event_date);
		time = (TextView) v.findViewById(R.id.event_time);
		description = (TextView) v.findViewById(R.id.event_description);

		goToMaps = (LinearLayout) v.findViewById(R.id.go_to_maps);
		goToMaps.setOnClickListener(this);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (isTablet == false) {
			// Sets the initial count, since the receiver only reports later changes.
			updateCueIndicator();
		}
		initViews();
	}

	private void initViews() {
		// Columns are read without moving the cursor, so getEventDetails must return it already on
		// the event's row.
		Cursor c = eventDB.getEventDetails(eventID);
		// The stored date must match yyyy-MM-dd; Locale.US fixes parsing and the English month and
		// weekday names.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		
		String titleTxt = c.getString(c.getColumnIndex("title"));
		if(isTablet == false) {
			headerTitle.setText(titleTxt);
		}
		title.setText(titleTxt);

		String venueTxt = c.getString(c.getColumnIndex("venue_name"));
		venue.setText(venueTxt);
		
		String addressTxt = c.getString(c.getColumnIndex("venue_address"));
		address.setText(addressTxt);
		
		String cityTxt = c.getString(c.getColumnIndex("venue_city"));
		String stateTxt = c.getString(c.getColumnIndex("venue_state"));
		cityState.setText(cityTxt + ", " + stateTxt);
		
		String dateTxt = c.getString(c.getColumnIndex("event_date"));
		Date d;
		try {
			d = dateFormat.parse(dateTxt);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(d.getTime());
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			String month = calendar
					.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
			String dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK,
					Calendar.SHORT, Locale.US);
			int year = calendar.get(Calendar.YEAR);
			// Builds short weekday, period, full month, day, comma, year.
			String displayDate = dayOfWeek + ". " + month + " " + day + ", " + year;
			date.setText(displayDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    
		String timeTxt = c.getString(c.getColumnIndex("event_time"));
		time.setText(timeTxt);
		
		String desc = c.getString(c.getColumnIndex("description"));
		description.setText(desc);
		
		c.close();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_menu_center) {
			if (getActivity() != null
					&& getActivity() instanceof MainActivity) {
				MainActivity ma = (MainActivity) getActivity();
				ma.toggle();
			}
		} else if (id == R.id.go_to_maps) {
			// The address is queried again on each click rather than kept from initViews.
			Cursor c = eventDB.getEventDetails(eventID);
			
			String address = c.getString(c.getColumnIndex("venue_address"));
			String city = c.getString(c.getColumnIndex("venue_city"));
			String state = c.getString(c.getColumnIndex("venue_state"));
			String zip = c.getString(c.getColumnIndex("venue_zip"));
			
			c.close();
			
			Intent goToMapsIntent = new Intent(getActivity(), Map.class);
			// The receiving activity gets the four parts as one array in the order address, city,
			// state, zip.
			goToMapsIntent.putExtra("address", new String[] { address, city, state, zip });
			getActivity().startActivity(goToMapsIntent);
		}
	}

}
