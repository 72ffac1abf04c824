/*
 * Shows the songs of the cue stored in SongDB and lets the user play or reorder them, swapping one
 * of two lists in and out of a LinearLayout. The plain ListView shows a number, title and offline
 * toggle per song. The DragSortListView is shown only in edit mode. Broadcasts drive the screen:
 * the edit/done broadcast swaps the lists and, on leaving edit mode, writes the new order back.
 * The clear-all broadcast asks for confirmation, then empties the cue. The update broadcast
 * re-queries both adapters. Receivers exist only between onResume and onPause, and the adapters
 * built in onActivityCreated must exist before onResume refreshes them.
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
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.MusicService;
import com.britenia.djlobo.R;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.SimpleDragSortCursorAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class CueFragment extends Fragment {
	SongDB songDB;
	private LinearLayout linearLayout;
	private ListView listView;
	private DragSortListView dragSortListView;
	private CueAdapter normalAdapter;
	private CueDslvAdapter dslvAdapter;
	private TextView emptyMessage;
	/**
	 * Cursor order captured when the drag list is loaded; updatePositions compares against it to
	 * tell whether the user moved anything.
	 */
	private ArrayList<Integer> initialPos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.cue_layout, null);

		linearLayout = (LinearLayout) v.findViewById(R.id.cue_parent);
		emptyMessage = (TextView) linearLayout
				.findViewById(R.id.empty_message);
		emptyMessage.setText(getString(R.string.no_songs_in_cue));
		emptyMessage.setVisibility(View.GONE);

		songDB = DatabaseHelper.songDatabase(getActivity());

		// Both lists are inflated detached; only the plain list is added, in onActivityCreated,
		// and the drag list joins the layout only in edit mode.
		listView = (ListView) inflater.inflate(R.layout.empty_list, null);
		dragSortListView = (DragSortListView) inflater.inflate(
				R.layout.dslv_list_view, null);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Each adapter gets its own cursor from a separate query, so changing or closing one never
		// affects the other.
		normalAdapter = new CueAdapter(getActivity(),
				songDB.getSongsFromCue(Constants.CueName));
		dslvAdapter = new CueDslvAdapter(getActivity(), R.layout.cue_row,
				songDB.getSongsFromCue(Constants.CueName), new String[] { "title" }, new int[] { R.id.text });

		dragSortListView.setAdapter(dslvAdapter);
		// Baseline order for the initial cursor; editDoneToggle captures it again each time edit
		// mode starts.
		initialPos = dslvAdapter.getCursorPositions();

		listView.setAdapter(normalAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// CursorAdapter.getItem returns the shared cursor moved to the tapped row, so the
				// columns read next belong to that song.
				Cursor selectedSong = (Cursor) normalAdapter.getItem(position);
				int songID = selectedSong.getInt(selectedSong
						.getColumnIndex("id_song"));
				int songPos = selectedSong.getInt(selectedSong
						.getColumnIndex("cue_position"));
				// The tapped song is moved to the top of the cue and both lists are refreshed
				// before playback is requested. The intent below carries only the cue name.
				songDB.moveItemToTop(songID, songPos,
						Constants.CueName);
				updateAdapter();

				Intent intent = new Intent(getActivity(), MusicService.class);
				intent.setAction("com.britenia.djlobo.playSong");
				Bundle extras = new Bundle();
				extras.putString("playlistNameArgument", Constants.CueName);
				intent.putExtras(extras);
				getActivity().startService(intent);
			}
		});
		linearLayout.addView(listView);
	}

	/**
	 * Adapter for the edit-mode drag list; it only shows titles. SimpleDragSortCursorAdapter
	 * tracks the reordered cursor positions reported by getCursorPositions.
	 */
	private class CueDslvAdapter extends SimpleDragSortCursorAdapter {

		public CueDslvAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}

		class ViewHolder {
			TextView title;
		}

		/**
		 * The from/to mapping given to the constructor is bypassed here; the title is written
		 * through the holder that newView attached.
		 */
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			ViewHolder holder = (ViewHolder) view.getTag();
			String title = cursor.getString(cursor.getColumnIndex("title"));

			holder.title.setText(title);

		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Each row carries a holder so bindView can skip findViewById when a recycled row is
			// reused.
			View listRow = inflater.inflate(R.layout.cue_row, null, true);

			ViewHolder holder = new ViewHolder();
			holder.title = (TextView) listRow.findViewById(R.id.text);

			listRow.setTag(holder);

			return listRow;
		}

	}

	/**
	 * Adapter for the normal list; each row shows a 1-based number, the title and whether the song
	 * is saved offline.
	 */
	private class CueAdapter extends CursorAdapter {

		public CueAdapter(Context context, Cursor c) {
			super(context, c);
		}

		class ViewHolder {
			TextView nrSong;
			TextView title;
			ToggleButton saved;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			ViewHolder holder = (ViewHolder) view.getTag();
			String title = cursor.getString(cursor.getColumnIndex("title"));
			int saved = cursor.getInt(cursor.getColumnIndex("is_offline"));
			// Cursor positions start at 0, so the first row shows "1" and the fifth shows "5".
			int position = cursor.getPosition() + 1;

			holder.title.setText(title);
			holder.nrSong.setText(String.valueOf(position));
			// Only the value 1 checks the toggle; 0 or any other number leaves it unchecked.
			holder.saved.setChecked(saved == 1);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View listRow = inflater.inflate(R.layout.standard_cue_row, null,
					true);

			ViewHolder holder = new ViewHolder();
			holder.nrSong = (TextView) listRow.findViewById(R.id.cue_nr);
			holder.title = (TextView) listRow
					.findViewById(R.id.cue_song_title);
			holder.saved = (ToggleButton) listRow
					.findViewById(R.id.cue_saved);

			listRow.setTag(holder);

			return listRow;
		}

	}

	private BroadcastReceiver clearAllReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Each receiver checks its action even though its filter admits only that action,
			// guarding against a null intent or action.
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.cueClearAllBroadcast")) {
				clearAll();
			}
		}
	};

	private BroadcastReceiver editDoneBtnReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.cueEditDoneBtnBroadcast")) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					// The flag defaults to false when missing, which leaves edit mode.
					boolean toggleValue = extras
							.getBoolean("cueEditDoneArgument");
					editDoneToggle(toggleValue);
				}
			}
		}
	};

	private BroadcastReceiver highlightSong = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.highlightSong")) {
			}
		}
	};

	private BroadcastReceiver updateCueAdapter = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {
				updateAdapter();
			}
		}
	};

	/**
	 * Nothing is deleted unless the user picks the positive button; Cancel has no listener and
	 * just dismisses the dialog.
	 */
	private void clearAll() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setMessage(
						getString(R.string.clear_cue))
				.setTitle(getString(R.string.clear_all))
				.setPositiveButton(getString(R.string.yes),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								songDB.deleteFromCue();
								// The update broadcast reaches this fragment's own
								// updateCueAdapter receiver while it is resumed, and any other
								// screen listening for it.
								getActivity().sendBroadcast(
										new Intent("com.britenia.djlobo.updateCueIndicator"));
							}
						})
				.setNegativeButton(getString(R.string.cancel), null);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * true enters edit mode: the drag list gets a fresh cursor and a new baseline before it is
	 * shown. false saves the new order first, then shows the plain list re-queried from the
	 * database, so it reflects what was just written.
	 */
	private void editDoneToggle(boolean toggleValue) {
		if(toggleValue) {
			linearLayout.removeView(listView);
			dslvAdapter.changeCursor(songDB.getSongsFromCue(Constants.CueName));
			initialPos = dslvAdapter.getCursorPositions();
			linearLayout.addView(dragSortListView);
		} else {
			updatePositions();
			linearLayout.removeView(dragSortListView);
			normalAdapter.changeCursor(songDB.getSongsFromCue(Constants.CueName));
			linearLayout.addView(listView);
		}
	}
	
	private void updatePositions() {
		ArrayList<Integer> positions = dslvAdapter.getCursorPositions();
		// Arrays.deepEquals compares element by element, so an untouched order such as [0, 1, 2]
		// skips every database write.
		if(!Arrays.deepEquals(initialPos.toArray(), positions.toArray())) {
			// ids.get(index) is taken as the id of the song at original cursor position index, so
			// getIds must list ids in the same order as getSongsFromCue rows.
			ArrayList<Integer> ids = songDB.getIds(Constants.CueName);
			songDB.deleteFromCue();
			
			// positions holds, for each new slot, the original position shown there. For baseline
			// [0, 1, 2] and a drag result of [2, 0, 1], original 0 goes to slot 1, original 1 to
			// slot 2 and original 2 to slot 0. An original absent from positions gives -1 and is
			// not written back.
			for(int index=0; index<initialPos.size(); index++) {
				int newPos = positions.indexOf(index);
				if(newPos != -1) {
					songDB.addToCue(Constants.CueName, ids.get(index), newPos);
				}
			}
		}
		// Sent even when nothing changed, so every listener refreshes after edit mode ends.
		getActivity().sendBroadcast(new Intent("com.britenia.djlobo.updateCueIndicator"));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes both lists, because cue changes made while paused were missed with the
		// receivers unregistered.
		updateAdapter();
		
		Context context = getActivity();
		
		IntentFilter updateCueAdapterFilters = new IntentFilter(
				"com.britenia.djlobo.updateCueIndicator");
		context.registerReceiver(updateCueAdapter,
				updateCueAdapterFilters);
		
		IntentFilter clearAllFilter = new IntentFilter(
				"com.britenia.djlobo.cueClearAllBroadcast");
		context.registerReceiver(clearAllReceiver,
				clearAllFilter);
		
		IntentFilter editDoneBtnFilter = new IntentFilter(
				"com.britenia.djlobo.cueEditDoneBtnBroadcast");
		context.registerReceiver(editDoneBtnReceiver,
				editDoneBtnFilter);
		
		IntentFilter highlightSongFilter = new IntentFilter(
				"com.britenia.djlobo.highlightSong");
		context.registerReceiver(highlightSong,
				highlightSongFilter);
	}

	@Override
	public void onPause() {
		super.onPause();

		Context context = getActivity();
		
		// All four receivers registered in onResume must be unregistered here; unregistering one
		// that is not registered throws IllegalArgumentException.
		context.unregisterReceiver(updateCueAdapter);
		context.unregisterReceiver(clearAllReceiver);
		context.unregisterReceiver(editDoneBtnReceiver);
		context.unregisterReceiver(highlightSong);
	}

	@Override
	public void onDestroyView() {
		// Closes the cursors held by both adapters; new adapters are built if the view is recreated.
		dslvAdapter.changeCursor(null);
		normalAdapter.changeCursor(null);
		// Cursors are released before the superclass tears down the view.
		super.onDestroyView();
	}

	private void updateAdapter() {
		// Both adapters are re-queried so whichever list is showing is current; changeCursor
		// closes the cursor it replaces.
		dslvAdapter.changeCursor(songDB.getSongsFromCue(Constants.CueName));
		normalAdapter.changeCursor(songDB.getSongsFromCue(Constants.CueName));

		// Only the plain list and the empty message are switched; the drag list's visibility is
		// not changed here.
		if (normalAdapter == null || normalAdapter.getCount() == 0) {
			listView.setVisibility(View.GONE);
			emptyMessage.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.GONE);
		}
	}
}
