/*
 * Drives the music tab menu: it swaps child fragments inside the tab_content container, highlights
 * the chosen tab, and on phones rewrites a header with a title and left and right buttons. On
 * tablets, tabs are TextViews, the tab_content shows a MusicContentFragment list, and the second
 * pane is filled through MainActivityTablet. Other components pick content by broadcasts, which
 * are handled only on phones and only between onResume and onPause. currFragment records what is
 * shown, so a repeat request just asks MainActivity, after 500 ms, to show its first fragment. The
 * category edit and done toggle is spread across toggleValue, isEditMode, default
 * SharedPreferences keys and a broadcast request and response.
 */
package com.britenia.djlobo.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.tablet.MainActivityTablet;
import com.britenia.djlobo.tablet.MusicContentFragment;

/**
 * Each tab click and each handled broadcast ends in a child fragment transaction on
 * R.id.tab_content, plus header or tab-highlight updates.
 */
public class RightMenuFragment extends Fragment implements OnClickListener{

	/**
	 * Phone tab buttons; they stay null on tablets, where the TextView fields below are bound to
	 * the same ids instead.
	 */
	private ImageButton categButton ;
	private ImageButton cueButton ;
	private ImageButton favoritesButton ;
	private ImageButton offlineButton ;
	private ImageButton playlistButton ;
	private ImageButton bookmarkButton ;
	/**
	 * Set once in onCreate, before any view exists, because view binding, receiver registration
	 * and every show method branch on it.
	 */
	private boolean isTablet;
	/**
	 * Tablet tab labels; they stay null on phones.
	 */
	private TextView categTw ;
	private TextView favoritesTw ;
	private TextView offlineTw ;
	private TextView playlistTw ;
	private TextView bookmarkTw ;
	/**
	 * Header widgets are bound only on phones; the tablet branches never touch them.
	 */
	private Button leftBtn;
	private Button rightBtn;
	private TextView title;
	/**
	 * True after a left-menu broadcast and false after a service broadcast; while true on a phone,
	 * every switchContent call also schedules the center switch to MainActivity's first fragment.
	 */
	private boolean changeFromLeft = false;
	/**
	 * Key of the shown content: "music categories", "music cue", "favorites", "offlines",
	 * "bookmarks", the hash string for playlists, or a playlist or category name.
	 * changeContentFragmentType compares it, ignoring case, with the requested key.
	 */
	private String currFragment = null;
	/**
	 * Key requested by the most recent changeContentFragmentType call.
	 */
	private String newCurrFragment = null;
	/**
	 * Edit/Done state of the header right button, shared by the cue listener, the category
	 * listeners and the done-response receiver.
	 */
	private boolean toggleValue = false;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before onCreateView, which picks the widget set from this flag.
		isTablet = UIhelper.isTablet(getActivity());
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.right_menu_tabs_layout, null);

		// The same ids are cast to ImageButton here and to TextView in the tablet branch, so the
		// inflated layout must supply the matching widget type on each device or the cast throws
		// ClassCastException.
		if(!isTablet){

			categButton = (ImageButton)v.findViewById(R.id.categ_image_btn);
			cueButton = (ImageButton) v.findViewById(R.id.cue_image_btn);
			favoritesButton = (ImageButton)v.findViewById(R.id.favorites_image_btn);
			offlineButton = (ImageButton)v.findViewById(R.id.offline_image_btn);
			playlistButton = (ImageButton)v.findViewById(R.id.playlist_image_btn);
			bookmarkButton = (ImageButton)v.findViewById(R.id.bookmark_image_btn);

			categButton.setOnClickListener(this);
			cueButton.setOnClickListener(this);
			favoritesButton.setOnClickListener(this);
			offlineButton.setOnClickListener(this);
			playlistButton.setOnClickListener(this);
			bookmarkButton.setOnClickListener(this);

			leftBtn = (Button)v.findViewById(R.id.header_left_btn);
			rightBtn = (Button)v.findViewById(R.id.header_right_btn);
			title = (TextView)v.findViewById(R.id.header_title);
			// The offline tab and its divider are hidden on phones, although the button still gets
			// the click listener.
			View view = (View)v.findViewById(R.id.offlineDivider);
			view.setVisibility(View.GONE);
			offlineButton.setVisibility(View.GONE);

		}else{
			// No cue tab is bound on tablets, so showCue is reached only from phone clicks or
			// broadcasts.
			categTw = (TextView)v.findViewById(R.id.categ_image_btn);
			favoritesTw = (TextView)v.findViewById(R.id.favorites_image_btn);
			offlineTw = (TextView)v.findViewById(R.id.offline_image_btn);
			playlistTw = (TextView)v.findViewById(R.id.playlist_image_btn);
			bookmarkTw = (TextView)v.findViewById(R.id.bookmark_image_btn);

			categTw.setOnClickListener(this);
			favoritesTw.setOnClickListener(this);
			offlineTw.setOnClickListener(this);
			playlistTw.setOnClickListener(this);
			bookmarkTw.setOnClickListener(this);
		}

		return v;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starting state is the categories tab selected, with Edit shown on the right and the left
		// button removed from layout.
		if(!isTablet){
			categButton.setBackgroundResource(R.drawable.dark_red_gradient);
			this.title.setText(getString(R.string.music_categories));
			setBtnValues(leftBtn, View.GONE, false);
			setBtnValues(rightBtn, View.VISIBLE, true);
			rightBtn.setText(getString(R.string.edit));
		}else{
			categTw.setBackgroundResource(R.drawable.dark_red_gradient);
			final int pad = this.getResources().getDimensionPixelSize(R.dimen.music_tab_padding);
			categTw.setPadding(pad, 0, pad, 0);
		}
		
		// Setting the key here lets a later categories request with no name only switch the center
		// view instead of rebuilding the list.
		currFragment = "music categories";
		this.getChildFragmentManager().beginTransaction()
		.replace(R.id.tab_content, new CategoriesFragment()).commit();

	}

	/**
	 * Gives the first four tabs the light background and the fifth, the selected one, the dark
	 * background; padding is reapplied afterwards, since setting a background can adopt the
	 * drawable's own padding.
	 */
	private void setLightBackgrounds(TextView t1, TextView t2, TextView t3,
			TextView t4, TextView t5) {
		final int pad = this.getResources().getDimensionPixelSize(R.dimen.music_tab_padding);
		t1.setBackgroundResource(R.drawable.light_red_gradient);
		t2.setBackgroundResource(R.drawable.light_red_gradient);
		t3.setBackgroundResource(R.drawable.light_red_gradient);
		t4.setBackgroundResource(R.drawable.light_red_gradient);
		t5.setBackgroundResource(R.drawable.dark_red_gradient);
		t1.setPadding(pad, 0, pad, 0);
		t2.setPadding(pad, 0, pad, 0);
		t3.setPadding(pad, 0, pad, 0);
		t4.setPadding(pad, 0, pad, 0);
		t5.setPadding(pad, 0, pad, 0);
	}

	/**
	 * Unlike the TextView overload, this makes all five light; callers darken the selected button
	 * in a separate call.
	 */
	private void setLightBackgrounds(ImageButton b1, ImageButton b2, ImageButton b3,
			ImageButton b4, ImageButton b5) {
		b1.setBackgroundResource(R.drawable.light_red_gradient);
		b2.setBackgroundResource(R.drawable.light_red_gradient);
		b3.setBackgroundResource(R.drawable.light_red_gradient);
		b4.setBackgroundResource(R.drawable.light_red_gradient);
		b5.setBackgroundResource(R.drawable.light_red_gradient);
	}

	/**
	 * Pairs visibility with clickability so a hidden header button also stops taking clicks.
	 */
	private void setBtnValues(Button btn, int vis, boolean clickable) {
		btn.setVisibility(vis);
		btn.setClickable(clickable);
	}

	/**
	 * initCategFragment runs after the transaction is committed and restores the phone header or
	 * the tablet highlight and title.
	 */
	private void showCategories() {
		currFragment = "music categories";
		switchContent(new CategoriesFragment());
		initCategFragment();
	}
	/**
	 * Touches only phone views; toggleValue is reset so the right button starts as Edit.
	 */
	private void showCue(){

		currFragment = "music cue";

		switchContent(new CueFragment());
		toggleValue = false;
		cueButton.setBackgroundResource(R.drawable.dark_red_gradient);
		setLightBackgrounds(categButton, favoritesButton, offlineButton, playlistButton, bookmarkButton);
		title.setText(getString(R.string.music_cue));
		setBtnValues(leftBtn, View.VISIBLE, true);
		setBtnValues(rightBtn, View.VISIBLE, true);
		leftBtn.setText(getString(R.string.clear_all));
		// Listeners are replaced on every call, so the left button always acts for the tab shown
		// last.
		leftBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				RightMenuFragment.this.getActivity().sendBroadcast(new Intent("com.britenia.djlobo.cueClearAllBroadcast"));
			}
		});
		rightBtn.setText(getString(R.string.edit));
		// Each press flips toggleValue and broadcasts the new value in "cueEditDoneArgument"; for
		// example, the first press sends true and shows Done, and the second sends false and shows
		// Edit.
		rightBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleValue = !toggleValue;
				if(toggleValue){
					rightBtn.setText(getString(R.string.done));
				}else{
					rightBtn.setText(getString(R.string.edit));
				}
				Intent intent = new Intent("com.britenia.djlobo.cueEditDoneBtnBroadcast");
				Bundle extras = new Bundle();
				extras.putBoolean("cueEditDoneArgument", toggleValue);
				intent.putExtras(extras);
				RightMenuFragment.this.getActivity().sendBroadcast(intent);

			}
		});

	}

	/**
	 * Does nothing when the fragment is detached or hosted by any other activity than
	 * MainActivityTablet.
	 */
	private void changeTabletContent(Fragment rightFragment, String rightTitle, String title){
		if (getActivity()!=null && getActivity() instanceof MainActivityTablet) {
			MainActivityTablet mat = (MainActivityTablet) getActivity();
			mat.switchMusicContent(rightFragment, rightTitle, title);
		}
	}

	private void changeTabletTitle(String title){
		if (getActivity()!=null && getActivity() instanceof MainActivityTablet) {
			MainActivityTablet mat = (MainActivityTablet) getActivity();
			mat.switchMusicLeftTitle(title);
		}
	}

	/**
	 * On phones the song list goes into tab_content with songTypeArgument 2; on tablets
	 * tab_content gets a list fragment of type 2 and the song list goes to the tablet's other
	 * pane.
	 */
	private void showFavorites(){
		currFragment = "favorites";
		if(!isTablet){
			favoritesButton.setBackgroundResource(R.drawable.dark_red_gradient);
			setLightBackgrounds(cueButton, categButton, offlineButton, playlistButton, bookmarkButton);
			title.setText(getString(R.string.favorites));
			setBtnValues(leftBtn, View.GONE, false);
			setBtnValues(rightBtn, View.GONE, false);

			final Bundle args = new Bundle();
			args.putInt("songTypeArgument", 2);
			final Fragment fragment = new SongListFragment();
			fragment.setArguments(args);

			// currFragment is set again here; the value matches the one at the top.
			currFragment = "favorites";

			switchContent(fragment);
		}else{
			// favoritesTw is passed last, so it is the one given the dark background.
			setLightBackgrounds(categTw, offlineTw, playlistTw, bookmarkTw, favoritesTw);
			
			//populate left content
			final Bundle leftArgs = new Bundle();
			leftArgs.putInt("fragmentType", 2);
			final Fragment leftFragment = new MusicContentFragment();
			leftFragment.setArguments(leftArgs);
			switchContent(leftFragment);
			
			
			final Bundle args = new Bundle();
			args.putInt("songTypeArgument", 2);
			final Fragment fragment = new SongListFragment();
			fragment.setArguments(args);
			changeTabletContent(fragment, null, getString(R.string.favorite_songs));
		}

	}

	/**
	 * Same pattern as showFavorites with value 3, but on tablets the second pane is filled before
	 * the tab_content.
	 */
	private void showOffline(){
		currFragment = "offlines";
		if(!isTablet){
			offlineButton.setBackgroundResource(R.drawable.dark_red_gradient);
			setLightBackgrounds(cueButton, favoritesButton, categButton, playlistButton, bookmarkButton);
			title.setText(getString(R.string.offline_music));
			setBtnValues(leftBtn, View.GONE, false);
			setBtnValues(rightBtn, View.GONE, false);

			final Bundle args = new Bundle();
			args.putInt("songTypeArgument", 3);
			final Fragment fragment = new SongListFragment();
			fragment.setArguments(args);

			currFragment = "offlines";

			switchContent(fragment);
		}else{
			setLightBackgrounds(categTw, favoritesTw, playlistTw, bookmarkTw, offlineTw);
			
			final Bundle rightArgs = new Bundle();
			rightArgs.putInt("songTypeArgument", 3);
			final Fragment rightFragment = new SongListFragment();
			rightFragment.setArguments(rightArgs);
			changeTabletContent(rightFragment, null, getString(R.string.offline_songs));
			
			//populate left content
			final Bundle leftArgs = new Bundle();
			leftArgs.putInt("fragmentType", 3);
			final Fragment leftFragment = new MusicContentFragment();
			leftFragment.setArguments(leftArgs);
			switchContent(leftFragment);
			
			
		}
		
	}

	private void showPlaylist(){
		// Playlists are keyed by the string form of "playlists".hashCode(); every playlist check
		// builds this key the same way.
		currFragment = String.valueOf("playlists".hashCode());
		switchContent(new PlaylistFragment());
		initPlaylistFragment();
	}

	/**
	 * Same pattern as showFavorites; bookmarks use a BookmarkFragment directly, with tablet list
	 * type 5.
	 */
	private void showBookmarks(){
		currFragment = "bookmarks";
		if(!isTablet){
			bookmarkButton.setBackgroundResource(R.drawable.dark_red_gradient);
			setLightBackgrounds(cueButton, favoritesButton, offlineButton, playlistButton, categButton);
			title.setText(getString(R.string.bookmarks));
			setBtnValues(leftBtn, View.GONE, false);
			setBtnValues(rightBtn, View.GONE, false);

			currFragment = "bookmarks";

			switchContent(new BookmarkFragment());
		}else{
			setLightBackgrounds(categTw, offlineTw, playlistTw, favoritesTw, bookmarkTw);

			final Bundle leftArgs = new Bundle();
			leftArgs.putInt("fragmentType", 5);
			final Fragment leftFragment = new MusicContentFragment();
			leftFragment.setArguments(leftArgs);
			switchContent(leftFragment);
			changeTabletContent(new BookmarkFragment(), null, getString(R.string.bookmarked_songs));
		}
	}
	@Override
	public void onClick(final View v) {
		final int id = v.getId();
		switch(id){
		case R.id.categ_image_btn:
			showCategories();
			break;
		case R.id.cue_image_btn:
			showCue();
			break;
		case R.id.favorites_image_btn:
			showFavorites();
			break;
		case R.id.offline_image_btn:
			showOffline();
			break;
		case R.id.playlist_image_btn:
			showPlaylist();
			break;
		case R.id.bookmark_image_btn:
			showBookmarks();
			break;
		default:
			break;
		}
	}
	/**
	 * Replaces tab_content with a fade; for left-menu changes on phones, a Handler created on the
	 * calling thread posts changeCenterContent 500 ms later.
	 */
	private void switchContent(final Fragment fragment) {
		getChildFragmentManager().beginTransaction()
		.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
		.replace(R.id.tab_content, fragment)
		.commit();
		if(!isTablet && changeFromLeft){
			Handler h = new Handler();
			h.postDelayed(changeCenterContent, 500);
		}
	}

	/**
	 * On phones the left button is set INVISIBLE, not GONE, so it keeps its space, and the right
	 * button becomes Create, which broadcasts the create-playlist request.
	 */
	private void initPlaylistFragment(){

		if(!isTablet){
			playlistButton.setBackgroundResource(R.drawable.dark_red_gradient);
			setLightBackgrounds(cueButton, favoritesButton, offlineButton, categButton, bookmarkButton);

			title.setText(getString(R.string.playlists));
			setBtnValues(leftBtn, View.INVISIBLE, false);
			setBtnValues(rightBtn, View.VISIBLE, true);
			rightBtn.setText(getString(R.string.create));
			rightBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					RightMenuFragment.this.getActivity().sendBroadcast(new Intent("com.britenia.djlobo.createPlaylistBroadcast"));

				}
			});
		}else{
			setLightBackgrounds(categTw, offlineTw, favoritesTw, bookmarkTw, playlistTw);
			changeTabletTitle(getString(R.string.playlists));
		}
	}
	/**
	 * Sets up the center fragment to show songs for a selected playlist 
	 * @param args 
	 * 	      (bundle) playlist being clicked
	 */
	public void playlistContent(final Bundle args){
		// The bundle must carry "playlistNameArgument"; the name becomes both the header title and
		// currFragment, so a repeat request for the same playlist only switches the center view.
		String playlistName = args.getString("playlistNameArgument");
		currFragment = playlistName;
		title.setText(playlistName);
		setBtnValues(rightBtn, View.INVISIBLE, false);
		setBtnValues(leftBtn, View.VISIBLE, true);
		leftBtn.setText(getString(R.string.playlists));
		// The back button resets the key and header before swapping in a fresh PlaylistFragment
		// with the reverse slide animation.
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Fragment fragment = new PlaylistFragment();
				currFragment = String.valueOf("playlists".hashCode());
				initPlaylistFragment();
				getChildFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.back_details_slide_in_left, R.anim.back_details_slide_out_right)
				.replace(R.id.tab_content, fragment)
				.commit();
			}
		});
		// The same bundle goes unchanged to the song list, so any extra keys from the sender reach
		// it too.
		final Fragment fragment = new SongListFragment();
		fragment.setArguments(args);
		getChildFragmentManager().beginTransaction()
		.setCustomAnimations(R.anim.details_slide_in_left, R.anim.details_slide_out_right)
		.replace(R.id.tab_content, fragment)
		.commit();
	}

	/**
	 * On phones the right button first gets the dialog-only listener; only when the stored
	 * shuffleState is 2 is edit mode cleared in preferences and the toggling listener installed.
	 * For example, state 0 or 1 shows the cannot-edit dialog, and state 2 lets Edit turn into
	 * Done.
	 */
	private void initCategFragment() {
		currFragment = "music categories";
		if(!isTablet){
			categButton.setBackgroundResource(R.drawable.dark_red_gradient);
			setLightBackgrounds(cueButton, favoritesButton, offlineButton, playlistButton, bookmarkButton);
			this.title.setText(getString(R.string.music_categories));
			setBtnValues(leftBtn, View.GONE, false);
			// Read before the button setup; a missing preference counts as 0, giving the dialog
			// listener.
			int shuffleState = PreferenceManager.getDefaultSharedPreferences( getActivity() ).getInt( "com.britenia.djlobo.shuffleState", 0);
			setBtnValues(rightBtn, View.VISIBLE, true);
			rightBtn.setText(getString(R.string.edit));
			rightBtn.setOnClickListener(new RightClickCategoriesDefault());
			if(shuffleState == 2){
				toggleValue = false;
				PreferenceManager.getDefaultSharedPreferences( getActivity() ).edit()
				.putBoolean("com.britenia.djlobo.changeEditModeValue", false)
				.commit();
				isEditMode = false;
				rightBtn.setOnClickListener(new RightClickCategories());
			}
		}else{
			setLightBackgrounds(favoritesTw, offlineTw, playlistTw, bookmarkTw, categTw);
			changeTabletTitle(getString(R.string.music_categories));
		}
	}



	/**
	 * Adds the category's song count from the database to the caller's bundle under
	 * "songCountARgument", so the bundle is changed in place before it is handed to the song list.
	 */
	private void categoriesContent(final Bundle args){
		final String categoryName = args.getString("playlistNameArgument");
		final int id_Cat = args.getInt("idCategoryArgument");
		int totalSongs = DatabaseHelper.categoryDatabase(getActivity()).getSongCount(id_Cat);
		args.putInt("songCountARgument", totalSongs);
		currFragment = categoryName;
		final Fragment fragment = new SongListFragment();
		fragment.setArguments(args);
		getChildFragmentManager().beginTransaction()
		.setCustomAnimations(R.anim.details_slide_in_left, R.anim.details_slide_out_right)
		.replace(R.id.tab_content, fragment)
		.commit();

		title.setText(categoryName);
		// The right button is removed from layout while one category's songs are shown; only the
		// left back button stays.
		setBtnValues(rightBtn, View.GONE, false);
		setBtnValues(leftBtn, View.VISIBLE, true);
		leftBtn.setText(getString(R.string.categories));
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The back action commits the list first and then calls initCategFragment, which
				// resets the key and rebuilds the header.
				Fragment fragment = new CategoriesFragment();
				getChildFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.back_details_slide_in_left, R.anim.back_details_slide_out_right)
				.replace(R.id.tab_content, fragment)
				.commit();
				initCategFragment();
			}
		});
	}

	/**
	 * Types handled: 0 for categories, or one category when a name is given; 1 for cue; 2 for
	 * favorites; 4 for playlists, or one playlist; 5 for bookmarks. Any other value, such as 3,
	 * changes nothing. A requested key equal to currFragment, ignoring case, only triggers
	 * changeCenterView; for example, with currFragment "favorites", type 2 just switches the
	 * center and type 1 calls showCue.
	 */
	private void changeContentFragmentType( int type, Bundle args ) {
		if ( type == 0 ){
			if ( args != null && args.getString("playlistNameArgument") != null){
				newCurrFragment = args.getString("playlistNameArgument");
				// currFragment cannot be null by the time equals runs, because equalsIgnoreCase
				// has already returned true. The extra check means a category whose name matches
				// "music categories" while the list is showing is still opened.
				if( newCurrFragment != null && newCurrFragment.equalsIgnoreCase(currFragment) && !currFragment.equals( "music categories" ) ){
					changeCenterView(); 
				}else{
					// The category header is set up first, and categoriesContent then overrides
					// its title and buttons.
					initCategFragment();
					categoriesContent(args);
				}
			}else{
				newCurrFragment = "music categories" ;
				if(!newCurrFragment.equalsIgnoreCase(currFragment)){
					showCategories();
				}else{
					changeCenterView();
				}
			}

		}else if( type == 1 ){
			newCurrFragment = "music cue";
			if(!newCurrFragment.equalsIgnoreCase(currFragment)){
				showCue();
			}else{
				changeCenterView();
			}

		}else if ( type == 2 ){
			newCurrFragment = "favorites";
			if(!newCurrFragment.equalsIgnoreCase(currFragment)){
				showFavorites();
			}else{
				changeCenterView();
			}

		}else if ( type == 4 ) {
			if ( args != null && args.getString("playlistNameArgument") != null){
				newCurrFragment = args.getString("playlistNameArgument");
				if( !newCurrFragment.equalsIgnoreCase(currFragment) ){

					// Same ordering as the category case: the playlists header is built, then
					// playlistContent replaces it with the playlist's own.
					initPlaylistFragment();
					playlistContent(args);
				}else{
					changeCenterView();
				}
			}else{
				newCurrFragment = String.valueOf("playlists".hashCode());
				if(!newCurrFragment.equalsIgnoreCase(currFragment)){
					showPlaylist();
				}else{
					changeCenterView();
				}
			}
		}else if ( type == 5 ) {
			newCurrFragment = "bookmarks";
			if(!newCurrFragment.equalsIgnoreCase(currFragment)){
				showBookmarks();
			}else{
				changeCenterView();
			}
		}

	}

	/**
	 * Posts the center switch after 500 ms with no check of device type or changeFromLeft.
	 */
	void changeCenterView(){
		Handler h = new Handler();
		h.postDelayed(changeCenterContent, 500 );
	}

	@Override
	public void onResume() {
		super.onResume();
		// Receivers are registered only on phones, and onPause unregisters under the same
		// conditions, so the register and unregister calls stay paired.
		if(!isTablet){
			Context context = getActivity();
			IntentFilter filter = new IntentFilter("com.britenia.djlobo.switchPlaylistContent");
			context.registerReceiver(switchPlaylistContentReceiver, filter);
			IntentFilter filter1 = new IntentFilter("com.britenia.djlobo.switchCategoryContent");
			context.registerReceiver(switchCategContentReceiver, filter1);
			IntentFilter filter2 = new IntentFilter("com.britenia.djlobo.changeContentLeftAction");
			context.registerReceiver(changeContentFromLeft, filter2);
			IntentFilter filter3 = new IntentFilter("com.britenia.djlobo.changeContentServiceAction");
			context.registerReceiver(changeContentFromService, filter3);
			if(!isTablet){
				IntentFilter filter4 = new IntentFilter("com.britenia.djlobo.changeEditModeSignal");
				context.registerReceiver(editModeCategory, filter4);
				IntentFilter filter5 = new IntentFilter("com.britenia.djlobo.doneCategoriesShuffleResponse");
				context.registerReceiver(receiveDoneSignal, filter5);
			}
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		if(!isTablet){
			Context context = getActivity();
			context.unregisterReceiver(switchPlaylistContentReceiver);
			context.unregisterReceiver(switchCategContentReceiver);
			context.unregisterReceiver(changeContentFromLeft);
			context.unregisterReceiver(changeContentFromService);
			if(!isTablet){
				context.unregisterReceiver(editModeCategory);
				context.unregisterReceiver(receiveDoneSignal);
			}
		}
	}

	/**
	 * Forwards the broadcast's extras as-is; they must hold a playlist name for playlistContent.
	 */
	private BroadcastReceiver switchPlaylistContentReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			if(intent != null && intent.getAction() != null 
					&& intent.getAction().equals("com.britenia.djlobo.switchPlaylistContent")){
				final Bundle args = intent.getExtras();
				playlistContent(args);
			}
		}

	};

	/**
	 * Forwards the extras to categoriesContent, which needs a name and a category id.
	 */
	private BroadcastReceiver switchCategContentReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			if(intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.switchCategoryContent")){
				final Bundle args = intent.getExtras();
				categoriesContent(args);
			}
		}

	};
	/**
	 * Delayed task that switches the center content back to the first fragment
	 */
	private Runnable changeCenterContent= new Runnable() {

		@Override
		public void run() {
			// Checked when the task runs, not when it is posted, because the fragment may detach
			// or sit in another activity during the 500 ms delay.
			if ( RightMenuFragment.this.getActivity() != null && RightMenuFragment.this.getActivity() instanceof MainActivity) {
				final MainActivity ma = (MainActivity) RightMenuFragment.this.getActivity();
				ma.switchContentToFirstFrag();
			}
		}
	};

	/**
	 * Marks the change as coming from the left menu before dispatching, and passes no arguments,
	 * so types 0 and 4 open the full lists rather than one item.
	 */
	private BroadcastReceiver changeContentFromLeft = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {

			if(intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.changeContentLeftAction")){
				changeFromLeft = true;
				// The intent must carry extras; a missing type key reads as 0 and selects
				// categories.
				int contentFragmentType = intent.getExtras().getInt("contentFragmentType");
				changeContentFragmentType(contentFragmentType, null);
			}
		}

	};

	/**
	 * Clears the left-menu flag and forwards all extras, so a name in them opens that exact
	 * category or playlist.
	 */
	private BroadcastReceiver changeContentFromService = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {

			if(intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.changeContentServiceAction")){
				changeFromLeft = false;
				final Bundle extras = intent.getExtras();
				final int contentFragmentType = extras.getInt("contentFragmentType");
				changeContentFragmentType(contentFragmentType, extras);
			}
		}

	};
	
	/**
	 * Mirrors the stored "changeEditModeValue" preference; each place that writes the preference
	 * also sets this field.
	 */
	private boolean isEditMode = false;
	
	/**
	 * If edit mode was stored as on, it shows the category list, resets the button to Edit, clears
	 * the stored flag and installs the toggling listener. Otherwise shuffle states 0 and 1 get the
	 * dialog-only listener and any other state gets the toggling one.
	 */
	private BroadcastReceiver editModeCategory = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {

			if(intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.changeEditModeSignal")){
				final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences( getActivity() );
				isEditMode = sharedPref.getBoolean("com.britenia.djlobo.changeEditModeValue", false);
				int shuffleValue = sharedPref.getInt( "com.britenia.djlobo.shuffleState", 0);
				if(isEditMode){
		        	changeContentFragmentType(0, null);
		        	setBtnValues(rightBtn, View.VISIBLE, true);
		        	toggleValue = false;
					rightBtn.setText(getString(R.string.edit));
					PreferenceManager.getDefaultSharedPreferences( getActivity() ).edit()
					.putBoolean("com.britenia.djlobo.changeEditModeValue", false)
					.commit();
					isEditMode = false;
					rightBtn.setOnClickListener(new RightClickCategories());
				}else if(shuffleValue == 0 || shuffleValue == 1){
					rightBtn.setOnClickListener(new RightClickCategoriesDefault());
				}else{
					rightBtn.setOnClickListener(new RightClickCategories());
				}
			}
		}

	};

	/**
	 * Turning on shows Done, stores edit mode and broadcasts the layout change. Turning off only
	 * broadcasts the done request; the button text and stored flag are left for receiveDoneSignal
	 * to settle from the response.
	 */
	private class RightClickCategories implements OnClickListener{
		public void onClick(final View v) {
			if (v.getId() == R.id.header_right_btn) {
				final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences( getActivity() );
				final SharedPreferences.Editor editor = sharedPref.edit();
				toggleValue = !toggleValue;
				if(toggleValue){
					rightBtn.setText(getString(R.string.done));
					editor.putBoolean("com.britenia.djlobo.changeEditModeValue", true).commit();
					isEditMode = true;
					Intent intent = new Intent("com.britenia.djlobo.categoryChangeShuffleLayout");
					getActivity().sendBroadcast(intent);
				}else{
					Intent intent = new Intent("com.britenia.djlobo.doneCategoriesShuffle");
					getActivity().sendBroadcast(intent);
				}
			}
		}
	}

	/**
	 * Only explains through a dialog that categories cannot be edited; no state changes.
	 */
	private class RightClickCategoriesDefault implements OnClickListener{
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.header_right_btn) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(getString(R.string.manage_categories));
			    builder.setMessage(getString(R.string.cannot_edit_categories));
			    builder.setPositiveButton(getString(R.string.ok), null);
			    builder.create().show();
			}	
		}
	}
	/**
	 * Handles the reply to the done request. With "shuffleAll" stored as true, it leaves edit mode
	 * at once and broadcasts both the layout change and the shuffle signal; otherwise the reply's
	 * extras decide.
	 */
	private BroadcastReceiver receiveDoneSignal = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {

			if(intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.doneCategoriesShuffleResponse")){
				final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences( getActivity() );
				final SharedPreferences.Editor editor = sharedPref.edit();
				boolean shuffleAllValue = sharedPref.getBoolean("com.britenia.djlobo.shuffleAll" , false);
				if(shuffleAllValue){
					toggleValue = false;
					rightBtn.setText(getString(R.string.edit));
					editor.putBoolean("com.britenia.djlobo.changeEditModeValue", false).commit();
					isEditMode = false;
					Intent it = new Intent("com.britenia.djlobo.categoryChangeShuffleLayout");
					getActivity().sendBroadcast(it);
					Intent serviceIT = new Intent( "com.britenia.djlobo.shuffleCategorySignal" );
					getActivity().sendBroadcast(serviceIT);

				}else{
					// This branch needs extras on the intent; missing flags read as false, which
					// leads to the no-songs dialog.
					boolean isDone = intent.getExtras().getBoolean("com.britenia.djlobo.doneValue");
					boolean exists = intent.getExtras().getBoolean("com.britenia.djlobo.existingSongsValue");
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					// With no songs, the dialog is shown and edit mode stays on, so the next press
					// sends the done request again.
					if(!exists){
						toggleValue = true;
						builder.setTitle(getString(R.string.no_songs_to_shuffle));
						builder.setMessage(getString(R.string.no_songs_to_shuffle_msg));
						builder.setPositiveButton(getString(R.string.ok), null );
						builder.create().show();
					}else{
						// Songs exist and the selection was accepted: same exit from edit mode as
						// the shuffle-all path.
						if(isDone){
							toggleValue = false;
							rightBtn.setText(getString(R.string.edit));
							editor.putBoolean("com.britenia.djlobo.changeEditModeValue", false).commit();
							isEditMode = false;
							Intent it = new Intent("com.britenia.djlobo.categoryChangeShuffleLayout");
							getActivity().sendBroadcast(it);
							Intent serviceIT = new Intent( "com.britenia.djlobo.shuffleCategorySignal" );
							getActivity().sendBroadcast(serviceIT);
						}else{
							// Songs exist but nothing was selected: edit mode is stored again and
							// Done kept, so the user can select categories and press Done once
							// more.
							toggleValue = true;
							rightBtn.setText(getString(R.string.done));
							editor.putBoolean("com.britenia.djlobo.changeEditModeValue", true).commit();
							isEditMode = true;
							AlertDialog.Builder builderr = new AlertDialog.Builder(getActivity());
							builderr.setTitle(getString(R.string.manage_categories));
							builderr.setMessage(getString(R.string.no_categories_selected));
							builderr.setPositiveButton(getString(R.string.ok), null);
							builderr.create().show();
						}
					}
				}
			}
		}

	};
}
