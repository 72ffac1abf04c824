/*
 * Lists the contacts stored in ContactDB and opens ContactDetailsFragment for the one tapped, via
 * the phone or tablet host activity. Once the activity is created, the list is bound to a cursor
 * from contactDB. Outside maintenance mode, when UIhelper.shouldUpdate reports an update is due,
 * GetContactInfo replaces the table with the server's contacts and rebinds the cursor; when
 * offline, a prepared dialog is shown instead. A checkForUpdates broadcast received while resumed
 * runs a similar check. isUpdating hands closing of contactDB to the task when the fragment is
 * destroyed mid-update.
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
import com.britenia.djlobo.db.ContactDB;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.tablet.MainActivityTablet;

/**
 * Fragment used to show the list of contacts
 */
public class ContactUsFragment extends ListFragment implements View.OnClickListener {

	/**
	 * Opened in onCreate; closed either by onDestroy or by GetContactInfo.onPostExecute, depending
	 * on isUpdating.
	 */
	private ContactDB contactDB;
	/**
	 * Created once by setAdapter; later calls swap its cursor instead of replacing it.
	 */
	private ContactUsAdapter adapter;
	/**
	 * Assigned only on phones, matching the isTablet guards around updateCueIndicator.
	 */
	private TextView cueIndicator;
	
	//No internet alert dialog
	private AlertDialog noInternetDialog;
	
	//Holds whether the current device is a tablet or not
	private boolean isTablet = false;
	
	//True while GetContactInfo runs; it then closes contactDB itself if onDestroy came first
	private boolean isUpdating = false;
	
	//Definition of a broadcast receiver used to check for updates
	private BroadcastReceiver checkForUpdates = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null &&
					intent.getAction().equals("com.britenia.djlobo.checkForUpdates")) {
				
				// Unlike onActivityCreated, connectivity is checked first and maintenance mode is
				// not checked. The dialog therefore shows whenever the device is offline, whether
				// or not an update is due.
				if(UIhelper.isInternetOn(getActivity())) {
					if(UIhelper.shouldUpdate(
							"contacts_lastUpdated", "contacts_lastUpdatedServer", getActivity())) {
						new GetContactInfo().execute(new Void[0]);
					}
				} else {
					// Built in onActivityCreated, which runs before onResume registers this
					// receiver.
					noInternetDialog.show();
				}
			}
		}
	};
	
	//Broadcast receiver used to update the cue indicator
	private BroadcastReceiver updateCueInd = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null &&
				intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {
				
				updateCueIndicator();
			}
		}
	};
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		contactDB = new ContactDB(getActivity());
		contactDB.open();
		
		isTablet = UIhelper.isTablet(getActivity());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// While the task runs, closing is left to GetContactInfo.onPostExecute, which closes the
		// database when getActivity() returns null.
		if(!isUpdating) {
			contactDB.close();
		}
	}
	
	/*
	 * Alert dialog used to indicate that we cannot connect to server
	 */
	private void createNoInternetAlert() {
		// Built once and reused by both the startup check and the broadcast receiver.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.no_internet_conn));
		builder.setPositiveButton(getString(R.string.ok), null);
		
		noInternetDialog = builder.create();
	}
	
	/*
	 * Method used to update the number of songs in the cue (by the cue indicator)
	 */
	private void updateCueIndicator() {
		Cursor c = DatabaseHelper.songDatabase(getActivity()).getSongsFromCue(Constants.CueName);
		int count = c == null ? 0 : c.getCount();
		if(c != null) {
			c.close();
		}
		
		if(count == 0) {
			cueIndicator.setVisibility(View.INVISIBLE);
		} else {
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(count));
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The update receiver is registered on every device, the cue receiver only on phones;
		// onPause unregisters them under the same conditions.
		IntentFilter intentFilter = new IntentFilter("com.britenia.djlobo.checkForUpdates");
		getActivity().registerReceiver(checkForUpdates, intentFilter);
		
		if(!isTablet) {
			IntentFilter intentFilter1 = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
			getActivity().registerReceiver(updateCueInd, intentFilter1);
		}
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(checkForUpdates);
		
		if(!isTablet) {
			getActivity().unregisterReceiver(updateCueInd);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.center_list_layout, null);
		
		if(!isTablet) {
			cueIndicator = (TextView)v.findViewById(R.id.center_cue_indicator);
			
			Button btn = (Button)v.findViewById(R.id.left_menu_center);
			btn.setOnClickListener(this);
			
			TextView contactTitle = (TextView)v.findViewById(R.id.center_list_title);
			contactTitle.setText(getString(R.string.book_me));
		}
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if(!isTablet) {
			updateCueIndicator();
		}
		// createNoInternetAlert must run before the check below, which may show noInternetDialog.
		setAdapter();
		createNoInternetAlert();
		
		// In maintenance mode the server check is skipped and the locally stored contacts are
		// shown as they are.
		if(!UIhelper.isMaintenanceMode(getActivity())) {
			//Checking for the last update and performing the update if necessary
			if(UIhelper.shouldUpdate("contacts_lastUpdated", "contacts_lastUpdatedServer", getActivity())) {
				if(UIhelper.isInternetOn(getActivity())) {	//Performing web service call to get contact info
					new GetContactInfo().execute(new Void[0]);
				} else {
					//Prompting the user about the no internet connection
					noInternetDialog.show();
				}
			}
		}
	}
	
	private void setAdapter() {
		// The first call creates the adapter. Later calls pass the new cursor to changeCursor,
		// which closes the previous one.
		Cursor c = contactDB.getContacts();
		
		if(adapter == null) {
			adapter = new ContactUsAdapter(getActivity(), c);
			setListAdapter(adapter);
		} else {
			adapter.changeCursor(c);
		}
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		if(getActivity() != null) {
			//Getting the contact id and name
			Cursor c = (Cursor) adapter.getItem(position);
			int contactID = c.getInt(c.getColumnIndex("_id"));
			String contactName = c.getString(c.getColumnIndex("name"));
			
			Bundle args = new Bundle();
			// These keys must match the ones ContactDetailsFragment.onCreate reads.
			args.putInt("contactIDargument", contactID);
			args.putString("contactNameArgument", contactName);
			
			Fragment fragment = new ContactDetailsFragment();
			fragment.setArguments(args);
			
			//calling the appropriate activity based on the type of device
			if(!isTablet) {
				//we are on phone
				if(getActivity() instanceof MainActivity) {
					MainActivity ma = (MainActivity) getActivity();
					// The phone host receives only the fragment; the tablet host below also
					// receives contactName.
					ma.switchToDetailedContent(fragment);
				}
			} else {
				//we are on tablet
				if(getActivity() instanceof MainActivityTablet) {
					MainActivityTablet mat = (MainActivityTablet) getActivity();
					mat.switchToDetailedContent(fragment, contactName);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		
		case R.id.left_menu_center:
			if(getActivity() != null && getActivity() instanceof MainActivity) {
				MainActivity ma = (MainActivity) getActivity();
				ma.toggle();
			}
			break;
			
		case R.id.close_button:
			if(getActivity() != null && getActivity() instanceof MainActivityTablet) {
				MainActivityTablet mat = (MainActivityTablet) getActivity();
				mat.moveFragmentUp();
			}
			break;
		}
	}
	
	/*
	 * Adapter used to show the contact info
	 */
	public class ContactUsAdapter extends CursorAdapter {

		public ContactUsAdapter(Context context, Cursor c) {
			super(context, c);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// The holder was stored in the tag by newView, so bindView only sets text.
			ViewHolder holder = (ViewHolder)view.getTag();
			
			// The title column is shown as the row's second line.
			String details = cursor.getString(cursor.getColumnIndex("title"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			
			holder.name.setText(name);
			holder.details.setText(details);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater)context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View listRow = inflater.inflate(R.layout.custom_contact_row, null, true);
			
			ViewHolder holder = new ViewHolder();

			holder.name = (TextView) listRow.findViewById(R.id.contact_name);
			holder.details = (TextView)listRow.findViewById(R.id.contact_details);
			
			listRow.setTag(holder);
			
			return listRow;
		}
		
		class ViewHolder {
			TextView name;
			TextView details;
		}

	}
	
	/*
	 * Async task class used to obtain the contacts from the back end server
	 */
	private class GetContactInfo extends AsyncTask<Void, Void, String> {

		//Progress dialog
		private ProgressDialog dialog;
		private SharedPreferences prefs;
		private SharedPreferences.Editor editor;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Set on the UI thread before doInBackground starts, so an onDestroy during the fetch
			// sees it.
			isUpdating = true;
			
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			editor = prefs.edit();
			
			dialog = new ProgressDialog(getActivity());
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false);
			dialog.setMessage(getString(R.string.update_contact));
			dialog.show();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			//calling the back end
	    	String[] response = ApiFacade.getInstance().contacts();
	    	
	    	if(response[0].equals("OK")) {
	    		//Removing the initial list and inserting the new contacts
		    		contactDB.clear();
		    		contactDB.insertContacts(response[1]);
		    		
		    		//updating the last update value
		    		editor = prefs.edit();
					// Copies the server timestamp into contacts_lastUpdated, one of the two keys
					// passed to UIhelper.shouldUpdate. This runs only on "OK", so a failed fetch
					// leaves the old value.
					long serverValue = prefs.getLong("contacts_lastUpdatedServer", 0);
					editor.putLong("contacts_lastUpdated", serverValue);
					editor.commit();
	    	}
			
			return response[0];
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			if(dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			// Cleared before the detach check, so the close below happens once.
			isUpdating = false;
			// With no activity, onDestroy has skipped closing the database, so it is closed here.
			// Returning early also avoids getString and dialogs, which need an activity.
			if(getActivity() == null) {
				contactDB.close();
				return;
			}
			
			// "OK" rebinds the list to a fresh cursor; any other status is shown as an alert
			// message.
			if(result.equals("OK")) {
				setAdapter();
			} else {
				new AlertDialog.Builder(getActivity())
				.setMessage(result)
				.setPositiveButton(getString(R.string.ok), null)
				.create()
				.show();
			}
		}
	}
}
