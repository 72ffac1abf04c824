/*
 * Fills one list row per song from a cursor. newView inflates the row and stores a ViewHolder of
 * its child views as the view's tag, and bindView reads that tag back to fill in the title, the
 * track number, the new-song label, the selection highlight, a transparent Socialize action bar
 * and the favorites toggle. The cursor must supply title, id_song and in_favorites columns.
 * Tapping the toggle only opens a confirmation dialog. The favorite flag is written through
 * SongDB, and the update broadcast sent, only when the user answers Yes.
 */
package com.britenia.djlobo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;
import com.socialize.entity.Entity;
import com.socialize.ui.actionbar.ActionBarOptions;
import com.socialize.ui.actionbar.ActionBarView;

public class SongAdapter extends CursorAdapter {

	/**
	 * Cursor position of the row drawn with the blue background. The default -1 matches no row,
	 * since cursor positions start at 0, so no row is highlighted until setSelectedSongPos gives a
	 * real position.
	 */
	private int selectedSongPos = -1;
	private ViewHolder holder;
	private Context ctx;
	private SongDB songDB;

	//====ViewHolder class====//
	class ViewHolder {

		TextView title;
		TextView newSong;
		TextView nrOfSong;
		TextView played;
		ToggleButton fav;
		ToggleButton saved;
		ActionBarView actionBar;
	}

	public SongAdapter(Context context, Cursor c) {
		super(context, c);

		ctx = context;
		songDB = DatabaseHelper.songDatabase(context);
	}

	public void setSelectedSongPos(int pos) {
		this.selectedSongPos = pos;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		holder = (ViewHolder) view.getTag();

		//get the information
		final String title = cursor.getString(cursor.getColumnIndex("title"));
		final int id_song = cursor.getInt(cursor.getColumnIndex("id_song"));
		
		boolean isNewSong = songDB.isNewSong(id_song);
		
		if (isNewSong){
			holder.newSong.setText(context.getString(R.string.new_song));
			holder.newSong.setVisibility(View.VISIBLE);
		}else{
			// The else branch is needed because a recycled row may still show the label from an
			// earlier song. GONE also frees the label's space.
			holder.newSong.setVisibility(View.GONE);
		}

		//set the current song color
		int pos = cursor.getPosition();
		if (selectedSongPos == pos)
			view.setBackgroundResource(R.drawable.blue_bg);
		else
			view.setBackgroundResource(R.drawable.table_cell_bg);

		//set the data
		holder.title.setText(title);
		// Track numbers are one-based: the row at cursor position 0 shows 1.
		holder.nrOfSong.setText(String.valueOf(pos+1));
		
		//make the action bar transparent
		ActionBarOptions actionBarOptions = new ActionBarOptions();
		actionBarOptions.setAddScrollView(false);
		actionBarOptions.setHideTicker(true);
		actionBarOptions.setStrokeColor(context.getResources().getColor(android.R.color.transparent));
		actionBarOptions.setAccentColor(context.getResources().getColor(android.R.color.transparent));
		actionBarOptions.setFillColor(context.getResources().getColor(android.R.color.transparent));
		actionBarOptions.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
		actionBarOptions.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
		
		//set the entity
		Entity entity = Entity.newInstance(String.valueOf(id_song),title);
		
		holder.actionBar.setEntity(entity);
		holder.actionBar.setActionBarOptions(actionBarOptions);
		
		holder.played.setVisibility(View.GONE);
		holder.saved.setVisibility(View.GONE);
		

		//check favorites
		int in_favorites = cursor.getInt(cursor.getColumnIndex("in_favorites"));
		// Only a stored value of exactly 1 counts as a favorite. Any other value leaves the toggle
		// unchecked.
		holder.fav.setChecked(in_favorites == 1);

		// A new listener is set on every bind, so a recycled row acts on the title and id of the
		// song it currently shows, not one from an earlier binding.
		holder.fav.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ToggleButton btn = (ToggleButton) v;

				// A ToggleButton flips its checked state before onClick runs, so isChecked here is
				// the state after the tap. The next line flips it back, so the toggle keeps the
				// stored value until the user confirms. Example: tapping an unfavorited song makes
				// it checked, which is reset to false, and option 0 (add) is asked.
				if (btn.isChecked()){
					btn.setChecked(false);
					buildFavoritesDialog(title,id_song,0);

				}else{
					btn.setChecked(true);
					buildFavoritesDialog(title,id_song,1);
				}
			}
		});
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View listRow = inflater.inflate(R.layout.custom_song_row,null, true);

		ViewHolder holder = new ViewHolder();

		holder.title = (TextView) listRow.findViewById(R.id.song_title);
		holder.nrOfSong = (TextView) listRow.findViewById(R.id.track_number_tw);
		holder.played = (TextView) listRow.findViewById(R.id.song_played);
		holder.fav = (ToggleButton) listRow.findViewById(R.id.favorites_button);
		holder.saved = (ToggleButton) listRow.findViewById(R.id.saved);
		holder.newSong = (TextView) listRow.findViewById(R.id.new_song_tw);
		holder.actionBar = (ActionBarView) listRow.findViewById(R.id.socializeActionBar);
		listRow.setTag(holder);

		return listRow;
	}

	/**
	 * option 0 means add and any other value means remove. It chooses both the question shown and
	 * the flag written: 0 writes 1, anything else writes 0. The dialog uses the adapter's
	 * construction context, not the one passed to bindView.
	 */
	private void buildFavoritesDialog(String song_name, final int id, final int option) {

		AlertDialog.Builder favoritesBuilder = new AlertDialog.Builder(ctx);
		favoritesBuilder.setTitle(song_name);
		if (option == 0)
			favoritesBuilder.setMessage(ctx.getString(R.string.add_this_song_to_favorites));
		else
			favoritesBuilder.setMessage(ctx.getString(R.string.remove_this_song_from_favorites));

		favoritesBuilder.setPositiveButton(ctx.getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int arg1) {

				if (option == 0)
					songDB.updateSongFavorite(id, 1);
				else 
					songDB.updateSongFavorite(id, 0);

				//send the update broadcast
				UIhelper.sendUpdateBroadcast(ctx);

				dialog.dismiss();
			}
		});

		// A null listener still closes the dialog on No, leaving both the stored flag and the
		// reverted toggle unchanged.
		favoritesBuilder.setNegativeButton(ctx.getString(R.string.no), null);

		AlertDialog dialog = favoritesBuilder.create();
		dialog.show();

	}


}
