/*
 * Shows photo thumbnails in a grid built from a cursor over the local PhotoDB, and refreshes that
 * table from the API when UIhelper.shouldUpdate reports newer data. A refresh starts either once
 * in onActivityCreated or whenever a checkForUpdates broadcast arrives while the fragment is
 * resumed. GetPhotos then replaces the stored photos on a background thread, copies the server
 * timestamp preference into the local one, and swaps a fresh cursor into the adapter. On phones
 * the fragment also shows how many songs are in the cue, which it re-reads on each
 * updateCueIndicator broadcast. The isUpdating flag is shared between GetPhotos and onDestroy to
 * decide which of them closes the database.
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
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.api.ApiFacade;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.PhotoDB;
import com.britenia.djlobo.db.SongDB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotosFragment extends Fragment implements View.OnClickListener {
	
	private boolean isTablet = false;
	/**
	 * True from GetPhotos.onPreExecute until its onPostExecute. Both are set and read on the main
	 * thread.
	 */
	private boolean isUpdating = false;
	private GridView photoGridView;
	private PhotoAdapter adapter;
	private AlertDialog noInternetDialog;
	private TextView cueIndicator;
	private PhotoDB photoDB;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The database is opened here and closed in onDestroy, so it outlives view recreation. The
		// adapter's cursor and GetPhotos both depend on it staying open; a GetPhotos still running
		// at onDestroy closes it itself when it finishes.
		photoDB = new PhotoDB(getActivity());
		photoDB.open();
		
		this.isTablet=UIhelper.isTablet(getActivity());
	}
	
	@Override
	public void onDestroy() {	  
	  super.onDestroy();
	  // While GetPhotos is still running, closing here would leave doInBackground writing to a
	  // closed database, so the close is left to onPostExecute.
	  if(!isUpdating) photoDB.close();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Receivers live only between onResume and onPause, so broadcasts sent while the fragment
		// is paused are not seen.
		IntentFilter inf = new IntentFilter("com.britenia.djlobo.checkForUpdates");
		getActivity().registerReceiver(checkForUpdates, inf);
		
		// The cue receiver is phone-only because cueIndicator is only bound on phones. onPause
		// must test the same condition, since unregistering a receiver that was never registered
		// throws IllegalArgumentException.
		if(!isTablet) {
			IntentFilter cueFilter = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
			getActivity().registerReceiver(updateCueInd, cueFilter);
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
    
    /**
     * Responsible for handling the cue indicator label
     */
    private BroadcastReceiver updateCueInd = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent!=null && intent.getAction()!=null && intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {
				PhotosFragment.this.updateCueIndicator();
			}
        }
	 };
	 
	 /**
	  * Counts songs by opening a cursor and closing it straight away; a null cursor counts as
	  * zero. For example, 3 cued songs show "3", and 0 songs hide the label with INVISIBLE, so its
	  * layout space is kept.
	  */
	 private void updateCueIndicator() {
		    SongDB sdb = DatabaseHelper.songDatabase(getActivity());
			Cursor c = sdb.getSongsFromCue(Constants.CueName);
			int count = (c==null) ? 0 : c.getCount();
			if(c != null) c.close();
			
			if(count==0) {
				this.cueIndicator.setVisibility(View.INVISIBLE);
			} else {
				this.cueIndicator.setVisibility(View.VISIBLE);
				this.cueIndicator.setText(String.valueOf(count));
			}
	 }
	
	private BroadcastReceiver checkForUpdates = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent!=null && intent.getAction()!=null && intent.getAction().equals("com.britenia.djlobo.checkForUpdates")) {
				// The connection is checked before shouldUpdate, so when offline the dialog
				// appears even if no update is due. The dialog already exists here, because
				// onActivityCreated creates it before onResume registers this receiver.
				if(UIhelper.isInternetOn(getActivity())) {
					// These are the same two preference keys that GetPhotos aligns after a
					// successful fetch.
					boolean shouldUpdate = UIhelper.shouldUpdate("photos_lastUpdated", "photos_lastUpdatedServer", getActivity());
					if (shouldUpdate) {
						new GetPhotos().execute();
					}
				} else {
					noInternetDialog.show();
				}

			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.center_photo_grid, null);
		
		if(!isTablet) {
			this.cueIndicator = (TextView) v.findViewById(R.id.center_cue_indicator);
			v.findViewById(R.id.left_menu_grid).setOnClickListener(this);
		}
		
		photoGridView = (GridView) v.findViewById(R.id.photo_gridview);
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if(!isTablet) {
			updateCueIndicator();
		}
		
		// Both calls must come before the update check below: GetPhotos.onPostExecute calls
		// setAdapter on the same adapter, and the offline branch shows noInternetDialog.
		setAdapter();
		createNoInternetAlert();
		
		photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getActivity(), PhotoSwipeActivity.class);
				Bundle b = new Bundle();
				// URLs are read from the database at click time. The grid position is passed as
				// the start index, so the swipe screen opens on the tapped photo only while
				// getUrls lists URLs in the grid's order.
				String[] image_urls = photoDB.getUrls();
				b.putStringArray("image_urls_argument", image_urls);
				b.putInt("image_position_argument", position);
				intent.putExtras(b);
				
				getActivity().startActivity(intent);
			}
		});
		
		// Maintenance mode only blocks this automatic refresh; the checkForUpdates receiver does
		// not test it.
		if(!UIhelper.isMaintenanceMode(getActivity()) && UIhelper.shouldUpdate("photos_lastUpdated", "photos_lastUpdatedServer", getActivity())) {
			if(UIhelper.isInternetOn(getActivity())) {
				new GetPhotos().execute();
			} else {
				noInternetDialog.show();
			}
		}
	}

	private class PhotoAdapter extends CursorAdapter {
		
		/**
		 * Missing or empty thumbnail URLs show the default drawable. RGB_565 stores 2 bytes per
		 * pixel instead of 4 for ARGB_8888, which halves memory for cached thumbnails.
		 */
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.photo_default)
		.showImageForEmptyUri(R.drawable.photo_default)
		.cacheInMemory()
		.cacheOnDisc()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();

		public PhotoAdapter(Context context, Cursor c) {
			super(context, c);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			   ViewHolder holder = (ViewHolder) view.getTag();
			   
				// Each bind reads the thumb_url column by name.
				String imageUrl = cursor.getString(cursor.getColumnIndex("thumb_url"));
				
				ImageLoader.getInstance().displayImage(imageUrl, holder.thumbImage, options);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 View listRow = inflater.inflate(R.layout.item_grid_image, parent, false);
			 ViewHolder holder = new ViewHolder();
			 holder.thumbImage = (ImageView) listRow.findViewById(R.id.grid_image);
			 
			 listRow.setTag(holder);
			 return listRow;
		}
		
		class ViewHolder {
			ImageView thumbImage;
		}
	}
	
	/**
	 * The first call creates and attaches the adapter. Later calls swap in the new cursor with
	 * changeCursor, which also closes the previous one.
	 */
	private void setAdapter() {
		Cursor c = photoDB.getPhotos();
		
		if(adapter==null) {
			adapter = new PhotoAdapter(getActivity(), c);
			photoGridView.setAdapter(adapter);
		} else {
			adapter.changeCursor(c);
		}
	}
	
	private void createNoInternetAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.no_internet_conn));
        builder.setPositiveButton(getString(R.string.ok), null);
		this.noInternetDialog = builder.create();
	}
	
	/**
	 * AsyncTask responsible for getting Photos from the API.
	 *
	 */
	private class GetPhotos extends AsyncTask<Void, Integer, String> {
		
		private ProgressDialog dialog;
		private SharedPreferences prefs;
		private SharedPreferences.Editor editor;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Set on the main thread before the background work starts, so onDestroy cannot close
			// the database between here and doInBackground.
			isUpdating = true;
			
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
	        editor = prefs.edit();
			
			this.dialog = new ProgressDialog(getActivity());
			this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Not cancelable, so the spinner stays up while the photo table is cleared and
			// refilled.
			this.dialog.setCancelable(false);
			this.dialog.setMessage(getString(R.string.update_photos));
			this.dialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Element 0 is "OK" or a message shown to the user on failure; element 1 is the
			// payload passed to insertPhotos.
			String[] response = ApiFacade.getInstance().photos();

			if (response[0].equals("OK")) {
				// The table is cleared only after an OK response, so a failed request leaves the
				// old photos in place.
				photoDB.clear();
				photoDB.insertPhotos(response[1]);
								
				editor = prefs.edit();
		        // Defaults to 0 when no server timestamp has been stored yet.
		        long serverValue = prefs.getLong("photos_lastUpdatedServer", 0);
		        editor.putLong("photos_lastUpdated", serverValue);
		        // commit writes synchronously, which is acceptable here because this runs off the
		        // main thread.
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
			// A null activity means the fragment is detached. onDestroy skipped the close because
			// isUpdating was true, so the close happens here; isUpdating is cleared first.
			if (getActivity() == null) {
				photoDB.close();
				return;
			}
			
			if (result.equals("OK")) {
				setAdapter();
			} else {
				new AlertDialog.Builder(getActivity()).setMessage(result)
						.setPositiveButton(getString(R.string.ok), null).create()
						.show();
			}
		}

	}
	
	@Override
	public void onClick(View v) {
		// left_menu_grid only gets this listener on phones, so this case fires only there.
		switch(v.getId()) {
		    case R.id.left_menu_grid:
		    	if(getActivity()!=null && getActivity() instanceof MainActivity) {
		    		MainActivity ma = (MainActivity) getActivity();
		    		ma.toggle();
		    	}
		    break;
		}
	}
}
