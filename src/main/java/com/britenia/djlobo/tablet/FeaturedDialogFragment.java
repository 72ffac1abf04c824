/*
 * Shows one artist in a frameless dialog, with a title, a Socialize action bar, a header image
 * whose URL is stored in SongDB, and a list of the artist's songs that a SongAdapter reads from a
 * cursor. The artist id and name come from the fragment arguments. The list is first filled from
 * the local database. If the device is online, a GetFeaturedArtistSongs task then fetches the
 * songs from the API, replaces the stored rows and refreshes the list through updateAdapter. While
 * the dialog is resumed, three broadcast receivers can reload the list, start a new fetch or
 * re-apply the song highlight kept in HighlightHelper. Long-pressing a song opens favorites,
 * playlist and queue actions, and tapping a song asks MusicService to play it 400 ms later.
 */
package com.britenia.djlobo.tablet;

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
import android.support.v4.app.DialogFragment;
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
 * Acts as the click listener for both the Twitter button and the close button, which onClick tells
 * apart by view id.
 */
public class FeaturedDialogFragment extends DialogFragment implements View.OnClickListener {
	
	/**
	 * Read from the arguments in onActivityCreated; it keys the image, song and Twitter lookups,
	 * the Socialize entity, the highlight check and the playback request.
	 */
	private int artistID;
	private TextView artistTitle;
	private Button twitterButton;
	private SongDB songDB;
	private String artistName;
	private ImageView mainImage;
	private ProgressBar spinner;
	/**
	 * Built once in onCreate, before onActivityCreated passes it to the image loader for the
	 * header image.
	 */
	private DisplayImageOptions options;
	private ListView lw;
	/**
	 * Created in onActivityCreated over the artist's song cursor; updateAdapter later swaps its
	 * cursor, and the context menu handlers read rows from it by position.
	 */
	private SongAdapter adapter;
	private ActionBarView actionBarView;
	private TextView emptyMessage;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.featured_layout_center, null);
		artistTitle = (TextView)v.findViewById(R.id.featured_title_artist);
		twitterButton = (Button)v.findViewById(R.id.twitter_featured);
		mainImage = (ImageView)v.findViewById(R.id.featured_main_image);
		actionBarView = (ActionBarView) v.findViewById(R.id.socializeActionBar_featured);
		spinner = (ProgressBar)v.findViewById(R.id.progressBar_main);
		emptyMessage = (TextView)v.findViewById(R.id.empty_message);
		
		emptyMessage.setText(getString(R.string.no_songs_featured_artists));
		emptyMessage.setVisibility(View.GONE);
		
		twitterButton.setOnClickListener(this);
		
		Button cls = (Button)v.findViewById(R.id.close_featured_fragment);
		cls.setOnClickListener(this);
		
		// Every later database lookup in this class uses this handle, so it relies on onCreateView
		// having run before onActivityCreated.
		songDB = DatabaseHelper.songDatabase(getActivity());
		
		lw = (ListView)v.findViewById(R.id.featured_list);
	
		return v;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.photo_default)
		.resetViewBeforeLoading()
		.cacheOnDisc()
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
		
		// The dialog style has to be set before the dialog is created, which is why this happens
		// in onCreate.
		setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		// The code does not check the arguments for null, so callers must supply a Bundle; a
		// missing key gives 0 for the id and null for the name.
		Bundle extras = getArguments();
		artistID = extras.getInt("artistIDargument");
		artistName = extras.getString("artistNameArgument");
		
		artistTitle.setText(artistName);
	    
	    ActionBarOptions actionBarOptions = new ActionBarOptions();
	    actionBarOptions.setAddScrollView(false);
	    // The Socialize entity key is the artist id as text, so artist 42 becomes key "42" and
	    // likes and shares are grouped per artist.
	    Entity entity = Entity.newInstance(String.valueOf(artistID), artistName);
        actionBarView.setEntity(entity);
        actionBarView.refresh();
        actionBarView.setActionBarOptions(actionBarOptions);
		
	    String imageUrl = songDB.getMainImageUrl(artistID);
	    // The listener keeps the spinner visible only while the image loads; on failure it logs
	    // the error kind and replaces the image with a fixed placeholder.
	    ImageLoader.getInstance().displayImage(imageUrl, mainImage, options, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				spinner.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// Only the three listed failure types produce a log line; any other type leaves
				// message null, and nothing is logged.
				String message = null;
			        if (failReason.getType() == FailReason.FailType.IO_ERROR) {
			            message = "Input/Output error";
			        } else if (failReason.getType() == FailReason.FailType.OUT_OF_MEMORY) {
			            message = "Out Of Memory error";
			        } else if (failReason.getType() == FailReason.FailType.UNKNOWN) {
			            message = "Unknown error";
			        } 
			        if (message != null)
			            Log.e("ImageLoader",message);
			            
				spinner.setVisibility(View.GONE);
				mainImage.setImageResource(R.drawable.featuredartists_default);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				spinner.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				spinner.setVisibility(View.GONE);
			}
		});
				
	    // Registering the list lets long presses reach onCreateContextMenu below.
	    registerForContextMenu(lw);
		adapter = new  SongAdapter(getActivity(), songDB.getArtistSongs(artistID));
		
		lw.setAdapter(adapter);
		lw.setOnItemClickListener(new ListItemClick());
		
		// This re-queries at once, so the empty message and the highlight are set from the cached
		// rows before any network fetch.
		updateAdapter();
		
		// When offline, the cached songs stay on screen and only an alert is shown; no retry is
		// scheduled.
		if (isInternetOn(getActivity())) {
			new GetFeaturedArtistSongs().execute();
		} else {
			showNoInternetAlert();
		}
	}
	
	private void showNoInternetAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.no_internet_conn));
		builder.setPositiveButton(getString(R.string.ok), null);
		builder.create().show();
	}
	
	
	/**
	 * Returns true when the active network is connected or still connecting; a null active network
	 * counts as offline.
	 */
	public final boolean isInternetOn(Context context) {
		ConnectivityManager connec = 
			(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	
		NetworkInfo ni = connec.getActiveNetworkInfo();
	
		if (ni != null && ni.isConnectedOrConnecting()) {
			//we have connection
			
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
			// Appends the stored Twitter handle to the base URL above and hands it to whichever
			// app handles ACTION_VIEW for it.
			case R.id.twitter_featured:
				String twitterh = "https://twitter.com/";
				String twitterId = songDB.getTwitter(artistID);
				twitterh += twitterId;
				Intent showTwitter = new Intent(Intent.ACTION_VIEW);
				showTwitter.setData(Uri.parse(twitterh));
				getActivity().startActivity(showTwitter);
				break;
			case R.id.close_featured_fragment:
				dismiss();
				break;
		}
	}
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
	                                ContextMenu.ContextMenuInfo menuInfo) {
	    super.onCreateContextMenu(menu, v, menuInfo);
	    
	    // Each menu item gets this listener, which forwards the item to onContextItemSelected in
	    // this fragment and reports the click as handled.
	    MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				onContextItemSelected(item);
				return true;
			}
		};
		
	    AdapterView.AdapterContextMenuInfo adapInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
	    
	    int pos = adapInfo.position;
	    
	    // The item is cast to a Cursor positioned on the pressed row, which is read for the menu
	    // header and the favorites flag.
	    Cursor c = (Cursor)adapter.getItem(pos);
	    String songTitle = c.getString(c.getColumnIndex("title"));
	    int isFavorites = c.getInt(c.getColumnIndex("in_favorites"));
	    
	    menu.setHeaderTitle(songTitle);
	    
		getActivity().getMenuInflater().inflate(R.menu.song_context_menu, menu);
		// An in_favorites value of 1 relabels the item as a remove action; onContextItemSelected
		// later tells add from remove by comparing this title.
		if (isFavorites == 1) {
			menu.findItem(R.id.favorites).setTitle(getResources().getString(R.string.remove_from_favorites));
		}
		
		// The shared menu also offers removal from a playlist, which is hidden for an artist's
		// list.
		menu.findItem(R.id.remove_from_playlist).setVisible(false);
		
		int n = menu.size();
		
		for (int i=0; i<n; i++) {
			menu.getItem(i).setOnMenuItemClickListener(listener);
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	    
		long itemID = item.getItemId();
		String itemTitle = item.getTitle().toString();
		boolean b = true;
		
		
	    // The menu info carries the long-pressed position, and the row is read again from the
	    // adapter, so the cursor must still hold that row.
	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int pos = info.position;
		Cursor c = (Cursor)adapter.getItem(pos);
		
	    String songTitle = c.getString(c.getColumnIndex("title"));
	    int songId = c.getInt(c.getColumnIndex("id_song"));
	    String songPath = c.getString(c.getColumnIndex("song_url"));
	      
	    if (itemID ==  R.id.favorites) {
	    	
	    	// The add text adds the song to favorites; any other title, such as the relabelled
	    	// remove text, removes it.
	    	if (itemTitle.equals(getString(R.string.add_to_favorites))) {
	    		
	    		SongManagementClass.addSongToFavorite(getActivity(), songDB, songTitle, songId);
	    	} else {
	    		SongManagementClass.removeSongFromFavorites(getActivity(), songDB, songTitle, songId);
	    	}
	    	
	    } else if (itemID == R.id.add_to_playlist) {
	      	// A null cursor from getPlaylists leads to the no-playlists dialog; any non-null
	      	// cursor, even an empty one, goes to the pick dialog.
	      	Cursor cc = songDB.getPlaylists();
	      	if (cc == null) {
	      		//no playlists
	      		SongManagementClass.noPlaylistsDialog(getActivity(), getActivity(), songId, songDB);
	      	} else {
	      		//create list and add
	      		SongManagementClass.createPickDialog(getActivity(), cc, songId, songTitle, songDB, getActivity() );
	      	}
	      	
	    } else if (itemID == R.id.add_to_Q) {
	    	SongManagementClass.addSongTocue(getActivity(), songDB, songTitle, songId);
	    }
	    
	    else {
	    	// Items not handled here fall through to the superclass, and its result is returned.
	    	b = super.onContextItemSelected(item);
	    }
	    
	    return b;
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		// Re-queries on each resume so changes made while paused show up, then listens for the
		// three actions until onPause.
		updateAdapter();
		
		IntentFilter filter = new IntentFilter("com.britenia.djlobo.updateAdapter");
		getActivity().registerReceiver(updateListAdapterBroadcast, filter);
		
		IntentFilter filter1 = new IntentFilter("com.britenia.djlobo.getArtistNewSongs");
		getActivity().registerReceiver(getArtistNewSongs, filter1);
		
		IntentFilter filter2 = new IntentFilter("com.britenia.djlobo.highlightSong");
		getActivity().registerReceiver(highlightSong, filter2);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Each receiver registered in onResume is unregistered here, so registrations stay paired
		// with the resumed state.
		getActivity().unregisterReceiver(updateListAdapterBroadcast);
		getActivity().unregisterReceiver(getArtistNewSongs);
		getActivity().unregisterReceiver(highlightSong);
	}
	
	private void setActivatedPosition() {
		
		// The stored highlight applies only when it belongs to this artist; otherwise -1 clears
		// it, so a song selected under another artist leaves no row marked here.
		if (HighlightHelper.getInstance().getSelectedArtistId() == 
		   artistID) {
			
			adapter.setSelectedSongPos(HighlightHelper.getInstance().getSelectedSongPos());
			
		}else {
			adapter.setSelectedSongPos(-1);
		}
		
		adapter.notifyDataSetChanged();
	}
	
	private void updateAdapter() {
		
		if (adapter == null) {
			
			adapter = new  SongAdapter(getActivity(), songDB.getArtistSongs(artistID));
			
		} else {
			// Swaps in a fresh query of the artist's songs, so rows inserted by the fetch task
			// appear.
			adapter.changeCursor(songDB.getArtistSongs(artistID));
		}
		
		setActivatedPosition();
		
		// With no rows, the list is hidden and the no-songs message takes its place.
		if (adapter == null || adapter.getCount() == 0){
			lw.setVisibility(View.GONE);
			emptyMessage.setVisibility(View.VISIBLE);
			
			 
		} else {
			
			lw.setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.GONE);
			
		}
	}
	
	/**
	 * Returns the API status text; onPostExecute reloads the list from the database whatever that
	 * status is.
	 */
	private class GetFeaturedArtistSongs extends AsyncTask<Void, Integer, String> {
		
		private ProgressDialog dialog;
		
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(getActivity());
			dialog.setMessage(getString(R.string.getting_songs));
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The spinner is not cancelable, so the user waits out the request.
			dialog.setCancelable(false);
			dialog.show();
			
		}
		
		@Override
		protected String doInBackground(Void ... params) {
					
			// Runs off the main thread, and the delete and insert touch only this artist's rows.
			String[] response = ApiFacade.getInstance().featuredArtistsSong(artistID);
	    	// response[0] is the status and response[1] the song payload inserted on "OK"; only
	    	// then are the cached rows deleted, so a non-OK response keeps them.
	    	if(response[0].equals("OK")) {
	    		songDB.deleteFeaturedArtistSongs(artistID);
	    		songDB.insertSongs(response[1], artistID);
	    	}
	    	
	    	return response[0];
				
		}
				
	    @Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Closes the spinner only if it is still showing, then reloads the list from the
			// database.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			
	    	updateAdapter();
		}
	}
	
	/**
	 * Re-applies the highlight to the current rows without querying the database again.
	 */
	private BroadcastReceiver highlightSong = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if (intent != null && intent.getAction() != null &&
					intent.getAction().equals("com.britenia.djlobo.highlightSong")) {
				
				setActivatedPosition();
			}
			
		}
	};
	
	private BroadcastReceiver updateListAdapterBroadcast = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if ( intent != null && intent.getAction() != null &&
				intent.getAction().equals("com.britenia.djlobo.updateAdapter")) {
				
				updateAdapter();			
			}			
		}
	};
	
	/**
	 * Repeats the online check and the fetch that the first load runs.
	 */
	private BroadcastReceiver getArtistNewSongs = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null &&
				intent.getAction().equals("com.britenia.djlobo.getArtistNewSongs")) {
			
				if (isInternetOn(getActivity())) {
					new GetFeaturedArtistSongs().execute();
				} else {
					showNoInternetAlert();
				}
			}
		}
	};
	
	/**
	 * Sends the clicked position together with the artist id so MusicService can pick the song
	 * from this artist's list.
	 */
	private class ListItemClick implements AdapterView.OnItemClickListener {
		
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
				final int pos = position;
				// Taken now, so the delayed start still has it if the dialog is closed first.
				final Context ctx = getActivity();
				
				// start playback shortly after the click
				Handler h = new Handler();
				// The Handler is made during the click, so the Runnable runs on the main thread
				// 400 ms later.
				h.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						Intent intent = new Intent(ctx, MusicService.class);
						// The position is the list row, so tapping the third row sends 2.
						intent.setAction("com.britenia.djlobo.playSong");
						Bundle args = new Bundle();
						args.putInt( "artistIDargument",artistID);
						args.putInt("songPositionArgument", pos);
						intent.putExtras(args); 
						ctx.startService(intent);
					}
				}, 400L);
		}
	}
}
