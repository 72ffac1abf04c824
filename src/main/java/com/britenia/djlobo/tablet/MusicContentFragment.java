/*
 * Shows a title and a count for one song category, chosen by an integer fragmentType. The type is
 * read first from the fragment arguments and can later be replaced by updateFragmentNumber
 * broadcasts. updateFragmentView picks the title for the type, counts the matching rows in SongDB
 * and writes the count. The receiver is registered only between onResume and onPause.
 */
package com.britenia.djlobo.tablet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.djlobo.R;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;

public class MusicContentFragment extends Fragment {
	
	private TextView message;
	private TextView number;
	private int fragmentType;
	private SongDB songDB;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.music_content_layout, null);
		
		message = (TextView)v.findViewById(R.id.music_content_title);
		number = (TextView)v.findViewById(R.id.music_number);
		
		songDB = DatabaseHelper.songDatabase(getActivity());
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		Bundle extras = getArguments();
		// Arguments must be present; a missing key gives 0, which matches no branch in
		// updateFragmentView.
		fragmentType = extras.getInt("fragmentType");
		
		updateFragmentView();
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		IntentFilter filter = new IntentFilter("com.britenia.djlobo.updateFragmentNumber");
		getActivity().registerReceiver(updateFragmentNumber, filter);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(updateFragmentNumber);
	}
	
	
	private BroadcastReceiver updateFragmentNumber = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if (intent != null && intent.getAction() != null &&
				intent.getAction().equalsIgnoreCase("com.britenia.djlobo.updateFragmentNumber")) {
				
				Bundle args = intent.getExtras();
				// The broadcast is expected to carry extras with fragmentType; the new value
				// replaces the stored one for later refreshes.
				fragmentType = args.getInt("fragmentType");
				
				updateFragmentView();
			}
		}
	};
	
	private void updateFragmentView() {
		
		Cursor c;
		// Starts at 0, so a null cursor or a type with no branch shows 0.
		int nr = 0;
		
		number.setVisibility(View.VISIBLE);
		
		// 2 = favorites, 5 = bookmarks, 4 = playlists
		if (fragmentType == 2) {
			
			message.setText(getString(R.string.favorite_songs));
			c = songDB.getFavorites();
			
			if (c != null) {
				nr = c.getCount();
				// The cursor is only counted, so it is closed at once.
				c.close();
			}
			
		} else if (fragmentType == 5) {
			
			message.setText(getString(R.string.bookmarked_songs));
			c = songDB.getBookmarks();
			
			if (c != null) {
				nr = c.getCount();
				c.close();
			}
			
		} else if (fragmentType == 4) {
			message.setText(getString(R.string.no_playlists));
			// For type 4 the count is hidden, though 0 is still written into it below.
			number.setVisibility(View.INVISIBLE);
		} 
		
		number.setText(String.valueOf(nr));
	}
}
