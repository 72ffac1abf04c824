/*
 * Shows a paged list of songs from one source picked by the "songTypeArgument" value: 0 is a
 * category fetched from the remote API, and 2, 3 and 4 are favorites, offline songs and a named
 * playlist, all read from the local database. onCreate works out the expected total.
 * onActivityCreated starts the first background load, and each time the list is scrolled to its
 * end a new task raises the cursor's row limit by one page and swaps the new cursor into the
 * adapter. While the fragment is resumed, broadcasts refresh the rows or the highlighted song.
 * Tapping a row asks MusicService to play from that position, and context menu actions go to
 * SongManagementClass.
 */
package com.britenia.djlobo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.djlobo.HighlightHelper;
import com.britenia.djlobo.MusicService;
import com.britenia.djlobo.R;
import com.britenia.djlobo.SongAdapter;
import com.britenia.djlobo.SongManagementClass;
import com.britenia.djlobo.api.ApiFacade;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;

public class SongListFragment extends Fragment implements OnScrollListener
{
	private ListView listView;
    private SongAdapter adapter;
    private SongDB songDB;
    private int categID;
    private String titleName;
    /**
     * Number of rows loaded so far, taken from the last cursor's count; it is the start of the
     * next API page and the base of the next row limit.
     */
    private int offset = 0;
    /**
     * Page size: each load raises songLimit by this many rows.
     */
    private final int MAX_ITEMS_PER_PAGE = 10;
    private TextView emptyMessage;
    /**
     * Expected total row count; loading stops once offset reaches it, and the footer is removed
     * when the adapter holds exactly this many rows.
     */
    private int TOTAL_ITEMS = 0;
    /**
     * Set by the background tasks and cleared in their onPostExecute, so onScroll does not start a
     * second load while one is running.
     */
    private boolean isloading = false;
    /**
     * Row limit of the current cursor; updateAdapter reuses it so a refresh keeps every page
     * already shown.
     */
    private int songLimit = 0;
    private String emptyString;
    private TextView footer;
    /**
     * Pages category songs through the API; onScroll replaces it only after the previous run has
     * FINISHED.
     */
    private GetSongsWithLimit task;
    /**
     * Pages favorites, offline songs or playlist songs from the database, under the same FINISHED
     * rule as task.
     */
    private GetSongsWithLimitDatabase otherTask;
    private SharedPreferences prefs;
    /**
     * Cursor last handed to the adapter; the background tasks write it and their onPostExecute
     * reads it on the UI thread.
     */
    private Cursor songData;
    private int songType;
    // The type of the song list created last, which UIhelper.sendUpdateBroadcast sends on tablets.
    public static int currentSongType;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		songDB = DatabaseHelper.songDatabase(getActivity());
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		
		// The fragment must be created with arguments; they are read with no null check.
		Bundle args = getArguments();
		songType = args.getInt("songTypeArgument");
		currentSongType = songType;
		if (songType == 0)
		{
			categID = args.getInt("idCategoryArgument");
			titleName = args.getString("playlistNameArgument");
			// For categories the total comes from the caller, because the songs arrive from the
			// API page by page and are only then stored locally.
			TOTAL_ITEMS = args.getInt("songCountARgument");
		}
		else if (songType == 4)
		{
			titleName = args.getString("playlistNameArgument");
		}
		
		Cursor c = null;
		if (songType == 0)
			emptyString = getString(R.string.no_songs_in_category);
		else if (songType == 2)
		{
			emptyString = getString(R.string.no_songs_in_favorites);
			c = songDB.getFavorites();
		}
		else if (songType == 3)
		{
			emptyString = getString(R.string.no_offline_songs);
			c = songDB.getOfflines();
		}
		else if (songType == 4)
		{
			emptyString = getString(R.string.no_songs_in_playlists);
			c = songDB.getSongsInPlaylist(titleName);
		}
		// For local lists the total is counted from a full query, and the cursor is closed at once
		// since only its count is used; an unknown type leaves c null and the total 0.
		if (songType != 0)
		{
			if (c == null)
				TOTAL_ITEMS = 0;
			else
			{
				TOTAL_ITEMS = c.getCount();
				c.close();
			}
		}
		
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	View v = inflater.inflate(R.layout.android_list, null);
    	listView = (ListView) v.findViewById(R.id.the_list);
    	emptyMessage = (TextView) v.findViewById(R.id.empty_message);
    	emptyMessage.setVisibility(View.GONE);
    	listView.setVisibility(View.VISIBLE);    	
    	emptyMessage.setText(emptyString);
    	// Kept as a field so it can be removed once every row is loaded or the list is empty.
    	footer = (TextView) inflater.inflate(R.layout.footer, null);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		return v;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		//Get the current song info to highlight row
		getActivity().sendBroadcast(new Intent("com.britenia.djlobo.getHighlightData"));
		emptyMessage.setVisibility(View.GONE);
		
		listView.addFooterView(footer);
		songData = null;
		
		// The adapter starts with no cursor; the first task's onPostExecute gives it rows.
		adapter = new SongAdapter(getActivity(), songData);
		listView.setAdapter(adapter);
	    if (songType == 0)
	    {
	    	task = new GetSongsWithLimit();
		    task.execute();
	    }
	    else
	    {
	    	otherTask = new GetSongsWithLimitDatabase();
	    	otherTask.execute();
	    }
		
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position is passed as the row index, and the extras tell the service which
				// list it belongs to; a type matching no branch sends only the action.
				Intent intent = new Intent(getActivity(), MusicService.class);
				intent.setAction("com.britenia.djlobo.playSong");
				if (songType == 0)
				{
					Bundle args = new Bundle();
					args.putInt("idCategoryArgument", categID);
					args.putInt("songPositionArgument", position);
					intent.putExtras(args);
				}
				else if (songType == 4)
				{
					Bundle args = new Bundle();
					args.putString("playlistNameArgument", titleName);
					args.putInt("songPositionArgument", position);
					intent.putExtras(args);
				}
				else if (songType == 2)
				{
					Bundle args = new Bundle();
					args.putInt("favoritesArgument", 1);
					args.putInt("songPositionArgument", position);
					intent.putExtras(args);
				}
				else if (songType == 3)
				{
					Bundle args = new Bundle();
					args.putInt("offlineArgument", 1);
					args.putInt("songPositionArgument", position);
					intent.putExtras(args);
				}
				getActivity().startService(intent);
			}
		});
		registerForContextMenu(listView);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The flag marks deleted offline songs; the list reloads once and the flag is cleared so
		// later resumes do not reload again.
		boolean allOfflinesDeleted = prefs.getBoolean("all_offlines_deleted", false);
		if (allOfflinesDeleted)
		{
			updateAdapter();
			Editor editor = prefs.edit();
			editor.putBoolean("all_offlines_deleted", false);
			editor.commit();
		}

		// Receivers are registered here and unregistered in onPause, so only a resumed fragment
		// reacts to refresh and highlight broadcasts.
		IntentFilter filter = new IntentFilter("com.britenia.djlobo.updateAdapter");
		getActivity().registerReceiver(updateListAdapterBroadcast, filter);
		
		IntentFilter filter1 = new IntentFilter("com.britenia.djlobo.highlightSong");
		getActivity().registerReceiver(highlightSong, filter1);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		getActivity().unregisterReceiver(updateListAdapterBroadcast);
		getActivity().unregisterReceiver(highlightSong);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// AsyncTask.cancel(false) lets a running doInBackground finish, but onPostExecute is then
		// skipped, so a destroyed fragment's views are not touched.
		if (task != null)
			task.cancel(false);
		if (otherTask != null)
			otherTask.cancel(false);
		if (adapter != null)
			adapter.changeCursor(null);
	}
	
	private void setActivatedPosition()
	{
		boolean notifyAdapter = false;
		int selectedSongType = HighlightHelper.getInstance().getSelectedSongType();
		// The playing song is highlighted only when HighlightHelper's selection comes from this
		// same list: same type, plus the same category id for type 0 or the same playlist name for
		// type 4. For example, type 4 with selected playlist "Party" uses the selected position in
		// a fragment titled "Party" and -1 (no highlight) in any other.
		if (selectedSongType == songType)
		{
			if (selectedSongType == 2)
				notifyAdapter = true;
			else if (selectedSongType == 3)
				notifyAdapter = true;
			else if (selectedSongType == 0)
			{
				if (HighlightHelper.getInstance().getSelectedCategoryId() == categID)
					notifyAdapter = true;
			}
			else if (selectedSongType == 4)
			{
				String selectedPlaylist = HighlightHelper.getInstance().getSelectedPlaylistName();
				if (selectedPlaylist != null && selectedPlaylist.equals(titleName))
					notifyAdapter = true;
			}
		}
		if (notifyAdapter)
		{
			adapter.setSelectedSongPos(HighlightHelper.getInstance().getSelectedSongPos());
		}
		else
		{
			adapter.setSelectedSongPos(-1);
		}
		adapter.notifyDataSetChanged();
	}
	
	private BroadcastReceiver updateListAdapterBroadcast = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.updateAdapter"))
				updateAdapter();
		}
	};

	private BroadcastReceiver highlightSong = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.highlightSong"))
				setActivatedPosition();
		}
	};
	
	public void updateAdapter()
	{
		// Queries again with the current songLimit, so the rows paged in stay visible. For
		// categories it reads only the local database, with no API call.
		Cursor c = null;
		if (songType == 0)
			c = songDB.getSongsWithLimit(songLimit, categID);
		else if (songType == 2)
			c = songDB.getFavorites(songLimit);
		else if (songType == 3)
			c = songDB.getOfflines(songLimit);
		else if (songType == 4)
			c = songDB.getSongsInPlaylist(titleName, songLimit);
		songData = c;
		
		if (adapter == null)
		{
			adapter = new SongAdapter(getActivity(), c);
		}
		else
		{
			adapter.changeCursor(c);
		}
		setActivatedPosition();
		// Shows either the list or the empty message, depending on whether any rows came back.
		if (adapter == null || adapter.getCount() == 0)
		{
			listView.setVisibility(View.GONE);
			emptyMessage.setVisibility(View.VISIBLE);
		}
		else
		{
			listView.setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) 
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterContextMenuInfo adapInfo = (AdapterContextMenuInfo) menuInfo;
		int pos = adapInfo.position;
		// A position at or past the row count is the footer, which gets no menu.
		if (pos >= adapter.getCount())
			return;
		Cursor c = (Cursor) adapter.getItem(pos);
		String songTitle = c.getString(c.getColumnIndex("title"));
		int isFavorites = c.getInt(c.getColumnIndex("in_favorites"));
		menu.setHeaderTitle(songTitle);
		getActivity().getMenuInflater().inflate(R.menu.song_context_menu, menu);
		// The favorites item's title is switched to the remove text, and onContextItemSelected
		// chooses between add and remove by comparing this title.
		if (isFavorites == 1)
			menu.findItem(R.id.favorites).setTitle(getResources().getString(R.string.remove_from_favorites));
		//Check if current fragment is from playlist
		if (songType == 4)
		{
			menu.findItem(R.id.remove_from_playlist).setVisible(true);
			// Each item's own listener calls onContextItemSelected and returns true, so the click
			// is handled here and not passed on.
			OnMenuItemClickListener listener = new OnMenuItemClickListener()
			{
				@Override
				public boolean onMenuItemClick(MenuItem item) 
				{
					onContextItemSelected(item);
					return true;
				}
			};
			int n = menu.size();
            for (int i = 0; i < n; i++) 
            {
                menu.getItem(i).setOnMenuItemClickListener(listener);
            }
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		long itemID = item.getItemId();
		boolean response;
		String itemTitle = item.getTitle().toString();
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		int pos = info.position;
		// Assumes the position is a song row; onCreateContextMenu returns before inflating the
		// menu for the footer.
		Cursor c = (Cursor) adapter.getItem(pos);
		String songTitle = c.getString(c.getColumnIndex("title"));
		int songId = c.getInt(c.getColumnIndex("id_song"));
		c.getString(c.getColumnIndex("song_url"));
		//add song to favs
		if (itemID == R.id.favorites)
		{
			// Matches the title set in onCreateContextMenu: the add text means the song is not yet
			// a favorite.
			if (itemTitle.equals(getString(R.string.add_to_favorites)))
				SongManagementClass.addSongToFavorite(getActivity(), songDB, songTitle, songId);
			else
				SongManagementClass.removeSongFromFavorites(getActivity(), songDB, songTitle, songId);
			
			response = true;
		}
		else if (itemID == R.id.add_to_playlist)
		{
			Cursor cc = songDB.getPlaylists();
			// A null cursor is taken to mean there are no playlists, so a dialog for that case is
			// offered instead of a pick list.
			if (cc == null)
				SongManagementClass.noPlaylistsDialog(getActivity(), getActivity(), songId, songDB);
			else
				SongManagementClass.createPickDialog(getActivity(), cc, songId, songTitle, songDB, getActivity());
			
			response = true;
		}
		else if (itemID == R.id.remove_from_playlist)
		{
			SongManagementClass.removeFromPlaylist(getActivity(), titleName, songId, songDB);
			response = true;
		}
		else if (itemID == R.id.add_to_cue)
		{
			SongManagementClass.addSongTocue(getActivity(), songDB, songTitle, songId);
			response = true;
		}
		else
			response = super.onContextItemSelected(item);
		
		return response;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (songType == 0)
		{
			// The sum equals the total only when the last row, the footer, is on screen. For
			// example, first 5 plus 6 visible equals a total of 11.
			if (firstVisibleItem+visibleItemCount == totalItemCount && !isloading)
			{
				if (task != null && task.getStatus() == Status.FINISHED)
				{
					task = new GetSongsWithLimit();
					task.execute();
				}
			}
		}
		else
		{
			if (firstVisibleItem+visibleItemCount == totalItemCount && !isloading)
			{
				if (otherTask != null && otherTask.getStatus() == Status.FINISHED)
				{
					otherTask = new GetSongsWithLimitDatabase();
					otherTask.execute();
				}
			}
		}
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{}
	
    class GetSongsWithLimitDatabase extends AsyncTask<Void, Void, Void>
    {
		@Override
		protected Void doInBackground(Void... params)
		{
			// Once offset has reached the total, or the task is cancelled, nothing is queried and
			// onPostExecute sets the same cursor again.
			if (!(TOTAL_ITEMS > offset) || isCancelled())
				return null;
			else
			{
				isloading = true;
				SystemClock.sleep(500);
				// For example, offset 10 gives limit 20; if only 17 rows exist, the cursor holds
				// 17 and offset becomes 17, which ends paging for a total of 17.
				songLimit = offset + MAX_ITEMS_PER_PAGE;
				if (songType == 2)
					songData = songDB.getFavorites(songLimit);
				else if (songType == 3)
					songData = songDB.getOfflines(songLimit);
				else if (songType == 4)
					songData = songDB.getSongsInPlaylist(titleName, songLimit);
				if (songData != null)
					offset = songData.getCount();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			adapter.changeCursor(songData);
			setActivatedPosition();
			isloading = false;
			int totalItems = adapter.getCount();
			// No rows shows the empty message, and all rows loaded stops scroll paging; in both
			// cases the footer goes.
			if (totalItems == 0)
			{
				emptyMessage.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				listView.setOnScrollListener(null);
				listView.removeFooterView(footer);
			}
			else if (totalItems == TOTAL_ITEMS)
			{
				listView.setOnScrollListener(null);
				listView.removeFooterView(footer);
			}
		}
    }
    
    class GetSongsWithLimit extends AsyncTask<Void, Void, Boolean>
    {
    	/*
    	 * Returns the result of inserting the fetched songs into the database,
    	 * or true when nothing was fetched.
    	 */
		@Override
		protected Boolean doInBackground(Void... params)
		{
			boolean onlyUpdate = true;
			if (!(TOTAL_ITEMS > offset) || isCancelled())
				return onlyUpdate;
			else
			{
				// The response's first element is a status and the second the payload given to
				// insertOrUpdate.
				String[] response = ApiFacade.getInstance().getSongsWithLimit(categID, MAX_ITEMS_PER_PAGE, offset);
				isloading = true;
				if (response[0].equals("OK"))
				{
					// If the status is not "OK", offset and songData stay as they were, so the
					// next scroll requests the same page again.
					onlyUpdate = songDB.insertOrUpdate(response[1], getActivity());
					// The page is read back from the local database, not from the response, with
					// the limit grown by one page (offset 10 gives 20).
					songLimit = offset + MAX_ITEMS_PER_PAGE;
					songData = songDB.getSongsWithLimit(songLimit, categID);
					if (songData != null)
						offset = songData.getCount();
				}
			}
			return onlyUpdate;
		}
		
		@Override
		protected void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);
			adapter.changeCursor(songData);
			setActivatedPosition();
			isloading = false;
			int totalItems = adapter.getCount();
			// When rows exist, the insert returned false, and the host is MainActivity with its
			// right menu showing, a shuffle signal is broadcast.
			if (totalItems != 0 && !result && getActivity() != null && getActivity() instanceof MainActivity)
			{
				MainActivity ma = (MainActivity) getActivity();
				if (ma.isRightMenuShowing())
					getActivity().sendBroadcast(new Intent("com.britenia.djlobo.shuffleCategorySignal"));
			}
			if (totalItems == 0)
			{
				emptyMessage.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				listView.setOnScrollListener(null);
				listView.removeFooterView(footer);
			}
			else if (totalItems == TOTAL_ITEMS)
			{
				listView.setOnScrollListener(null);
				listView.removeFooterView(footer);
			}
			else if (totalItems > TOTAL_ITEMS)
			{
				songDB.removeDuplicate();
				emptyMessage.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				listView.setOnScrollListener(null);
				listView.removeFooterView(footer);
				updateAdapter();
			}
		}
    }
}
