package com.britenia.djlobo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.VideoView;

import com.britenia.djlobo.activities.MainActivity;
import com.britenia.djlobo.tablet.MainActivityTablet;

/**
 * This activity plays the intro video and then launches the main activity
 * 
 */
public class VideoActivity extends Activity implements MediaPlayer.OnCompletionListener {

	/**
	 * members
	 **/
	private VideoView mVV;
	/**
	 * Stays 0 when getIdentifier finds no such raw resource.
	 */
	private int fileRes = 0;

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.video_player);
		setResult(RESULT_OK);

		fileRes = getResources().getIdentifier("intro", "raw",
				getPackageName());
		// Below API 11 the "intro_bad" resource is used instead. If it does not exist, fileRes
		// becomes 0 and the activity just finishes.
		if (android.os.Build.VERSION.SDK_INT < 11) {
			fileRes = getResources().getIdentifier("intro_bad", "raw",
					getPackageName());
		}

		mVV = (VideoView) findViewById(R.id.myvideoview);
		// The main activity is started only from onCompletion. When no video plays, this activity
		// finishes without starting it.
		mVV.setOnCompletionListener(this);

		// start the video
		if (playFileRes(fileRes)) {
			mVV.start();
		}
	}

	/**
	 * method to play video from raw folder
	 * 
	 * @return false if the resource was not found
	 */
	private boolean playFileRes(int fileRes) {
		boolean ok = true;
		if (fileRes == 0) {
			stopPlaying();
			ok = false;
		} else {
			mVV.setVideoURI(Uri.parse("android.resource://" + getPackageName()
					+ "/" + fileRes));
		}

		return ok;
	}

	public void stopPlaying() {
		mVV.stopPlayback();
		finish();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		launchMainActivity();
	}

	/**
	 * launch the main activity according to the layout (for phones is a list
	 * view and for tablets its a pager with fragments)
	 */
	private void launchMainActivity() {

		// apply the changes to shared preferences by this commit
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		// Written only after playback has reached the end.
		editor.putBoolean("first_time_video", true);
		editor.commit();

		Intent it;
		// run the main activity for the phones only with the list view
		if (!UIhelper.isTablet(getApplicationContext())) {
			it = new Intent(this, MainActivity.class);
		} else {
			it = new Intent(this, MainActivityTablet.class);
		}
		// This activity finishes right away, so the request code is never seen here.
		this.startActivityForResult(it, 7214);
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}

}
