package com.britenia.djlobo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.britenia.djlobo.activities.SongListFragment;

/**
 * Static helpers shared by the screens. Every stored flag and date here is read from the default
 * SharedPreferences.
 */
public class UIhelper {

	/**
	 * method for checking if the local date is lower than the server one (if it
	 * has to update the list or not)
	 * 
	 * @param localDatePreferences
	 *            key for local date
	 * @param serverDatePreferences
	 *            key for server date
	 * @return true if it should update, false if it doesn't need to update
	 */
	public static boolean shouldUpdate(String localDatePreferences,
			String serverDatePreferences, Context mContext) {
		boolean shouldLoad = false;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(mContext);

		// A missing key reads as 0. On a fresh install neither date is set, so the first call
		// always asks for an update.
		long serverDate = prefs.getLong(serverDatePreferences, 0);
		long localDate = prefs.getLong(localDatePreferences, 0);

		// A server date of 0 means none is stored yet, so the list loads anyway. Equal dates skip
		// the update; only a strictly newer server date triggers one.
		if (serverDate == 0 || serverDate > localDate) {
			shouldLoad = true;
		}

		return shouldLoad;
	}

	/**
	 * method for checking internet connection
	 * 
	 * @param context
	 * @return true if there is a connection, false otherwise
	 */
	public static boolean isInternetOn(Context context) {

		ConnectivityManager connec = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo returns null when there is no default network, so the null check
		// must come first. A connection that is still being set up counts as online.
		NetworkInfo ni = connec.getActiveNetworkInfo();

		if (ni != null && ni.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * check if maintenance mode is on or off
	 * 
	 * @param context
	 * @return true if maintenance mode is ON
	 */
	public static boolean isMaintenanceMode(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		int maintenanceMode = prefs.getInt(
				"maintenance_mode", 0);
		// Only the exact value 1 means on. A missing key, which reads as 0, or any other number
		// means off.
		if (maintenanceMode == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * get the message that indicates why maintenance is ON
	 * 
	 * @param context
	 * @return the stored message, or null if there is none
	 */
	public static String getMaintenanceModeMessage(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		String maintenanceModeMessage = prefs.getString(
				"maintenance_mode_message", null);
		return maintenanceModeMessage;
	}

	/**
	 * show maintenance mode alert dialog
	 * 
	 * @param context
	 */
	public static void showMainentanceDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.maintenance_mode));
		// The message is null when none is stored.
		builder.setMessage(getMaintenanceModeMessage(context));
		builder.setPositiveButton(context.getString(R.string.ok), null);
		builder.create().show();
	}

	/**
	 * Always sends updateAdapter. On tablets it also sends updateFragmentNumber, carrying
	 * SongListFragment.currentSongType as "fragmentType".
	 */
	public static void sendUpdateBroadcast(Context context) {
		// after db changes it will send a broadcast to the adapter to update
		// itself
		Intent bIntent = new Intent(
				"com.britenia.djlobo.updateAdapter");
		context.sendBroadcast(bIntent);

		if (UIhelper.isTablet(context)) {
			Bundle bundle = new Bundle();
			bundle.putInt("fragmentType", SongListFragment.currentSongType);
			Intent whatIntent = new Intent(
					"com.britenia.djlobo.updateFragmentNumber");
			whatIntent.putExtras(bundle);
			context.sendBroadcast(whatIntent);
		}
	}

	/**
	 * Function to get Progress percentage
	 * 
	 * @param currentDuration
	 * @param totalDuration
	 */
	public static int getProgressPercentage(long currentDuration,
			long totalDuration) {
		Double percentage = (double) 0;

		// Both values are cut to whole seconds before dividing, so 90500 of 181999 ms becomes
		// 90/181 and gives 49. With a total under one second the divisor is 0. intValue then turns
		// NaN into 0 and infinity into Integer.MAX_VALUE.
		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);

		// calculating percentage
		percentage = (((double) currentSeconds) / totalSeconds) * 100;

		// return percentage
		return percentage.intValue();
	}

	/**
	 * Function to change progress to timer
	 * 
	 * @param progress
	 *            -
	 * @param totalDuration
	 * returns current duration in milliseconds
	 */
	public static int progressToTimer(int progress, int totalDuration) {
		int currentDuration = 0;
		// The total is cut to whole seconds first, so the result is always a whole second in ms.
		// For example, 50% of 181999 ms gives 181 s, then 90.5, then 90, then 90000.
		totalDuration = totalDuration / 1000;
		currentDuration = (int) ((((double) progress) / 100) * totalDuration);

		// return current duration in milliseconds
		return currentDuration * 1000;
	}

	/**
	 * Function to convert milliseconds time to Timer Format
	 * Hours:Minutes:Seconds
	 */
	public static String milliSecondsToTimer(long milliseconds) {
		String finalTimerString = "";
		String secondsString = "";
		String minutesString = "";

		// Convert total duration into time
		int hours = (int) (milliseconds / (1000 * 60 * 60));
		int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
		int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
		// Add hours if there
		if (hours > 0) {
			finalTimerString = hours + ":";
		}

		// Prepending 0 to minutes and seconds if they are one digit
		if (minutes < 10) {
			minutesString = "0" + minutes;
		} else {
			minutesString = "" + minutes;
		}
		if (seconds < 10) {

			secondsString = "0" + seconds;
		} else {

			secondsString = "" + seconds;
		}

		// 3725000 ms gives "1:02:05". Under one hour the hours part is left out, so 125000 ms
		// gives "02:05".
		finalTimerString = finalTimerString + minutesString + ":"
				+ secondsString;

		// return timer string
		return finalTimerString;
	}

	/**
	 * method get minutes (within the hour) from given miliseconds
	 * @param milliseconds
	 * @return
	 */
	public static int getMinutesFromTime(long milliseconds) {
		// Hours are dropped, so 3725000 ms gives 2, not 62.
		int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
		return minutes;
	}
	
	/**
	 * method get seconds from given miliseconds
	 * @param milliseconds
	 * @return
	 */
	public static int getSecondsFromTime(long milliseconds) {
		// The result is always in the range 0..59.
		int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
		return seconds;
	}

	/**
	 * get time in millis from minutes and seconds
	 * 
	 * @param min
	 * @param sec
	 * @return
	 */
	public static long getMillisFromMinSec(int min, int sec) {
		long time = 0;
		// For example, min 2 and sec 5 give 125000.
		time = sec * 1000;
		time = time + min * 60 * 1000;
		return time;
	}

	/***
	 * check if the app is running on a tablet or a phone
	 * @param mContext app context
	 * @return true if it's running on a tablet, false if it's running on a phone
	 */
	public static boolean isTablet(Context mContext) {
		// Reads the R.string.isTablet resource for the current configuration and compares it
		// without regard to case.
		return mContext.getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet");
	}

	/**
	 * check if the current android api is below Honeycomb
	 * @return true if it's below
	 */
	public static boolean isApiLevelBelowHoneycomb() {
		return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB;
	}
	
	/**
	 * check if the current android api is below Jelly Bean
	 * @return true if it's below
	 */
	public static boolean isApiLevelBelowJellyBean() {
		// 16 is the API level of Jelly Bean.
		return android.os.Build.VERSION.SDK_INT < 16;
	}
}
