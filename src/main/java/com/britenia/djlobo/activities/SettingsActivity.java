/*
 * Preference screen that shows the app's installed version name and lets the user delete all
 * offline content after confirming. Tapping the remove-offline entry shows a confirmation dialog,
 * and its yes button runs deleteAllOffline. That method asks MemoryManager to delete a folder. On
 * success it also removes offline songs from the song database and disables the entry, and in
 * every case it stores the outcome in the "all_offlines_deleted" preference and reports it in a
 * second dialog.
 */
package com.britenia.djlobo.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.britenia.djlobo.MemoryManager;
import com.britenia.djlobo.R;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;

public class SettingsActivity extends PreferenceActivity {

	private SharedPreferences prefs;
	
	private Preference removeOffline;
	private Preference version; 
	private AlertDialog msgDialog;
	private AlertDialog resultDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.settings);
		// The dialogs are built before the click listener is attached, so msgDialog already exists
		// when the user taps the entry.
		createAlertDialogs();
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		removeOffline = (Preference) findPreference("remove_offline_key");
		removeOffline.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				msgDialog.show();
				// Returning true marks the click as handled.
				return true;
			}
		});
		version = (Preference) findPreference("version_key");
		showVersion();
	}
	
	private void showVersion() {
		try {
			PackageInfo pInfo;
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String versionStr = pInfo.versionName;
			version.setSummary(versionStr);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	private void createAlertDialogs(){
		msgDialog = new AlertDialog.Builder(this)
		.setTitle(getString(R.string.delete))
		.setMessage(getString(R.string.delete_sure))
		.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteAllOffline();
			}
		})
		.setNegativeButton(getString(R.string.cancel), null)
		.create();
		
		resultDialog = new AlertDialog.Builder(this)
		.setTitle(getString(R.string.delete))
		.setMessage(getString(R.string.success_delete))
		.setPositiveButton(getString(R.string.ok), null)
		.create();
	}
	
	private void deleteAllOffline(){
		boolean success = MemoryManager.getInstance().deleteFolder();
		// Song rows are removed only after the folder deletion reports success; a failed deletion
		// leaves the database untouched.
		if(success){
			SongDB songDB = DatabaseHelper.songDatabase(this);
			songDB.removeAllOfflineSongs();
			
			// Disabling the entry stops a second deletion from this screen instance.
			removeOffline.setEnabled(false);
			
			// The same dialog serves both outcomes, so its message is reset before each show.
			resultDialog.setMessage(getString(R.string.success_delete));
			resultDialog.show();
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("all_offlines_deleted", true);
			// commit writes synchronously, and the flag is overwritten on each attempt, true here
			// and false on failure.
			editor.commit();
		}else{
			resultDialog.setMessage(getString(R.string.failed_delete));
			resultDialog.show();
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("all_offlines_deleted", false);
			editor.commit();
		}
	}
	
}
