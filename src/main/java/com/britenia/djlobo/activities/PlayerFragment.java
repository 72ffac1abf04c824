/*
 * Runs the player screen of a music app. Button taps become action intents sent to MusicService,
 * and the screen redraws itself from broadcasts it listens for. Those receivers are registered in
 * onResume and unregistered in onPause, so the display only updates while the fragment is resumed.
 * Fields such as isCheckedFromOnAir, isLeftSecondsShow and shuffleState carry state between the
 * click handlers and the receivers. Background images come from a preferences cache and then a
 * server refresh, or from an artist image when a track with a positive artist id arrives.
 */
package com.britenia.djlobo.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.CustomTextView;
import com.britenia.djlobo.MusicService;
import com.britenia.djlobo.R;
import com.britenia.djlobo.api.ApiExecutor;
import com.britenia.djlobo.api.Image;
import com.britenia.djlobo.api.Images;
import com.britenia.djlobo.api.PlayCounter;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerFragment extends Fragment implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		SeekBar.OnSeekBarChangeListener {
	private Button prevBtn, nextBtn, shuffleBtn;
	private ToggleButton playBtn, categBtn, onAirBtn;
	private TextView trackNo;
	private TextView secondsNo;
	private TextView songTitle;
	/**
	 * Track-number text shown when nothing is loaded; updatePlayerInterface treats a received
	 * track number equal to this as "no track", which returns the play button to its unstarted
	 * state.
	 */
	private final String zero = "0000";
	/**
	 * Time text used wherever the counters are reset, in updatePlayerInterface and resetViews.
	 */
	private final String zeroDots = "00:00";
	private ProgressDialog progressDialog;
	private AlertDialog errorDialog, volumeControlDialog;
	private SeekBar seekBar;
	private TextView shuffleText;
	/**
	 * Last seekbar position received from the updateSeekBar broadcast.
	 */
	private int progress;
	private LinearLayout seekbarLayout;
	private Animation fadeInAnimation, fadeOutAnimation;
	private TextView secondsCount;
	private TextView secondsLeft;
	/**
	 * Chooses which of the two stored time strings the big counter shows: remaining time when
	 * true, elapsed time when false. A tap on the counter flips it, and each seekbar broadcast
	 * honours it.
	 */
	private boolean isLeftSecondsShow = false;
	/**
	 * Last elapsed and remaining strings received. They are kept so a tap on the counter can swap
	 * the text at once, without waiting for the next broadcast. They stay null until the first
	 * updateSeekBar broadcast.
	 */
	private String secondsCountStr, secondsLeftStr;
	/**
	 * True while radio mode was chosen with the on-air button. It makes the play button start and
	 * stop the radio instead of resuming and pausing songs.
	 */
	private boolean isCheckedFromOnAir = false;
	/**
	 * Shuffle mode in the range 0 to 2: off, one, all. It is cycled by the shuffle button,
	 * persisted in default preferences and restored in onResume.
	 */
	private int shuffleState = 0;
	/**
	 * Title shown while the radio plays. It is read from preferences in onActivityCreated and
	 * falls back to the welcome message when missing or empty.
	 */
	private String radioTitle = null;
	private TextView cueIndicator;
	private SeekBar volumeSeekBar;
	private AdView adView;
	SongDB songDB;
    private LayoutInflater inflater;
    private ViewFlipper mainImage;

	private BroadcastReceiver updateCueInd = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {

				updateCueIndicator();
			}
		}
	};
	/**
	 * Counts the songs queued in the Constants.CueName cue and shows the count on the badge. A
	 * null cursor counts as zero, and the cursor is closed right after counting. For example, 3
	 * queued rows show "3", while 0 rows hide the badge.
	 */
	private void updateCueIndicator(){
		int cueSongCounter = 0;
		Cursor c = songDB.getSongsFromCue(Constants.CueName);
		if (c == null) {
			cueSongCounter = 0;
		} else {
			cueSongCounter = c.getCount();
			c.close();
		}

		if (cueSongCounter == 0) {
			cueIndicator.setVisibility(View.INVISIBLE);
		} else {
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(cueSongCounter));
		}
	}
	/**
	 * On each broadcast the loading spinner is always dismissed. The error dialog appears only
	 * when an errorMsg extra is present. While the radio player is playing there is no track time,
	 * so the counter shows dashes and ignores taps.
	 */
	private BroadcastReceiver dismissOrShowErrorBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.dismissOrError")) {

				String error = intent
						.getStringExtra("errorMsg");
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (error != null) {
					// errorDialog is created together with progressDialog in createProgressDialog,
					// which onActivityCreated calls before any receiver is registered.
					errorDialog.setMessage(error);
					errorDialog.show();
				}
				if (MusicService.radioPlayer != null
						&& MusicService.radioPlayer.isPlaying()) {
					secondsNo.setText("--:--");
					secondsNo.setClickable(false);
				} else {
					secondsNo.setClickable(true);
				}
			}
		}
	};

	/**
	 * Shows the loading spinner. An already visible one is dismissed first, and the dialog is
	 * created on demand if it does not exist yet.
	 */
	private BroadcastReceiver showPgDialog = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.showDialog")) {

				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (progressDialog == null) {
					createProgressDialog();
				}
				progressDialog.show();
			}
		}
	};

	/**
	 * The ad check and the play counter run on every broadcast this receiver gets, before the
	 * action is even checked.
	 */
	private BroadcastReceiver updatePlayerInterface = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// shouldShowAd is asked before increment, so the decision uses the count as it stood
			// before this play.
			if (PlayCounter.shouldShowAd()) {
				MainActivity activity = (MainActivity) getActivity();
				activity.showInterstitial();
			}
			PlayCounter.increment();

			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.updatePlayerInterface")) {

				String songTitleStr = intent
						.getStringExtra("songTitleArgument");
				String trackNoStr = intent
						.getStringExtra("songPositionArgument");
				songTitle.setText(songTitleStr);
				trackNo.setText(trackNoStr);
				secondsCount.setText(zeroDots);
				secondsLeft.setText(zeroDots);
				secondsNo.setText(zeroDots);
                // When the received title equals the saved live stream URL (ignoring case), the
                // broadcast describes the radio stream. The on-air state, play button and images
                // are then left as they are.
                final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
				String stream = sp.getString("live_stream_url", null);
				if (!songTitleStr.equalsIgnoreCase(stream)) {

					// A normal track is starting, so radio mode is cleared and the play button
					// goes back to controlling songs.
					onAirBtn.setChecked(false);
					isCheckedFromOnAir = false;

					if (onAirBtn.isChecked()) {
						songTitle.setText(radioTitle);
						playBtn.setChecked(true);
					} else {
						songTitle.setText(songTitleStr);

						// Track "0000" means nothing is loaded. The first-press flag is cleared
						// and play is unchecked, so the next play tap takes the not-yet-started
						// branch in onClick and opens the right menu instead of resuming.
						if(trackNoStr.equals(zero)){
							isCheckedFromOnAir = false;
							MusicService.isfirstTimePressed = false;
							playBtn.setChecked(false);
							seekbarLayout.startAnimation(fadeOutAnimation);
						}else{
							playBtn.setChecked(true);
							seekbarLayout.startAnimation(fadeInAnimation);
						}

					}
                    // A missing extra yields -10. Only positive ids fetch the artist's main image;
                    // anything else reloads the default background set.
                    int artist_id = intent.getIntExtra("artistIDargument", -10);
                    if(artist_id > 0){
                        String imageUrl =  songDB.getMainImageUrl(artist_id);
                        // The downloaded bitmap is wrapped in a one-element list and shown through
                        // the List overload of setupImages, which does not restart flipping.
                        ApiExecutor.getInstance().downloadImageInBackground(imageUrl, new FunctionCallback<Bitmap>() {
                            @Override
                            public void done(Bitmap bitmap, ParseException e) {
                                setupImages(inflater, new ArrayList<Bitmap>(Arrays.asList(bitmap)));
                            }
                        });
                    }else{
                        loadDefaultImages();
                    }
				}

			}
		}
	};

	/**
	 * Copies elapsed time, remaining time and progress into the bar and the two small labels. The
	 * big counter gets whichever string isLeftSecondsShow selects.
	 */
	private BroadcastReceiver updateSeekBar = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.updateSeekBar")) {

				secondsCountStr = intent
						.getStringExtra("secondsCountArgument");
				secondsLeftStr = intent
						.getStringExtra("secondsLeftArgument");
				progress = intent.getIntExtra(
						"seekbarProgressArgument", 0);
				seekBar.setProgress(progress);
				secondsCount.setText(secondsCountStr);
				secondsLeft.setText(secondsLeftStr);

				if (isLeftSecondsShow) {
					secondsNo.setText(secondsLeftStr);
				} else {
					secondsNo.setText(secondsCountStr);
				}

			}
		}
	};

	/**
	 * Unchecks the category toggle. If the state actually changes, onCheckedChanged runs with
	 * false and only reloads the ad.
	 */
	private BroadcastReceiver changeToggleValue = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.rightMenuBtnPlayerToggle")) {

				categBtn.setChecked(false);
			}
		}
	};

	/**
	 * Reloads the banner ad whenever another part of the app asks for it.
	 */
	private BroadcastReceiver refreshAds = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals("com.britenia.djlobo.refreshAds")) {
				adView.loadAd(new AdRequest.Builder().build());
			}
		}
	};

	/**
	 * Maps shuffleState to the shuffle button image and label. A value outside 0 to 2 leaves both
	 * unchanged.
	 */
	private void shuffleStateManage() {
		if (shuffleState == 0) {
			shuffleBtn.setBackgroundResource(R.drawable.shuffle_off);
			shuffleText.setText(getString(R.string.shuffle_off));
		} else if (shuffleState == 1) {
			shuffleBtn.setBackgroundResource(R.drawable.shuffle_one);
			shuffleText.setText(getString(R.string.shuffle_one));
		} else if (shuffleState == 2) {
			shuffleBtn.setBackgroundResource(R.drawable.shuffle_all);
			shuffleText.setText(getString(R.string.shuffle_all));
		}
	}

	/**
	 * Opens the song database and keeps the inflater, which is needed later for background images
	 * and the volume bar. It then looks up and wires every control.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		songDB = DatabaseHelper.songDatabase(getActivity());
        this.inflater = inflater;
        View v = inflater.inflate(R.layout.player_layout, null);
		adView = (AdView) v.findViewById(R.id.adLayout);
        mainImage = (ViewFlipper) v.findViewById(R.id.main_image);
        mainImage.setInAnimation(getActivity(), R.anim.slide_left_in);
        mainImage.setOutAnimation(getActivity(), R.anim.slide_out_left);
		cueIndicator = (TextView) v.findViewById(R.id.center_cue_indicator);
		seekbarLayout = (LinearLayout) v.findViewById(R.id.seekbar_layout);
		seekBar = (SeekBar) seekbarLayout.findViewById(R.id.seekbar);
		secondsCount = (TextView) seekbarLayout
				.findViewById(R.id.seekbar_current);
		secondsLeft = (TextView) seekbarLayout.findViewById(R.id.seekbar_left);
		// hide the seekbar until a song is playing
		Animation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setFillAfter(true);
		anim.setDuration(1);
		seekbarLayout.startAnimation(anim);
		// The background counters use the same Digital.ttf typeface as trackNo and secondsNo and
		// have a transparent background.
		CustomTextView second_bg = (CustomTextView) v
				.findViewById(R.id.second_counter_bg);
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),
				"Digital.ttf");
		second_bg.setBackgroundColor(Color.TRANSPARENT);
		second_bg.setTypeface(typeFace);
		second_bg.onSetAlpha(30);
		CustomTextView track_bg = (CustomTextView) v
				.findViewById(R.id.track_number_bg);
		track_bg.setBackgroundColor(Color.TRANSPARENT);
		track_bg.setTypeface(typeFace);
		track_bg.onSetAlpha(30);
		prevBtn = (Button) v.findViewById(R.id.prev_button_id);
		prevBtn.setOnClickListener(this);
		nextBtn = (Button) v.findViewById(R.id.next_button_id);
		nextBtn.setOnClickListener(this);
		categBtn = (ToggleButton) v.findViewById(R.id.categ_button_id);
		categBtn.setOnCheckedChangeListener(this);
		v.findViewById(R.id.left_menu_btn).setOnClickListener(this);
		v.findViewById(R.id.volume_button_id).setOnClickListener(this);
		v.findViewById(R.id.bookamrk_image).setOnClickListener(this);
		playBtn = (ToggleButton) v.findViewById(R.id.play_button_id);
		playBtn.setOnClickListener(this);
		shuffleBtn = (Button) v.findViewById(R.id.shuffle_button_id);
		shuffleText = (TextView) v.findViewById(R.id.shuffle_tw);
		shuffleBtn.setOnClickListener(this);
		// The on-air button has two listeners. onCheckedChanged fires on every checked change,
		// including programmatic ones, and updates the views. onClick fires only on taps and
		// starts or stops the radio.
		onAirBtn = (ToggleButton) v.findViewById(R.id.on_air_button_id);
		onAirBtn.setOnCheckedChangeListener(this);
		onAirBtn.setOnClickListener(this);
		trackNo = (TextView) v.findViewById(R.id.track_number_id);
		secondsNo = (TextView) v.findViewById(R.id.second_counter_id);
		songTitle = (TextView) v.findViewById(R.id.song_title_id);
		trackNo.setTypeface(typeFace);
		secondsNo.setTypeface(typeFace);
		secondsNo.setOnClickListener(this);
		// Both fades last 300 ms and keep their end opacity through fillAfter, so the seekbar row
		// stays shown or hidden after they finish.
		fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnimation.setDuration(300);
		fadeInAnimation.setFillAfter(true);
		fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeOutAnimation.setDuration(300);
		fadeOutAnimation.setFillAfter(true);

		return v;
	}


    /**
     * Replaces the flipper's pages with one cropped page per Image and flips between them at the
     * set's transition duration. A page for an advertisement image opens its URL, using a cast of
     * the host activity to WebViewActionActivity.
     */
    private void setupImages(LayoutInflater inflater, Images images){
        mainImage.stopFlipping();
        mainImage.removeAllViews();
        for(final Image image : images){
            View imageLayout = inflater.inflate(R.layout.background_image_view, null);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.background_image_item);
            imageView.setImageBitmap(image.getBitmap());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if(image.isAdvertisement()){
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActionActivity activity = (WebViewActionActivity) getActivity();
                        activity.openWebView(image.advertisementUrl());
                    }
                });
            }
            mainImage.addView(imageLayout);
        }
        mainImage.setFlipInterval(images.getTransitionDuration());
        mainImage.startFlipping();
    }

    /**
     * Replaces the flipper's pages with fit-centred bitmaps. flipping was stopped and is not
     * restarted, so a single artist image stays on screen.
     */
    private void setupImages(LayoutInflater inflater, List<Bitmap> images){
        mainImage.stopFlipping();
        mainImage.removeAllViews();
        for(Bitmap image : images){
            View imageLayout = inflater.inflate(R.layout.background_image_view, null);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.background_image_item);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(image);
            mainImage.addView(imageLayout);
        }
    }

    /**
     * Shows the default images once the view exists. Here the play counter is incremented only
     * when an ad is actually shown, unlike updatePlayerInterface.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDefaultImages();
        MainActivity activity = (MainActivity) getActivity();
        if (PlayCounter.shouldShowAd()) {
            activity.showInterstitial();
            PlayCounter.increment();
        }
    }

    /**
     * An empty cached string means nothing is cached yet, and only the server result will appear.
     * The LoadImages callback shows the fresh set and overwrites the cache with images.toString(),
     * which the next call passes to Images.from.
     */
    private void loadDefaultImages(){
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // show cached images first, then refresh them from the server
        String backgroundImagesResponse = preferences.getString("background_images", "");
        if(backgroundImagesResponse.length() > 0){
            Images imagesFromResponse = Images.from(backgroundImagesResponse);
            setupImages(inflater, imagesFromResponse);
        }
        LoadImages loadImages = new LoadImages(new FunctionCallback<Images>() {
            @Override
            public void done(Images images, ParseException e) {
                setupImages(inflater, images);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("background_images", images.toString());
                editor.apply();
            }
        });
        loadImages.execute();
    }

	/**
	 * Resolves the radio title, fills the cue badge and builds the dialogs before onResume
	 * registers receivers that use them. Seeking is enabled last.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
		radioTitle = sp.getString("live_stream_name", null);
		if (radioTitle == null || radioTitle.length() == 0) {
			radioTitle = getString(R.string.welcome_msg);
		}

		updateCueIndicator();

		createProgressDialog();

		createVolumeSeekbar();
		seekBar.setOnSeekBarChangeListener(this);
	}

	/**
	 * Builds the volume dialog. The bar's maximum is the music stream's maximum, and its starting
	 * value is the stream volume at creation time. Each progress change sets the music stream
	 * volume directly, with flags 0, so no system volume UI appears.
	 */
	private void createVolumeSeekbar() {
		Context context = getActivity();

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		volumeSeekBar = (SeekBar) inflater.inflate(
				R.layout.custom_volume_bar, null);
		final AudioManager audioManager = (AudioManager) getActivity()
				.getApplicationContext().getSystemService(
						Context.AUDIO_SERVICE);
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeSeekBar.setMax(maxVolume);
		volumeSeekBar.setProgress(curVolume);
		volumeSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar arg0) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar arg0) {

					}

					@Override
					public void onProgressChanged(SeekBar arg0, int arg1,
							boolean arg2) {
						audioManager.setStreamVolume(
								AudioManager.STREAM_MUSIC, arg1, 0);
					}
				});

		builder.setView(volumeSeekBar);
		builder.setTitle(getString(R.string.volume_title));
		builder.setPositiveButton(getString(R.string.ok), null);
		volumeControlDialog = builder.create();
	}

	/**
	 * Sends each tap by view id to a service action, a dialog, a broadcast or a local display
	 * change.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_menu_btn) {

			// Opens or closes the left menu only when the host is MainActivity.
			MainActivity ma = checkIfActivity();
			if (ma != null) {
				ma.toggle();
			}

		} else if (id == R.id.prev_button_id) {
			startServiceAction("com.britenia.djlobo.prevSong");
		} else if (id == R.id.next_button_id) {

			startServiceAction("com.britenia.djlobo.nextSong");
		} else if (id == R.id.volume_button_id) {

			volumeControlDialog.show();
		} else if(id == R.id.bookamrk_image){
			getActivity().sendBroadcast(new Intent("com.britenia.djlobo.getDetailsForBookmark"));
		}else if (id == R.id.second_counter_id) {

			// Swaps the big counter between elapsed and remaining time using the stored strings.
			if (isLeftSecondsShow) {
				secondsNo.setText(secondsCountStr);
				isLeftSecondsShow = false;
			} else {
				secondsNo.setText(secondsLeftStr);
				isLeftSecondsShow = true;
			}

		} else if (id == R.id.play_button_id) {

			// In song mode the toggle is already flipped when onClick runs, so checked means the
			// user asked to play.
			if (!isCheckedFromOnAir) {
				boolean isChecked = playBtn.isChecked();
				if (isChecked) {
					// No song has started yet. The screen is reset, radio is switched off and play
					// is unchecked again, and the right menu opens so a song can be picked.
					if (!MusicService.isfirstTimePressed) {
						resetViews();
						onAirBtn.setChecked(false);
						if (getActivity() != null && getActivity() instanceof MainActivity) {
							MainActivity ma = (MainActivity) getActivity();
							playBtn.setChecked(false);
							ma.toggleRightMenu();
						}
					} else {
						startServiceAction("com.britenia.djlobo.resumeSong");
						seekbarLayout.startAnimation(fadeInAnimation);
					}
				} else {

					startServiceAction("com.britenia.djlobo.pauseSong");
					seekbarLayout.startAnimation(fadeOutAnimation);
				}
			} else {
				// In radio mode the play toggle starts or stops the stream and mirrors its state
				// onto the on-air button. That button's onCheckedChanged then updates the controls
				// and the title.
				boolean isChecked = playBtn.isChecked();
				if (isChecked) {
					startServiceAction("com.britenia.djlobo.playRadio");
					onAirBtn.setChecked(true);
				} else {
					startServiceAction("com.britenia.djlobo.stopRadio");
					onAirBtn.setChecked(false);
				}
			}

		} else if (id == R.id.on_air_button_id) {

			// Sets the radio-mode flag before sending the action, so later play taps take the
			// radio branch.
			boolean isChecked = onAirBtn.isChecked();
			if (isChecked) {
				isCheckedFromOnAir = true;
				startServiceAction("com.britenia.djlobo.playRadio");
			} else {
				isCheckedFromOnAir = false;
				startServiceAction("com.britenia.djlobo.stopRadio");
			}

		} else if (id == R.id.shuffle_button_id) {
			// Cycles 0, 1, 2, 0. For example, from 2 the increment gives 3, and 3 % 3 is 0.
			shuffleState++;
			shuffleState = shuffleState % 3;
			shuffleStateManage();
			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(getActivity()).edit();
			editor.putInt("com.britenia.djlobo.shuffleState", shuffleState);
			// Modes 0 and 1 save the edit-mode value as false and mode 2 saves it as true. The
			// commit runs before both signals are broadcast, so receivers that read preferences
			// see the new value.
			if (shuffleState == 0 || shuffleState == 1) {
				editor.putBoolean("com.britenia.djlobo.changeEditModeValue", false)
						.commit();
				Intent it = new Intent("com.britenia.djlobo.changeEditModeSignal");
				getActivity().sendBroadcast(it);

				getActivity().sendBroadcast(
						new Intent("com.britenia.djlobo.shuffleCategorySignal"));

			} else if (shuffleState == 2) {
				editor.putBoolean("com.britenia.djlobo.changeEditModeValue", true)
						.commit();
				Intent it = new Intent("com.britenia.djlobo.changeEditModeSignal");
				getActivity().sendBroadcast(it);
				getActivity().sendBroadcast(
						new Intent("com.britenia.djlobo.shuffleCategorySignal"));
			}
			editor.commit();
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		if (id == R.id.on_air_button_id) {

			// Radio on: resets the screen, disables prev and next, shows play as checked, hides
			// the seekbar and shows the radio title.
			if (isChecked) {
				resetViews();

				prevBtn.setClickable(false);
				nextBtn.setClickable(false);
				// A programmatic setChecked does not call onClick, so this changes only the
				// toggle's look and sends no service action.
				playBtn.setChecked(true);
				seekbarLayout.startAnimation(fadeOutAnimation);

				songTitle.setText(radioTitle);
			} else {
				// Radio off: unchecks play, re-enables prev and next and restores the welcome
				// title.
				playBtn.setChecked(false);

				prevBtn.setClickable(true);
				nextBtn.setClickable(true);

				songTitle.setText(getString(R.string.welcome_msg));
			}

		} else if (id == R.id.categ_button_id) {

			// Opens the right menu only when the toggle becomes checked. The banner ad is reloaded
			// on either change.
			if (isChecked) {
				MainActivity ma = checkIfActivity();
				if (ma != null) {
					ma.toggleRightMenu();
				}
			}
			adView.loadAd(new AdRequest.Builder().build());
		}
	}
	/**
	 * Returns the screen to the nothing-playing state. The spinner is created first if it is
	 * missing, and the default background images are reloaded.
	 */
	private void resetViews(){
		if (progressDialog == null) {
			createProgressDialog();
		}
        loadDefaultImages();
		trackNo.setText(zero);
		secondsNo.setText(zeroDots);
		songTitle.setText(getString(R.string.welcome_msg));
		seekBar.setProgress(0);
		secondsCount.setText(zeroDots);
		secondsLeft.setText(zeroDots);
	}

	/**
	 * Builds the spinner and the error dialog together. The error dialog gets its message each
	 * time an error arrives.
	 */
	private void createProgressDialog() {

		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.loading));
		errorDialog = new AlertDialog.Builder(getActivity())
				.setTitle(getString(R.string.error_title))
				.setPositiveButton(getString(R.string.ok), null).create();
	}

	/**
	 * Sends each player command as an explicit intent to MusicService carrying the action string.
	 * startService delivers it whether or not the service is already running.
	 */
	private void startServiceAction(String action) {
		Intent service = new Intent(getActivity(), MusicService.class);
		service.setAction(action);
		getActivity().startService(service);
	}

	/**
	 * Reloads the ad and restores the saved shuffle mode. The edit-mode signal is sent after 500
	 * ms, with a null check because the fragment may be detached by then. The music-data request
	 * is broadcast last, after all receivers are registered, so the replies are received.
	 */
	@Override
	public void onResume() {
		super.onResume();

		adView.loadAd(new AdRequest.Builder().build());
        Context context= getActivity();

		shuffleState = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("com.britenia.djlobo.shuffleState", 0);
		shuffleStateManage();

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (getActivity() != null) {
					getActivity().sendBroadcast(
							new Intent("com.britenia.djlobo.changeEditModeSignal"));
				}
			}
		}, 500);


		IntentFilter filter = new IntentFilter("com.britenia.djlobo.dismissOrError");
		context.registerReceiver(dismissOrShowErrorBroadcast, filter);
		IntentFilter filter1 = new IntentFilter("com.britenia.djlobo.showDialog");
		context.registerReceiver(showPgDialog, filter1);
		IntentFilter filter2 = new IntentFilter("com.britenia.djlobo.updatePlayerInterface");
		context.registerReceiver(updatePlayerInterface, filter2);
		IntentFilter filter3 = new IntentFilter("com.britenia.djlobo.updateSeekBar");
		context.registerReceiver(updateSeekBar, filter3);
		IntentFilter filter4 = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
		context.registerReceiver(updateCueInd, filter4);
		IntentFilter filter5 = new IntentFilter("com.britenia.djlobo.rightMenuBtnPlayerToggle");
		context.registerReceiver(changeToggleValue, filter5);
		IntentFilter filter6 = new IntentFilter("com.britenia.djlobo.refreshAds");
		context.registerReceiver(refreshAds, filter6);

		getActivity().sendBroadcast(new Intent("com.britenia.djlobo.getMusicDataFromService"));

	}

	/**
	 * Unregisters the same seven receivers onResume registered. The two lists must stay in step,
	 * because Android throws IllegalArgumentException when a receiver that is not registered is
	 * unregistered.
	 */
	@Override
	public void onPause() {
        Context context = getActivity();
		context.unregisterReceiver(dismissOrShowErrorBroadcast);
		context.unregisterReceiver(showPgDialog);
		context.unregisterReceiver(updatePlayerInterface);
		context.unregisterReceiver(updateSeekBar);
		context.unregisterReceiver(updateCueInd);
		context.unregisterReceiver(changeToggleValue);
		context.unregisterReceiver(refreshAds);

		super.onPause();
	}

	/**
	 * Releases the banner ad before the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	/**
	 * Returns the host as MainActivity, or null when detached or hosted by another activity.
	 */
	private MainActivity checkIfActivity() {
		return getActivity() != null
				&& getActivity() instanceof MainActivity ? (MainActivity) getActivity()
				: null;
	}

	/**
	 * Seeking happens only when the drag ends, in onStopTrackingTouch, so progress changes during
	 * a drag are ignored.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Broadcasts the final position once when the user lets go. It uses the same
	 * seekbarProgressArgument extra name as the updateSeekBar broadcast.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int progress = seekBar.getProgress();
		Intent intent = new Intent("com.britenia.djlobo.seekbarScrolled");
		intent.putExtra("seekbarProgressArgument", progress);
		getActivity().sendBroadcast(intent);
	}
}
