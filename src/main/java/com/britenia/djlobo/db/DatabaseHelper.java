/*
 * A single SQLiteOpenHelper for the database file named TABLES, which holds four tables: Song,
 * Playlist, FeaturedArtists and Bookmark. getInstance keeps one shared helper built from the
 * application context, so every caller of it gets the same object. Table and column names are
 * public constants for building queries, and static methods hand out SongDB and CategoryDB
 * objects.
 */
package com.britenia.djlobo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String ID = "_id";

    public static final String SONG_DATABASE = "Song";
    public static final String id_artist = "id_artist";
    public static final String in_favorites = "in_favorites";
    public static final String id_song = "id_song";
    public static final String id_app = "id_app";
    public static final String id_cat = "id_cat";
    public static final String title = "title";
    public static final String song_url = "song_url";
    public static final String itunes_url = "itunes_url";
    public static final String tags = "tags";
    public static final String cat_title = "cat_title";
    public static final String upload_time = "upload_time";
    public static final String downloads = "downloads";
    public static final String featured = "featured";
    public static final String path = "path";
    public static final String played = "played";
    public static final String is_offline = "is_offline";
    public static final String category = "category";

    /**
     * The Song table has no uniqueness rule apart from _id, so inserting the same id_song twice
     * produces two rows.
     */
    public static final String createSongDatabase = "create table "
            + SONG_DATABASE + " ( " + ID + " integer primary key autoincrement, "
            + id_artist + " integer, " + in_favorites + " integer, " + id_song + " integer, "
            + id_app + " integer, " + id_cat + " integer, " + title + " text, "
            + song_url + " text, " + itunes_url + " text, " + tags + " text, "
            + upload_time + " text, " + downloads + " integer, " + featured + " integer,"
            + cat_title + " text, " + played + " integer, " + is_offline + " integer, "
            + path + " text, " + category + " integer) ";

    public static final String PLAYLIST_DATABASE = "Playlist";
    public static final String playlist_song_id = "playlist_song_id";
    public static final String playlist_name = "playlist_name";
    public static final String cue_position = "cue_position";

    /**
     * The unique pair (playlist_name, playlist_song_id) with replace on conflict means re-adding a
     * song to the same playlist replaces its row, for example with a new cue_position, instead of
     * duplicating it.
     */
    public static final String createPlaylistDatabase = "create table "
            + PLAYLIST_DATABASE + " ( " + ID + " integer primary key autoincrement, "
            + playlist_song_id + " integer, " + playlist_name + " text, "
            + cue_position + " integer, unique(" + playlist_name + ", " + playlist_song_id + ") on conflict replace)";

    public static final String FEATURED_ARTISTS_DATABASE = "FeaturedArtists";
    public static final String artist_name = "artist_name";
    public static final String artist_title = "artist_title";
    public static final String artist_image = "artist_image";
    public static final String artist_twitter = "artist_twitter";
    public static final String priority = "priority";
    public static final String status = "status";
    public static final String artist_thumbnail = "artist_thumbnail";

    public static final String createFeaturedDatabase = "create table "
            + FEATURED_ARTISTS_DATABASE + "( " + ID + " integer primary key autoincrement, "
            + id_artist + " integer, " + id_app + " integer, " + artist_name + " text, "
            + artist_title + " text, " + artist_image + " text, " + artist_twitter + " text, "
            + featured + " integer, " + priority + " integer, " + status + " integer, "
            + artist_thumbnail + " text)";

    public static final String BOOKMARK_DATABASE = "Bookmark";
    public static final String bookmark_song_id = "bookmark_song_id";
    public static final String bookmark_name = "bookmark_name";
    public static final String bookmark_time = "bookmark_time";

    /**
     * Bookmarks are unique on name, song and time together, so one song can hold bookmarks at
     * several times, while an exact repeat replaces the earlier row.
     */
    public static final String createBookmarkDatabase = "create table "
            + BOOKMARK_DATABASE + " ( " + ID + " integer primary key autoincrement, "
            + bookmark_song_id + " integer, " + bookmark_name + " text, " + bookmark_time + " integer, unique("
            + bookmark_name + ", " + bookmark_song_id + ", " + bookmark_time + ") on conflict replace)";

    private static final String DATABASE_NAME = "TABLES";

    /**
     * When the stored version is lower than this value, SQLiteOpenHelper calls onUpgrade and
     * passes this value as newVersion.
     */
    private static final int DATABASE_VERSION = 2;

    private static final String DROP_TABLE = "drop table if exists ";

    private static SongDB songDB;
    private static CategoryDB categoryDB;
    private static DatabaseHelper instance=null;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The first call fixes the context, and later calls ignore their argument and return the same
     * instance. getApplicationContext keeps the long-lived helper from holding a shorter-lived
     * context such as an Activity.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance==null) {
            instance=new DatabaseHelper(context.getApplicationContext());
        }

        return(instance);
    }

    /**
     * Runs only when the TABLES file does not exist yet, and creates all four tables at once.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createSongDatabase);
        db.execSQL(createPlaylistDatabase);
        db.execSQL(createFeaturedDatabase);
        db.execSQL(createBookmarkDatabase);
    }

    /**
     * Branches only on newVersion and ignores oldVersion. With DATABASE_VERSION at 2, an upgrade
     * from 1 takes the second branch: only Bookmark is dropped and rebuilt, so its rows are lost
     * while Song, Playlist and FeaturedArtists keep theirs. The newVersion 1 branch rebuilds all
     * four tables empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        if (newVersion == 1) {
            db.execSQL(DROP_TABLE + SONG_DATABASE);
            db.execSQL(DROP_TABLE + PLAYLIST_DATABASE);
            db.execSQL(DROP_TABLE + FEATURED_ARTISTS_DATABASE);
            db.execSQL(DROP_TABLE + BOOKMARK_DATABASE);

            onCreate(db);
        } else if (newVersion == 2) {
            db.execSQL(DROP_TABLE + BOOKMARK_DATABASE);
            db.execSQL(createBookmarkDatabase);
        }
    }

    /**
     * Returns the static songDB when it is set, otherwise a new SongDB for the given context,
     * which is not stored here.
     */
    public static SongDB songDatabase(Context context) {
        return songDB == null ? new SongDB(context): songDB;
    }

    /**
     * Returns the static categoryDB when it is set. Otherwise it builds a CategoryDB, opens it so
     * its database field is ready, and returns it without storing it.
     */
    public static CategoryDB categoryDatabase(Context context) {
        if (categoryDB == null) {
            CategoryDB catDB = new CategoryDB(context);
            catDB.open();
            return catDB;
        } else {
            return categoryDB;
        }
    }
}
