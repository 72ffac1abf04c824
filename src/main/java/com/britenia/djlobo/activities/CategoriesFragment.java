/*
 * Shows the music categories from the category database in a list and switches it between two
 * modes. In normal mode a CategoriesAdapter lists each category, and a tap opens its songs: a
 * broadcast on phones, the right pane of MainActivityTablet on tablets. In edit mode a
 * ShuffleCategoriesAdapter shows a shuffle toggle per category plus a shuffle-all row, writing
 * choices to the database and to SharedPreferences. updateAdapter is the single place that picks
 * the adapter from isEditMode. Broadcast receivers registered in onResume and removed in onPause
 * trigger it, change the mode, and answer the phone's done check. onCreate opens the databases,
 * onCreateView sets prefs and the views, and onActivityCreated needs both before it can fill the
 * list.
 */
package com.britenia.djlobo.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.britenia.djlobo.HighlightHelper;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.db.CategoryDB;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;
import com.britenia.djlobo.tablet.MainActivityTablet;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment {

	/**
	 * Normal-mode adapter, built on first use in updateAdapter and later given fresh cursors
	 * through changeCursor.
	 */
	private CategoriesAdapter	adapter;
	private ListView			listView;
	private ShuffleCategoriesAdapter	shuffleAdapter;
	private CategoryDB					categoryDB;
	/**
	 * Shuffle flag for each list position, reloaded from categoryDB by updateAdapter and by the
	 * ShuffleCategoriesAdapter constructor; it stays null until edit mode has been entered once.
	 */
	private ArrayList<Boolean> itemChecked;
	
	private ToggleButton				shuffleAll;
	private LinearLayout shuffleLayout;

	
	
	/**
	 * Assigned in onCreateView; the receivers and click handlers read and write the shuffle-all
	 * and edit-mode keys through it.
	 */
	private SharedPreferences	prefs;
	/**
	 * Chooses the adapter in updateAdapter; on phones the categoryChangeShuffleLayout receiver
	 * sets it, on tablets CategoryEditButtonClick does.
	 */
	private boolean				isEditMode	= false;
	/**
	 * Mirrors the persisted shuffleAll preference and the shuffle-all toggle.
	 */
	private boolean isShuffleAll = false;
	private TextView		tabletEditButton;
	private boolean isTablet = false;
	private SongDB	songDB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Decides whether doneCheck is registered, whether the edit/done title bar is shown and
		// where a category tap is routed.
		isTablet = UIhelper.isTablet(getActivity());
		
		categoryDB = DatabaseHelper.categoryDatabase(getActivity());
		songDB = DatabaseHelper.songDatabase(getActivity());
		

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			
		View v = inflater.inflate(R.layout.android_list, null);
		shuffleLayout = (LinearLayout) v.findViewById(R.id.shuffle_layout);
		shuffleAll = (ToggleButton) v.findViewById(R.id.shuffle_all_categories_id);
		shuffleAll.setOnClickListener(new ShuffleAllClick());
		shuffleLayout.setOnClickListener(new ShuffleLayoutClick());
		listView = (ListView) v.findViewById(R.id.the_list);
	
		// Tablets start in normal mode with the title bar showing "Edit", so the button text and
		// isEditMode agree from the start.
		if(isTablet){
			isEditMode = false;
			RelativeLayout categTitleLayout = (RelativeLayout) v.findViewById(R.id.categ_title_layout);
			categTitleLayout.setVisibility(View.VISIBLE);
			tabletEditButton = (TextView) categTitleLayout.findViewById(R.id.categ_edit_done_btn_id);
			tabletEditButton.setText(getString(R.string.edit));
			tabletEditButton.setOnClickListener(new CategoryEditButtonClick());
		}
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// On a tablet this fills the right pane with the first category's songs; in other
		// activities showRightFrag builds the fragment but does nothing with it.
		initRightCateg();
		
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setFooterDividersEnabled(false);
		
		// Yields the stored value unchanged: stored true gives !true, which is false, so the
		// ternary returns true.
		isShuffleAll = (!prefs.getBoolean("com.britenia.djlobo.shuffleAll", false)) ? false	: true;
		shuffleAll.setChecked(isShuffleAll);
		
		// Runs last because the edit-mode branch reads isShuffleAll and the shuffle-all toggle set
		// just above.
		updateAdapter();
	}

	/**
	 * Reuses an adapter that already exists and only swaps its cursor. The item click listener is
	 * replaced each time so taps match the adapter on screen.
	 */
	private void updateAdapter() {

		
		if(isEditMode){
			// Regenerates the arrays before reading the flags so itemChecked reflects the current
			// database rows.
			categoryDB.generateArrays();
			itemChecked = categoryDB.getCatShuffles();
			if(shuffleAdapter == null){
				shuffleAdapter = new ShuffleCategoriesAdapter(getActivity(), R.layout.custom_shuffle_category_row,
						categoryDB.getCategories(), new String[] {"title"}, new int[] {R.id.categoryTitle});
			}else{
				shuffleAdapter.changeCursor(categoryDB.getCategories());
			}
					listView.setAdapter(shuffleAdapter);
					listView.setOnItemClickListener(new ShuffleItemClick());
			// With shuffle-all on, the list is disabled so single categories can't be toggled.
			if(isShuffleAll){
				listView.setEnabled(false);
			}else{
				listView.setEnabled(true);
			}
			shuffleAll.setChecked(isShuffleAll);
			shuffleLayout.setVisibility(View.VISIBLE);
		}else{

			// A previous edit-mode pass with shuffle-all on may have disabled the list, so normal
			// mode re-enables it.
			listView.setEnabled(true);
			if(adapter == null){
				//set the new adapter
			   adapter = new CategoriesAdapter(getActivity(), categoryDB.getCategories());
			}else{
				adapter.changeCursor(categoryDB.getCategories());
			}
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new NormalItemClick());
		    shuffleLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Re-queries the categories whenever the app broadcasts updateAdapter, keeping the current
	 * mode.
	 */
	private BroadcastReceiver updateAdapterReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.updateAdapter")){
					updateAdapter();
				}
			}
		}
		
	};
	
	/**
	 * Takes the new edit mode from the changeEditModeValue preference. On entering edit mode it
	 * re-syncs the shuffle-all toggle and sets the tablet button to "Done", then rebuilds the
	 * list.
	 */
	private BroadcastReceiver categoryChangeShuffleLayout = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction()!= null){
				if(intent.getAction().equals("com.britenia.djlobo.categoryChangeShuffleLayout")){
					isEditMode = prefs.getBoolean("com.britenia.djlobo.changeEditModeValue", false);
					if(isEditMode){
					    isShuffleAll = (!prefs.getBoolean("com.britenia.djlobo.shuffleAll", false)) ? false	: true;
					    shuffleAll.setChecked(isShuffleAll);
					    if(isTablet){
					    	tabletEditButton.setText(getString(R.string.done));
					    }
					}else{
						if(isTablet){
							tabletEditButton.setText(getString(R.string.edit));
						}
					}
				    updateAdapter();
				}
			}
		}
	};
	/**
	 * Registered only on phones. It always replies with a doneCategoriesShuffleResponse broadcast.
	 * For example, with shuffle-all off, itemChecked [false, true] and songs in the selected
	 * categories, the reply carries doneValue true and existingSongsValue true. With shuffle-all
	 * on, only doneValue true is sent.
	 */
	private BroadcastReceiver doneCheck = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.doneCategoriesShuffle")){
					Bundle args = new Bundle();
					//for tablet: this code is not executed!
					if(isShuffleAll){
						args.putBoolean("com.britenia.djlobo.doneValue", true);
					}else{
						// True when at least one category is flagged for shuffle.
						boolean isDone = itemChecked.contains(true);
						//check if there are any songs associated with any category:
						
						String inArgs = categoryDB.getInArgs();
						// A null result, or the text "null" in any case, counts as no selected
						// categories and so reports no songs.
						if(inArgs != null && !inArgs.equalsIgnoreCase("null")){
							boolean songExists = songDB.checkExistingSongs("id_cat IN " + inArgs);
								args.putBoolean("com.britenia.djlobo.existingSongsValue", songExists);
						}else{
							args.putBoolean("com.britenia.djlobo.existingSongsValue", false);
						}
						args.putBoolean("com.britenia.djlobo.doneValue", isDone);
					}
					// Sent whatever the outcome, so the sender always gets an answer.
					Intent it = new Intent("com.britenia.djlobo.doneCategoriesShuffleResponse");
					it.putExtras(args);
				    context.sendBroadcast(it);
				}
			}
		}
		
	};

	/**
	 * Repaints rows only in normal mode, and only when the selected song type is 0, the single
	 * case in which bindView highlights a category.
	 */
	private BroadcastReceiver	highlightSong	= new BroadcastReceiver(){

													@Override
													public void onReceive(Context context, Intent intent) {
														
														if(intent != null && intent.getAction() != null){

															if(intent.getAction().equals("com.britenia.djlobo.highlightSong")){
																if(!isEditMode){
																	if(HighlightHelper.getInstance().getSelectedSongType() == 0){
																		adapter.notifyDataSetChanged();
																	}
																}
															}
														}
													}

													};

	/**
	 * changeCursor(null) closes each adapter's current cursor when the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(adapter != null){
			adapter.changeCursor(null);
		}
		if(shuffleAdapter != null){
			shuffleAdapter.changeCursor(null);
		}
	}

	/**
	 * Each registration here has a matching unregister in onPause, and doneCheck uses the same
	 * isTablet test in both places so the two calls stay paired.
	 */
	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter("com.britenia.djlobo.updateAdapter");
		getActivity().registerReceiver(updateAdapterReceiver, filter);
		IntentFilter filter1 = new IntentFilter("com.britenia.djlobo.categoryChangeShuffleLayout");
		getActivity().registerReceiver(categoryChangeShuffleLayout, filter1);
		IntentFilter filter2 = new IntentFilter("com.britenia.djlobo.highlightSong");
		getActivity().registerReceiver(highlightSong, filter2);
		if(!isTablet){
		    IntentFilter filter3 = new IntentFilter("com.britenia.djlobo.doneCategoriesShuffle");
		    getActivity().registerReceiver(doneCheck, filter3);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(updateAdapterReceiver);
		getActivity().unregisterReceiver(categoryChangeShuffleLayout);
		getActivity().unregisterReceiver(highlightSong);
		if(!isTablet){
		    getActivity().unregisterReceiver(doneCheck);
		}
	}
	
	/**
	 * Builds the right-pane arguments for the first category: its id, name and song count. It uses
	 * the same key strings as NormalItemClick, spelling included, but does not set
	 * songTypeArgument.
	 */
	private void initRightCateg(){
			if(getActivity() != null){
				int categID = categoryDB.getFirstCategory();
				String categName = categoryDB.getCategName(categID);
				int totalSongs = categoryDB.getSongCount(categID);
				Bundle rightArgs = new Bundle();
				rightArgs.putInt("idCategoryArgument", categID);
				rightArgs.putString("playlistNameArgument", categName);
				rightArgs.putInt("songCountARgument", totalSongs);
				showRightFrag(rightArgs, categName);
			}
	}
	
	/**
	 * Acts only when the host is MainActivityTablet; with any other host the new fragment is
	 * simply discarded.
	 */
	private void showRightFrag(Bundle args, String categName){
		Fragment rightFragment = new SongListFragment();
		rightFragment.setArguments(args);
		if (getActivity() instanceof MainActivityTablet) {
			MainActivityTablet mat = (MainActivityTablet) getActivity();
			mat.switchMusicContent(rightFragment, categName, getString(R.string.music_categories));
		}
	}
	
	/**
	 * getView ignores the cursor and draws each row from parallel lists loaded at construction:
	 * titles, totals, ids and itemChecked. The cursor still sets the row count and getItem, so the
	 * lists need at least as many entries as the cursor has rows.
	 */
	private class ShuffleCategoriesAdapter extends SimpleCursorAdapter {

		private Context				context;
		private ArrayList<String>	titles;
		private ArrayList<Integer>	totals;
		private ArrayList<Integer> ids;

		public ShuffleCategoriesAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to) {
			super(context, layout, c, from, to);
			this.context = context;
			// Also reloads the fragment's itemChecked, so the flags and these lists come from the
			// same generateArrays call.
			categoryDB.generateArrays();
			itemChecked = categoryDB.getCatShuffles();
			titles = categoryDB.getCatTitles();
			totals = categoryDB.getCatTotals();
			ids = categoryDB.getCatIds();
		}

		@Override
		public View getView(final int pos, View inView, ViewGroup parent) {

			// Rows are recycled, so every field below, clickability included, is set again on each
			// call.
			if (inView == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inView = inflater.inflate(R.layout.custom_shuffle_category_row,
						null);
			}
			String title = titles.get(pos);
			int nrSongs = totals.get(pos);
			final int idCat = ids.get(pos);

			TextView nrSongsTw = (TextView) inView.findViewById(R.id.nrOfSongs);
			TextView titleTw = (TextView) inView.findViewById(R.id.categoryTitle);

			nrSongsTw.setText(String.valueOf(nrSongs));
			titleTw.setText(title);
			
			// With shuffle-all on, every toggle is shown checked and can't be clicked, while
			// itemChecked keeps each row's own flag, so turning shuffle-all off brings the earlier
			// choices back on the next redraw.
			final ToggleButton cBox = (ToggleButton) inView.findViewById(R.id.shuffle_button_categ);
			//depending on the "shuffleAll" button, the per item checkBox needs to be checked, too.
			
			if(shuffleAll.isChecked()){
				cBox.setClickable(false);
				cBox.setChecked(true);
			}else{
				cBox.setClickable(true);
				cBox.setChecked(itemChecked.get(pos));
			// A ToggleButton flips its state before onClick runs, so isChecked is already the new
			// value. That value is written to the database as 1 or 0 and copied into itemChecked
			// at the captured position.
			cBox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!cBox.isChecked()) {
						cBox.setChecked(false);
						categoryDB.updateShuffleValue(idCat, 0);
						itemChecked.set(pos, false);
					} else {
						cBox.setChecked(true);
						categoryDB.updateShuffleValue(idCat, 1);
						itemChecked.set(pos, true);
					}
				}
			});
			}

			return inView;
		}

	}

	/**
	 * Normal-mode rows: newView inflates a row and caches its text views in a ViewHolder, and
	 * bindView fills them from the title, total_songs and id_cat columns.
	 */
	private class CategoriesAdapter extends CursorAdapter {

		public CategoriesAdapter(Context context, Cursor c) {
			super(context, c);

		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			ViewHolder holder = (ViewHolder) view.getTag();

			String title = cursor.getString(cursor
					.getColumnIndex("title"));
			int nrSongs = cursor.getInt(cursor.getColumnIndex("total_songs"));
			holder.title.setText(title);
			holder.nrSongs.setText(String.valueOf(nrSongs));
			// Only song type 0 can highlight a category; for other types every row gets the plain
			// background.
			if(HighlightHelper.getInstance().getSelectedSongType() == 0){
				int categID = cursor.getInt(cursor.getColumnIndex("id_cat"));
				// For example, with selected category id 5, the row whose id_cat is 5 gets blue_bg
				// and every other row gets table_cell_bg. The background is set on every bind
				// because rows are recycled.
				if(HighlightHelper.getInstance().getSelectedCategoryId() == categID){
					view.setBackgroundResource(R.drawable.blue_bg);
				}else{
					view.setBackgroundResource(R.drawable.table_cell_bg);
				}
			}else{
				view.setBackgroundResource(R.drawable.table_cell_bg);
			}

		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View listRow = li.inflate(R.layout.custom_category_row, null, true);

			ViewHolder holder = new ViewHolder();
			holder.nrSongs = (TextView) listRow.findViewById(R.id.nrOfSongs);
			holder.title = (TextView) listRow.findViewById(R.id.categoryTitle);
			listRow.setTag(holder);
			return listRow;
		}

		class ViewHolder {
			TextView	title;
			TextView	nrSongs;
		}

	}
	
	/**
	 * Tablet Edit/Done button. A shuffleState of 0 or 1 blocks editing with a dialog, 2 toggles
	 * between editing and saving, and any other value does nothing.
	 */
	private class CategoryEditButtonClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			if(v.getId() == R.id.categ_edit_done_btn_id){
			int shuffleState = prefs.getInt("com.britenia.djlobo.shuffleState", 0);
			
			if(shuffleState == 0 || shuffleState == 1){
				isEditMode = false;
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(getString(R.string.manage_categories));
				builder.setMessage(getString(R.string.cannot_edit_categories));
		
				builder.setPositiveButton(getString(R.string.ok), null);
				
				builder.create().show();
				
	
				
			}else if(shuffleState == 2){
			  
				//button differentiation
				//if it says Edit, then the EDIT button has been clicked
			  if(!isEditMode){
			        isEditMode = true;
			        tabletEditButton.setText(getString(R.string.done));
			        updateAdapter();
			  } else{
				  //this was a "Done" button click
				  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				 
				 // Stays in edit mode unless one of the checks below allows leaving it.
				 isEditMode = true;
				  //if the shuffleAll option has been checked, the selection is accepted as it is
				  if(isShuffleAll){
					  isEditMode = false;
					  
				  }else{
					//check if there are any songs on activation:
				  String inArgs = categoryDB.getInArgs();
					  // With no categories selected the dialog is shown and the method returns,
					  // still in edit mode, before the list or button changes.
					  if(inArgs == null || inArgs.equalsIgnoreCase("null")){
					      isEditMode = true;//the changes cannot be saved if there are not categories
					      
					      builder.setTitle(getString(R.string.manage_categories));
					      builder.setMessage(getString(R.string.no_categories_selected));
					  
					      builder.setPositiveButton(getString(R.string.ok), null);
					      builder.create().show();
				      return;
					  }else{
						  
						  // Leaves edit mode only if the selected categories hold songs. For
						  // example, categories with no songs make checkExistingSongs return
						  // false, which keeps isEditMode true and shows the no-songs dialog.
						  isEditMode = !songDB.checkExistingSongs("id_cat IN " + inArgs);
					  }
				  }
				  
				  if(!isEditMode){
					  //shuffle choice has been done correctly
					  //update the UI (edit mode)
					  //change the "EDIT" button text
					  tabletEditButton.setText(getString(R.string.edit));
					  //change the adapter of the listView
					  updateAdapter();
					  //broadcast that the category shuffle selection changed
					  Intent serviceIT = new Intent("com.britenia.djlobo.shuffleCategorySignal");
					  getActivity().sendBroadcast(serviceIT);
					  
				  }else{
					  //the shuffle choice has not been done correctly
					  //display an error message to the user.

					  builder.setTitle(getString(R.string.no_songs_to_shuffle));
					  builder.setMessage(getString(R.string.no_songs_to_shuffle_msg));
				  
					  builder.setPositiveButton(getString(R.string.ok), null);
					  builder.create().show();
					  
				  }
			  }
			}
			}

		}
	}
	
	/**
	 * Tapping the row around the toggle flips it by hand. setChecked does not fire the toggle's
	 * click listener, so this handler repeats ShuffleAllClick's work: save the flag, enable or
	 * disable the list, redraw.
	 */
	private class ShuffleLayoutClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			if(v.getId() == R.id.shuffle_layout){
				boolean isChecked = shuffleAll.isChecked();

				// For example, a checked toggle becomes unchecked and isShuffleAll becomes false.
				shuffleAll.setChecked((!isChecked) ? true : false);
				
				isShuffleAll = (!isChecked) ? true : false;
			    prefs.edit().putBoolean("com.britenia.djlobo.shuffleAll", isShuffleAll).commit();
				
				if(shuffleAll.isChecked()){
					listView.setEnabled(false);
				}else{
					listView.setEnabled(true);
				}
				isShuffleAll = shuffleAll.isChecked();
				// invalidateViews rebinds the visible rows so getView applies or lifts the
				// forced-checked state.
				listView.invalidateViews();
			}
			
		}
		
	}
	
	private class ShuffleAllClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// The framework has already flipped the toggle when this runs, so isChecked() is the
			// new state that gets saved.
			if(v.getId() == R.id.shuffle_all_categories_id){
				if(shuffleAll.isChecked()){
					listView.setEnabled(false);
				}else{
					listView.setEnabled(true);
				}
				isShuffleAll = shuffleAll.isChecked();
				prefs.edit().putBoolean("com.britenia.djlobo.shuffleAll", isShuffleAll).commit();
				listView.invalidateViews();
			}
		}
	}
	
	/**
	 * In edit mode a tap on a row toggles that row's shuffle button. getChildAt counts only
	 * visible children, so the adapter position is turned into a child index first.
	 */
	private class ShuffleItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			int firstVisibleRow = listView.getFirstVisiblePosition();

			int viewPos = position;

			// map the adapter position to the index of the visible child view
			if (firstVisibleRow != 0) {
				if (position / firstVisibleRow > 1)
					viewPos = position - (firstVisibleRow);
				else
					viewPos = position % firstVisibleRow;
			}

			final ToggleButton shuffleBtn = (ToggleButton) listView.getChildAt(
					viewPos).findViewById(R.id.shuffle_button_categ);

			boolean isChecked = shuffleBtn.isChecked();

			isChecked = (!isChecked) ? true : false;
			shuffleBtn.setChecked(isChecked);

			// The category id comes from the cursor at the adapter position, not from the ids
			// list.
			Cursor c = (Cursor) shuffleAdapter.getItem(position);
			int categID = c.getInt(c.getColumnIndex("id_cat"));

			// Makes the same writes as the toggle's own listener, so both paths keep the database
			// and itemChecked in step.
			if(isChecked){
				categoryDB.updateShuffleValue(categID, 1);
				itemChecked.set(position, true);
			}else{
				categoryDB.updateShuffleValue(categID, 0);
				itemChecked.set(position, false);
			}
			listView.invalidate();
		}

	}

	/**
	 * Opens a category: on phones it broadcasts switchCategoryContent with the arguments as
	 * extras, on tablets it replaces the right pane.
	 */
	private class NormalItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent("com.britenia.djlobo.switchCategoryContent");
			
			Cursor c = (Cursor) adapter.getItem(position);
			int categID = c.getInt(c.getColumnIndex("id_cat"));
			// Always 0 here, the same value bindView and highlightSong test before highlighting a
			// category.
			int type = 0;
			String categName = c.getString(c.getColumnIndex("title"));
			
			Bundle args = new Bundle();
			args.putInt("idCategoryArgument", categID);
			args.putInt("songTypeArgument", type);
			args.putString("playlistNameArgument", categName);
			int count = c.getInt(c.getColumnIndex("total_songs"));
			args.putInt("songCountARgument", count);
			
			
			if(!isTablet){
				intent.putExtras(args);
				// getActivity() is null once the fragment is detached; the broadcast is then
				// skipped.
				if(getActivity() != null){
			    getActivity().sendBroadcast(intent);
				}
			}else{
				showRightFrag(args, categName);
			}
			
		
		}

	}


}
