/*
 * Wraps the app's SQLite database, reached through a DatabaseHelper from getInstance, for the
 * Song, Playlist, FeaturedArtists and Bookmark tables. Server JSON strings come in through the
 * insert and update methods, which read arrays such as "Songs" or the "Artists" object and turn
 * each entry into ContentValues rows keyed by id_song or id_artist. Playlists, the cue and the
 * new-songs list all share the Playlist table as rows tying a playlist_name to a playlist_song_id,
 * with a name-only row standing for an empty list and cue_position ordering the cue. Most read
 * methods return a Cursor already on its first row, or null when nothing matches, and leave
 * closing it to the caller. Methods ask the helper for the writable database on each call instead
 * of holding one.
 */
package com.britenia.djlobo.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.Html;
import android.util.Log;

import com.britenia.djlobo.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongDB {

    /**
     * Source of every SQLiteDatabase handle used here; set once in the constructor and closed by
     * close().
     */
    private DatabaseHelper databaseHelper;
    private final String TAG = "SongDB";
    /**
     * Last cue_position chosen by addToCue(String, int); it stays -1 until that method first runs,
     * and no other method here writes it.
     */
    private int maxValue;

    public SongDB(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
        maxValue = -1;
    }

    public void close() {
        // Delegates to the helper; this class holds no cursors or database handles of its own to
        // release.
        databaseHelper.close();
    }


    /**
     * Check if table contains songs
     * @return
     */
    public boolean hasSongs() {
        boolean response = true;

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Fetches every row only to test whether a first row exists. A null cursor and an empty
        // table both give false, one row is enough for true, and the cursor is closed in both
        // non-null branches.
        Cursor c = db.query("Song", null, null, null, null,
                null, null);
        if (c == null)
            response = false;
        else if (!c.moveToFirst()) {
            response = false;
            c.close();
        } else
            c.close();

        return response;
    }

    /**
     * Insert one song in database
     *
     * @param jsonSong
     * @param initDefaultValues
     * @param artist_id
     */
    public void insertSong(JSONObject jsonSong, boolean initDefaultValues, int artist_id) {
        ContentValues cv = new ContentValues();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Every field arrives from the server as a string; numeric ones go through
        // Integer.parseInt, so a non-numeric value throws NumberFormatException, which this catch
        // does not handle and which reaches the caller.
        try {
            cv.put("id_song", Integer.parseInt(jsonSong.getString("id_song")));
            cv.put("id_app", Integer.parseInt(jsonSong.getString("id_app")));
            cv.put("id_cat", Integer.parseInt(jsonSong.getString("id_cat")));
            // Html.fromHtml decodes HTML markup and entities in the server title before storing
            // it, so for example &amp; is stored as &.
            cv.put("title", Html.fromHtml(jsonSong.getString("title")).toString());
            String song = jsonSong.getString("song_url");
            cv.put("song_url", song);
            song = jsonSong.getString("itunes_url");
            cv.put("itunes_url", song);
            song = jsonSong.getString("tags");
            cv.put("tags", song);
            song = jsonSong.getString("upload_time");
            cv.put("upload_time", song);
            cv.put("downloads", Integer.parseInt(jsonSong.getString("downloads")));
            cv.put("featured", Integer.parseInt(jsonSong.getString("featured")));
            song = jsonSong.getString("cat_title");
            cv.put("cat_title", song);
            // id_artist comes from the parameter, not the JSON, so every song of one insertSongs
            // response is tagged with the same artist.
            cv.put("id_artist", artist_id);

            // When false the three user-state columns are left out of the ContentValues, so the
            // insert gives them whatever default the table defines.
            if (initDefaultValues) {
                cv.put("in_favorites", 0);
                cv.put("played", 0);
                cv.put("is_offline", 0);
            }


            // Inserts a new row without looking for an existing id_song; repeats are trimmed only
            // when removeDuplicate runs.
            db.insert("Song", null, cv);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts songs in database.
     *
     * @param jsonString
     */
    public void insertSongs(String jsonString, int artist_id) {
        // Expects an object whose "Songs" key holds an array; each element goes through insertSong
        // with initDefaultValues true, so new rows start with in_favorites, played and is_offline
        // at 0.
        try {

            JSONArray jsonObject = null;
            JSONObject jsonRes = new JSONObject(jsonString);
            jsonObject = jsonRes.getJSONArray("Songs");
            for (int i = 0; i < jsonObject.length(); i++) {
                JSONObject song = jsonObject.getJSONObject(i);
                insertSong(song, true, artist_id);

            }


        } catch (JSONException je) {
            // A malformed document or a missing "Songs" key stops here; songs already inserted
            // before a failing element stay in the table.
            Log.e(TAG, je.getMessage());
        }
    }

    /**
     * Delete all songs of one featured artist
     *
     * @param artistId
     */
    public void deleteFeaturedArtistSongs(int artistId) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Removes only Song rows; Playlist and Bookmark rows that point at those songs are not
        // touched here, unlike the artist removal in updateArtists, which clears Playlist links
        // first.
        db.delete("Song", "id_artist =?", new String[]{String.valueOf(artistId)});
    }

    /**
     * Check if songs already exist in database.
     * If they exist, perform an update
     *
     * @param jsonString
     * @return
     */
    public boolean insertOrUpdate(String jsonString, final Activity context) {
        // Stays true only while every song matched an existing row; the first insert flips it to
        // false, so the result tells the caller whether anything new arrived. An empty array or a
        // parse failure before the loop also returns true.
        boolean onlyUpdate = true;
        try {

            JSONArray jsonObject = null;
            JSONObject jsonRes = new JSONObject(jsonString);
            jsonObject = jsonRes.getJSONArray("Songs");

            for (int i = 0; i < jsonObject.length(); i++) {
                JSONObject song = jsonObject.getJSONObject(i);

                ContentValues cv = new ContentValues();
                // Fetched per song; the check below asks the helper again when the handle is null
                // or closed.
                SQLiteDatabase db = databaseHelper.getWritableDatabase();

                if (db == null || !db.isOpen())
                    db = databaseHelper.getWritableDatabase();


                try {
                    String song_id = song.getString("id_song");

                    cv.put("id_song", Integer.parseInt(song_id));
                    cv.put("id_app", Integer.parseInt(song.getString("id_app")));
                    cv.put("id_cat", Integer.parseInt(song.getString("id_cat")));
                    cv.put("title", Html.fromHtml(song.getString("title")).toString());
                    String itunes = song.getString("song_url");
                    cv.put("song_url", itunes);
                    itunes = song.getString("itunes_url");
                    cv.put("itunes_url", itunes);
                    itunes = song.getString("tags");
                    cv.put("tags", itunes);
                    itunes = song.getString("upload_time");
                    cv.put("upload_time", itunes);
                    cv.put("downloads", Integer.parseInt(song.getString("downloads")));
                    cv.put("featured", Integer.parseInt(song.getString("featured")));
                    itunes = song.getString("cat_title");
                    cv.put("cat_title", itunes);

                    // Update first, keyed by the server id_song as text; only the server columns
                    // are set, so an existing row keeps its id_artist, in_favorites, played and
                    // is_offline values.
                    int nrRowsUpdated = db.update("Song", cv, "id_song =?", new String[]{song_id});

                    // Zero rows updated means the song is new: it is inserted with id_artist -1,
                    // the value positionInCategory treats as "count by category". Example: for ids
                    // 5 and 9 where only 5 is stored, 5 is updated, 9 is inserted and the method
                    // returns false.
                    if (nrRowsUpdated == 0) {
                        cv.put("id_artist", -1);
                        cv.put("in_favorites", 0);
                        cv.put("played", 0);
                        cv.put("is_offline", 0);

                        db.insert("Song", null, cv);

                        onlyUpdate = false;
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }


        } catch (JSONException je) {
            Log.e(TAG, je.getMessage());
        }

        return onlyUpdate;
    }

    /**
     * If categories are deleted on server, delete the songs from categories
     *
     * @param listOfDeletedCategories
     */
    public void updateSongsFromCategories(ArrayList<String> listOfDeletedCategories) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Each entry is a category id as text. Playlist links are removed before the songs because
        // the subquery needs the Song rows to find which song ids belong to that category.
        int nrRows = listOfDeletedCategories.size();
        for (int i = 0; i < nrRows; i++) {
            String cat_id = listOfDeletedCategories.get(i);

            // The subquery joins Playlist to Song, so it matches that category's songs in any
            // list, the cue and the new-songs list included.
            String query = "DELETE FROM Playlist WHERE playlist_song_id IN ( " +
                    "SELECT P.playlist_song_id FROM Song S, Playlist P WHERE P.playlist_song_id = S.id_song AND S.id_cat =?)";

            if (db == null)
                db = databaseHelper.getWritableDatabase();

            db.execSQL(query, new Object[]{cat_id});
            db.delete("Song", "id_cat=?", new String[]{cat_id});


        }
    }

    /**
     * Update the new songs list with the songs received from server
     */
    public void updateNewSongs(String jsonString) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Makes sure a name-only row for the new-songs list exists before anything else, so the
        // list is present even when the response has no songs.
        Cursor c = db.query("Playlist", null, "playlist_name =?",
                new String[]{Constants.NewSongName}, null, null, null);
        boolean hasRows = true;
        if (c == null)
            hasRows = false;
        else if (!c.moveToFirst()) {
            hasRows = false;
            c.close();
        } else {
            c.close();
        }

        if (hasRows == false) {
            ContentValues cv = new ContentValues();
            cv.put("playlist_name", Constants.NewSongName);
            db.insert("Playlist", null, cv);
        }


        JSONArray jsonObject = null;
        // Each song is updated or inserted exactly as in insertOrUpdate, then linked to the
        // new-songs list with its own Playlist row.
        try {
            JSONObject jsonRes = new JSONObject(jsonString);
            jsonObject = jsonRes.getJSONArray("Songs");

            int size = jsonObject.length();
            String song_id = "";
            ContentValues cv = new ContentValues();
            for (int i = 0; i < size; i++) {

                // One ContentValues serves both tables, so it is cleared at the top of each pass
                // and again before the Playlist row is built; without the second clear the song
                // columns would be sent to the Playlist insert.
                cv.clear();

                JSONObject jsonSong = jsonObject.getJSONObject(i);
                song_id = jsonSong.getString("id_song");

                cv.put("id_song", Integer.parseInt(song_id));
                cv.put("id_app", Integer.parseInt(jsonSong.getString("id_app")));
                cv.put("id_cat", Integer.parseInt(jsonSong.getString("id_cat")));
                cv.put("title", Html.fromHtml(jsonSong.getString("title")).toString());
                String song_url = jsonSong.getString("song_url");
                cv.put("song_url", song_url);
                song_url = jsonSong.getString("itunes_url");
                cv.put("itunes_url", song_url);
                song_url = jsonSong.getString("tags");
                cv.put("tags", song_url);
                song_url = jsonSong.getString("upload_time");
                cv.put("upload_time", song_url);
                cv.put("downloads", Integer.parseInt(jsonSong.getString("downloads")));
                cv.put("featured", Integer.parseInt(jsonSong.getString("featured")));
                song_url = jsonSong.getString("cat_title");
                cv.put("cat_title", song_url);


                int nrRowsUpdated = db.update("Song", cv, "id_song =?", new String[]{song_id});
                if (nrRowsUpdated == 0) {
                    cv.put("id_artist", -1);
                    cv.put("in_favorites", 0);
                    cv.put("played", 0);
                    cv.put("is_offline", 0);

                    db.insert("Song", null, cv);
                }


                // Links are added without looking for an existing one, so a song named in several
                // responses gains one new-songs link per call.
                cv.clear();
                cv.put("playlist_name", Constants.NewSongName);
                cv.put("playlist_song_id", song_id);
                db.insert("Playlist", null, cv);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // removeDuplicate trims only Song rows that share an id_song; Playlist links are left as
        // they are.
        removeDuplicate();
    }

    /**
     * Get the number of songs for one category
     *
     * @param id_categ
     * @return
     */
    public int getSongCount(int id_categ) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // id_categ is an int, so concatenating it always yields a plain numeric literal in the
        // SQL.
        String query = "SELECT COUNT(id_song) FROM Song WHERE id_cat = " + String.valueOf(id_categ);

        Cursor c = db.rawQuery(query, null);
        int count = 0;
        // COUNT without GROUP BY returns exactly one row, so the zero branches only cover a null
        // cursor or one that cannot move to its first row.
        if (c == null) {
            count = 0;
        } else if (!c.moveToFirst()) {
            count = 0;
            c.close();
        } else {
            count = c.getInt(0);
            c.close();
        }

        return count;
    }

    /**
     * Keep only the first row of every song id
     */
    public void removeDuplicate() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // For each id_song the row with the lowest _id survives and every other copy is deleted.
        // Example: rows with _id 3, 7 and 12 all holding id_song 40 leave only _id 3.
        String whereClause = "_id NOT IN (SELECT MIN(_id) FROM Song GROUP BY id_song)";

        int deletePerformed = db.delete("Song", whereClause, null);
        // The number of removed rows is only printed to standard output; nothing is returned.
        System.out.println(deletePerformed + " deleted rows");
    }

    /**
     * Delete the songs with the IDs list that are received
     *
     * @param jsonIDs
     * @return
     */
    public ArrayList<String> updateSongsDelete(String jsonIDs) {

        // Each id is added before its rows are deleted, so the returned list also holds ids that
        // had no rows; deleteBookmarksFromUpdate takes a list of song ids like this one.
        ArrayList<String> deletedIDs = new ArrayList<String>();

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            JSONArray jsonObject = null;
            JSONObject jsonRes = new JSONObject(jsonIDs);
            // Reads the "SongsIds" array, whose elements are objects each carrying an id_song
            // string.
            jsonObject = jsonRes.getJSONArray("SongsIds");

            int nrSongs = jsonObject.length();
            for (int i = 0; i < nrSongs; i++) {
                JSONObject song = jsonObject.getJSONObject(i);
                String id_song = song.getString("id_song");
                deletedIDs.add(id_song);

                // Playlist links go first, then the Song row; Bookmark rows are not removed here.
                db.delete("Playlist", "playlist_song_id =?", new String[]{id_song});
                db.delete("Song", "id_song =?", new String[]{id_song});
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return deletedIDs;
    }

    /**
     * Get songs from one artist
     *
     * @param id_artist
     * @return
     */
    public Cursor getArtistSongs(int id_artist) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Newest first by id_song. Unlike most readers here, an empty result still returns the
        // empty cursor rather than null.
        Cursor c = db.query("Song", null, "id_artist =?",
                new String[]{String.valueOf(id_artist)}, null, null,  "id_song DESC");

        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Get one artist's main image
     *
     * @param id_artist
     * @return
     */
    public String getMainImageUrl(int id_artist) {
        String url = null;

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Yields artist_image of the first matching FeaturedArtists row, or null when no row
        // matches or the cursor is null.
        Cursor c = db.query("FeaturedArtists", null, "id_artist =?",
                new String[]{String.valueOf(id_artist)}, null, null, null);

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
            url = c.getString(c.getColumnIndex("artist_image"));

            c.close();
        }

        return url;
    }

    /**
     * get one artist twitter account
     *
     * @param id_artist
     * @return
     */
    public String getTwitter(int id_artist) {
        String twitter = null;

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Same lookup as getMainImageUrl but reads artist_twitter; null when the artist is not
        // stored.
        Cursor c = db.query("FeaturedArtists", null, "id_artist =?",
                new String[]{String.valueOf(id_artist)}, null, null, null);

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
            twitter = c.getString(c.getColumnIndex("artist_twitter"));
            c.close();
        }

        return twitter;
    }


    /**
     * Get one song by its song id
     *
     * @param id
     * @return
     */
    public Cursor getSongById(int id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = null;

        try {
            // Looks up by the server id_song, not by the row _id; the returned cursor stays open
            // for the caller, and null means no match.
            c = db.query("Song", null, "id_song =?", new String[]{
                    String.valueOf(id)
            }, null, null, null);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }

        if (c == null || !c.moveToFirst())
            c = null;
        else
            c.moveToFirst();

        return c;
    }

    /**
     * Runs the caller's string as the raw WHERE clause on Song and reports whether any row
     * matches; an IllegalArgumentException from the query counts as no match.
     */
    public boolean checkExistingSongs(String internetCheck) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = null;

        try {
            c = db.query("Song", null,
                    internetCheck, null, null, null, "id_song DESC");

        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            return false;
        }
        if (c == null || !c.moveToFirst())
            return false;
        else {
            c.moveToFirst();
            System.out.println("sadas  " + c.getCount());
            // Once moveToFirst has succeeded getCount is above zero, so this branch is the one
            // taken.
            if (c.getCount() > 0) {
                c.close();
                return true;
            }

            return false;
        }
    }

    /**
     * row_off is passed as the query's LIMIT text; with a value such as "5,1" SQLite reads offset
     * 5 and count 1, giving the sixth matching song in id_song DESC order.
     */
    public Cursor getSongAtPosition(String where, String[] whereArgs, String row_off) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = null;

        try {
            c = db.query("Song", null,
                    where, whereArgs, null, null, "id_song DESC", row_off);

        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }


        return c;
    }

    public Cursor getSongAtPositionPlaylist(String[] whereArg, String orderBy, int pos) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = null;

        try {
            // orderBy and pos are spliced into the SQL while the playlist name is the only bound
            // argument, so whereArg must hold exactly one value. Example: orderBy "id_song DESC"
            // with pos 2 returns the third song of that playlist.
            String sql = "select * from Song A, Playlist B where A.id_song = B.playlist_song_id " +
                    "AND playlist_name =? ORDER BY " + orderBy + " LIMIT 1 OFFSET " + pos;
            c = db.rawQuery(sql, whereArg);

        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }


        return c;
    }

    /**
     * Add new records. Update others
     * Also delete artists that don't appear
     *
     * @param jsonString
     */
    public void updateArtists(String jsonString) {

        // dbArtistsList holds the ids already stored and serverArtists those named in this
        // response; both keep ids as strings so contains compares text.
        ArrayList<String> dbArtistsList = new ArrayList<String>();
        ArrayList<String> serverArtists = new ArrayList<String>();
        // getArtists returns null for an empty table, which leaves dbArtistsList empty so every
        // server artist is inserted.
        Cursor c = getArtists();
        if (c != null && c.moveToFirst()) {
            do {
                int id = c.getInt(c.getColumnIndex("id_artist"));
                dbArtistsList.add(String.valueOf(id));
            } while (c.moveToNext());
        }

        if (c != null)
            c.close();


        JSONObject jsonRes;
        try {
            jsonRes = new JSONObject(jsonString);

            JSONObject jsonArtists = jsonRes.getJSONObject("Artists");
            // "Artists" is an object, not an array: names() lists its keys and each key's value is
            // one artist.
            JSONArray jsonArray = jsonArtists.names();

            for (int i = 0; i < jsonArray.length(); i++) {
                // The variable song is reused as a plain string holder, first for the key and then
                // for each artist text field.
                String song = jsonArray.getString(i);
                JSONObject artist = jsonArtists.getJSONObject(song);

                ContentValues cv = new ContentValues();

                String id_artist = artist.getString("id_artist");
                cv.put("id_artist", Integer.parseInt(id_artist));
                cv.put("id_app", Integer.parseInt(artist.getString("id_app")));
                song = artist.getString("artist_name");
                cv.put("artist_name", song);
                song = artist.getString("artist_title");
                cv.put("artist_title", song);
                song = artist.getString("artist_image");
                cv.put("artist_image", song);
                song = artist.getString("artist_twitter");
                cv.put("artist_twitter", song);
                cv.put("featured", Integer.parseInt(artist.getString("featured")));
                cv.put("priority", Integer.parseInt(artist.getString("priority")));
                // The status column is filled from the server's artist_order field; getArtists
                // sorts by status first.
                cv.put("status", Integer.parseInt(artist.getString("artist_order")));

                // artist_thumbnail is optional: when the key is missing the column is set to null
                // instead of skipping the artist.
                try {
                    song = artist.getString("artist_thumbnail");
                } catch (JSONException je) {
                    je.printStackTrace();
                    song = null;
                }
                cv.put("artist_thumbnail", song);

                // An artist already stored is updated in place; any other is inserted.
                if (dbArtistsList.contains(id_artist)) {
                    SQLiteDatabase db = databaseHelper.getWritableDatabase();
                    db.update("FeaturedArtists", cv, "id_artist =?", new String[]{id_artist});
                } else {
                    SQLiteDatabase db = databaseHelper.getWritableDatabase();
                    db.insert("FeaturedArtists", null, cv);
                }

                serverArtists.add(id_artist);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } catch (SQLiteException sqle) {
            sqle.printStackTrace();
        }

        // Every stored artist not seen in this response is removed with its songs and playlist
        // links. A JSON parse failure returns before this point, so nothing is removed then.
        int nrAlbums = dbArtistsList.size();
        for (int i = 0; i < nrAlbums; i++) {
            String currentItem = dbArtistsList.get(i);

            // Example: stored ids 1, 2, 3 and server ids 2, 3, 4 give updates for 2 and 3, an
            // insert for 4, and removal of artist 1.
            if (!serverArtists.contains(currentItem)) {

                // Same order as updateSongsFromCategories: first the playlist links of this
                // artist's songs, then the songs, then the artist row itself.
                String query = "DELETE FROM Playlist WHERE playlist_song_id IN ( " +
                        "SELECT P.playlist_song_id FROM Song S, Playlist P WHERE P.playlist_song_id = S.id_song AND S.id_artist =?)";

                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                db.execSQL(query, new Object[]{currentItem});
                db.delete("Song", "id_artist=?", new String[]{currentItem});
                db.delete("FeaturedArtists", "id_artist =?", new String[]{currentItem});
            }
        }

    }

    /**
     * Replaces FeaturedArtists wholesale: all rows are deleted, then each artist in the "Artists"
     * object is inserted. The delete runs only after the string parses and "Artists" is found, so
     * a malformed string leaves the table as it was; Song rows are never touched.
     */
    public void insertArtists(String jsonString) {
        JSONObject jsonRes;
        try {
            jsonRes = new JSONObject(jsonString);

            JSONObject jsonArtists = jsonRes.getJSONObject("Artists");


            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            db.delete("FeaturedArtists", null, null);
            // One ContentValues is reused without clear; every pass puts the same set of keys,
            // artist_thumbnail included through put or putNull, so each artist fully overwrites
            // the previous values.
            ContentValues cv = new ContentValues();
            JSONArray jsonArray = jsonArtists.names();
            for (int i = 0; i < jsonArray.length(); i++) {
                String currKey = jsonArray.getString(i);
                JSONObject artist = jsonArtists.getJSONObject(String.valueOf(currKey));

                cv.put("id_artist", Integer.parseInt(artist.getString("id_artist")));
                cv.put("id_app", Integer.parseInt(artist.getString("id_app")));
                String artistName = artist.getString("artist_name");
                cv.put("artist_name", artistName);
                artistName = artist.getString("artist_title");
                cv.put("artist_title", artistName);
                artistName = artist.getString("artist_image");
                cv.put("artist_image", artistName);
                artistName = artist.getString("artist_twitter");
                cv.put("artist_twitter", artistName);
                cv.put("featured", Integer.parseInt(artist.getString("featured")));
                cv.put("priority", Integer.parseInt(artist.getString("priority")));
                cv.put("status", Integer.parseInt(artist.getString("artist_order")));

                try {
                    cv.put("artist_thumbnail", artist.getString("artist_thumbnail"));
                } catch (JSONException jje) {
                    jje.printStackTrace();
                    cv.putNull("artist_thumbnail");
                }


                if (db == null)
                    db = databaseHelper.getWritableDatabase();
                db.insert("FeaturedArtists", null, cv);

            }
        } catch (JSONException je) {
            Log.e(TAG, je.getMessage());
        }
    }

    /**
     * Get Artists in specific order.
     *
     * @return
     */
    public Cursor getArtists() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Sorted by status ascending (filled from artist_order), then priority descending, then
        // name. Example: two artists with equal status and priorities 5 and 2 come out 5 first.
        Cursor c = db.query("FeaturedArtists", null, null,
                null, null, null, "status ASC, priority DESC, artist_name ASC");

        // An empty cursor is closed here before null is returned.
        if (c == null || !c.moveToFirst()) {
            if (c != null)
                c.close();
            c = null;
        } else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * Counts songs with a larger id_song in the same category, or for the artist when id_artist is
     * not -1; since the lists here are sorted by id_song DESC, that count is the song's zero-based
     * index. Example: ids 30, 22, 15 and id_song 15 give 2.
     */
    public int positionInCategory(int id_cat, int id_song, int id_artist) {
        String query = "";
        if (id_artist == -1)
            query = "SELECT COUNT(id_song) FROM Song WHERE id_cat = " + String.valueOf(id_cat) +
                    " AND id_song > " + String.valueOf(id_song) + " ORDER BY id_song DESC";
        else
            query = "SELECT COUNT(id_song) FROM Song WHERE id_artist = " + String.valueOf(id_artist) +
                    " AND id_song > " + String.valueOf(id_song) + " ORDER BY id_song DESC";
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor c = db.rawQuery(query, null);

        int count = 0;
        if (c == null) {
            count = 0;
        } else if (!c.moveToFirst()) {
            count = 0;
            c.close();
        } else {
            count = c.getInt(0);
            c.close();
        }

        return count;
    }

    public Cursor getSongsWithLimit(int max_rows, int id_cat) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();


        // Returns up to max_rows newest songs of one category; max_rows is spliced into the SQL
        // while id_cat is bound.
        String sqlQuery = "select * from Song WHERE id_cat =? ORDER BY id_song DESC LIMIT " +
                String.valueOf(max_rows);


        Cursor c = db.rawQuery(sqlQuery, new String[]{
                String.valueOf(id_cat)
        });

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * get all songs from one category
     *
     * @param id_cat
     * @return
     */
    public Cursor getSongs(int id_cat) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Same query as getSongsWithLimit without the row cap.
        Cursor c = db.query("Song", null, "id_cat =?", new String[]{
                String.valueOf(id_cat)
        }, null, null, "id_song DESC");

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * Mark as favorite
     *
     * @param id
     * @param inFavorites
     */
    public void updateSongFavorite(int id, int inFavorites) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // inFavorites is stored as given; getFavorites reads only rows equal to 1, so any other
        // value keeps the song out of the favorites.
        cv.put("in_favorites", inFavorites);

        db.update("Song", cv, "id_song=?", new String[]{
                String.valueOf(id)
        });
    }

    /**
     * Add a new playlist
     *
     * @param playlist
     * @return
     */
    public String insertPlaylist(String playlist) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        String sqlQuery = "select * from Playlist where playlist_name =?";
        int nr = 0;


        // Probes names until one is free: the requested name, then the name with " 1", " 2" and so
        // on. Example: with "Mix" and "Mix 1" taken it probes Mix, Mix 1, Mix 2, stops at nr 2 and
        // stores "Mix 2".
        while (true) {

            Cursor c = null;
            if (nr == 0)
                c = db.rawQuery(sqlQuery, new String[]{
                        playlist
                });
            else
                c = db.rawQuery(sqlQuery, new String[]{
                        playlist + " " + nr
                });

            // Any row with that name, a name-only placeholder included, counts as taken.
            boolean taken = c != null && c.moveToFirst();
            if (c != null)
                c.close();
            if (!taken)
                break;

            nr++;
        }

        if (nr != 0) {
            playlist += " " + nr;
        }

        ContentValues cv = new ContentValues();
        cv.put("playlist_name", playlist);
        // Inserts a name-only row, which is how an empty playlist exists; the final name is
        // returned so the caller learns any added number.
        db.insert("Playlist", null, cv);

        return playlist;
    }

    /**
     * Mark as offline
     *
     * @param song_id
     * @param isOffline
     * @param path
     */
    public void updateOffline(int song_id, int isOffline, String path) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // getOfflines reads only is_offline equal to 1; path is stored alongside the flag.
        cv.put("is_offline", isOffline);
        cv.put("path", path);

        db.update("Song", cv, "id_song=?", new String[]{
                String.valueOf(song_id)
        });
    }

    public void updateOfflineCheck(String song_name, String path) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_offline", 1);
        cv.put("path", path);

        // Matches by title instead of id, so every song with exactly that title gets is_offline 1
        // and the same path.
        db.update("Song", cv, "title=?", new String[]{
                song_name
        });
    }

    /**
     * Gets a limited number of favorite songs
     *
     * @param nrMaxFav
     * @return
     */
    public Cursor getFavorites(int nrMaxFav) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // nrMaxFav becomes the LIMIT; favorites come newest first by id_song.
        Cursor c = db.query("Song", null, "in_favorites=?", new String[]{
                "1"
        }, null, null, "id_song DESC", String.valueOf(nrMaxFav));

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * get all favorite songs
     *
     * @return
     */
    public Cursor getFavorites() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = db.query("Song", null, "in_favorites=?", new String[]{
                "1"
        }, null, null, "id_song DESC");

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }

        return c;
    }


    /**
     * Get all playlists
     *
     * @return
     */
    public Cursor getPlaylists() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // DISTINCT collapses a playlist's many rows, one per song plus its name-only row, into one
        // name; aliasing it as _id gives the cursor the _id column Android cursor adapters need.
        // The cue and the new-songs list are left out.
        String sqlQuery = "select distinct playlist_name as _id, " +
                "playlist_name from Playlist WHERE playlist_name != ? " +
                " AND playlist_name != ? " +
                " order by playlist_name";


        Cursor c = db.rawQuery(sqlQuery, new String[]{
                Constants.CueName, Constants.NewSongName
        });

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * First user playlist name in alphabetical order, or null when no playlist exists besides the
     * cue and the new-songs list.
     */
    public String getFirstPlaylistsName() {
        String name = null;

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String sqlQuery = "select distinct playlist_name as _id, " +
                "playlist_name from Playlist WHERE playlist_name != ? " +
                " AND playlist_name != ? " +
                " order by playlist_name";


        Cursor c = db.rawQuery(sqlQuery, new String[]{
                Constants.CueName, Constants.NewSongName
        });

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
            name = c.getString(c.getColumnIndex("playlist_name"));

            c.close();
        }


        return name;
    }

    /**
     * Add new playlist
     *
     * @param playlist_name
     */
    public void createPlaylist(String playlist_name) {
        ContentValues cv = new ContentValues();
        // Unlike insertPlaylist no name check is done, so an existing name just gains another
        // name-only row, which getPlaylists still lists once.
        cv.put("playlist_name", playlist_name);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        db.insert("Playlist", null, cv);
    }

    /**
     * Add song to specific Playlist
     *
     * @param songID
     * @param playlist_name
     */
    public void addSongToPlaylist(int songID, String playlist_name) {
        ContentValues cv = new ContentValues();
        cv.put("playlist_name", playlist_name);
        // Each call adds a link row; adding the same song twice gives two rows, and the join in
        // getSongsInPlaylist then returns it twice.
        cv.put("playlist_song_id", songID);

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.insert("Playlist", null, cv);
    }

    /**
     * Remove song from a playlist
     *
     * @param songID
     * @param playlist_name
     */
    public void removeSongFromPlaylist(int songID, String playlist_name) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Deletes every link of this song in that playlist, duplicates included; the name-only row
        // has no matching playlist_song_id and stays.
        db.delete("Playlist", "playlist_name =? AND playlist_song_id =?", new String[]{
                playlist_name, String.valueOf(songID)
        });
    }

    /**
     * Gets a limited number of offline songs
     *
     * @param nrMaxOf
     * @return
     */
    public Cursor getOfflines(int nrMaxOf) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // nrMaxOf becomes the LIMIT on songs flagged is_offline 1, newest first.
        Cursor c = db.query("Song", null, "is_offline =1", null, null, null, "id_song DESC",
                String.valueOf(nrMaxOf));

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * get all offline songs
     *
     * @return
     */
    public Cursor getOfflines() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = db.query("Song", null, "is_offline =1", null, null, null, "id_song DESC");

        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * Gets a limited number of songs from a playlist
     *
     * @param playlist_name
     * @param maxInPlaylist
     * @return
     */
    public Cursor getSongsInPlaylist(String playlist_name, int maxInPlaylist) {
        // The join drops the name-only row because its playlist_song_id matches no song, so an
        // empty playlist yields null.
        String playlistQuery = "select * from Song A, Playlist B where A.id_song = B.playlist_song_id " +
                "AND playlist_name =? ORDER BY id_song DESC LIMIT " +
                String.valueOf(maxInPlaylist);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = db.rawQuery(playlistQuery, new String[]{
                playlist_name
        });

        if (c == null || !c.moveToFirst()) {
            c = null;
        } else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * Get all songs from a playlist
     *
     * @param playlist_name
     * @return
     */
    public Cursor getSongsInPlaylist(String playlist_name) {
        String playlistQuery = "select * from Song A, Playlist B where A.id_song = B.playlist_song_id " +
                "AND playlist_name =? ORDER BY id_song DESC";
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = db.rawQuery(playlistQuery, new String[]{
                playlist_name
        });

        if (c == null || !c.moveToFirst()) {
            c = null;
        } else {
            c.moveToFirst();
        }

        return c;
    }

    public int getNrSongsFromPlaylist(String playlist_name) {
        // The not-null filter keeps the name-only row out of the count; links whose song is gone
        // from Song still count here, while the join in getSongsInPlaylist drops them.
        String playlistQuery = "select * from Playlist where playlist_song_id is not null AND playlist_name =?";
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = db.rawQuery(playlistQuery, new String[]{
                playlist_name
        });

        if (c != null && !c.moveToFirst()) {
        }

        c.moveToFirst();
        int count = c.getCount();
        c.close();

        return count;
    }

    /**
     * Delete one playlist
     *
     * @param playlist_name
     * @return
     */
    public boolean deletePlaylist(String playlist_name) {

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Removes the name-only row and every link row of that name together; false when no row
        // had that name.
        int nr = db.delete("Playlist", "playlist_name=?", new String[]{
                playlist_name
        });

        if (nr <= 0)
            return false;

        return true;
    }

    /**
     * Rename a playlist
     *
     * @param old_playlist_name
     * @param new_playlist_name
     * @return
     */
    public boolean renamePlaylist(String old_playlist_name, String new_playlist_name) {
        ContentValues cv = new ContentValues();
        cv.put("playlist_name", new_playlist_name);

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Renames every row of the playlist at once; the new name is not checked against existing
        // ones, so renaming onto a taken name merges the two lists.
        int nr = db.update("Playlist", cv, "playlist_name=?",
                new String[]{old_playlist_name});

        if (nr <= 0)
            return false;

        return true;
    }

    /**
     * Add a song to the cue.
     *
     * @param cue_name
     * @param songID
     */
    public void addToCue(String cue_name, int songID) {
        ContentValues cv = new ContentValues();
        cv.put("playlist_name", cue_name);
        cv.put("playlist_song_id", songID);

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // MAX over no rows still returns one row holding NULL, and getInt reads it as 0 here, so
        // isNull is what tells an empty cue apart from one whose highest position is 0.
        String query = "SELECT MAX(cue_position) FROM Playlist WHERE playlist_name =?";
        Cursor c = db.rawQuery(query, new String[]{
                cue_name
        });

        c.moveToFirst();
        int nr = c.getInt(0);
        boolean emptyCue = c.isNull(0);
        c.close();
        // Position rule: an empty cue (MAX(cue_position) is NULL) gets 0; every other add gets
        // MAX + 1. Example: an empty cue gives 0, then MAX is 0, so the next add gets 1; with
        // MAX 3 the add gets 4.
        if (emptyCue)
            maxValue = 0;
        else
            maxValue = nr + 1;

        cv.put("cue_position", maxValue);

        db.insert("Playlist", null, cv);
    }

    /**
     * Remove a song from the cue.
     *
     * @param songID
     * @param playedPosition
     */
    public void removeSongFromCue(int songID, int playedPosition) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Positions above the played one move down by one, closing the gap. Example: positions 0
        // to 3 with playedPosition 1 leave 0 and 1 as they are, and 2 and 3 become 1 and 2.
        String query = "UPDATE Playlist SET cue_position = cue_position - 1 WHERE cue_position > " + playedPosition;
        db.execSQL(query);

        // The cue row is then found by song id, not by position, so every cue entry of that song
        // is removed.
        db.delete("Playlist", "playlist_name =? AND playlist_song_id =?", new String[]{
                Constants.CueName, String.valueOf(songID)
        });
    }

    /**
     * Delete songs from the cue.
     */
    public void deleteFromCue() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Empties the cue entirely; no name-only row is kept, so the cue has no rows afterwards.
        db.delete("Playlist", "playlist_name =?", new String[]{
                Constants.CueName
        });
    }

    /**
     * Get all the song IDs from the cue
     *
     * @return
     */
    public ArrayList<Integer> getIds(String cueName) {
        // getSongsFromCue returns a cursor already on its first row, so the do-while reads that
        // row before advancing; that method returns null when the cue has no songs.
        Cursor c = getSongsFromCue(cueName);
        ArrayList<Integer> ids = new ArrayList<Integer>();

        do {
            int id = c.getInt(c.getColumnIndex("id_song"));
            ids.add(id);
        } while (c.moveToNext());
        c.close();

        return ids;
    }


    /**
     * Add one song to the Cue
     *
     * @param cue_name
     * @param songID
     * @param length
     */
    public void addToCue(String cue_name, int songID, int length) {
        // Takes the position from the caller instead of computing it and leaves maxValue
        // untouched. Example: passing the current cue size appends at the end when positions run
        // from 0 to size minus 1.
        ContentValues cv = new ContentValues();
        cv.put("playlist_name", cue_name);
        cv.put("playlist_song_id", songID);
        cv.put("cue_position", length);

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        db.insert("Playlist", null, cv);

    }

    /**
     * Get all songs from the cue
     *
     * @param cue_name
     * @return
     */
    public Cursor getSongsFromCue(String cue_name) {

        // Ordered by cue_position, so the cursor follows play order; when no songs match, the
        // cursor is closed and null is returned.
        String playlistQuery = "select * from Song A, Playlist B where A.id_song = B.playlist_song_id " +
                "AND playlist_name =? ORDER BY cue_position";
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = db.rawQuery(playlistQuery, new String[]{
                cue_name
        });

        if (c == null || !c.moveToFirst()) {
            if (c != null)
                c.close();
            c = null;
        } else {
            c.moveToFirst();
        }

        return c;
    }

    /**
     * Move a record to top of the playlist.
     *
     * @param songID
     * @param currPos
     * @param cue_name
     */
    public void moveItemToTop(int songID, int currPos, String cue_name) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Deletes the song's row at currPos, raises every position below currPos by one, then
        // inserts the song at 0. Example: cue A at 0, B at 1, C at 2 with C moved gives C 0, A 1,
        // B 2.
        db.delete("Playlist", "playlist_song_id = ? AND playlist_name =? AND cue_position = ?", new String[]{
                String.valueOf(songID), cue_name, String.valueOf(currPos)
        });

        String query = "UPDATE Playlist SET cue_position = cue_position + 1 WHERE cue_position < " + currPos;
        db.execSQL(query);

        ContentValues cv = new ContentValues();
        cv.put("playlist_name", cue_name);
        cv.put("playlist_song_id", songID);
        cv.put("cue_position", 0);

        db.insert("Playlist", null, cv);
    }

    /**
     * Mark all songs not offline.
     */
    public void removeAllOfflineSongs() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Clears the flag and sets path to an empty string for every offline song; files on
        // storage are not touched here.
        cv.put("is_offline", 0);
        cv.put("path", "");

        db.update("Song", cv, "is_offline =1", null);
    }

    public int getAllSongsCount() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // COUNT(id_song) counts every row with a non-null id_song, repeated ids included until
        // removeDuplicate runs.
        String query = "SELECT COUNT(id_song) FROM Song";

        Cursor c = db.rawQuery(query, null);
        int count = 0;
        if (c == null) {
            count = 0;
        } else if (!c.moveToFirst()) {
            count = 0;
            c.close();
        } else {
            count = c.getInt(0);
            c.close();
        }

        return count;
    }

    public int getSelectiveCount(String categ_checked) {
        int count = 0;
        // Null or the text "null" in any case means no category is selected and gives 0 without a
        // query.
        if (categ_checked == null || categ_checked.equalsIgnoreCase("null"))
            return count;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // categ_checked is appended as the whole IN operand, so it must already be a parenthesized
        // list such as (3,7); "3,7" without parentheses is an SQL syntax error.
        String query = "SELECT COUNT(id_song) FROM Song WHERE id_cat IN " + (categ_checked);

        Cursor c = db.rawQuery(query, null);

        if (c == null) {
            count = 0;
        } else if (!c.moveToFirst()) {
            count = 0;
            c.close();
        } else {
            count = c.getInt(0);
            c.close();
        }

        return count;
    }

    public Cursor getSongAtPositionSelective(String cat_checked, String row_off) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        Cursor c = null;

        try {
            // Same IN-list rule as getSelectiveCount; row_off is the LIMIT text, so with "4,1" it
            // returns the fifth song of the selected categories, newest first.
            c = db.query("Song", null,
                    "id_cat IN " + cat_checked, null, null, null, "id_song DESC", row_off);

        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }


        return c;
    }

    /**
     * Inserts a new bookmark in the database
     * @param bookmarkName
     * @param milis
     * @param songId
     * @return
     */
    public boolean insertBookmark(String bookmarkName, long milis, int songId) {
        boolean inserted = true;
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("bookmark_name", bookmarkName);
        cv.put("bookmark_song_id", songId);
        cv.put("bookmark_time", milis);

        // insert returns -1 on failure, which becomes false; milis is stored unchanged in
        // bookmark_time.
        long id = database.insert("Bookmark", null, cv);
        if (id == -1)
            inserted = false;

        return inserted;
    }

    /**
     * Get all saved bookmarks
     * @return
     */
    public Cursor getBookmarks() {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        Cursor c = null;

        // The join keeps only bookmarks whose song still exists in Song; B._id is aliased to _id
        // for cursor adapters and names sort case-insensitively. The cursor comes back on its
        // first row, or null when empty.
        String sqlQuery = "SELECT DISTINCT B._id as _id, B.bookmark_name, B.bookmark_time, B._id " +
                ", S.title , S.is_offline , S.song_url , S.path , S.id_song FROM Bookmark B, Song S" +
                " WHERE B.bookmark_song_id = S.id_song ORDER BY B.bookmark_name COLLATE NOCASE ASC";

        c = database.rawQuery(sqlQuery, null);

        if (c == null || !c.moveToFirst())
            c = null;

        return c;
    }

    /**
     * Delete a specific bookmark from database
     * @param bookmarkId
     * @return
     */
    public boolean deleteBookmark(int bookmarkId) {
        boolean removed = true;

        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // Keyed by the bookmark's own _id, not the song id; false when no row had that id.
        int rows = database.delete("Bookmark", "_id =?", new String[]{
                String.valueOf(bookmarkId)
        });

        if (rows <= 0)
            removed = false;

        return removed;
    }

    /**
     * Renames by bookmark _id; false when no row had that id.
     */
    public boolean renameBookmark(int bookmarkId, String name) {
        boolean renamed = true;
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("bookmark_name", name);

        int rows = database.update("Bookmark", cv, "_id =?", new String[]{
                String.valueOf(bookmarkId)
        });

        if (rows <= 0)
            renamed = false;


        return renamed;
    }

    public Cursor getBookmarkAtPosition(String offset) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        Cursor c = null;

        try {
            String sqlQuery = "SELECT DISTINCT B._id as _id, B.bookmark_name, B.bookmark_time " +
                    ", B._id , S.title , S.is_offline , S.song_url , S.path , S.id_song FROM Bookmark B, Song S" +
                    " WHERE B.bookmark_song_id = S.id_song ORDER BY B.bookmark_name COLLATE NOCASE ASC LIMIT 1 OFFSET "+ offset;

            c = database.rawQuery(sqlQuery, null);

        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        if (c == null || !c.moveToFirst())
            c = null;
        else {
            c.moveToFirst();
        }


        return c;
    }

    /**
     * Takes song ids, not bookmark ids: every bookmark on each listed song is removed, for example
     * with the list returned by updateSongsDelete.
     */
    public void deleteBookmarksFromUpdate(ArrayList<String> deletedIDs) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        int nrDeletedRows = deletedIDs.size();
        for (int i = 0; i < nrDeletedRows; i++) {
            String currentID = deletedIDs.get(i);

            database.delete("Bookmark", "bookmark_song_id =?", new String[]{
                    currentID
            });
        }
    }

    public boolean isNewSong(int id_song) {

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // True when the song has a link row in the new-songs list; deleteFromNewSongPlaylist
        // removes that link.
        Cursor c = db.query("Playlist", null, "playlist_name =? AND playlist_song_id =?",
                new String[]{
                        Constants.NewSongName, String.valueOf(id_song)
                }, null, null, null);

        boolean hasNewSong = true;
        if (c == null)
            hasNewSong = false;
        else if (!c.moveToFirst()) {
            hasNewSong = false;
            c.close();
        } else {
            c.close();
        }

        return hasNewSong;
    }

    public void deleteFromNewSongPlaylist(int id_song) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Removes every new-songs link for the song, leaving that list's name-only row and all
        // other playlists as they were.
        db.delete("Playlist", "playlist_song_id =? AND playlist_name =?", new String[]{
                String.valueOf(id_song), Constants.NewSongName
        });
    }
}
