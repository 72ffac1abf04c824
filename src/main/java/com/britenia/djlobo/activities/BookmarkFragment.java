/*
 * Shows the saved bookmarks from the song database as a list, with an empty-state message in place
 * of the list when there are none. Tapping a row asks MusicService to play from that bookmark's
 * saved time, and a long press opens a menu to delete or rename it; each change goes to the
 * database, after which updateAdapter re-queries. A receiver registered between onResume and
 * onPause repaints the highlighted row whenever HighlightHelper reports that the selected song has
 * type 5. The adapter is created by the first updateAdapter call, later calls only swap its
 * cursor, and onDestroy releases the last cursor.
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
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.djlobo.HighlightHelper;
import com.britenia.djlobo.MusicService;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;

public class BookmarkFragment extends Fragment {
    private SongDB songDB;
    private BookmarkAdapter adapter;
    private ListView listView;
    private TextView emptyMessage;

    /**
     * Re-checks the action and guards against a null intent or action before updating the
     * highlight.
     */
    private BroadcastReceiver highlightSong = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.highlightSong")) {
                setActivatedPosition();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here because updateAdapter, first called from onActivityCreated, queries it.
        songDB = DatabaseHelper.songDatabase(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.android_list, null);
        listView = (ListView) v.findViewById(R.id.the_list);
        emptyMessage = (TextView) v.findViewById(R.id.empty_message);
        emptyMessage.setText(getString(R.string.no_songs_in_bookmark));
        // Hidden until updateAdapter knows the bookmark count and picks which of the two views to
        // show.
        emptyMessage.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setAdapter because the adapter field stays null until its first call,
        // and after onCreateView because it changes listView and emptyMessage.
        updateAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // CursorAdapter.getItem moves the shared cursor to this row and returns it, so the
                // reads below take this bookmark's columns.
                Cursor c = (Cursor) adapter.getItem(position);

                Intent intent = new Intent(getActivity(), MusicService.class);
                intent.setAction("com.britenia.djlobo.playSong");

                Bundle extras = new Bundle();
                // The service gets the bookmark's stored time in milliseconds, a value of 1 under
                // bookmarkArgument, and the tapped row's position in this list.
                long millis = c.getLong(c.getColumnIndex("bookmark_time"));
                extras.putLong("songTimeArgument", millis);
                extras.putInt("bookmarkArgument", 1);
                extras.putInt("songPositionArgument", position);
                intent.putExtras(extras);
                getActivity().startService(intent);
            }
        });

        // Long presses on rows now go through onCreateContextMenu and onContextItemSelected below.
        registerForContextMenu(listView);
    }

    private void updateAdapter() {
        // The first call builds the adapter. Later calls hand it a fresh query, and
        // CursorAdapter.changeCursor closes the cursor it replaces, so deletes and renames show up
        // without leaking cursors.
        if (adapter == null)
            adapter = new  BookmarkAdapter(getActivity(), songDB.getBookmarks());
        else
            adapter.changeCursor(songDB.getBookmarks());

        // Placed after the adapter exists, because setActivatedPosition uses it directly.
        setActivatedPosition();

        // For example, after deleting the last bookmark the new cursor has a count of 0, so the
        // list is hidden and the "no songs in bookmark" message is shown.
        if (adapter != null && adapter.getCount() != 0) {
            listView.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
        }
        else {
            listView.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Re-queries on every resume so that bookmark changes made while this fragment was paused
        // appear.
        updateAdapter();
        listView.setAdapter(adapter);

        super.onResume();

        // Registered here and unregistered in onPause, so highlight broadcasts update the list
        // only while the fragment is resumed.
        IntentFilter filter = new IntentFilter("com.britenia.djlobo.highlightSong");
        getActivity().registerReceiver(highlightSong, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(highlightSong);
    }

    @Override
    public void onDestroy() {
        // Closes the adapter's last cursor.
        if (adapter != null)
            adapter.changeCursor(null);
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        //get adapter for position
        AdapterContextMenuInfo adapInfo = (AdapterContextMenuInfo) menuInfo;
        // The position of the long-pressed row. It selects the cursor row whose bookmark name
        // becomes the menu header.
        int pos = adapInfo.position;
        Cursor c = (Cursor) adapter.getItem(pos);
        String bookmarkTitle = c.getString(c.getColumnIndex("bookmark_name"));
        // Set the header
        menu.setHeaderTitle(bookmarkTitle);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.bookmark_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean returnval = false;
        long itemID = item.getItemId();

        AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
        final int pos = info.position;
        // The name and id are copied into final locals now because the dialog listeners run later,
        // when updateAdapter may already have replaced this cursor or moved it to another row.
        final Cursor c = (Cursor) adapter.getItem(pos);
        final String bookmarkName = c.getString(c.getColumnIndex("bookmark_name"));
        final int bookmarkId = c.getInt(c.getColumnIndex("_id"));

        if (itemID == R.id.delete_song) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(bookmarkName)
                    .setMessage(getString(R.string.bookmark_sure_delete))
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirmation dialog deletes by the captured row id. The returned
                            // flag decides which result dialog is shown.
                            boolean success = songDB.deleteBookmark(bookmarkId);

                            if (success) {
                                //update ui
                                updateAdapter();
                                // on tablet, broadcast the fragment number update
                                if (UIhelper.isTablet(getActivity())) {
                                    // Only tablets get this broadcast. It carries fragmentType 5,
                                    // the same type code that setActivatedPosition checks.
                                    Intent it = new Intent("com.britenia.djlobo.updateFragmentNumber");
                                    Bundle args = new Bundle();
                                    args.putInt("fragmentType", 5);
                                    it.putExtras(args);
                                    getActivity().sendBroadcast(it);
                                }
                                // Sent on every successful delete so that other receivers of this
                                // action can refresh their own lists.
                                getActivity().sendBroadcast(new Intent("com.britenia.djlobo.updateAdapter"));

                                AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                                        .setTitle(getString(R.string.success))
                                        .setMessage(getString(R.string.bookmark_delete_success))
                                        .setPositiveButton(getString(R.string.ok), null)
                                        .create();
                                dialog1.show();

                            } else {
                                AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                                        .setTitle(getString(R.string.delete))
                                        .setMessage(getString(R.string.bookmark_delete_failed))
                                        .setPositiveButton(getString(R.string.ok), null)
                                        .create();
                                dialog1.show();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null);

            builder.create().show();

            returnval = true;

        } else if (itemID == R.id.rename_bookmark) {
            LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses the new-playlist dialog layout, whose EditText with the id create holds the
            // bookmark name.
            final View textEntryView = factory.inflate(R.layout.new_playlist_dialog, null, false);
            final EditText editText = (EditText) textEntryView.findViewById(R.id.create);

            AlertDialog.Builder adBookmark = new AlertDialog.Builder(getActivity());
            adBookmark.setView(textEntryView);

            adBookmark.setTitle(getString(R.string.rename_bookmark));

            editText.setText(bookmarkName);
            // The current name is pre-filled and fully selected, so typing replaces it outright.
            editText.selectAll();

            // Show keyboard
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the soft keyboard open while the dialog shows. Both buttons hide it again
            // through imm.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            adBookmark.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    String newBookmarkName = editText.getText().toString();

                    // The text is passed exactly as typed, an empty string included. Whether it is
                    // accepted depends only on the boolean from renameBookmark.
                    boolean success = songDB.renameBookmark(bookmarkId, newBookmarkName);

                    if (success) {
                        //update ui
                        updateAdapter();

                        AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.success))
                                .setMessage(getString(R.string.bookmark_rename_success))
                                .setPositiveButton(getString(R.string.ok), null)
                                .create();
                        dialog1.show();
                    } else {
                        AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.error_title))
                                .setMessage(getString(R.string.bookmark_failed_saved))
                                .setPositiveButton(getString(R.string.ok), null)
                                .create();
                        dialog1.show();
                    }

                    // Hides the keyboard using the edit field's window token after either outcome,
                    // before the dialog is dismissed.
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                    dialog.dismiss();
                }
            });

            adBookmark.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            });

            adBookmark.create().show();

            returnval = true;
        } else {
            // Any other menu items fall through to the default Fragment handling.
            returnval = super.onContextItemSelected(item);
        }

        return returnval;
    }

    private void setActivatedPosition() {
        // Only a selected song of type 5 moves the highlight. For any other type, selectedSongPos
        // keeps its previous value. For example, type 5 with a selected position of 2 gives the
        // cursor row at position 2 the blue background on the next redraw.
        if (HighlightHelper.getInstance().getSelectedSongType() == 5) {
            adapter.setSelectedSongPos(HighlightHelper.getInstance().getSelectedSongPos());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each bookmark cursor row to a recycled row view and paints one row, the one whose
     * position matches selectedSongPos, as highlighted.
     */
    private class BookmarkAdapter extends CursorAdapter {
        /**
         * Cursor positions bound to rows start at 0, so the value -1 matches no row and nothing is
         * highlighted.
         */
        private int selectedSongPos = -1;

        public BookmarkAdapter(Context context, Cursor c) {
            super(context, c);
        }

        public void setSelectedSongPos(int selectedSongPos) {
            this.selectedSongPos = selectedSongPos;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {

            // The holder was attached in newView, so bindView skips repeated findViewById lookups
            // on recycled rows.
            ViewHolder holder = (ViewHolder) view.getTag();

            String title = cursor.getString(cursor.getColumnIndex("bookmark_name"));
            String songTitle = cursor.getString(cursor.getColumnIndex("title"));
            long milis = cursor.getLong(cursor.getColumnIndex("bookmark_time"));

            holder.bookmarkSongTitle.setText(songTitle);
            holder.bookmarkTitle.setText(title);
            holder.bookmarkTime.setText(UIhelper.milliSecondsToTimer(milis));

            // Both branches set a background because row views are recycled, and a reused
            // highlighted view would otherwise keep its blue background.
            if (selectedSongPos == cursor.getPosition()) {
                view.setBackgroundResource(R.drawable.blue_bg);
            } else {
                view.setBackgroundResource(R.drawable.table_cell_bg);
            }
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the inflated row itself is returned even though attachToRoot is
            // true.
            final View listRow = inflater.inflate(R.layout.custom_bookmark_row, null, true);
            final ViewHolder holder = new ViewHolder();

            holder.bookmarkSongTitle = (TextView) listRow.findViewById(R.id.bookmark_song_title);
            holder.bookmarkTime = (TextView) listRow.findViewById(R.id.bookmark_time);
            holder.bookmarkTitle = (TextView) listRow.findViewById(R.id.bookmark_name);

            listRow.setTag(holder);

            return listRow;
        }

        /**
         * Caches the three text views of a bookmark row. It is stored as the row view's tag.
         */
        class ViewHolder {
            TextView bookmarkSongTitle;
            TextView bookmarkTime;
            TextView bookmarkTitle;
        }
    }
}
