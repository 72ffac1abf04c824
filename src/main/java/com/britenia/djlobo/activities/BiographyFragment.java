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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.MyWebViewClient;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.api.ApiFacade;
import com.britenia.djlobo.db.BiographyDB;
import com.britenia.djlobo.db.DatabaseHelper;

/**
 * fragment that manages the display of the biography
 * 
 */
public class BiographyFragment extends Fragment implements View.OnClickListener {

	/** used to decide if the app is launched as a tablet or as a phone app **/
	private boolean isTablet = false;
	/** true while GetBiography runs; it then closes biographyDB itself if onDestroy came first **/
	private boolean isUpdating = false;

	/**
	 * UI elements
	 */
	private TextView cueIndicator;
	private WebView bioTextView;

	/**
	 * members
	 **/
	private BiographyDB biographyDB;
	/**
	 * Built in onActivityCreated, which runs before onResume registers checkForUpdates, so it
	 * already exists when that receiver runs.
	 */
	private AlertDialog noInternetDialog;

	/**
	 * broadcastReceiver for listening when a new song is added to the cue list
	 * to update the cue indicator
	 */
	private BroadcastReceiver updateCueInd = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null) {
				if (intent.getAction().equals(
						"com.britenia.djlobo.updateCueIndicator")) {
					updateCueIndicator();
				}
			}
		}
	};

	/**
	 * receiver for initiating the check for updates on request
	 */
	private BroadcastReceiver checkForUpdates = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null) {
				if (intent.getAction().equals(
						"com.britenia.djlobo.checkForUpdates")) {
					// check for internet, re-update the db if necessary
					if (UIhelper.isInternetOn(getActivity())) {
						// Here internet is checked first, so offline always shows the dialog. In
						// onActivityCreated the order is reversed and the dialog shows only when
						// an update is due.
						if (UIhelper.shouldUpdate(
								"bio_lastUpdated",
								"bio_lastUpdatedServer",
								getActivity())) {
							new GetBiography().execute();
						}
					} else {
						noInternetDialog.show();
					}
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// database initialization
		biographyDB = new BiographyDB(getActivity());
		// Opened here and closed in onDestroy, or by GetBiography when it finishes after
		// onDestroy. GetBiography uses it from its background thread in between.
		biographyDB.open();

		isTablet = UIhelper.isTablet(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (!isUpdating) {
			biographyDB.close();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		IntentFilter filter1 = new IntentFilter(
				"com.britenia.djlobo.checkForUpdates");
		// Each registerReceiver here is paired with an unregisterReceiver in onPause under the
		// same isTablet condition. Unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		getActivity().registerReceiver(checkForUpdates, filter1);

		// cueIndicator is only looked up on phones, so its receiver is registered only there.
		if (!isTablet) {
			IntentFilter filter = new IntentFilter(
					"com.britenia.djlobo.updateCueIndicator");
			getActivity().registerReceiver(updateCueInd, filter);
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

	/**
	 * AsyncTask for downloading the biography
	 * 
	 */
	private class GetBiography extends AsyncTask<Void, Integer, String> {

		/** ProgressDialog **/
		private ProgressDialog dialog;
		/** needed for updating the local date on the sharedPreferences **/
		private SharedPreferences prefs;
		private SharedPreferences.Editor editor;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isUpdating = true;

			// preference manager initialization
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			editor = prefs.edit();

			// progress dialog
			dialog = new ProgressDialog(getActivity());
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Not cancelable, so the dialog stays up while the table is cleared and rewritten.
			dialog.setCancelable(false);
			dialog.setMessage(getString(R.string.update_bio));
			dialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String[] response = null;

			// response[0] is the status and response[1] is the text. Any status other than "OK" is
			// shown to the user as the error message.
			response = ApiFacade.getInstance().bio();

			// database insertions
			if (response[0].equals("OK")) {
				// The old text is cleared first, so the table holds only the newest entry.
				biographyDB.clear();// delete all texts from table
				biographyDB.insertBio(response[1]);

				// sharedPreferences for the local updates
				editor = prefs.edit();
				// Copying the server date into the local date makes shouldUpdate return false
				// until the server date moves forward again. On failure the dates stay as they
				// are, so the next check retries.
				long localDate = prefs.getLong(
						"bio_lastUpdatedServer", 0);
				editor.putLong("bio_lastUpdated", localDate);
				editor.commit();
			}

			return response[0];
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// hide progress bar
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			isUpdating = false;
			if (getActivity() == null) {
				biographyDB.close();
				return;
			}

			// display the biography from database

			if (result.equals("OK")) {

				updateTextView();

			} else {// error dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(result);
				builder.setPositiveButton(getString(R.string.ok), null);
				builder.create().show();
			}

		}
	}

	private void updateCueIndicator() {
		int count = 0;
		Cursor songs = DatabaseHelper.songDatabase(getActivity())
				.getSongsFromCue(Constants.CueName);
		// A null cursor is treated as an empty cue, which hides the indicator.
		if (songs == null) {
			count = 0;
		} else {
			count = songs.getCount();
			songs.close();
		}
		if (count == 0) {
			cueIndicator.setVisibility(View.INVISIBLE);
		} else {
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(count));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.bio_view, null);

		if (!isTablet) {
			cueIndicator = (TextView) v.findViewById(R.id.center_cue_indicator);
			// menu button
			Button menuBtn = (Button) v.findViewById(R.id.left_menu_bio);
			menuBtn.setOnClickListener(this);
		}

		// initialize the fragment content
		bioTextView = (WebView) v.findViewById(R.id.bio_textView);
		MyWebViewClient client = new MyWebViewClient();
		bioTextView.setWebViewClient(client);

		return v;
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.left_menu_bio) { // menu button

			if (getActivity() != null && getActivity() instanceof MainActivity) {
				MainActivity ma = (MainActivity) getActivity();
				ma.toggle();
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (!isTablet) {
			// update the cue indicator
			updateCueIndicator();
		}

		// set the bio text
		String firstText = biographyDB.getBioText();
		// Null means nothing is stored yet, so the update_bio string is shown as a placeholder.
		if (firstText == null) {
			bioTextView.loadData(getString(R.string.update_bio), "text/html",
					"utf-8");
		} else {
			// The stored text is wrapped in HTML so it displays justified.
			String text = "<html><body><p align=\"justify\">" + firstText
					+ "</p> </body></html>";
			bioTextView.loadDataWithBaseURL(null, text, "text/html", "utf-8",
					null);
		}

		// The dialog must exist before the update check below can show it.
		createNoInternetAlert();

		/*
		 * check if the app is in maintenance mode, if not check if the bio should
		 * be updated because of a new modification
		 */
		if (!UIhelper.isMaintenanceMode(getActivity())) {
			// check if should update
			if (UIhelper.shouldUpdate("bio_lastUpdated",
					"bio_lastUpdatedServer", getActivity())) {
				// Maintenance mode skips the update check entirely. The download starts only when
				// the server date is newer and a connection is present.
				if (UIhelper.isInternetOn(getActivity())) {
					new GetBiography().execute();
				} else {
					noInternetDialog.show();
				}
			}
		}

	}

	/**
	 * method for updating the text view
	 */
	private void updateTextView() {

		String bioText = biographyDB.getBioText();

		if (bioText != null) {
			String text = "<html><body><p align=\"justify\">" + bioText
					+ "</p> </body></html>";
			bioTextView.loadDataWithBaseURL(null, text, "text/html", "utf-8",
					null);
		} else {
			// Shown when the download reported "OK" but nothing could be read back.
			bioTextView.loadData(getString(R.string.bio_error), "text/html",
					"utf-8");
		}
	}
	
	/**
	 * method that will create an alert dialog for no internet connection
	 */
	private void createNoInternetAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.no_internet_conn));
		builder.setPositiveButton(getString(R.string.ok), null);
		noInternetDialog = builder.create();
	}
}
