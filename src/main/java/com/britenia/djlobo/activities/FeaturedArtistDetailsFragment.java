/*
 * Shows one artist's song list, header image and social action bar, and keeps the list in step
 * with a local song store that a background fetch refills from the API. onActivityCreated reads
 * the artist id and name from the fragment arguments, loads the image and binds a SongAdapter over
 * the stored songs. When a network is up it then starts GetFeaturedArtistSongs, whose
 * onPostExecute reloads the list through updateAdapter. Receivers registered in onResume and
 * unregistered in onPause reload the list, refresh the cue counter, move the highlight or start
 * another fetch. Tapping a row switches MainActivity's content and, after a delay, asks
 * MusicService to play that row.
 */
package com.britenia.djlobo.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.HighlightHelper;
import com.britenia.djlobo.MusicService;
import com.britenia.djlobo.R;
import com.britenia.djlobo.SongAdapter;
import com.britenia.djlobo.SongManagementClass;
import com.britenia.djlobo.api.ApiFacade;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.socialize.entity.Entity;
import com.socialize.ui.actionbar.ActionBarOptions;
import com.socialize.ui.actionbar.ActionBarView;

/**
 * Serves as the click listener for its own menu and twitter buttons, so onClick tells them apart
 * by view id.
 */
public class FeaturedArtistDetailsFragment extends ListFragment implements View.OnClickListener{
	
	private TextView cueIndicator;
	private Button menuButton;
	private TextView artistTitle;
	private int artistID;
	private String artistName;
	private ImageView mainImage;
	private SongAdapter adapter;
	private TextView emptyMessage;
	private ProgressBar spinner;
	private ActionBarView actionBarView;
	private Button twitterButton;
	/**
	 * Set in onCreateView, so onActivityCreated, the receivers and the background task all depend
	 * on the view having been created first.
	 */
	SongDB songDB;
	/**
	 * Built in onCreate, which runs before onActivityCreated passes it to displayImage.
	 */
	private DisplayImageOptions options;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.featured_layout_center, null);
		cueIndicator = (TextView) v.findViewById(R.id.center_cue_indicator);
		artistTitle = (TextView) v.findViewById(R.id.featured_title_artist);
		menuButton = (Button) v.findViewById(R.id.left_menu_center);
		twitterButton =  (Button) v.findViewById(R.id.twitter_featured);
		mainImage = (ImageView) v.findViewById(R.id.featured_main_image);
		actionBarView =  (ActionBarView) v.findViewById(R.id.socializeActionBar_featured);
		spinner = (ProgressBar) v.findViewById(R.id.progressBar_main);
		emptyMessage = (TextView) v.findViewById(R.id.empty_message);
		// The message stays hidden until updateAdapter finds no rows.
		emptyMessage.setText(getString(R.string.no_songs_featured_artists));
		emptyMessage.setVisibility(View.GONE);
		songDB = DatabaseHelper.songDatabase(getActivity());
		
		menuButton.setOnClickListener(this);
		twitterButton.setOnClickListener(this);
		return v;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Shows a placeholder for an empty URI, clears the view before each load and caches on
		// disc. It subsamples by an integer factor and decodes to RGB_565 (2 bytes per pixel
		// instead of 4 for ARGB_8888), then fades in over 300 ms.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.photo_default).resetViewBeforeLoading().cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The cue count does not depend on the artist, so it is set before the arguments are read.
		updateCueIndicator();
		Bundle extras = getArguments();
		// getInt returns 0 when the key is absent, so a missing argument yields artist id 0.
		artistID = extras.getInt("artistIDargument");
		artistName = extras.getString("artistNameArgument");
		artistTitle.setText(artistName);
		ActionBarOptions actionBarOptions = new ActionBarOptions();
		actionBarOptions.setAddScrollView(false);
		// The entity key is the id as text; for example, artist 42 gives key "42".
		Entity entity = Entity.newInstance(String.valueOf(artistID), artistName);
		actionBarView.setEntity(entity);
		actionBarView.refresh();
		actionBarView.setActionBarOptions(actionBarOptions);
		String imageUrl = songDB.getMainImageUrl(artistID);
		// The listener only drives the spinner and, on failure, swaps in the featured-artists
		// default image in place of whatever the loader showed.
		ImageLoader.getInstance().displayImage(imageUrl, mainImage, options,
				new ImageLoadingListener() {
					public void onLoadingStarted(String imageUri, View view) {
						spinner.setVisibility(View.VISIBLE);
					}
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						// The message stays null for any other failure type, so nothing is logged,
						// but the spinner is still hidden and the default image still set.
						String message = null;
						if (failReason.getType() == FailReason.FailType.IO_ERROR) {
							message = "Input/Output error";
						} else if (failReason.getType() == FailReason.FailType.OUT_OF_MEMORY) {
							message = "Out Of Memory error";
						} else if (failReason.getType() == FailReason.FailType.UNKNOWN) {
							message = "Unknown error";
						}
						if (message != null) {
							Log.e("ImageLoader", message);
						}
						spinner.setVisibility(View.GONE);
						mainImage.setImageResource(R.drawable.featuredartists_default);
					}
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						spinner.setVisibility(View.GONE);
						}
					public void onLoadingCancelled(String imageUri, View view) {
						spinner.setVisibility(View.GONE);
					}
				});
		// Enables the long-press menu built in onCreateContextMenu for every row.
		registerForContextMenu(getListView());
		// Stored rows are shown at once, so the list is filled even before the fetch finishes or
		// when there is no network.
		adapter = new SongAdapter(getActivity(), songDB.getArtistSongs(artistID));
		setListAdapter(adapter);
		updateAdapter();
		// Without a connection only the alert is shown and the stored rows stay.
		if(isInternetOn(getActivity())){
			new GetFeaturedArtistSongs().execute();
		} else {
			showNoInternetAlert();
		}
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Copied into a final local so the delayed Runnable can read it.
		final int pos = position;
		if(getActivity() != null && (getActivity() instanceof MainActivity)){
			final MainActivity ma = (MainActivity) getActivity();
			ma.switchContentToFirstFrag();
			// Start playback after the content switch has had time to happen
			Handler h = new Handler();
			// The Handler is created on the main thread, so the Runnable runs there 400 ms later.
			// The intent carries the artist id and the tapped row index, which the service uses to
			// choose the song.
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(ma, MusicService.class);
					intent.setAction("com.britenia.djlobo.playSong");
					Bundle args = new Bundle();
					args.putInt("artistIDargument", artistID);
					args.putInt("songPositionArgument", pos);
					intent.putExtras(args);
					ma.startService(intent);
				}
			}, 400);
		   }
	}
	
	/**
	 * The status string returned by doInBackground reaches onPostExecute, which does not check it
	 * and always reloads.
	 */
	private class GetFeaturedArtistSongs extends AsyncTask<Void, Integer, String> {
		private ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(getActivity());
			dialog.setMessage(getString(R.string.getting_songs));
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// A non-cancelable dialog keeps the user waiting until onPostExecute dismisses it.
			dialog.setCancelable(false);
			dialog.show();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			String[] response = ApiFacade.getInstance().featuredArtistsSong(artistID);
			// Stored songs are replaced only on "OK", so any other status keeps them. The list is
			// reloaded afterwards either way.
			// response[0] holds the status and response[1] holds the payload passed to
			// insertSongs.
			if(response[0].equals("OK")){
				songDB.deleteFeaturedArtistSongs(artistID);
				songDB.insertSongs(response[1], artistID);
			}
			return response[0];
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The guard skips dismiss when the dialog was never created or is already gone.
			if(dialog != null && dialog.isShowing()){
				dialog.dismiss();
			}
			// getView is null once the fragment's view has been destroyed during the fetch, and
			// the list is then left alone.
			if(getView() != null){
				updateAdapter();
			}
		}
		
	}
	
	private void showNoInternetAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.no_internet_conn));
		// A null listener means OK only closes the dialog.
		builder.setPositiveButton(getString(R.string.ok), null);
		builder.create().show();
	}
	
	/**
	 * Returns false when there is no active network. It returns true while a network is still
	 * connecting, so a fetch can start before the link is fully up.
	 */
	public final boolean isInternetOn(Context context) {
		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(
						Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = connec.getActiveNetworkInfo();
				    if (ni != null) {
				    	return ni.isConnectedOrConnecting();
				    	}
				    return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.twitter_featured:
			String twitterh = "https://twitter.com/";
			String twitterId = songDB.getTwitter(artistID);
			twitterh += twitterId;
			Intent showTwitter = new Intent(Intent.ACTION_VIEW);
			showTwitter.setData(Uri.parse(twitterh));
			getActivity().startActivity(showTwitter);
			break;
		case R.id.left_menu_center:
			// The side menu is toggled only when the host is MainActivity.
			MainActivity ma = checkIfActivity();
			if(ma != null){
			    ma.toggle();
			}
	        break;
		default:
			break;
		}
	}
	
	/**
	 * Returns null when the fragment is detached or hosted by another activity, so callers must
	 * check.
	 */
	private MainActivity checkIfActivity(){
		if(getActivity() != null && (getActivity() instanceof MainActivity)){
			MainActivity ma = (MainActivity) getActivity();
			return ma;
		}
		return null;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterView.AdapterContextMenuInfo adapInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
		int pos = adapInfo.position;
		// The adapter item is the Cursor positioned on that row, so columns are read straight from
		// it.
		Cursor c = (Cursor) adapter.getItem(pos);
		String songTitle = c.getString(c
				.getColumnIndex("title"));
		int isFavorites = c.getInt(c.getColumnIndex("in_favorites"));
		menu.setHeaderTitle(songTitle);
		getActivity().getMenuInflater().inflate(R.menu.song_context_menu, menu);
		// Only the value 1 switches the label to remove, and onContextItemSelected later compares
		// this label to choose add or remove.
		if(isFavorites == 1){
        	menu.findItem(R.id.favorites).setTitle(getResources().getString(R.string.remove_from_favorites));
        }
		MenuItem item = menu.findItem(R.id.remove_from_playlist);
		// Hidden because this list is an artist's songs, not a playlist.
		item.setVisible(false);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		final long itemID = item.getItemId();
		final String itemTitle = item.getTitle().toString();
		int pos = 0;
		boolean rstr = false;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		pos = info.position;
        Cursor c = (Cursor) adapter.getItem(pos);
		final String songTitle = c.getString(c
				.getColumnIndex("title"));
		final int songId = c.getInt(c
				.getColumnIndex("id_song"));
		String URL = c.getString(c
				.getColumnIndex("song_url"));
		if (itemID == R.id.favorites) {
			// The choice rests on the item title set in onCreateContextMenu rather than on the
			// stored flag.
			if(itemTitle.equals(getString(R.string.add_to_favorites))){
				SongManagementClass.addSongToFavorite(getActivity(), songDB, songTitle, songId);
			} else {
				SongManagementClass.removeSongFromFavorites(getActivity(), songDB, songTitle, songId);
			}
			rstr = true;
		} else if (itemID == R.id.add_to_playlist) {
			Cursor cc = songDB.getPlaylists();
			// A null cursor means there are no playlists, which leads to noPlaylistsDialog instead
			// of the pick dialog.
			if (cc == null) {
				SongManagementClass.noPlaylistsDialog(getActivity(), getActivity(), songId, songDB);
			} else {
					SongManagementClass.createPickDialog(getActivity(), cc, songId, songTitle, songDB, getActivity());
			}
			rstr = true;
		} else if (itemID == R.id.add_to_cue) { 
			SongManagementClass.addSongTocue(getActivity(), songDB, songTitle, songId);
			rstr = true;
		} else {
			// Ids not handled here are passed to the superclass, which supplies the return value.
			rstr = super.onContextItemSelected(item);
		}
		
		return rstr;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The receivers are unregistered while paused, so reloading here picks up any changes made
		// in the meantime.
		updateAdapter();
		IntentFilter filter = new IntentFilter("com.britenia.djlobo.updateAdapter");
        getActivity().registerReceiver(updateListAdapterBroadcast,filter);
        IntentFilter filter1 = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
        getActivity().registerReceiver(updateCueInd,filter1);
        IntentFilter filter2 = new IntentFilter("com.britenia.djlobo.getArtistNewSongs");
        getActivity().registerReceiver(getArtistNewSongs,filter2);
        IntentFilter filter3 = new IntentFilter("com.britenia.djlobo.highlightSong");
        getActivity().registerReceiver(highlightSong,filter3);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Each receiver registered in onResume is released here; the pairing matters because
		// unregistering a receiver that is not registered throws IllegalArgumentException.
		getActivity().unregisterReceiver(updateListAdapterBroadcast);
		getActivity().unregisterReceiver(updateCueInd);
		getActivity().unregisterReceiver(getArtistNewSongs);
		getActivity().unregisterReceiver(highlightSong);
	}
	
	/**
	 * HighlightHelper holds the selected artist and row. For example, if artist 7 row 3 is
	 * selected and this screen is artist 7, row 3 is marked; for any other artist -1 clears the
	 * mark.
	 */
	private void setActivatedPosition() {
		if(HighlightHelper.getInstance().getSelectedArtistId() == artistID){
			adapter.setSelectedSongPos(HighlightHelper.getInstance().getSelectedSongPos());
		} else {
			adapter.setSelectedSongPos(-1);
		}
		adapter.notifyDataSetChanged();
	}	
	
	private BroadcastReceiver highlightSong = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter already limits the action, so this check only guards against a null
			// intent or action.
			if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.highlightSong")){
				setActivatedPosition();
			}
		}
	};
	
	private BroadcastReceiver updateCueInd = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")){
				updateCueIndicator();
			}
		}
	};
	
	private void updateCueIndicator(){
		// A null cursor counts as zero. A non-null cursor is closed once its count is read.
		Cursor c = songDB.getSongsFromCue(Constants.CueName);
    	int count;
		if(c == null){
			count = 0;
		} else {
			count = c.getCount();
			c.close();
		}
    	if(count == 0){
    		// INVISIBLE keeps the indicator's layout space, so nearby views do not shift when the
    		// count changes.
    		cueIndicator.setVisibility(View.INVISIBLE);
    	} else {
    		cueIndicator.setVisibility(View.VISIBLE);
    		cueIndicator.setText(String.valueOf(count));
    	}
	}
	
	private BroadcastReceiver updateListAdapterBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.updateAdapter")){
				updateAdapter();
			}
		}
	};
	
	private BroadcastReceiver getArtistNewSongs = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.getArtistNewSongs")){
				// Lets other components request a fresh fetch, using the same network check as
				// onActivityCreated.
				if(isInternetOn(getActivity())){
					new GetFeaturedArtistSongs().execute();
				} else {
					showNoInternetAlert();
				}	
			}
		}
	};
	
	/**
	 * Rebuilds the list from the store each time and then reapplies the highlight, so the marked
	 * row follows the reloaded data.
	 */
	private void updateAdapter(){
		if(adapter == null){
			adapter = new SongAdapter(getActivity(),
					songDB.getArtistSongs(artistID));
		} else {
			adapter.changeCursor(songDB.getArtistSongs(artistID));
		}
		setActivatedPosition();
		// Swaps the list for the empty message when there are no rows; for example, an artist with
		// no stored songs shows only the message.
		if (adapter == null || adapter.getCount() == 0 ){
			getListView().setVisibility(View.GONE);
			emptyMessage.setVisibility(View.VISIBLE);
		} else {
			getListView().setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.GONE);
		}
	}
}
