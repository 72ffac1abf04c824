package com.britenia.djlobo;

import android.os.Environment;

/**
 * Written from its callers: the playlist_name rows that hold the cue and the new-songs list in the
 * Playlist table (kept out of the user's playlists), and the folder the offline songs are saved in.
 */
public class Constants {

	public static String CueName = "Cue";
	public static String NewSongName = "New Songs";
	public static String path = Environment.getExternalStorageDirectory().getPath() + "/OfflineSongs";
}
