/*
 * List fragment that shows social links from a local SocialDB and opens the tapped link's URL,
 * refreshing the links from the API when UIhelper says an update is due. The database is opened in
 * onCreate and shared with GetSocial. On a successful fetch, GetSocial refills it, copies the
 * server timestamp into the local last-updated preference and rebinds the adapter. The isUpdating
 * flag passes the job of closing the database to that task while it runs. While the fragment is
 * resumed, broadcasts trigger update checks and, on phones only, a refresh of the cue count badge.
 * Phones also get a title and a menu button that toggles MainActivity.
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.api.ApiFacade;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SocialDB;

public class SocialFragment extends ListFragment implements View.OnClickListener{
	
	private SocialDB socialDB;
	private SocialAdapter adapter;
	private AlertDialog noInternetDialog;
	private TextView cueIndicator;
	
	/**
	 * Phone-only views are looked up only when this is false, so on tablets cueIndicator stays
	 * null and updateCueIndicator must not run.
	 */
	private boolean isTablet = false;
	/**
	 * True from GetSocial.onPreExecute until its onPostExecute, so onDestroy leaves open the
	 * database the task is still using.
	 */
	private boolean isUpdating = false;
	
	private BroadcastReceiver updateCueInd = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")){
					updateCueIndicator();
				}
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		socialDB = new SocialDB(getActivity());
		socialDB.open();
		isTablet = UIhelper.isTablet(getActivity());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// While GetSocial runs, it closes the database itself when it finishes.
		if(!isUpdating)
			socialDB.close();
	}
	
	
	private BroadcastReceiver checkForUpdates = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.checkForUpdates")){
					// A broadcast check needs a connection and a due update; unlike
					// onActivityCreated, it ignores maintenance mode and shows the no-internet
					// dialog even when no update is due.
					if(UIhelper.isInternetOn(getActivity())){
						if(UIhelper.shouldUpdate("social_lastUpdated", "social_lastUpdatedServer", getActivity()))
							new GetSocial().execute();
						
					}else{
						noInternetDialog.show();
					}
				}
			}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		IntentFilter i = new IntentFilter("com.britenia.djlobo.checkForUpdates");
		getActivity().registerReceiver(checkForUpdates, i);  
		// Registration is guarded by the same isTablet test as onPause, so unregisterReceiver is
		// only called for receivers that were registered.
		if(!isTablet){
	    	IntentFilter intf = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
	    	getActivity().registerReceiver(updateCueInd, intf);
	    }
	}
	
	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(checkForUpdates);
		if(!isTablet)
			getActivity().unregisterReceiver(updateCueInd);
	}
	
	private void updateCueIndicator(){
		int count = 0;
		// A null cursor counts as an empty cue. For example, three cue rows show "3", and zero
		// hides the badge while keeping its layout space.
		Cursor c = DatabaseHelper.songDatabase(getActivity()).getSongsFromCue(Constants.CueName);
		if(c == null)
			count = 0;
		else{
			count = c.getCount();
			c.close();
		}
		if(count == 0)
			cueIndicator.setVisibility(View.INVISIBLE);
		else{
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(count));
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.center_list_layout, null);
		if(!isTablet){
			cueIndicator  = (TextView) v.findViewById(R.id.center_cue_indicator);
			TextView socialTitle = (TextView) v.findViewById(R.id.center_list_title);
			socialTitle.setText(getString(R.string.social));
			Button menuBtn = (Button) v.findViewById(R.id.left_menu_center);
			menuBtn.setOnClickListener(this);
		}
		return v;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_menu_center:
			// The click is ignored unless the host is MainActivity.
			if(getActivity() != null && getActivity() instanceof MainActivity){
				MainActivity ma = (MainActivity) getActivity();
				ma.toggle();
			}
			break;
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter and no-internet dialog are created here, before any update can run or show
		// the dialog; the checkForUpdates receiver is registered later in onResume, so it also
		// finds the dialog built.
		if(!isTablet)
			updateCueIndicator();
		setAdapter();
		createNoInternetAlert();
		// In maintenance mode the automatic fetch is skipped entirely.
		if(!UIhelper.isMaintenanceMode(getActivity())){
			if(UIhelper.shouldUpdate("social_lastUpdated", "social_lastUpdatedServer", getActivity())){
				if(UIhelper.isInternetOn(getActivity())){
					new GetSocial().execute();
				}else{
					noInternetDialog.show();
				}
			}
		}	
		
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The adapter's item is its cursor moved to the clicked row; that row's "value" column is
		// parsed as a URI and handed to ACTION_VIEW so the system picks an app to open it.
		Cursor c = (Cursor)adapter.getItem(position);
		String value = c.getString(c.getColumnIndex("value"));
		Intent openSocial = new Intent(Intent.ACTION_VIEW);
		openSocial.setData(Uri.parse(value));   
		getActivity().startActivity(openSocial);
	}
	
	private void setAdapter(){
		Cursor c = socialDB.getSocialLinks();
		// The first call creates and installs the adapter. Later calls, such as after a successful
		// fetch, swap in a fresh cursor with changeCursor, which closes the previous one.
		if(adapter == null){
			adapter = new SocialAdapter(getActivity(), c);
			setListAdapter(adapter);
		}else{
			adapter.changeCursor(c);
		}
		
	}
	
	private void createNoInternetAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.no_internet_conn));
		builder.setPositiveButton(getString(R.string.ok), null);
		noInternetDialog = builder.create();
	}
	
	
	/**
	 * Rows are inflated once in newView with a ViewHolder stored as the tag, and bindView reuses
	 * that holder to fill in the label and icon.
	 */
	public class SocialAdapter extends CursorAdapter{
		
		public SocialAdapter(Context context, Cursor c) {
            super(context, c);
        }
		
		class ViewHolder{
            TextView title;  
            ImageView thumbImage;
        }
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			ViewHolder holder = (ViewHolder) view.getTag();
			
			String label = cursor.getString(cursor.getColumnIndex("label"));
			String type = cursor.getString(cursor.getColumnIndex("type"));
			
			holder.title.setText(label);
			
			// Types are matched ignoring case; any type not listed gets the generic link icon.
			if(type.equalsIgnoreCase("facebook"))
				holder.thumbImage.setImageResource(R.drawable.ic_facebook);
			else if(type.equalsIgnoreCase("google_plus"))
				holder.thumbImage.setImageResource(R.drawable.ic_google_plus);
			else if(type.equalsIgnoreCase("instagram"))
				holder.thumbImage.setImageResource(R.drawable.ic_instagram);
			else if(type.equalsIgnoreCase("twitter"))
				holder.thumbImage.setImageResource(R.drawable.ic_twitter);
			else if(type.equalsIgnoreCase("myspace"))
				holder.thumbImage.setImageResource(R.drawable.ic_my_space);
			else if(type.equalsIgnoreCase("soundcloud"))
				holder.thumbImage.setImageResource(R.drawable.ic_sound_cloud);
			else
				holder.thumbImage.setImageResource(R.drawable.ic_url);
			
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View listRow = inflater.inflate(R.layout.custom_social_row, null, true);
			ViewHolder holder = new ViewHolder();
			holder.title = (TextView) listRow.findViewById(R.id.social_title);
			holder.thumbImage = (ImageView) listRow.findViewById(R.id.social_icon);
			listRow.setTag(holder);
			return listRow;
		}
		
	}
	
	
	private class GetSocial extends AsyncTask<Void, Integer, String>{
		
		/**
		 * The task keeps its own preferences and editor, read on the UI thread in onPreExecute and
		 * used again in doInBackground.
		 */
		private SharedPreferences prefs;
		private SharedPreferences.Editor editor;
		private ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isUpdating = true;
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			editor = prefs.edit();
			
			dialog = new ProgressDialog(getActivity());
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
			dialog.setCancelable(false);
			dialog.setMessage(getString(R.string.update_social));
			dialog.show();	
		}
		
		@Override
		protected String doInBackground(Void... params) {
			//0 status, 1 response
			String[] response = ApiFacade.getInstance().social();
			
			// Only an "OK" status touches the database or the timestamp; any other status string
			// is returned as-is and shown as the error text.
			if(response[0].equals("OK")){
				socialDB.clear();
				socialDB.insertSocialLinks(response[1]);
				
				// Update the local last updated date
				editor = prefs.edit();
				// Copying the server timestamp into the local key records that this server version
				// has been fetched; a missing server value is written as 0.
				long serverValue = prefs.getLong("social_lastUpdatedServer", 0);  
				editor.putLong("social_lastUpdated", serverValue);
				editor.commit();
			}
			return response[0];  
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is dismissed before the activity check so it is not left showing either
			// way.
			if(dialog != null && dialog.isShowing())
				dialog.dismiss();
			isUpdating = false;
			// Once the fragment is detached, onDestroy has skipped closing the database because
			// isUpdating was true, so the task closes it here.
			if(getActivity() == null){
				socialDB.close();
				return;
			}
			
			if(result.equals("OK")){
				setAdapter();
			}else{
				//api shows the error msg
				new AlertDialog.Builder(getActivity())
				.setMessage(result)
				.setPositiveButton(getString(R.string.ok), null)
				.create()
				.show();
			}
		}
		
	}

}
