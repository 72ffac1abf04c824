/*
 * Keeps a song play count in SharedPreferences and uses it to decide when to show an ad.
 * initialize must run before increment or shouldShowAd, because both read the static preferences.
 */
package com.britenia.djlobo.api;

import android.content.SharedPreferences;

public class PlayCounter {
	public static final String	SHOULD_SHOW_AD		= "SHOULD_SHOW_AD";
	private static SharedPreferences sharedPreferences;
	private static final String song_play_count = "SONG_PLAY_COUNT";

	
	public static void initialize(SharedPreferences sharedPreferences) {
		PlayCounter.sharedPreferences = sharedPreferences;
	}
	
	/**
	 * Counts only while SHOULD_SHOW_AD is true; otherwise the stored count is left unchanged.
	 */
	public static void increment() {
		boolean shouldShowAd = sharedPreferences.getBoolean(SHOULD_SHOW_AD, false);
		if (shouldShowAd) {
			int playCount = sharedPreferences.getInt(song_play_count, 0);
			SharedPreferences.Editor edit = sharedPreferences.edit();
			edit.putInt(song_play_count, ++playCount);
			edit.commit();
		}
	}
	
	public static boolean shouldShowAd() {
		boolean ad = false;
		boolean shouldShowAd = sharedPreferences.getBoolean(SHOULD_SHOW_AD, false);
		if (shouldShowAd) {
			int playCount = sharedPreferences.getInt(song_play_count, 0);
			// True on every fifth count, including 0 before any play: 0, 5 and 10 return true,
			// while 3 returns false.
			if (playCount % 5 == 0) {
				ad = true;
			}	
		}
		return ad;
	}
}
