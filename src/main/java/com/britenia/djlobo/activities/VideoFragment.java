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
import com.britenia.djlobo.db.VideoDB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class VideoFragment extends ListFragment implements View.OnClickListener{
	private VideoDB videoDB;
	private VideoAdapter videoAdapter;
	private AlertDialog noInternetDialog;
	/**
	 * Cue indicator shown on left side menu
	 */
	private TextView cueIndicator;
	/**
	 * True when this fragment is running on a tablet
	 */
	private boolean isTablet = false;
	/**
	 * True while GetVideos runs; it then closes videoDB itself if onDestroy came first
	 */
	private boolean isUpdating = false;
	
	/**
	 * Receiver that triggers the check-update process
	 */
	private BroadcastReceiver checkForUpdates = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.checkForUpdates")) {
            	if(UIhelper.isInternetOn(getActivity())){
            		// Fetches only when shouldUpdate says so for this pair of keys. With no
            		// connection, the dialog is shown without that check.
            		if(UIhelper.shouldUpdate("videos_lastUpdated", "videos_lastUpdatedServer", getActivity())){
                		new GetVideos().execute();
                	}
            	}else{
            		// The dialog exists by now, because onActivityCreated builds it before
            		// onResume registers this receiver.
            		noInternetDialog.show();
            	}
            }
        }
    };
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoDB = new VideoDB(getActivity());
		videoDB.open();
		// Computed here because onCreateView, onResume and onPause all branch on it. Only the
		// phone layout sets cueIndicator, so every use of cueIndicator must stay behind the same
		// !isTablet test.
		isTablet = UIhelper.isTablet(getActivity());
    }
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		if(!isUpdating){
			videoDB.close();
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		//Register the broadcast
		IntentFilter filter = new IntentFilter("com.britenia.djlobo.checkForUpdates");
        getActivity().registerReceiver(checkForUpdates, filter);
        // This must match the condition in onPause exactly, because unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        if(!isTablet){
        	IntentFilter filter2 = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
            getActivity().registerReceiver(updateCueInd, filter2);
        }
	}
	
	@Override
	public void onPause(){
		super.onPause();
		// Paired with the registration in onResume, so neither receiver runs while the fragment is
		// paused.
		getActivity().unregisterReceiver(checkForUpdates);
		if(!isTablet){
        	getActivity().unregisterReceiver(updateCueInd);
        }
	}
	
	/**
	 * Broadcast receiver to update the cue indicator
	 */
	private BroadcastReceiver updateCueInd = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {
            	updateCueIndicator();
            }
        }
    };
    
    /**
     * Checks the amount of songs in the queue and updates
     * the left side menu counter.
     */
    private void updateCueIndicator(){
    	Cursor c = DatabaseHelper.songDatabase(getActivity()).getSongsFromCue(Constants.CueName);
		int cueCount = 0;
		// A null cursor counts as an empty queue, which hides the counter instead of showing 0.
		if(c == null){
			cueCount = 0;
		}else{
			cueCount = c.getCount();
			c.close();
		}
		if(cueCount == 0){
			cueIndicator.setVisibility(View.INVISIBLE);
		}else{
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(cueCount));
		}
    }
     
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.center_list_layout, null);
		//Set listeners for cue indicator, menu button, and title on actionbar
	    if(!isTablet){
			cueIndicator = (TextView)v.findViewById(R.id.center_cue_indicator);
			Button menuBtn = (Button)v.findViewById(R.id.left_menu_center);
			menuBtn.setOnClickListener(this);
			TextView videoTitle = (TextView)v.findViewById(R.id.center_list_title);
			videoTitle.setText(getString(R.string.videos));
		}
		return v;
    }
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.left_menu_center){
			// The menu toggle is reached only when the host is MainActivity; with any other host
			// the click does nothing.
			if(getActivity() != null && getActivity() instanceof MainActivity){
				MainActivity ma = (MainActivity)getActivity();
            	ma.toggle();
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		//Set the cue indicator using the songs in the queue database
		if(!isTablet){
			updateCueIndicator();
		}
		//Add the videos to the activity
		setAdapter();
		//Create the alert shown when there is no internet connection
		createNoInternetAlert();
		//If maintenance mode was activated don't update database
		//even if the videos table has to be updated
		if(!UIhelper.isMaintenanceMode(getActivity())){
			//See if the videos table has to be updated
    		if(UIhelper.shouldUpdate("videos_lastUpdated", "videos_lastUpdatedServer", getActivity())){
    			// createNoInternetAlert has already run above, so noInternetDialog is set when it
    			// is shown below.
    			if(UIhelper.isInternetOn(getActivity())){
            		//Request new video info to the server
            		new GetVideos().execute();
            	}else{
            		noInternetDialog.show();
            	}
    		}
		}
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Cursor c = (Cursor) videoAdapter.getItem(position);
		// The row's video_url goes to whatever app handles ACTION_VIEW for that URI. Nothing is
		// played inside this fragment.
		String url = c.getString(c.getColumnIndex("video_url"));
		Intent openVideoIntent = new Intent(Intent.ACTION_VIEW);
		openVideoIntent.setData(Uri.parse(url));
		getActivity().startActivity(openVideoIntent);
	}
    /**
     * Sets the adapter for the list of videos
     */
    private void setAdapter(){
		Cursor c = videoDB.getVideos();
		// The first call creates and attaches the adapter. Later calls, such as after a refresh,
		// swap in the new cursor, and changeCursor closes the previous one.
		if(videoAdapter == null){
			videoAdapter = new VideoAdapter(getActivity(), c);
			setListAdapter(videoAdapter);
		}else{
			videoAdapter.changeCursor(c);
		}
	}
    
    /**
     * Creates the alert to show when there is no internet connection
     */
	private void createNoInternetAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.no_internet_conn));
		builder.setPositiveButton(getString(R.string.ok), null);
		noInternetDialog = builder.create();
	}
	
	
	/**
	 * Async task to get the latest videos
	 */
	private class GetVideos extends AsyncTask<Void, Integer, String>{
		
		private ProgressDialog dialog;
		private SharedPreferences.Editor editor;
		private SharedPreferences prefs;
		
		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			isUpdating = true;
			prefs = PreferenceManager.getDefaultSharedPreferences(VideoFragment.this.getActivity());
			editor = prefs.edit();
			dialog = new ProgressDialog(VideoFragment.this.getActivity());
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the spinner stays up until onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.setMessage(VideoFragment.this.getString(R.string.update_video));
            dialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// response[0] is the status, with "OK" meaning success, and response[1] is the payload
			// handed to insertVideos. On any other status the table and the timestamps are left
			// untouched.
			String [] response = ApiFacade.getInstance().videos();
			if(response[0].equals("OK")){
				//Clear and insert videos
				videoDB.clear();
				videoDB.insertVideos(response[1]);
				//Change the last update date
				editor = prefs.edit();
				// Copies the stored server timestamp into videos_lastUpdated, the other key passed
				// to shouldUpdate. If the server value was never stored, 0 is written.
				long serverValue = prefs.getLong("videos_lastUpdatedServer", 0);
				editor.putLong("videos_lastUpdated", serverValue);
				editor.commit();
			}
			return response[0];
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(dialog != null && dialog.isShowing()){
				dialog.dismiss();
			}
			isUpdating = false;
			if(VideoFragment.this.getActivity() == null){
				videoDB.close();
				return;
			}
			// Any status other than "OK" is shown to the user word for word as the alert message.
			if(result.equals("OK")){
				setAdapter();
			}else{
				AlertDialog alert = new AlertDialog.Builder(VideoFragment.this.getActivity())
                .setMessage(result)
                .setPositiveButton(VideoFragment.this.getString(R.string.ok), null)
                .create();
				alert.show();
			}
		}
	}
	
	/**
	 * Adapter for the list of videos
	 */
	private class VideoAdapter extends CursorAdapter{
		
		private DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.photo_default)
		.showImageForEmptyUri(R.drawable.photo_default)
		.cacheInMemory()
		.cacheOnDisc()
		.displayer(new RoundedBitmapDisplayer(20))
		.build();
		
		public VideoAdapter(Context context, Cursor c) {
			super(context, c);
		}

		@Override
		public void bindView(View view, Context c, Cursor cursor) {
			// The tag is always the ViewHolder that newView set, so binding reads the row's views
			// without calling findViewById again.
			ViewHolder holder = (ViewHolder)view.getTag();
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String imageUrl = cursor.getString(cursor.getColumnIndex("thumb_url"));
			//Set the info for the current row
			holder.title.setText(title);
			ImageLoader.getInstance().displayImage(imageUrl, holder.thumbImage, options);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View listRow = inflater.inflate(R.layout.custom_video_row, null, true);
			//Initialize the views and put them in a ViewHolder
			ViewHolder holder = new ViewHolder();
			holder.title = (TextView)listRow.findViewById(R.id.video_title);
			holder.thumbImage = (ImageView)listRow.findViewById(R.id.video_icon);
			//Set the view holder as a tag to the row view
			listRow.setTag(holder);
			return listRow;
		}
		class ViewHolder{
			TextView title;
			ImageView thumbImage;
		}
	}
}
