/*
 * Shows the splash layout for 700 ms each time the screen is resumed, then opens either the intro
 * video, while the "first_time_video" preference is false, or the phone or tablet main activity,
 * and finishes. The wait runs in AsyncSleep, started in onResume. onPause and onDestroy cancel it
 * with an interrupt, so the main screen is not launched after the splash has left the foreground.
 */
package com.britenia.djlobo.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.VideoActivity;
import com.britenia.djlobo.tablet.MainActivityTablet;

public class SplashScreen extends Activity
{
	AsyncSleep sleep = null;
	private boolean canceled = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Crashlytics.start(this);
		setContentView(R.layout.splash_screen);
	}
	
	private void launchMainActivity()
	{
		boolean isFirstVideo = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first_time_video", false);
		if (!isFirstVideo)
		{
			Intent it = new Intent(this,VideoActivity.class);
			startActivityForResult(it, 4721);
		}
		else
		{
			Intent it;
			if (!UIhelper.isTablet(getApplicationContext()))
				it = new Intent(this, MainActivity.class);
			else
			    it = new Intent(this,MainActivityTablet.class);
			// With a negative request code startActivityForResult returns no result, so it acts
			// like startActivity.
			startActivityForResult(it, -1);
		}
		// Finishing right after the launch keeps the splash out of the back stack.
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		finish();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		sleep = new AsyncSleep();
		sleep.execute();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		sleep.cancel(true);
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		sleep.cancel(true);
	}
	
	private class AsyncSleep extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			// The flag is shared, so each run resets it before sleeping.
			canceled = false;
			try
			{
				Thread.sleep(700);
			} 
			catch (InterruptedException e) 
			{
				canceled = true;
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			// Also skipped when the task was cancelled, since AsyncTask then calls onCancelled
			// instead of onPostExecute.
			if (!canceled)
				launchMainActivity();
		}
	}
}
