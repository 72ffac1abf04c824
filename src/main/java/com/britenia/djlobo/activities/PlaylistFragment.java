/*
 * Lists playlists stored in SongDB with their song counts, and lets the user create, rename and
 * delete them through dialogs and a long-press context menu. Tapping a playlist shows its songs.
 * Phones send a switchPlaylistContent broadcast carrying song type 4 and the name, while a
 * MainActivityTablet has its right pane replaced through initRightFragment. While resumed, three
 * broadcast receivers handle create requests, adapter refreshes and highlight repaints.
 * updateAdapter is the refresh point that every change goes through: it swaps the cursor, then
 * either toggles the empty message on phones or reloads the right pane with the first playlist on
 * tablets.
 */
package com.britenia.djlobo.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.djlobo.HighlightHelper;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;
import com.britenia.djlobo.tablet.MainActivityTablet;
import com.britenia.djlobo.tablet.MusicContentFragment;

import java.lang.reflect.Field;

public class PlaylistFragment extends Fragment implements View.OnClickListener {
	
	private PlaylistAdapter adapter;
	private ListView listView;
	private boolean isTablet = false;
	private TextView emptyMessage;
	private SongDB songDB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.isTablet = UIhelper.isTablet(getActivity());
		// The SongDB comes from DatabaseHelper and is never opened or closed in this fragment.
		this.songDB = DatabaseHelper.songDatabase(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.android_list, null);
		listView = (ListView) v.findViewById(R.id.the_list);
		
		// emptyMessage is only bound on phones, and updateAdapter only reads it in its phone
		// branch. On tablets a create button takes its place.
		if(!isTablet) {
			emptyMessage = (TextView) v.findViewById(R.id.empty_message);
			emptyMessage.setText(getString(R.string.no_playlists));
			emptyMessage.setVisibility(View.GONE);
		} else {
			Button create = (Button) v.findViewById(R.id.create_new_playlist_btn);
			create.setVisibility(View.VISIBLE);
			create.setOnClickListener(this);
		}
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// This sets the initial right pane on tablets; on phones initRightFragment does nothing.
		// On tablets updateAdapter below calls it again with the same first name.
		String firstPlaylist = songDB.getFirstPlaylistsName();
		initRightFragment(firstPlaylist);
		
		// updateAdapter must run first, because the adapter field is still null before it.
		updateAdapter();
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// getItem returns the adapter's cursor moved to this position.
				Cursor c = (Cursor) adapter.getItem(position);
				String playlistName = c.getString(c.getColumnIndex("playlist_name"));
				
				if(!isTablet) {
					Bundle args = new Bundle();
					// The value 4 must match the checks in bindView and initRightFragment.
					args.putInt("songTypeArgument", 4);
					args.putString("playlistNameArgument", playlistName);
					
					Intent it = new Intent("com.britenia.djlobo.switchPlaylistContent");
					it.putExtras(args);
					getActivity().sendBroadcast(it);
				} else {
					initRightFragment(playlistName);
				}
			}
		});
		
		registerForContextMenu(listView);
	}
	
	@Override
	 public void onDetach() {
	   super.onDetach();

	    try {
	        // After detach, the support Fragment's private mChildFragmentManager field is set to
	        // null through reflection. A later attach then builds a new child manager instead of
	        // reusing the old one. If the field is missing or inaccessible, the exception is only
	        // printed.
	        Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
	        childFragmentManager.setAccessible(true);
	        childFragmentManager.set(this, null);

	    } catch (NoSuchFieldException e) {
	        e.printStackTrace();
	    } catch (IllegalAccessException e) {
	        e.printStackTrace();
	    }
	 }
	
	private BroadcastReceiver highlightSong = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent!=null && intent.getAction()!=null && intent.getAction().equals("com.britenia.djlobo.highlightSong")) {
				int selectedSongType = HighlightHelper.getInstance().getSelectedSongType();
				
				// The list repaints on every highlight change, because bindView reads
				// HighlightHelper for the row background.
				adapter.notifyDataSetChanged();
			}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Every registration here has a matching unregister in onPause.
		IntentFilter inf = new IntentFilter("com.britenia.djlobo.createPlaylistBroadcast");
		getActivity().registerReceiver(createPlaylistBroadcast, inf);
		
		IntentFilter inf2 = new IntentFilter("com.britenia.djlobo.updateAdapter");
        getActivity().registerReceiver(updateListAdapterBroadcast, inf2);
		
		IntentFilter highlight = new IntentFilter("com.britenia.djlobo.highlightSong");
        getActivity().registerReceiver(highlightSong, highlight);
    }

	/**
	 * The first call creates the adapter; later calls replace its cursor through changeCursor,
	 * which also closes the old one.
	 */
	private void updateAdapter() {
		if(adapter==null) {
			adapter = new PlaylistAdapter(getActivity(), songDB.getPlaylists());
		} else {
			adapter.changeCursor(songDB.getPlaylists());
		}
		
		if(!isTablet) {
			// For example, with 0 playlists the list is hidden and the no-playlists message is
			// shown instead.
			if(adapter!=null && adapter.getCount()!=0) {
				listView.setVisibility(View.VISIBLE);
				emptyMessage.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				emptyMessage.setVisibility(View.VISIBLE);
			}
		} else {
			// On tablets, every refresh (create, rename, delete or broadcast) resets the right
			// pane to the first playlist, or to the no-playlists message when there is none.
			String name = songDB.getFirstPlaylistsName();
			initRightFragment(name);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(adapter!=null) {
			// Releasing the cursor here closes it when the view goes away. The adapter object
			// survives, and the next onActivityCreated gives it a new cursor through
			// updateAdapter.
			adapter.changeCursor(null);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
        // These three receivers must be exactly the ones registered in onResume; unregistering one
        // that was not registered throws.
        getActivity().unregisterReceiver(updateListAdapterBroadcast);
        getActivity().unregisterReceiver(createPlaylistBroadcast);
        getActivity().unregisterReceiver(highlightSong);
	}
	
	private BroadcastReceiver createPlaylistBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent!=null && intent.getAction()!=null && intent.getAction().equals("com.britenia.djlobo.createPlaylistBroadcast")) {
				createPlaylist();
			}
		}
	};
	
	private BroadcastReceiver updateListAdapterBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent!=null && intent.getAction()!=null && intent.getAction().equals("com.britenia.djlobo.updateAdapter")) {
				updateAdapter();
			}
		}
	};
	
	private void createPlaylist() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is forced open before the dialog appears, and each button hides it again
		// through the window's soft-input mode.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		
		LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		View edit = li.inflate(R.layout.new_playlist_dialog, null, false);
		final EditText editText = (EditText) edit.findViewById(R.id.create);

		AlertDialog.Builder buildPlaylist = new AlertDialog.Builder(getActivity());
		buildPlaylist.setView(edit);
		buildPlaylist.setTitle(getString(R.string.new_playlist_name));
		
		buildPlaylist.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The text is passed as typed, including an empty string. What counts as a valid
				// name is left to songDB.createPlaylist.
				String playlist_name = editText.getText().toString();
				songDB.createPlaylist(playlist_name);
				updateAdapter();
				
				//HIDE KEYBOARD
				getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				dialog.dismiss();
			}
		});
		
		buildPlaylist.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int arg1) {
						dialog.dismiss();
						
						//HIDE KEYBOARD
						getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
					}
				});

		buildPlaylist.create().show();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		// The cast holds because registerForContextMenu was only called for listView.
		AdapterView.AdapterContextMenuInfo adapInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
		int pos = adapInfo.position;
		
		// The name is read here only for the menu header. onContextItemSelected reads it again
		// from the same position.
		Cursor c = (Cursor) adapter.getItem(pos);
		String playlistName = c.getString(c.getColumnIndex("playlist_name"));
		menu.setHeaderTitle(playlistName);
		getActivity().getMenuInflater().inflate(R.menu.playlist_context_menu, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		long itemID = item.getItemId();
		int pos = info.position;
		
		Cursor c = (Cursor) adapter.getItem(pos);
		// Captured as final for the dialog listeners. The name is kept, not the position, so a
		// list refresh before the user confirms does not change which playlist is acted on.
		final String playlistName = c.getString(c.getColumnIndex("playlist_name"));
		
		if(itemID==R.id.delete_playlist) {
			new AlertDialog.Builder(getActivity())
			.setTitle(playlistName)
			.setMessage(getString(R.string.playlist_sure_delete))
			.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		        	
		        	// The list is refreshed only on success; on failure it is left as it was.
		        	boolean success = songDB.deletePlaylist(playlistName);
		        	
					if(success) {
						updateAdapter();
						
						new AlertDialog.Builder(getActivity())
						.setTitle(getString(R.string.success))
						.setTitle(playlistName)
						.setMessage(getString(R.string.playlist_delete_success))
						.setPositiveButton(getString(R.string.ok), null)
						.create().show();
					} else {
						new AlertDialog.Builder(getActivity())
						.setTitle(getString(R.string.delete))
						.setTitle(playlistName)
						.setMessage(getString(R.string.playlist_delete_failed))
						.setPositiveButton(getString(R.string.ok), null)
						.create().show();
					}
					
					dialog.dismiss();
		        }
		    })
		    .setNegativeButton(getString(R.string.cancel), null)
			.create()
			.show();
		} else if(itemID==R.id.rename_playlist) {
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
			View edit = li.inflate(R.layout.new_playlist_dialog, null, false);
			final EditText editText = (EditText) edit.findViewById(R.id.create);

			AlertDialog.Builder buildPlaylist = new AlertDialog.Builder(getActivity());
			buildPlaylist.setView(edit);
			buildPlaylist.setTitle(getString(R.string.rename_playlist));
			
			// The field is prefilled with the current name and fully selected, so typing replaces
			// it.
			editText.setText(playlistName);
			editText.selectAll();
			
			// Kept final so that both buttons can hide the keyboard using the edit field's window
			// token.
			final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			
			buildPlaylist.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					String new_playlist_name = editText.getText().toString();
					boolean success = songDB.renamePlaylist(playlistName, new_playlist_name);

					if(success) {
						updateAdapter();
						new AlertDialog.Builder(getActivity())
						.setTitle(getString(R.string.success))
						.setMessage(getString(R.string.playlist_rename_success))
						.setPositiveButton(getString(R.string.ok), null)
						.create().show();
					} else {
						new AlertDialog.Builder(getActivity())
						.setTitle(getString(R.string.error_title))
						.setMessage(getString(R.string.playlist_failed_saved))
						.setPositiveButton(getString(R.string.ok), null)
						.create().show();
					}
					
					//HIDE KEYBOARD
					imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

					dialog.dismiss();
				}
			});
			
			buildPlaylist.setNegativeButton(getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int arg1) {
							//HIDE KEYBOARD
							imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
							dialog.dismiss();
						}
					});

			buildPlaylist.create().show();
		}

		// Returns true for any item, which ends dispatch of the selection here.
		return true;
	}
	
	private class PlaylistAdapter extends CursorAdapter {

		public PlaylistAdapter(Context context, Cursor c) {
			super(context, c);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			   ViewHolder holder = (ViewHolder) view.getTag();
			   String title = cursor.getString(cursor.getColumnIndex("playlist_name"));
			   // Each bind runs one extra song-count query, so the number of queries grows with
			   // the number of rows drawn.
			   int nrSongs = songDB.getNrSongsFromPlaylist(title);
		
			   holder.icon.setImageResource(R.drawable.ic_playlist);
			   holder.title.setText(title);
			   holder.nrSongs.setText(String.valueOf(nrSongs));
			   
			   int selectedSongType = HighlightHelper.getInstance().getSelectedSongType();
			   // The row is highlighted only when the selected type is 4. It then matches the
			   // playlist by name.
			   if(selectedSongType==4 && title.equals(HighlightHelper.getInstance().getSelectedPlaylistName())) {
				   view.setBackgroundResource(R.drawable.blue_bg);
			   } else {
				   view.setBackgroundResource(R.drawable.table_cell_bg);
			   }
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 // Each row uses a ViewHolder stored as the view tag, so bindView skips the
			 // findViewById lookups.
			 View listRow = inflater.inflate(R.layout.custom_category_row, null, true);
			 ViewHolder holder = new ViewHolder();
			 holder.nrSongs = (TextView) listRow.findViewById(R.id.nrOfSongs);
			 holder.title = (TextView) listRow.findViewById(R.id.categoryTitle);
			 holder.icon = (ImageView) listRow.findViewById(R.id.icon);
			 listRow.setTag(holder);
			 
			 return listRow;
		}
		
		class ViewHolder {
			TextView nrSongs;
			TextView title;
			ImageView icon;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		    case R.id.create_new_playlist_btn:
		    	createPlaylist();
		    break;
		}
	}

	/**
	 * A null name gives a MusicContentFragment with fragmentType 4 and the no-playlists message. A
	 * name, for example "Party", gives a SongListFragment with songTypeArgument 4 and
	 * playlistNameArgument "Party". Nothing happens unless the host is a MainActivityTablet.
	 */
	private void initRightFragment(String first) {
    	if(getActivity()!=null && getActivity() instanceof MainActivityTablet) {
    		MainActivityTablet mat = (MainActivityTablet) getActivity();
			
    		Bundle rightArgs = new Bundle();
			Fragment rightFragment;
			if(first==null) {
				rightArgs.putInt("fragmentType", 4);
				rightArgs.putString("errorMsg", getString(R.string.no_playlists));
				rightFragment = new MusicContentFragment();
			} else {
				rightArgs.putInt("songTypeArgument", 4);
				rightArgs.putString("playlistNameArgument", first);
				rightFragment = new SongListFragment();
			}
			
			rightFragment.setArguments(rightArgs);
			// The name, which may be null, is passed along with the playlists title for the right
			// pane.
			mat.switchMusicContent(rightFragment, first, getString(R.string.playlists));
    	}
	}
}
