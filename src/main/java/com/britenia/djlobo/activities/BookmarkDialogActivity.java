package com.britenia.djlobo.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.britenia.djlobo.CustomTextView;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;

/**
 * Alert dialog for creating new bookmarks for a song, its has buttons for
 * increasing and decreasing minutes and seconds, a preview button and a save
 * button.
 * 
 */
public class BookmarkDialogActivity extends Activity implements View.OnClickListener {
	/** TEXT VIEWS **/
	private CustomTextView minutesTW;
	private CustomTextView secondsTW;
	private EditText bookmarkET;

	/** current song id **/
	private int songID;
	/** current song title **/
	private String songTitle;
	/** current song time in milis (for previewing) **/
	private long milis;
	/** current song total time in milis (for max minutes and seconds) **/
	private long totalMilis;

	// values for bookmark minutes and seconds
	/** for current minutes value **/
	private int currMinutes;
	/** for current seconds value **/
	private int currSeconds;
	/**
	 * for max minutes, upper limit for the step up button
	 **/
	private int maxMinutes;
	/**
	 * for max seconds, upper limit for the step up button
	 **/
	private int maxSeconds;

	/**
	 * songDB for inserting the bookmark into the database
	 */
	private SongDB songDB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bookmark_layout);
		// Set up front, so every way this activity closes reports RESULT_OK.
		setResult(RESULT_OK);

		// database instance initialize
		songDB = DatabaseHelper.songDatabase(this);

		// create these values from the bundle
		Bundle extras = getIntent().getExtras();
		// The song title, id, current time and total time come from the launching intent. Both
		// times are in ms.
		songTitle = extras.getString("songTitleArgument");
		songID = extras.getInt("songIdArgument", 0);
		milis = extras.getLong("songTimeArgument", 0);
		totalMilis = extras.getLong("songTotalTimeArgument", 0);

		this.setTitle(getString(R.string.create_new_bookmark));

		TextView songTitleTW = (TextView) findViewById(R.id.bookmark_song_title);
		songTitleTW.setText(songTitle);

		CustomTextView tw = (CustomTextView) findViewById(R.id.minutes_bg_text);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"Digital.ttf");
		tw.setBackgroundColor(Color.TRANSPARENT);
		tw.setTypeface(typeFace);
		tw.onSetAlpha(30);

		tw = (CustomTextView) findViewById(R.id.seconds_bg_text);
		tw.setBackgroundColor(Color.TRANSPARENT);
		tw.setTypeface(typeFace);
		tw.onSetAlpha(30);

		minutesTW = (CustomTextView) findViewById(R.id.minutes);
		minutesTW.setBackgroundColor(Color.TRANSPARENT);
		minutesTW.setTypeface(typeFace);

		secondsTW = (CustomTextView) findViewById(R.id.seconds);
		secondsTW.setBackgroundColor(Color.TRANSPARENT);
		secondsTW.setTypeface(typeFace);

		bookmarkET = (EditText) findViewById(R.id.bookmark_name_et);

		findViewById(R.id.plus_minute).setOnClickListener(this);
		findViewById(R.id.plus_seconds).setOnClickListener(this);
		findViewById(R.id.minus_minute).setOnClickListener(this);
		findViewById(R.id.minus_seconds).setOnClickListener(this);
		findViewById(R.id.bookmark_cancel).setOnClickListener(this);
		findViewById(R.id.bookmark_preview).setOnClickListener(this);
		findViewById(R.id.bookmark_save).setOnClickListener(this);

		// calculate max minutes and seconds from the full song time
		maxMinutes = UIhelper.getMinutesFromTime(totalMilis);
		// Minutes are taken within the hour. For example, a total of 215000 ms (3:35) gives
		// maxMinutes 3 and, after the margin below, maxSeconds 33. maxSeconds only limits the last
		// minute. A total like 180500 ms (3:00) gives -2.
		maxSeconds = UIhelper.getSecondsFromTime(totalMilis);
		maxSeconds = maxSeconds - 2;// keep a margin before the end of the song

		// minutes and seconds from current bookmark time
		currMinutes = UIhelper.getMinutesFromTime(milis);
		currSeconds = UIhelper.getSecondsFromTime(milis);

		minutesTW.setText(timeForDisplay(currMinutes));
		secondsTW.setText(timeForDisplay(currSeconds));
	}

	/**
	 * add 0 to a nr if its < 10
	 * 
	 * @param nr
	 * @return
	 */
	private String timeForDisplay(int nr) {
		if (nr < 10)
			return "0" + String.valueOf(nr);
		else
			return String.valueOf(nr);
	}

	/**
	 * show the result dialog and close this activity once it is dismissed
	 * 
	 * @param dialog
	 */
	private void showResultAndFinish(AlertDialog dialog) {
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				finish();
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.plus_minute) { // plus minutes button

			currMinutes = currMinutes + 1;

			// The minute display moves to maxMinutes only while the current seconds fit within
			// maxSeconds. The counter never ends above maxMinutes.
			if (currMinutes == maxMinutes) {
				if (currSeconds <= maxSeconds) {
					minutesTW.setText(timeForDisplay(currMinutes));
				} else {
					currMinutes = currMinutes - 1;
				}
			} else if (currMinutes < maxMinutes) {
				minutesTW.setText(timeForDisplay(currMinutes));
			} else if (currMinutes > maxMinutes) {
				currMinutes = maxMinutes;
			}

		} else if (v.getId() == R.id.plus_seconds) { // plus seconds button

			currSeconds = currSeconds + 1;

			// Going past 59 wraps to 0 and carries one minute, but only below maxMinutes.
			if (currSeconds == 60) {
				if (currMinutes < maxMinutes) {
					currSeconds = 0;
					currMinutes = currMinutes + 1;
					minutesTW.setText(timeForDisplay(currMinutes));
					secondsTW.setText(timeForDisplay(currSeconds));
				}
			} else if (currMinutes == maxMinutes) {
				if (currSeconds <= maxSeconds) {
					secondsTW.setText(timeForDisplay(currSeconds));
				} else if (currSeconds > maxSeconds) {
					currSeconds = maxSeconds;
				}
			} else if (currMinutes < maxMinutes) {
				secondsTW.setText(timeForDisplay(currSeconds));
			}

		} else if (v.getId() == R.id.minus_minute) { // minus minutes button

			currMinutes = currMinutes - 1;

			// Minutes never go below 0.
			if (currMinutes >= 0) {
				minutesTW.setText(timeForDisplay(currMinutes));
			} else {
				currMinutes = 0;
			}

		} else if (v.getId() == R.id.minus_seconds) { // minus seconds button

			currSeconds = currSeconds - 1;
			// Going below 0 borrows one minute and shows 59. At minute 0 the seconds stay at 0.
			if (currSeconds == -1) {
				if (currMinutes > 0) {
					currSeconds = 59;
					currMinutes = currMinutes - 1;
					minutesTW.setText(timeForDisplay(currMinutes));
					secondsTW.setText(timeForDisplay(currSeconds));
				} else {
					currSeconds = 0;
				}
			} else {
				secondsTW.setText(timeForDisplay(currSeconds));
			}

		} else if (v.getId() == R.id.bookmark_cancel) { // cancel button

			finish();

		} else if (v.getId() == R.id.bookmark_preview) { // preview button

			// prepare the preview broadcast
			Intent intent = new Intent(
					"com.britenia.djlobo.previewBookmark");
			long time = 0;

			// translate the current minutes and seconds in milliseconds
			time = UIhelper.getMillisFromMinSec(currMinutes, currSeconds);

			Bundle extras = new Bundle();
			extras.putLong("songTimeArgument", time);
			extras.putInt("songIdArgument", songID);

			intent.putExtras(extras);
			this.sendBroadcast(intent);

		} else if (v.getId() == R.id.bookmark_save) { // save button

			String bookmarkName = bookmarkET.getText().toString().trim();
			// The name is trimmed, so a name of only spaces is rejected and the dialog stays open
			// for correction.
			if (bookmarkName == null || bookmarkName.length() <= 0) {
				new AlertDialog.Builder(this)
						.setMessage(
								getString(R.string.bookmark_valid_name))
						.setPositiveButton(getString(R.string.ok), null)
						.create().show();

			} else {
				long currentTime = 0;
				// translate the current minutes and seconds in milliseconds
				currentTime = UIhelper.getMillisFromMinSec(currMinutes,
						currSeconds);

				// save the bookmark to the database
				boolean success = songDB.insertBookmark(bookmarkName,
						currentTime, songID);
				// dialog with success or failure message on save
				if (success) {
					// after db changes it will send a broadcast to the adapter
					// to update itself
					Intent bIntent = new Intent("com.britenia.djlobo.updateAdapter");
					this.sendBroadcast(bIntent);

					if (UIhelper.isTablet(getApplicationContext())) {
						Intent whatIntent = new Intent("com.britenia.djlobo.updateFragmentNumber");
						Bundle bundle = new Bundle();
						// Same broadcasts as UIhelper.sendUpdateBroadcast, but with fragmentType
						// fixed at 5 rather than SongListFragment.currentSongType.
						bundle.putInt("fragmentType", 5);
						whatIntent.putExtras(bundle);
						sendBroadcast(whatIntent);
					}

					showResultAndFinish(new AlertDialog.Builder(this)
							.setTitle(getString(R.string.success))
							.setMessage(
									getString(R.string.bookmarked_success_saved))
							.setPositiveButton(getString(R.string.ok), null)
							.create());
				} else {
					showResultAndFinish(new AlertDialog.Builder(this)
							.setTitle(getString(R.string.error_title))
							.setMessage(
									getString(R.string.bookmark_failed_saved))
							.setPositiveButton(getString(R.string.ok), null)
							.create());
				}
			}

		}

	}
}
