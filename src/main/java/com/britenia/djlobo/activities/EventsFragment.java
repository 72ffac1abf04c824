/*
 * Lists events stored in a local event database and refreshes them from the server when the saved
 * local and server update stamps say a refresh is due. onCreate opens the database, and
 * onActivityCreated binds the database cursor to the list and may start a GetEvents task. When
 * that task succeeds its result replaces the adapter cursor; otherwise the result is shown as an
 * alert. Two receivers, registered in onResume and unregistered in onPause, rerun the update check
 * and, on phones only, refresh a counter of songs in the cue. The isUpdating flag is shared
 * between the task and onDestroy so the database is not closed under a running task, and tapping a
 * row opens an EventDetailsFragment through the phone or tablet host activity.
 */
package com.britenia.djlobo.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.api.ApiFacade;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.EventDB;
import com.britenia.djlobo.tablet.MainActivityTablet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventsFragment extends ListFragment implements View.OnClickListener {

	private EventDB eventDB;
	private EventsAdapter adapter;
	private AlertDialog noInternetDialog;
	/**
	 * Assigned only on phones in onCreateView and null on tablets, so updateCueIndicator must run
	 * only when isTablet is false.
	 */
	private TextView cueIndicator;
	private boolean isTablet = false;
	/**
	 * True from onPreExecute until onPostExecute of GetEvents; onDestroy reads it to leave the
	 * database open for a running task.
	 */
	private boolean isUpdating = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		eventDB = new EventDB(getActivity());
		eventDB.open();

		isTablet = UIhelper.isTablet(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Opened in onCreate; the adapter cursor uses it until here. A GetEvents still running
		// here closes it itself when it finishes.
		if (!isUpdating) {
			eventDB.close();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter("com.britenia.djlobo.checkForUpdates");
		getActivity().registerReceiver(checkForUpdates, filter);

		// Must match the condition in onPause, because unregistering a receiver that was never
		// registered throws.
		if (!isTablet) {
			IntentFilter ind = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
			getActivity().registerReceiver(updateCueInd, ind);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(checkForUpdates);

		if (!isTablet) {
			getActivity().unregisterReceiver(updateCueInd);
		}
	}

	private BroadcastReceiver updateCueInd = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {

			if (intent == null) {
				return;
			}

			if (intent.getAction() == null) {
				return;
			} else if (intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {
				updateCueIndicator();
			}
		}
	};

	/**
	 * Counts the songs in the cue named by Constants.CueName through a cursor that is closed right
	 * away. A count of zero hides the indicator, and a count of 3, for example, shows it with the
	 * text 3.
	 */
	private void updateCueIndicator() {

		Cursor c = DatabaseHelper.songDatabase(getActivity()).getSongsFromCue(Constants.CueName);

		int count = 0;

		if (c != null) {
			count = c.getCount();
			c.close();
		}

		if (count == 0) {
			cueIndicator.setVisibility(View.INVISIBLE);
		} else {
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(count));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.center_list_layout, null);

		if (!isTablet) {
			cueIndicator = (TextView) v.findViewById(R.id.center_cue_indicator);

			Button menuBtn = (Button) v.findViewById(R.id.left_menu_center);
			menuBtn.setOnClickListener(this);

			TextView eventTitle = (TextView) v.findViewById(R.id.center_list_title);
			eventTitle.setText(getString(R.string.events));
		}

		return v;
	}

	public void onClick(View v) {

		int id = v.getId();

		switch (id) {

			case R.id.left_menu_center:

				if (getActivity() == null) {
					return;
				}

				if (getActivity() instanceof MainActivity) {
					MainActivity ma = (MainActivity) getActivity();
					ma.toggle();
				}
				break;
		}
	}

	/**
	 * Runs after onCreateView, so the cue indicator view already exists. The adapter is set first
	 * so stored events show at once, and the alert is built before it may be shown. No server
	 * update is tried in maintenance mode, and when an update is due without a connection the
	 * no-internet alert appears instead.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (!isTablet) {
			updateCueIndicator();
		}

		setAdapter();

		createNoInternetAlert();

		if (!UIhelper.isMaintenanceMode(getActivity())) {

			if (UIhelper.shouldUpdate("events_lastUpdated", "events_lastUpdatedServer", getActivity())) {

				if (UIhelper.isInternetOn(getActivity())) {
					new GetEvents().execute();
				} else {
					noInternetDialog.show();
				}
			}
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		if (getActivity() == null) {
			return;
		}

		// The adapter item is its cursor moved to this position, so the columns read here belong
		// to the tapped row.
		Cursor c = (Cursor) adapter.getItem(position);
		int eventID = c.getInt(c.getColumnIndex("id_event"));
		String eventTitle = c.getString(c.getColumnIndex("title"));

		// add event id to bundle object as an argument
		Bundle args = new Bundle();
		args.putInt("eventIdargument", eventID);

		// create the fragment
		Fragment cf = new EventDetailsFragment();
		cf.setArguments(args);

		// The tablet host also receives the title. On either host, an activity of another type
		// makes the tap do nothing.
		if (!isTablet) {

			if (getActivity() instanceof MainActivity) {
				MainActivity ma = (MainActivity) getActivity();
				ma.switchToDetailedContent(cf);
			}

		} else {

			if (getActivity() instanceof MainActivityTablet) {
				MainActivityTablet mat = (MainActivityTablet) getActivity();
				mat.switchToDetailedContent(cf, eventTitle);
			}
		}
	}

	/**
	 * Downloads the events off the UI thread while a non-cancelable spinner covers the screen. A
	 * result of OK means success; any other value is shown to the user as the alert message.
	 */
	private class GetEvents extends AsyncTask<Void, Integer, String> {

		private SharedPreferences.Editor editor;
		private SharedPreferences prefs;

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isUpdating = true;

			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			editor = prefs.edit();

			dialog = new ProgressDialog(getActivity());
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false);
			dialog.setMessage(getString(R.string.update_events));
			dialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			String[] response = ApiFacade.getInstance().events();

			// response[0] holds the status and response[1] the payload that is stored. The local
			// stamp is copied from the server stamp only after the insert, so a failed download
			// leaves both stamps unchanged.
			if (response[0].equals("OK")) {

				System.out.println(response[1]);

				eventDB.insertEvents(response[1]);

				// mark the local events as up to date with the server
				editor = prefs.edit();
				long serverValue = prefs.getLong("events_lastUpdatedServer", 0l);
				editor.putLong("events_lastUpdated", serverValue);
				editor.commit();
			}

			return response[0];
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			isUpdating = false;
			// With no attached activity the fragment is gone, and onDestroy skipped closing while
			// isUpdating was true, so the database is closed here.
			if (getActivity() == null) {
				eventDB.close();
				return;
			}

			if (result.equals("OK")) {
				setAdapter();
			} else {
				new AlertDialog.Builder(getActivity()).setMessage(result).setPositiveButton(getString(R.string.ok), null).create().show();
			}
		}

	}

	/**
	 * Queries a fresh cursor each time. The first call creates and attaches the adapter; later
	 * calls swap the cursor in, and changeCursor closes the old one.
	 */
	private void setAdapter() {

		Cursor c = eventDB.getEvents();

		if (adapter == null) {
			adapter = new EventsAdapter(getActivity(), c);
			setListAdapter(adapter);
		} else {
			adapter.changeCursor(c);
		}

	}

	public class EventsAdapter extends CursorAdapter {

		/**
		 * Parses the stored event_date strings, and is used only from bindView on the UI thread.
		 */
		private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		public EventsAdapter(Context context, Cursor c) {
			super(context, c);
		}

		/**
		 * Reuses the ViewHolder set in newView. The date is rebuilt with US names, so a value
		 * falling on Saturday the 7th of March shows as Sat. Mar. 7. If parsing fails, the date
		 * view keeps whatever text the recycled row already had.
		 */
		public void bindView(View view, Context context, Cursor cursor) {

			ViewHolder holder = (ViewHolder) view.getTag();

			String title = cursor.getString(cursor.getColumnIndex("title"));
			String date = cursor.getString(cursor.getColumnIndex("event_date"));
			String desc = cursor.getString(cursor.getColumnIndex("venue_name"));

			holder.title.setText(title);
			holder.details.setText(desc);

			try {

				Date d = dateFormat.parse(date);

				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(d.getTime());

				int day = c.get(Calendar.DAY_OF_MONTH);
				String month = c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);
				String dayOfWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US);

				String displayDate = dayOfWeek + ". " + month + ". " + day;

				holder.date.setText(displayDate);

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Inflates a row and caches its three text views in a ViewHolder tag, so bindView avoids
		 * repeated lookups.
		 */
		public View newView(Context context, Cursor cursor, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View listRow = inflater.inflate(R.layout.custom_event_row, null, true);

			ViewHolder holder = new ViewHolder();

			holder.title = (TextView) listRow.findViewById(R.id.event_title);
			holder.date = (TextView) listRow.findViewById(R.id.event_time);
			holder.details = (TextView) listRow.findViewById(R.id.event_desc);

			listRow.setTag(holder);

			return listRow;
		}

		class ViewHolder {
			TextView title;
			TextView date;
			TextView details;
		}
	}

	/**
	 * Built once per activity creation and reused by onActivityCreated and the checkForUpdates
	 * receiver.
	 */
	private void createNoInternetAlert() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.no_internet_conn));
		builder.setPositiveButton(getString(R.string.ok), null);
		noInternetDialog = builder.create();
	}

	/**
	 * Here connectivity is tested before staleness, so without a connection the no-internet alert
	 * shows on each broadcast whether or not an update is due. Maintenance mode is not consulted
	 * on this path.
	 */
	private BroadcastReceiver checkForUpdates = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {

			if (intent == null) {
				return;
			}

			if (intent.getAction() == null) {
				return;
			} else if (intent.getAction().equals("com.britenia.djlobo.checkForUpdates")) {

				if (UIhelper.isInternetOn(getActivity())) {

					if (UIhelper.shouldUpdate("events_lastUpdated", "events_lastUpdatedServer", getActivity())) {
						new GetEvents().execute();
					}
				} else {
					noInternetDialog.show();
				}
			}
		}
	};

}
