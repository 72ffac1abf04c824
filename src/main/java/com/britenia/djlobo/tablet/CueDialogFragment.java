/*
 * Shows the song cue from SongDB in a frameless dialog, using two lists that take turns in one
 * container: a plain ListView, and a DragSortListView that is used while the edit toggle is
 * checked. Tapping a row in the plain list moves that song to the top and starts MusicService with
 * the cue name. Leaving edit mode writes the drag-sorted order back to the database. Clearing or
 * reordering broadcasts the update-cue-indicator action, which the fragment also receives while
 * resumed, so both adapters requery. Views are built in onCreateView and adapters in
 * onActivityCreated, so updateAdapter relies on both having run before onResume.
 */
package com.britenia.djlobo.tablet;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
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

public class CueDialogFragment extends DialogFragment implements View.OnClickListener , CompoundButton.OnCheckedChangeListener {
	
	private Button clearAllButton;
	private ToggleButton editDoneButton;
	private LinearLayout linearLayout;
	private TextView emptyMessage;
	private ListView listView;
	private DragSortListView dragSortListView;
	private CueAdapter normalAdapter;
	private CueDslvAdapter dslvAdapter;
	private SongDB songDB;
	/**
	 * Cursor order of the drag list taken when it is filled; updatePositions compares against it
	 * to see whether rows were moved or removed.
	 */
	private ArrayList<Integer> initialPos;
	/**
	 * One size shared by both lists, since only one of them is attached to linearLayout at any
	 * time.
	 */
	private LinearLayout.LayoutParams params;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		songDB = DatabaseHelper.songDatabase(getActivity());
		setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.cue_layout, null);
		clearAllButton = (Button) v.findViewById(R.id.clear_all_cue);
		clearAllButton.setOnClickListener(this);
		editDoneButton = (ToggleButton) v.findViewById(R.id.edit_done_btn_cue);
		editDoneButton.setOnCheckedChangeListener(this);
		linearLayout = (LinearLayout) v.findViewById(R.id.cue_parent);
		
		emptyMessage = (TextView) linearLayout.findViewById(R.id.empty_message);
		emptyMessage.setText(getString(R.string.no_songs_in_cue));
		emptyMessage.setVisibility(View.GONE);
		// Both lists are inflated detached and are only added to linearLayout later, in
		// onActivityCreated and editDoneToggle.
		listView = (ListView) inflater.inflate(R.layout.empty_list, null);
		dragSortListView = (DragSortListView) inflater.inflate(R.layout.dslv_list_view, null);
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.cue_width),
		                                       (int) getResources().getDimension(R.dimen.cue_lw_height));
		
		// Each adapter gets its own query result, so changing or closing one cursor leaves the
		// other adapter's cursor open.
		normalAdapter = new CueAdapter(getActivity(), songDB.getSongsFromCue(Constants.CueName));
		dslvAdapter = new CueDslvAdapter(getActivity(), R.layout.cue_row, songDB.getSongsFromCue(Constants.CueName),
		                                 new String[]{"title"}, new int[]{R.id.text});
		dragSortListView.setAdapter(dslvAdapter);
		initialPos = dslvAdapter.getCursorPositions();
		
		listView.setAdapter(normalAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItem returns the adapter's cursor already moved to that row, so its columns
				// can be read directly.
				Cursor selectedSong = (Cursor) normalAdapter.getItem(position);
				int songID = selectedSong.getInt(selectedSong.getColumnIndex("id_song"));
				int songPos = selectedSong.getInt(selectedSong.getColumnIndex("cue_position"));
				songDB.moveItemToTop(songID, songPos, Constants.CueName);
				// The lists are requeried before the service starts, so the moved song already
				// shows first.
				updateAdapter();
				Intent intent = new Intent(getActivity(), MusicService.class);
				intent.setAction("com.britenia.djlobo.playSong");
				
				Bundle extras = new Bundle();
				extras.putString("playlistNameArgument", Constants.CueName);
				intent.putExtras(extras);
				
				getActivity().startService(intent);
			}
		});
		
		// The dialog opens showing the plain list; the drag list is attached only from
		// editDoneToggle.
		linearLayout.addView(listView, params);
	}
	
	private void clearAll() {
		new AlertDialog.Builder(getActivity())
				.setMessage(getString(R.string.clear_cue))
				.setTitle(getString(R.string.clear_all))
				.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The broadcast reaches updateCueAdapter, which requeries and shows the
						// empty message now that the cue is empty.
						songDB.deleteFromCue();
						getActivity().sendBroadcast(new Intent("com.britenia.djlobo.updateCueIndicator"));
					}
				})
				.setNegativeButton(getString(R.string.cancel), null)
				.create().show();
	}
	
	private void editDoneToggle(boolean toggleValue) {
		// Entering edit mode reloads the drag list from the database and takes a new snapshot, so
		// earlier drags do not affect the comparison.
		if (toggleValue) {
			linearLayout.removeView(listView);
			dslvAdapter.changeCursor(songDB.getSongsFromCue(Constants.CueName));
			initialPos = dslvAdapter.getCursorPositions();
			linearLayout.addView(dragSortListView, params);
		} else {
			// The drag order is saved before the plain list requeries, so the plain list shows the
			// saved order.
			updatePositions();
			linearLayout.removeView(dragSortListView);
			normalAdapter.changeCursor(songDB.getSongsFromCue(Constants.CueName));
			linearLayout.addView(listView, params);
		}
	}
	
	// Rewrites the cue in the new drag-sorted order if anything was moved or removed.
	private void updatePositions() {
		// Each entry is the original cursor position shown at that list index, and removed rows
		// are absent. For example, if the snapshot is [0,1,2] and row 2 is dragged to the top,
		// this gives [2,0,1].
		ArrayList<Integer> positions = dslvAdapter.getCursorPositions();
		if (!Arrays.deepEquals(initialPos.toArray(), positions.toArray())) {
			// ids.get(index) is matched to original row index, so this relies on getIds returning
			// ids in the same order as the cue cursor.
			ArrayList<Integer> ids = songDB.getIds(Constants.CueName);
			songDB.deleteFromCue();
			for (int index = 0; index < initialPos.size(); index++) {
				// indexOf gives where original row index now sits; in the [2,0,1] example, row 0
				// goes to 1, row 1 to 2 and row 2 to 0. A removed row gives -1, so it is not added
				// back.
				int newPos = positions.indexOf(index);
				if (newPos != -1) {
					songDB.addToCue(Constants.CueName, ids.get(index), newPos);
				}
			}
		}
		// Sent even when nothing changed, which requeries both lists through the receiver.
		getActivity().sendBroadcast(new Intent("com.britenia.djlobo.updateCueIndicator"));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		updateAdapter();
		// Registered only while resumed and removed again in onPause, so register and unregister
		// calls stay paired.
		getActivity().registerReceiver(updateCueAdapter, new IntentFilter("com.britenia.djlobo.updateCueIndicator"));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(updateCueAdapter);
	}
	
	@Override
	public void onDestroyView() {
		// Closes the cursors held by both adapters; new adapters are built if the view is recreated.
		dslvAdapter.changeCursor(null);
		normalAdapter.changeCursor(null);
		super.onDestroyView();
	}
	
	private BroadcastReceiver updateCueAdapter = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String intentAction = intent.getAction();
				if (intentAction != null && intentAction.equals("com.britenia.djlobo.updateCueIndicator")) {
					updateAdapter();
				}
			}
		}
	};
	
	private void updateAdapter() {
		// Both adapters are requeried even though only one is attached, so switching modes shows
		// current data.
		dslvAdapter.changeCursor(songDB.getSongsFromCue(Constants.CueName));
		normalAdapter.changeCursor(songDB.getSongsFromCue(Constants.CueName));
		// With an empty cue, the list is hidden, the message is shown, and neither the clear nor
		// the edit button can be clicked.
		if (normalAdapter == null || normalAdapter.getCount() == 0) {
			listView.setVisibility(View.GONE);
			emptyMessage.setVisibility(View.VISIBLE);
			clearAllButton.setClickable(false);
			editDoneButton.setClickable(false);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.GONE);
			clearAllButton.setClickable(true);
			editDoneButton.setClickable(true);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the clear-all button uses this listener; other ids are ignored.
		switch (v.getId()) {
			case R.id.clear_all_cue:
				clearAll();
				break;
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the edit toggle is registered here; its checked state chooses the mode.
		switch (buttonView.getId()) {
			case R.id.edit_done_btn_cue:
				editDoneToggle(isChecked);
				break;
		}
	}
	
	/**
	 * Drag-list rows show only the title; bindView fills the view itself instead of using the
	 * from/to mapping given to super.
	 */
	private class CueDslvAdapter extends SimpleDragSortCursorAdapter {
		public CueDslvAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// The holder was set as the tag in newView, so reused rows skip findViewById.
			ViewHolder holder = (ViewHolder) view.getTag();
			String title = cursor.getString(cursor.getColumnIndex("title"));
			holder.title.setText(title);
		}
		
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater =
					(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View listRow = inflater.inflate(R.layout.cue_row, null, true);
			ViewHolder holder = new ViewHolder();
			
			holder.title = (TextView) listRow.findViewById(R.id.text);
			
			listRow.setTag(holder);
			return listRow;
		}
		
		class ViewHolder {
			TextView title;
		}
	}
	
	/**
	 * Plain-list rows show a running number, the title and whether the song is stored offline.
	 */
	private class CueAdapter extends CursorAdapter {
		
		public CueAdapter(Context context, Cursor c) {
			super(context, c);
		}
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			ViewHolder holder = (ViewHolder) view.getTag();
			String title = cursor.getString(cursor.getColumnIndex("title"));
			int saved = cursor.getInt(cursor.getColumnIndex("is_offline"));
			// Numbering is 1-based and follows cursor order, so the row at cursor position 0 shows
			// "1".
			int position = cursor.getPosition() + 1;
			holder.title.setText(title);
			holder.nrSong.setText(String.valueOf(position));
			// Only an is_offline value of 1 checks the toggle; any other value leaves it
			// unchecked.
			holder.saved.setChecked(saved == 1);
		}
		
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater =
					(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View listRow = inflater.inflate(R.layout.standard_cue_row, null, true);
			ViewHolder holder = new ViewHolder();
			
			holder.nrSong = (TextView) listRow.findViewById(R.id.cue_nr);
			holder.title = (TextView) listRow.findViewById(R.id.cue_song_title);
			holder.saved = (ToggleButton) listRow.findViewById(R.id.cue_saved);
			
			listRow.setTag(holder);
			return listRow;
		}
		
		class ViewHolder {
			TextView nrSong;
			TextView title;
			ToggleButton saved;
		}
	}
	
}
