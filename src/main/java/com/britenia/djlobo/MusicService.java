package com.britenia.djlobo;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.britenia.djlobo.db.CategoryDB;
import com.britenia.djlobo.db.SongDB;
import com.spoledge.aacdecoder.AACPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

public class MusicService extends Service implements
		MediaPlayer.OnPreparedListener,MediaPlayer.OnErrorListener,MediaPlayer.OnCompletionListener,AudioManager.OnAudioFocusChangeListener {
	
	public static MediaPlayer mPlayer = null;
	public static MediaPlayer radioPlayer = null;
	private AACPlayer aacPlayer = null;
	private WifiManager.WifiLock wifiLock = null;
	public static boolean isPaused = false;
	public static boolean isfirstTimePressed = false;
	private boolean isSongSelectedByUser = false;
	
	private SongDB songDb;
	private CategoryDB categDb;
	
	//sound values
	private final float lowVolume =0.1f;
	private final float highVolume=1.0f;
	
	//for seek bar purposes
	private CountDownTimer timer;
	private long secondsLeft;
	private long totalSeconds = 30000L;//fixed value for 30 seconds
	private long countInterval = 1000l;
	private boolean isMusicPausedByUser = false;//if paused by user
	private boolean isPausedByCall = false;//if paused by a call while playing
	
	private int songPos; //actual song position
	private long milis; //miliseconds to start the song from
	private int id_categ;//selected category id
	private int id_artist;//selected artist id
	private int bookmarkArg; //indicates if bookmarks are used
	private int offlineArg; //indicates if offline songs are used
	private int favoritesArg; //indicates if favorites are used
	private String playlistName;
	private Cursor musicCursor = null;
	private Cursor cueCursor = null;
	
	private ArrayList<Integer> shufflePositions;
	private int shuffleState = 0;
	private boolean shuffleAll;
	private String inCategoriesArgs = null;
	private int shuffleAllSongPos = 0;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		NotificationHelper.getInstance().setContext(this);
		NotificationHelper.getInstance().createNotification();
		
		shufflePositions = new ArrayList<Integer>();
		
		songDb = new SongDB(this.getApplicationContext());
		categDb = new CategoryDB(this.getApplicationContext());
		categDb.open();
		
		id_categ = -10; 
		id_artist = -10; 
		bookmarkArg = 0;
		offlineArg = 0;
		favoritesArg = 0;
		playlistName = null;
		
		shuffleState = 0;
		songPos = 0;//start from the first song
		
		IntentFilter iF = new IntentFilter("com.britenia.djlobo.noisy");
		registerReceiver(noisyReceiver, iF);
				
		IntentFilter iF1 = new IntentFilter("com.britenia.djlobo.getDataFromService");
		registerReceiver(sendDataBack, iF1);
		
		IntentFilter iF2 = new IntentFilter("com.britenia.djlobo.seekbarScrolled");
		registerReceiver(seekbarScrolled, iF2);
		
		IntentFilter iF3 = new IntentFilter("com.britenia.djlobo.shuffleCategorySignal");
		registerReceiver(shuffleReceiver, iF3);
		
		IntentFilter iF4 = new IntentFilter("com.britenia.djlobo.getDetailsForBookmark");
		registerReceiver(getDataForBookmark, iF4);
		
		IntentFilter iF5 = new IntentFilter("com.britenia.djlobo.previewBookmark");
		registerReceiver(previewBookmark, iF5);
		
		IntentFilter iF6 = new IntentFilter("com.britenia.djlobo.updateAdapter");
		registerReceiver(refreshShufflePositions, iF6);
		
		IntentFilter iF7 = new IntentFilter("com.britenia.djlobo.getMusicDataFromService");
		registerReceiver(sendMusicDataBack, iF7);
		
		IntentFilter iF8 = new IntentFilter("com.britenia.djlobo.gettingSongsFinished");
		registerReceiver(gettingSongsFinished, iF8);
		
		IntentFilter iF9 = new IntentFilter("com.britenia.djlobo.getHighlightData");
		registerReceiver(getHightlightData, iF9);
		
		//to pause media player when a phone call is received
		TelephonyManager mgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		if(mgr != null){//for phones
			mgr.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	    
		initMediaPlayer();
		
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent != null){
			String action = intent.getAction();
			if(action != null){
				if(action.equals("com.britenia.djlobo.playSong")){
					Bundle extras = intent.getExtras();
					// Without extras, the first category is played from its first song. A -10 from
					// getFirstCategory means no category exists, and nothing plays.
					if(extras == null){//no arguments received
						//pick first category available
						id_categ = categDb.getFirstCategory();
						if(id_categ != -10){//there is at least a category
							songPos = 0;//start from the first song
							// The last argument is the text "songPos, 1", here "0, 1". songPos is
							// zero-based, so this asks for one row at that index of the category.
							musicCursor = songDb.getSongAtPosition("id_cat=?",
									new String[] {String.valueOf(id_categ)}, 	
									(songPos)+", 1");
							// A null cursor means the category has no songs yet. The broadcast
							// requests them, and gettingSongsFinished starts playback once they
							// arrive.
							if(musicCursor == null){//the first category picked has no songs
								Intent intent2 = new Intent("com.britenia.djlobo.getFirstCategorySongs");
								sendBroadcast(intent2);
							}else{
								cueCursor = songDb.getSongAtPositionPlaylist(new String[]{Constants.CueName},
										"cue_position", 0);
								if(cueCursor == null){//the first category picked has songs && cue list has no songs in it
									generateShufflePositions();
									playSong(musicCursor);
								}else{
									// A pending cue list wins over the category. musicCursor is
									// cleared so the cue entry is the only current track.
									musicCursor = null;
									playSong(cueCursor);
								}
							}
						}
						
					}else{
						//read arguments received
						id_categ = extras.getInt("idCategoryArgument",-10); 
						songPos = extras.getInt("songPositionArgument",0);
						playlistName = extras.getString("playlistNameArgument");
						favoritesArg = extras.getInt("favoritesArgument",0);
						offlineArg = extras.getInt("offlineArgument",0);
						bookmarkArg = extras.getInt("bookmarkArgument",0);
						id_artist = extras.getInt("artistIDargument",-10);
						
						isSongSelectedByUser = true;//mark as user selected song after choosing it from list
						milis = 0;
						
						if(playlistName==null){
							cueCursor = null;
							if(id_categ != -10){
								musicCursor = songDb.getSongAtPosition("id_cat=?",
										new String[] {String.valueOf(id_categ)}, 	
												(songPos)+", 1");
							}else if(id_artist != -10){
								//query to get songs from specific artist
								musicCursor = songDb.getSongAtPosition("id_artist=?",
										new String[] {String.valueOf(id_artist)}, 	
												(songPos)+", 1");
							}else if(favoritesArg==1){
								musicCursor = songDb.getSongAtPosition("in_favorites=?",
										new String[] {String.valueOf(1)}, 	
												(songPos)+", 1");
							}else if(offlineArg==1){
								musicCursor = songDb.getSongAtPosition("is_offline=?",
										new String[] {String.valueOf(1)}, 	
												(songPos)+", 1");
							}else if(bookmarkArg==1){
								// For bookmarks, songPos indexes the bookmark list, and milis is
								// the start offset that onPrepared seeks to.
								milis = extras.getLong("songTimeArgument");
								musicCursor = songDb.getBookmarkAtPosition(String.valueOf(songPos));
							}
							
							generateShufflePositions(); //shuffle new positions after each category has been shuffled
							playSong(musicCursor);
						}else{
							// The cue is always started from its first entry, whatever
							// songPositionArgument says.
							if(playlistName.equals(Constants.CueName)){//get all songs from CUE playlist
								cueCursor = songDb.getSongAtPositionPlaylist(new String[]{Constants.CueName},
										"cue_position", 0);
								playSong(cueCursor);
							}else{//play a whole playlist
								musicCursor = songDb.getSongAtPositionPlaylist(new String[]{playlistName},
										"id_song DESC", (songPos));
								generateShufflePositions(); //shuffle new positions after each category has been shuffled
								playSong(musicCursor);	
							}
						}
					}
				}else if(action.equals("com.britenia.djlobo.pauseSong")){
					isMusicPausedByUser = true;
					pauseSong();
				}else if(action.equals("com.britenia.djlobo.resumeSong")){
					resumePlay();
				}else if(action.equals("com.britenia.djlobo.nextSong")){
					playNext();
				}else if(action.equals("com.britenia.djlobo.prevSong")){
					if(mPlayer != null){
						playPrevious();
					}
				}else if(action.equals("com.britenia.djlobo.playRadio")){
					playRadio();
				}else if(action.equals("com.britenia.djlobo.stopRadio")){
					stopRadio();
				}
			}
		}
		// START_STICKY lets the system restart the service with a null intent, which the null
		// check above ignores.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NotificationHelper.getInstance().cancelNotification();
		songDb.close();
		categDb.close();
		releaseMediaPlayer();
		
		// Every receiver registered in onCreate is unregistered exactly once. Unregistering a
		// receiver that is not registered throws IllegalArgumentException.
		unregisterReceiver(noisyReceiver);
		unregisterReceiver(sendDataBack);
		unregisterReceiver(seekbarScrolled);
		unregisterReceiver(shuffleReceiver);
		unregisterReceiver(getDataForBookmark);
		unregisterReceiver(previewBookmark);
		unregisterReceiver(sendMusicDataBack);
		unregisterReceiver(refreshShufflePositions);
		unregisterReceiver(gettingSongsFinished);
		unregisterReceiver(getHightlightData);
		
		TelephonyManager mgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		if(mgr != null){
			// LISTEN_NONE stops call-state callbacks to this service once it is destroyed.
			mgr.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}
	}
	
	private void playRadio(){
		// The track player is released first. The stream URL comes from the "live_stream_url"
		// preference.
		showDialog();
		isfirstTimePressed = false;
		
		if(mPlayer != null){//check if another song is playing
			if(mPlayer.isPlaying()){//if another song is playing, stop it, reset it and release memory
				mPlayer.stop();
			}
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
		
		stopRadio();
		this.aacPlayer = new AACPlayer();
		// Start aac player
		String mline = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext())
				.getString("live_stream_url", null);
		// The callback class is abstract, so an empty anonymous subclass is created.
		this.aacPlayer.setPlayerCallback(new AacPlayerCallbackClass() {});
		try {
			aacPlayer.playAsync(mline);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	private void stopRadio(){
		if(mPlayer != null){//first run through
			if(mPlayer.isPlaying()){
				mPlayer.stop();
			}
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
		if(radioPlayer != null){//first run through
			if(radioPlayer.isPlaying()){
				radioPlayer.stop();
			}
			radioPlayer.reset();
			radioPlayer.release();
			radioPlayer = null;
		}
		radioPlayer = null;
		if(aacPlayer != null){
			this.aacPlayer.stop();
		}
		aacPlayer = null;
	}
	
	private void dismissDialogOrMessage(String errorMsg) {
		Intent intent = new Intent("com.britenia.djlobo.dismissOrError");
		intent.putExtra("errorMsg", errorMsg);
		this.sendBroadcast(intent);
	}
	
	private abstract class AacPlayerCallbackClass implements PlayerCallback{

		@Override
		public void playerPCMFeedBuffer(boolean isPlaying, int bufSizeMs,
				int bufCount) {
		}

		@Override
		public void playerStarted() {
			dismissDialogOrMessage(null);
		}

		/**
		 * When the AAC decoder fails, the same URL is retried with a MediaPlayer held in
		 * radioPlayer. If that also fails to start, the decoder's own error message is shown.
		 */
		@Override
		public void playerException(Throwable t) {
			showDialog();
			radioPlayer = new MediaPlayer();
			radioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); 
			radioPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
			radioPlayer.setOnPreparedListener(  
		    	    new MediaPlayer.OnPreparedListener() {  
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
							dismissDialogOrMessage(null);
						}  
		    }); 
			try{
			//fall back to the media player for the live stream
			String mline = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.getString("live_stream_url", null);
							radioPlayer.setDataSource(mline);
							radioPlayer.prepareAsync();
						} catch (Exception e1) {
							dismissDialogOrMessage(t.getLocalizedMessage());
						}
		}

		@Override
		public void playerMetadata(String key, String value) {
		}

		@Override
		public void playerStopped(int perf) {
		}
	}
	
	private void showDialog() {
		Intent intent2 = new Intent("com.britenia.djlobo.toggleRightMenu");
		this.sendBroadcast(intent2);
		
		Intent intent = new Intent("com.britenia.djlobo.showDialog");
		this.sendBroadcast(intent);
	}
	
	private void updatePlayerInterface(String str,int songPosition){
		dismissDialogOrMessage(null);
		
		Intent updateIntent = new Intent("com.britenia.djlobo.updatePlayerInterface");
		
		if(str==null){
			if(cueCursor != null){
				str = cueCursor.getString(cueCursor.getColumnIndex("title"));
			}else if(musicCursor!=null){
				str = musicCursor.getString(musicCursor.getColumnIndex("title"));
				// A positive artist id that is already set is kept; otherwise the artist is read
				// from the current row.
				id_artist = id_artist>0?id_artist:musicCursor.getInt(musicCursor.getColumnIndex("id_artist"));
			}else{
				str = getString(R.string.welcome_msg);
			}
		}
		String stt;
		// -10 means there is no song position. "0000" parses to 0, so the highlighted index
		// becomes -1. A cue song always sits at cue position 0 and is shown as "1". Otherwise
		// songPos 4 is shown as "5" and highlighted as 4.
		if(songPosition == -10){
			stt = "0000";
		}else if(cueCursor!= null){
			stt = "1";
		}else{
			stt = String.valueOf(songPosition+1);
		}

		updateIntent.putExtra("songTitleArgument", str);
		updateIntent.putExtra("songPositionArgument", stt);
		updateIntent.putExtra("artistIDargument", id_artist);
		sendBroadcast(updateIntent);
		
		HighlightHelper.getInstance().setSelectedSongPos(Integer.parseInt(stt)-1);
		Intent intent3 = new Intent("com.britenia.djlobo.highlightSong");
		sendBroadcast(intent3);
	}
	
	/**
	 * Despite the names, seconds, secondsLeft and totalSeconds hold milliseconds. A zero remainder
	 * leaves timer null, so callers check it before calling start.
	 */
	private void initTimer(long seconds){
		if(seconds != 0){
			timer = new CountDownTimer(seconds, countInterval) {
				@Override
			    public void onTick(long millisUntilFinished) {
			    	secondsLeft = millisUntilFinished;
			    }
			    @Override
			    public void onFinish() {
			    	secondsLeft = 0;
			    }
			};
		}else{
			timer = null;
		}
	}
	
	//region MediaPlayer actions
	
	private void initMediaPlayer(){
		mPlayer = new MediaPlayer();
		//initialize basic player properties
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); 
		mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnCompletionListener(this);
		WifiManager wm = (WifiManager)this.getSystemService(Context.WIFI_SERVICE);
		while (wifiLock != null && wifiLock.isHeld()) {
			wifiLock.release();
		}
		wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "mylock");
	}
	
	/**
	 * The welcome text is sent only when a song had been loaded. The player is reset, not
	 * released, so it can take a new source.
	 */
	private void resetMediaPlayer() {
		if(cueCursor != null || musicCursor != null){
			isPaused = false;
			isfirstTimePressed = false;
			updatePlayerInterface(getString(R.string.welcome_msg), -10);
		}
		
	    if(mPlayer != null){//first run through
	    	mPlayer.reset();
	    }
	    if (wifiLock != null && wifiLock.isHeld()) {
	      wifiLock.release();
	    }
	    if(timer != null){
	    	timer.cancel();//cancel existing timer, if there is one
	    }
	    dismissDialogOrMessage(null);
	}
	
	/**
	 * Ends all playback: stops the AAC player, resets the track player and releases both
	 * MediaPlayers. songPos and id_categ return to 0 and -10.
	 */
	private void releaseMediaPlayer() {
		if(aacPlayer != null){
			this.aacPlayer.stop();
		}
		aacPlayer = null;
		resetMediaPlayer();
		songPos=0;
		id_categ=-10;
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		if (radioPlayer != null) {
			radioPlayer.release();
			radioPlayer = null;
		}
	}
	
	//region play/pause/previous/next song
	
	private void playSong(Cursor c){
		// Radio is stopped first so the live stream and a track never play together.
		this.stopRadio();
		if(c!=null){
			if(timer != null){
				timer.cancel();//cancel existing timer, if there is one
				timer = null;
			}
			//if another song is playing, stop it, reset it and release memory 
			if(mPlayer != null){
				if(mPlayer.isPlaying()){
					mPlayer.stop();
				}
			}
			if(mPlayer != null){
				mPlayer.reset();
				mPlayer.release();
			}
			mPlayer = null;
			initMediaPlayer();//init mPlayer again to set it to new song
			
			// Rows with is_offline other than 0 play from the local path column; the others stream
			// from song_url.
			int isOffline = c.getInt(c.getColumnIndex("is_offline"));
			String sng_url;
			if(isOffline == 0){
				sng_url = c.getString(c.getColumnIndex("song_url"));
			}else{
				sng_url = c.getString(c.getColumnIndex("path"));
			}
			
			//if the song is offline and there is no internet - play
			//if there is internet - play both offline and online songs 
			boolean isInternetConn = UIhelper.isInternetOn(this.getApplicationContext());
			// An offline song plays with or without a connection; an online song plays only with
			// one.
			if((isInternetConn==false && isOffline==1) || isInternetConn == true){
				showDialog();
				try{
					if(isOffline == 0){
						//Encode URL to be more accepted by the player - characters with diacritics
						URL itemURL = new URL(sng_url);
						// The multi-argument URI constructor percent-encodes characters not
						// allowed in each component. For example, a space in the path becomes %20
						// before the string reaches MediaPlayer.
						URI itemURI = new URI(
								itemURL.getProtocol(), 
								itemURL.getUserInfo(), 
								itemURL.getHost(),
								itemURL.getPort(),
								itemURL.getPath(), 
								itemURL.getQuery(), 
								itemURL.getRef());
						itemURL =  itemURI.toURL();
						sng_url = itemURL.toString();
					}
					mPlayer.setDataSource(sng_url);	
					// The Wi-Fi lock is taken before preparation so the stream keeps its
					// connection while the device sleeps. resetMediaPlayer and pauseSong release
					// it.
					wifiLock.acquire();
					mPlayer.prepareAsync();
				}catch(Exception e){
					e.printStackTrace();
					resetMediaPlayer();
					dismissDialogOrMessage(e.getLocalizedMessage());
				}
			}else if(isInternetConn == false && isOffline==0){
				// The title goes into a final local because the anonymous Runnable runs later and
				// can only capture final locals.
				final String title = c.getString(c.getColumnIndex("title"));
				// Skipping is posted 100 ms later rather than called directly, so playNext runs
				// after this playSong call has returned.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						updatePlayerInterface(title,songPos);
						playNext();
					}
				}, 100);
			}
		}else{//there is no cursor to play -  the end of list has been reached
			this.releaseMediaPlayer();
		}
	}
	
	/**
	 * Counts the songs of the current selection with this precedence: named playlist (not the
	 * cue), category, artist, offline, favorites, bookmarks. A null or empty cursor counts as 0,
	 * and a cursor with rows is closed after counting.
	 */
	private int getCountForType(){
		Cursor c = null;
		int musicCursorCounts = 0;
		
		if(playlistName != null && !playlistName.equals(Constants.CueName)){
			c = songDb.getSongsInPlaylist(playlistName);
			
			if(c==null){
				musicCursorCounts = 0;
			}else{
				if(c.moveToFirst()){
					musicCursorCounts = c.getCount();
					c.close();
				}else{
					musicCursorCounts = 0;
				}
			}
		}else{
			if(id_categ!=-10){ //pick category songs
				musicCursorCounts = songDb.getSongCount(id_categ);
			}else if(id_artist != -10){ //pick songs by artist
				c = songDb.getArtistSongs(id_artist);
				if(c==null){
					musicCursorCounts = 0;
				}else{
					if(c.moveToFirst()){
						musicCursorCounts = c.getCount();
						c.close();
					}else{
						musicCursorCounts = 0;
					}
				}
			}else if(offlineArg==1){
				c = songDb.getOfflines();
				if(c==null){
					musicCursorCounts = 0;
				}else{
					if(c.moveToFirst()){
						musicCursorCounts = c.getCount();
						c.close();
					}else{
						musicCursorCounts = 0;
					}
				}
			}else if(favoritesArg==1){
				c = songDb.getFavorites();
				if(c==null){
					musicCursorCounts = 0;
				}else{
					if(c.moveToFirst()){
						musicCursorCounts = c.getCount();
						c.close();
					}else{
						musicCursorCounts = 0;
					}
				}
			}else if(bookmarkArg==1){
				c = songDb.getBookmarks();
				if(c==null){
					musicCursorCounts = 0;
				}else{
					if(c.moveToFirst()){
						musicCursorCounts = c.getCount();
						c.close();
					}else{
						musicCursorCounts = 0;
					}
				}
			}
		}
		return musicCursorCounts;
	}
	
	private void getNextMusicCursor(){
		int musicCursorCounts = getCountForType();
		songPos += 1;
		if(playlistName==null){
			if(id_categ!=-10){ //pick category tracks on next
				musicCursor.close();
				// musicCursorCounts is read before songPos advances, and only equality is tested.
				// With 5 songs, index 4 steps to 5 and wraps to 0.
				if(songPos == musicCursorCounts){//when it reaches the end of the playlist, start from the beginning again
					songPos = 0;
				}
				musicCursor = songDb.getSongAtPosition("id_cat=?",
						new String[] {String.valueOf(id_categ)}, 	
								(songPos)+", 1");
			}else if(id_artist != -10){ //pick tracks by artist on next
				//query to get songs from specific artist
				if(songPos == musicCursorCounts){//when it reaches the end of the playlist, start from the beginning again
					songPos = 0;
				}
				musicCursor = songDb.getSongAtPosition("id_artist=?",
						new String[] {String.valueOf(id_artist)}, 	
								(songPos)+", 1");
			}else if(favoritesArg==1){//pick favorite tracks on next
				if(songPos == musicCursorCounts){//when it reaches the end of the playlist, start from the beginning again
					songPos = 0;
				}
				musicCursor = songDb.getSongAtPosition("in_favorites=?",
						new String[] {String.valueOf(1)}, 	
								(songPos)+", 1");
			}else if(offlineArg==1){//pick offline tracks on next
				if(songPos == musicCursorCounts){//when it reaches the end of the playlist, start from the beginning again
					songPos = 0;
				}
				musicCursor = songDb.getSongAtPosition("is_offline=?",
						new String[] {String.valueOf(1)}, 	
								(songPos)+", 1");
			}else if(bookmarkArg==1){//pick bookmarked tracks on next
				if(songPos == musicCursorCounts){//when it reaches the end of the playlist, start from the beginning again
					songPos = 0;
				}
				musicCursor = songDb.getBookmarkAtPosition(String.valueOf(songPos));
				milis = musicCursor.getLong(musicCursor.getColumnIndex("bookmark_time"));
			}
		}else if(!playlistName.equals(Constants.CueName)){
			if(songPos == musicCursorCounts){//when it reaches the end of the playlist, start from the beginning again
				songPos = 0;
			}
			musicCursor = songDb.getSongAtPositionPlaylist(new String[]{playlistName},
					"id_song DESC", (songPos));
		}
	}
	
	private void getTypeOfCursor(){
		if(playlistName==null){
			if(id_categ!=-10){ //pick category tracks
				musicCursor.close();
				musicCursor = songDb.getSongAtPosition("id_cat=?",
						new String[] {String.valueOf(id_categ)}, 	
								(songPos)+", 1");
			}else if(id_artist != -10){ //pick tracks by artist
				//query to get songs from specific artist
				musicCursor = songDb.getSongAtPosition("id_artist=?",
						new String[] {String.valueOf(id_artist)}, 	
								(songPos)+", 1");
			}else if(favoritesArg==1){//pick favorite tracks
				musicCursor = songDb.getSongAtPosition("in_favorites=?",
						new String[] {String.valueOf(1)}, 	
								(songPos)+", 1");
			}else if(offlineArg==1){//pick offline tracks
				musicCursor = songDb.getSongAtPosition("is_offline=?",
						new String[] {String.valueOf(1)}, 	
								(songPos)+", 1");
			}else if(bookmarkArg==1){//pick bookmarked tracks
				musicCursor = songDb.getBookmarkAtPosition(String.valueOf(songPos));
				milis = musicCursor.getLong(musicCursor.getColumnIndex("bookmark_time"));
			}
		}else{
			if(!playlistName.equals(Constants.CueName)){
				musicCursor = songDb.getSongAtPositionPlaylist(new String[]{playlistName},
						"id_song DESC", (songPos));
			}
		}
	}
	
	private void playNext(){
		
		Cursor cc = songDb.getSongsFromCue(Constants.CueName);
		int cueCount;
		if(cc==null){
			cueCount = 0;
		}else{
			cueCount = cc.getCount();
			cc.close();
		}
		// A non-empty cue list always takes priority over the category or playlist being played.
		if(cueCount != 0){
			if(cueCursor != null){
				int song_id = cueCursor.getInt(cueCursor.getColumnIndex("id_song"));
				// The cue entry just played is removed before the next one is read, so position 0
				// of the cue always holds the song to play next.
				songDb.removeSongFromCue(song_id, 0);//remove first song from CUE as it has been played
				Intent intent = new Intent("com.britenia.djlobo.updateCueIndicator");//update CUE indicator in toolbar
				sendBroadcast(intent);
			}
			cueCursor = songDb.getSongAtPositionPlaylist(new String[]{Constants.CueName},
					"cue_position", 0);
			// When the cue runs out, playback stops here and does not return to the earlier list.
			if(cueCursor == null){
				playlistName = null;
				if(mPlayer!=null && mPlayer.isPlaying()){
					mPlayer.stop();
					updatePlayerInterface(getString(R.string.welcome_msg), -10);
				}else{
					updatePlayerInterface(getString(R.string.welcome_msg), -10);
				}
				
			}else{
				playSong(cueCursor);
			}
		}else{
			if(musicCursor != null){
				if(shuffleState==0){//no shuffle
					getNextMusicCursor();
					playSong(musicCursor);
				}else{
					// indexOf returns -1 when songPos is not in the shuffled list, for example
					// after the user picked a song, so playback starts at the list's first entry.
					// After the last entry it wraps to 0.
					int currentIndex = shufflePositions.indexOf(songPos);
					if(currentIndex==-1){//indicates START
						currentIndex = 0;
					}else{
						currentIndex = currentIndex+1;
						if(currentIndex==shufflePositions.size()){//indicates REACHED END
							currentIndex = 0;//start from the beginning of list
						}
					}
					songPos = shufflePositions.get(currentIndex);//get shuffled song position in a category
					if(shuffleState==1){//current category shuffle
						getTypeOfCursor();
					}else if(shuffleState==2){//all categories are shuffled
						if(shuffleAll == true){//do not filter
							musicCursor = songDb.getSongAtPosition(null,
									null, songPos+", 1");
						}else{
							//filter with list of inArgs
							musicCursor = songDb.getSongAtPosition("id_cat IN "+inCategoriesArgs,
									null, songPos+", 1");
							// When the filtered query returns no row, the recursive call now finds
							// songPos in shufflePositions and so moves one entry further on.
							if(musicCursor == null){
								this.playNext();
								return;
							}
						}
						// Category, artist and song are taken from the shuffled row. The list
						// flags are cleared so highlighting and onPrepared treat it as a category
						// song.
						offlineArg = 0;
						favoritesArg = 0;
						bookmarkArg = 0;
						id_categ = musicCursor.getInt(musicCursor.getColumnIndex("id_cat"));
						int id_song = musicCursor.getInt(musicCursor.getColumnIndex("id_song"));
						id_artist = musicCursor.getInt(musicCursor.getColumnIndex("id_artist"));
						// shuffleAllSongPos is the song's index within its own category.
						// onPrepared shows it instead of the global shuffle index unless the user
						// picked the song.
						shuffleAllSongPos = songDb.positionInCategory(id_categ, id_song, id_artist);
					}
					playSong(musicCursor);
				}
			}
		}
	}
		
	private void getPreviousMusicCursor(){
		// One less than the count is the last zero-based index. With 5 songs, stepping back from 0
		// gives -1, which wraps to 4.
		int musicCursorCounts = getCountForType()-1;
		
		if(playlistName==null){
			--songPos;
			if(id_categ!=-10){ //pick category tracks
				if(songPos == -1){//when it goes before the first song, continue from the last
					songPos = musicCursorCounts;
				}
				musicCursor = songDb.getSongAtPosition("id_cat=?",
						new String[] {String.valueOf(id_categ)}, 
								(songPos)+", 1");
			}else if(id_artist != -10){ //pick tracks by artist
				//query to get songs from specific artist
				if(songPos == -1){//when it goes before the first song, continue from the last
					songPos = musicCursorCounts;
				}
				musicCursor = songDb.getSongAtPosition("id_artist=?",
						new String[] {String.valueOf(id_artist)}, 	
								(songPos)+", 1");
			}else if(favoritesArg==1){//pick favorite tracks
				if(songPos == -1){//when it goes before the first song, continue from the last
					songPos = musicCursorCounts;
				}
				musicCursor = songDb.getSongAtPosition("in_favorites=?",
						new String[] {String.valueOf(1)}, 	
								(songPos)+", 1");
			}else if(offlineArg==1){//pick offline tracks
				if(songPos == -1){//when it goes before the first song, continue from the last
					songPos = musicCursorCounts;
				}
				musicCursor = songDb.getSongAtPosition("is_offline=?",
						new String[] {String.valueOf(1)}, 	
								(songPos)+", 1");
			}else if(bookmarkArg==1){//pick bookmarked tracks
				if(songPos == -1){//when it goes before the first song, continue from the last
					songPos = musicCursorCounts;
				}
				musicCursor = songDb.getBookmarkAtPosition(String.valueOf(songPos));
				milis = musicCursor.getLong(musicCursor.getColumnIndex("bookmark_time"));
			}
		}else if(!playlistName.equals(Constants.CueName)){
			--songPos;
			if(songPos == -1){//when it goes before the first song, go to the end of the playlist
				songPos = musicCursorCounts;
			}
			musicCursor = songDb.getSongAtPositionPlaylist(new String[]{playlistName},
					"id_song DESC", (songPos));
		}
		
	}
	
	private void playPrevious(){
		
		Cursor cc = songDb.getSongsFromCue(Constants.CueName);
		int cueCount;
		if(cc==null){
			cueCount = 0;
		}else{
			cueCount = cc.getCount();
			cc.close();
		}
		if(cueCount != 0){
			// Previous on the cue rotates it: the last entry is moved to the top and played.
			// Pressing previous repeatedly therefore walks the cue backwards.
			Cursor lastc = songDb.getSongsFromCue(Constants.CueName);
			lastc.moveToLast();
			int songID = lastc.getInt(lastc.getColumnIndex("id_song"));
			int cuePos = lastc.getInt(lastc.getColumnIndex("cue_position"));
			lastc.close();
			//move last song in CUE to top of list as the song must be played sooner
			songDb.moveItemToTop(songID, cuePos,Constants.CueName);
			
			cueCursor = songDb.getSongAtPositionPlaylist(new String[]{Constants.CueName},
					"cue_position", 0);
			if(cueCursor == null){
				if(mPlayer!=null && mPlayer.isPlaying()){
					mPlayer.stop();
					updatePlayerInterface(getString(R.string.welcome_msg), -10);
				}else{
					updatePlayerInterface(getString(R.string.welcome_msg), -10);
				}
				playlistName = null;
			}else{
				playSong(cueCursor);
			}
			
		}else{
			if(musicCursor != null){
				if(shuffleState==0){//no shuffle
					getPreviousMusicCursor();
					playSong(musicCursor);
				}else{
					int currentIndex = shufflePositions.indexOf(songPos);
					if(currentIndex==-1){//indicates START
						currentIndex = 0;
					}else{
						--currentIndex;
						if(currentIndex==-1){//indicates REACHED START
							currentIndex = shufflePositions.size()-1;//start from the end of list
						}
					}
					songPos = shufflePositions.get(currentIndex);//get shuffled song position in a category
					if(shuffleState==1){//current category shuffle
						getTypeOfCursor();
					}else if(shuffleState==2){//all categories are shuffled
						offlineArg = 0;
						favoritesArg = 0;
						bookmarkArg = 0;
						if(shuffleAll == true){//do not filter
							musicCursor = songDb.getSongAtPosition(null,
									null, songPos+", 1");
						}else{
							//filter with list of inArgs
							musicCursor = songDb.getSongAtPosition("id_cat IN "+inCategoriesArgs,
									null, songPos+", 1");
							if(musicCursor == null){
								this.playPrevious();
								return;
							}
						}
						id_categ = musicCursor.getInt(musicCursor.getColumnIndex("id_cat"));
						int id_song = musicCursor.getInt(musicCursor.getColumnIndex("id_song"));
						id_artist = musicCursor.getInt(musicCursor.getColumnIndex("id_artist"));
						shuffleAllSongPos = songDb.positionInCategory(id_categ, id_song, id_artist);
					}
					playSong(musicCursor);
				}
			}
		}
	}
	
	private void resumePlay(){
    	if(mPlayer!=null){//if player is not null
    		//resume track when is startes playing again - by means of button
    		mHandler.post(mUpdateTimeTask);
    		// The countdown is rebuilt from what was left at the pause. For example, 12000 ms left
    		// gives a new 12-second timer.
    		initTimer(secondsLeft);
    		mPlayer.start();
    		if(this.timer != null){
    			this.timer.start();
    		}
			isPaused = false;
			wifiLock.acquire();
    	}
	}
	
	private void pauseSong(){
		if(mPlayer!=null && mPlayer.isPlaying()){
			// Stops seek bar updates until resumePlay posts the task again.
			mHandler.removeCallbacks(mUpdateTimeTask);
			mPlayer.pause();
			if(timer != null)
			{
				timer.cancel();
			}
			wifiLock.release();
			isPaused = true;
		}else if(mPlayer!=null && !mPlayer.isPlaying()){//when internet connection goes off from streaming
			mHandler.removeCallbacks(mUpdateTimeTask);
			isPaused = true;
			if(UIhelper.isInternetOn(getApplicationContext()) == false){
				cueCursor=null;
				musicCursor=null;
			}
		}
	}
	
	private BroadcastReceiver previewBookmark = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.previewBookmark")){
					if(mPlayer != null && mPlayer.isPlaying() ){
						Bundle extras = intent.getExtras();
						long receivedMilis = extras.getLong("songTimeArgument");
						int receivedSongID = extras.getInt("songIdArgument");
						int actualSongID;
						if(cueCursor != null){
							actualSongID = cueCursor.getInt(cueCursor.getColumnIndex("id_song"));
						}else{
							actualSongID = musicCursor.getInt(musicCursor.getColumnIndex("id_song"));
						}
						// A bookmark for another song loads that song. Its offset is kept in
						// seekToMillis and applied once in onPrepared.
						if(receivedSongID != actualSongID){//if selected bookmark is from different song
							mustSeekTo = true;
							seekToMillis = receivedMilis;
							musicCursor = songDb.getSongById(receivedSongID);
							//play the bookmarked song
							playSong(musicCursor);
						}else{
							mPlayer.seekTo((int) receivedMilis);//preview bookmark
						}
					}
				}
			}
		}
	};
	
	private BroadcastReceiver getDataForBookmark = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.getDetailsForBookmark")){
					if(mPlayer != null && mPlayer.isPlaying() ){
						String title;
						int sort;
						if(cueCursor != null){
							title = cueCursor.getString(cueCursor.getColumnIndex("title"));
							sort = cueCursor.getInt(cueCursor.getColumnIndex("id_song"));
						}else{
							title = musicCursor.getString(musicCursor.getColumnIndex("title"));
							sort = musicCursor.getInt(musicCursor.getColumnIndex("id_song"));
						}
						long cTime = mPlayer.getCurrentPosition();
						long tTime = mPlayer.getDuration();
						
					    Bundle b = new Bundle();
						Intent intent2 = new Intent("com.britenia.djlobo.openBookmarkActivity");
						b.putInt("songIdArgument", sort);
						b.putString("songTitleArgument", title);
						b.putLong("songTimeArgument", cTime);
						b.putLong("songTotalTimeArgument", tTime);
						intent2.putExtras(b);
						sendBroadcast(intent2);
					}
				}
			}
		}
	};
	
	private BroadcastReceiver shuffleReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.shuffleCategorySignal")){
					//shuffle positions
					generateShufflePositions();
				}
			}
		}
	};
	
	private BroadcastReceiver refreshShufflePositions = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.updateAdapter")){
					generateShufflePositions();
				}
			}
		}
	};
	
	/**
	 * Builds a random permutation of the indices 0..n-1; with n = 4 it may give [2, 0, 3, 1].
	 * State 1 covers the current selection. State 2 covers all songs, or only the categories from
	 * getInArgs when shuffleAll is false. State 0 leaves the list empty.
	 */
	private void generateShufflePositions(){
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		
		shufflePositions.clear();
		shuffleState = sp.getInt("com.britenia.djlobo.shuffleState", 0);
		shuffleAll = sp.getBoolean("com.britenia.djlobo.shuffleAll", false);
		
		if(shuffleState==1){//current category shuffle
			int songsInCateg = getCountForType();
			for(int i=0;i<songsInCateg;i++){
				shufflePositions.add(i);
			}
			Collections.shuffle(shufflePositions);
		}else if(shuffleState==2){//all categories shuffle
			if(shuffleAll == true){
				int size = songDb.getAllSongsCount();
				for(int i=0;i<size;i++){
					shufflePositions.add(i);
				}
				Collections.shuffle(shufflePositions);
			}else{
				// inCategoriesArgs is kept because playNext and playPrevious append it after
				// "id_cat IN " to apply the same filter.
				inCategoriesArgs = categDb.getInArgs();
				int size = songDb.getSelectiveCount(inCategoriesArgs);
				for(int i=0;i<size;i++){
					shufflePositions.add(i);
				}
				Collections.shuffle(shufflePositions);
			}
		}
	}
	
	private BroadcastReceiver gettingSongsFinished = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.gettingSongsFinished")){
					Cursor c = songDb.getSongs(id_categ);
					if(c!=null){
						if(c.moveToFirst()){
							c.close();
							songPos=0;
							musicCursor = songDb.getSongAtPosition("id_cat=?",
									new String[] {String.valueOf(id_categ)}, 	
											(songPos)+", 1");
							cueCursor=songDb.getSongAtPositionPlaylist(new String[]{Constants.CueName},
									"cue_position", 0);
							if(cueCursor==null && musicCursor!=null){//the first category picked has songs
								playSong(musicCursor);
							}else if(cueCursor!=null){
								playSong(cueCursor);
							}
						}
					}
				}
			}
		}
	};
	
	private BroadcastReceiver getHightlightData = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.getHighlightData")){
					if(mPlayer != null && mPlayer.isPlaying() ){
						Intent intent2 = new Intent("com.britenia.djlobo.highlightSong");
						Bundle b = new Bundle();
						b.putInt("songPositionArgument", songPos);
						// songTypeArgument codes are 0 for category, 2 for favorites, 3 for
						// offline and 4 for a named playlist. The cue and artist lists get no
						// type.
						if(id_categ >= 0){
							b.putInt("idCategoryArgument", id_categ);
							b.putInt("songTypeArgument", 0);
						}else if(favoritesArg==1){
							b.putInt("songTypeArgument", 2);
						}else if(offlineArg==1){
							b.putInt("songTypeArgument", 3);
						}else if(playlistName!=null){
							if(!playlistName.equals(Constants.CueName)){
								b.putInt("songTypeArgument", 4);
								b.putString("playlistNameArgument", playlistName);
							}
						}
						intent2.putExtras(b);
						sendBroadcast(intent2);
					}
				}
			}
		}
	};
	
	private BroadcastReceiver sendMusicDataBack = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.getMusicDataFromService")){
					if(mPlayer!=null && mPlayer.isPlaying()){//when a song is playing-send data back
						updatePlayerInterface(null,songPos);
					}else if(aacPlayer!=null || radioPlayer!=null){
						updatePlayerInterface(null,-10);
					}
				}
			}
		}
	};
	
	private BroadcastReceiver sendDataBack = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.getAction() != null){
				if(intent.getAction().equals("com.britenia.djlobo.getDataFromService")){
					if(mPlayer==null){//first run through
						if(aacPlayer!=null || radioPlayer!=null){
							if(aacPlayer!=null || radioPlayer!=null){
								updatePlayerInterface("", -10);
							}
						}else{
							updatePlayerInterface(getString(R.string.welcome_msg), -10);
						}
					}else{
						if(musicCursor!= null && cueCursor != null){
							//while audio is playing - show song details
							updatePlayerInterface(null,songPos);
						}else{
							updatePlayerInterface(getString(R.string.welcome_msg), -10);
						}
					}
					
				}
			}
		}
	};
	
	private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent!=null){
				if(intent.getAction().equals("com.britenia.djlobo.noisy")){
					if(mPlayer != null && mPlayer.isPlaying() ){//player is playing
						// Only the AUDIOFOCUS_GAIN branch sets the volume back to highVolume.
						mPlayer.setVolume(lowVolume,lowVolume);//set to low volume - as it is a notification
					}
				}
			}
		}
	};
	
	private PhoneStateListener phoneListener = new PhoneStateListener() {
		@Override
	    public void onCallStateChanged(int state, String incomingNumber) {
	        if (state == TelephonyManager.CALL_STATE_RINGING) {
	        	if(mPlayer != null && mPlayer.isPlaying()){
	        		isPausedByCall = true;
	        	}
	        	pauseSong(); //pause song when receiving a phone call
	        } else if(state == TelephonyManager.CALL_STATE_IDLE) {
	        	// A pause made by the user survives a call. Music resumes after the call only if
	        	// the call paused it, the user had not paused it and the device is not a tablet.
	        	// The flags are cleared either way.
	        	if(isPausedByCall && isMusicPausedByUser == false && !UIhelper.isTablet(getApplicationContext())){//if music was not paused by user and is NOT tablet
	        		resumePlay();
	        	}
	        	isPausedByCall = false;
	        	isMusicPausedByUser = false;
	        } else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
	        	if(mPlayer != null && mPlayer.isPlaying()){
	        		isPausedByCall = true;
	        	}
	        	pauseSong(); //A call is dialing, active or on hold
	        }
	        super.onCallStateChanged(state, incomingNumber);
	    }
	};
	
	//region media player listeners	
	
	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
	        case AudioManager.AUDIOFOCUS_GAIN:
	            // resume or increase player volume to max volume
	        	if(mPlayer != null && !mPlayer.isPlaying() && isMusicPausedByUser == false){
					mPlayer.setVolume(highVolume, highVolume);//if it was playing before temporary loss,resume playback
					this.resumePlay();
				}
	            break;
	        case AudioManager.AUDIOFOCUS_LOSS:
	            // Lost focus for an unbounded amount of time: stop playback and release media player
	        	if(mPlayer != null && mPlayer.isPlaying()){
	        		mPlayer.stop();
	        	}
	        	// Permanent focus loss ends playback and resets songPos and id_categ.
	        	this.releaseMediaPlayer();
	            break;
	        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
	            // Lost focus for a short time, but we have to stop playback. We don't release the
	            // player because we expect to get the focus back shortly
	        	this.pauseSong();
	            break;
	        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
	            // Lost focus for a short time, but it's ok to keep playing
	            // at an attenuated level
	        	if(mPlayer != null && mPlayer.isPlaying()){//player is playing
					mPlayer.setVolume(lowVolume, lowVolume);//set to low volume - as it is a notification
				}
	            break;
	    }
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		//continue to next song
		playNext();//play next song
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false lets MediaPlayer go on to call its OnCompletionListener.
		resetMediaPlayer();
		dismissDialogOrMessage(null);
		//something is wrong
		return false;
	}
	
	/**
	 * Set by previewBookmark when the bookmark's song must first be loaded; consumed in
	 * onPrepared.
	 */
	private boolean mustSeekTo = false;
    private long seekToMillis = 0;
    
    private Handler mHandler = new Handler();
    
    @Override
	public void onPrepared(MediaPlayer mp) {
		isfirstTimePressed = true;
		// A negative id_artist sends the content pane a list to show. fragmentType codes are 0
		// category, 1 cue, 2 favorites, 3 offline, 4 playlist and 5 bookmarks.
		if(id_artist < 0){//on normal open send data to activity
			Intent changeRightContent = new Intent("com.britenia.djlobo.changeContentServiceAction");
			
			int fragmentType=0;
			
			int idCategory = categDb.getFirstCategory();
			String categ_title = categDb.getCategName(idCategory);
			
			Bundle args = new Bundle();
			args.putInt("idCategoryArgument", idCategory);
			args.putInt("songTypeArgument",0);//passing song type as categories
			args.putString("playlistNameArgument", categ_title);
			HighlightHelper.getInstance().setSelectedSongType(0);//passing song type as categories
			HighlightHelper.getInstance().setSelectedCategoryId(idCategory);
			
			if(shuffleState==2){//check for all category shuffle
				try{
					int idArtist =musicCursor.getInt(musicCursor.getColumnIndex("id_artist"));
					
					// An id_artist of -1 in the row marks a category song.
					if(idArtist == -1){//if not artist, it is category
						int id_category = musicCursor.getInt(musicCursor.getColumnIndex("id_cat"));
						fragmentType = 0;
						
						args.putInt("idCategoryArgument", id_category);
						String categTitle = categDb.getCategName(id_category);
						args.putInt("songTypeArgument",0);
						args.putString("playlistNameArgument", categTitle);
						HighlightHelper.getInstance().setSelectedSongType(0);
						HighlightHelper.getInstance().setSelectedCategoryId(id_category);
					}else{
						HighlightHelper.getInstance().setSelectedArtistId(idArtist);
					}
					
				}catch(Exception e){}
			}else if(shuffleState == 0 || shuffleState == 1){
				if(playlistName==null){
					if(favoritesArg == 1){
						fragmentType = 2;
					}else if(offlineArg == 1){
						fragmentType = 3;
					}else if(bookmarkArg == 1){
						fragmentType = 5;
					}else{
						if(id_categ != -10){
							fragmentType = 0;
							
							args.putInt("idCategoryArgument", id_categ);
							String categTitle = categDb.getCategName(id_categ);
							args.putInt("songTypeArgument",0);
							args.putString("playlistNameArgument", categTitle);
							HighlightHelper.getInstance().setSelectedCategoryId(id_categ);
						}
					}
					HighlightHelper.getInstance().setSelectedSongType(fragmentType);
				}else{//playlist
					if(playlistName.equals(Constants.CueName)){
						fragmentType = 1;
						HighlightHelper.getInstance().setSelectedSongType(fragmentType);
						HighlightHelper.getInstance().setSelectedPlaylistName(playlistName);
					}else if(!playlistName.equals(Constants.CueName)){
						fragmentType = 4;
						args.putString("playlistNameArgument", playlistName);
						args.putInt("songTypeArgument",4);
						HighlightHelper.getInstance().setSelectedSongType(fragmentType);
						HighlightHelper.getInstance().setSelectedPlaylistName(playlistName);
					}
				}
			}
			args.putInt("contentFragmentType", fragmentType);
			changeRightContent.putExtras(args);
			sendBroadcast(changeRightContent);
		}else{
			HighlightHelper.getInstance().setSelectedArtistId(id_artist);
		}
		
	    //other initialization stuff
		isfirstTimePressed = true;
		// Each prepared song gets a fresh 30000 ms countdown, ticking every countInterval (1000
		// ms).
		initTimer(totalSeconds);
	    mp.start();
	    timer.start();
	    
	    String songTitle = null;
	    //update notification
	    if(cueCursor != null){
			songTitle = cueCursor.getString(cueCursor.getColumnIndex("title"));
		}else if(musicCursor != null){
			songTitle = musicCursor.getString(musicCursor.getColumnIndex("title"));
		}
	    NotificationHelper.getInstance().updateNotification(songTitle);
	    
	    if(shuffleState==2){
	    	if(isSongSelectedByUser){
	    		updatePlayerInterface(null, songPos);
	    	}else{
	    		updatePlayerInterface(null, shuffleAllSongPos);
	    	}
	    }else{
	    	updatePlayerInterface(null, songPos);
	    }
	    
	    // Cleared after this prepare so later automatic advances in shuffle-all show
	    // shuffleAllSongPos.
	    isSongSelectedByUser = false;
	    
	    mHandler.postDelayed(mUpdateTimeTask, 100);
	    
	    // Seeks run after start: first the bookmark offset milis, then any pending preview offset,
	    // which is cleared so it applies only once.
	    if(bookmarkArg==1){
			mPlayer.seekTo((int) milis);
		}
	    
	    if(mustSeekTo){
	    	mPlayer.seekTo((int)seekToMillis);
			mustSeekTo = false;
	    }
	}
	
	private BroadcastReceiver seekbarScrolled = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent!=null&&intent.getAction()!=null){
				if(intent.getAction().equals("com.britenia.djlobo.seekbarScrolled")){
					if(mPlayer != null && mPlayer.isPlaying() ){
						// get the value received from the seek bar
						int progress = intent.getIntExtra("seekbarProgressArgument", 0);
						//stop updateTimeTask from executing to avoid UI bugs
						mHandler.removeCallbacks(mUpdateTimeTask);
						// The task was removed before seeking so it cannot post the old position.
						// It is posted again 100 ms later.
						int currentPosition = UIhelper.progressToTimer(progress, mPlayer.getDuration());
						// forward or backward to certain seconds
						mPlayer.seekTo(currentPosition);
						// update timer progress again
						mHandler.postDelayed(mUpdateTimeTask, 100);
					}
				}
			}
		}
	};
	
	/**
	 * Reposts itself every 100 ms while playing and stops on its own once the player is paused or
	 * stopped.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		@Override
		public void run() {
		   //update seekbar
			if (mPlayer != null && mPlayer.isPlaying()) {
				long totalTime = mPlayer.getDuration();
				long currentDuration = mPlayer.getCurrentPosition();
				String secondsTXT = UIhelper.milliSecondsToTimer(currentDuration);//current position
				String secondsLeft = UIhelper.milliSecondsToTimer(totalTime - currentDuration);//remaining time
				// Updating progress bar
				int progress = UIhelper.getProgressPercentage(currentDuration, totalTime);
				
				//update Main UI
				Intent i = new Intent("com.britenia.djlobo.updateSeekBar");
			    i.putExtra("secondsCountArgument", secondsTXT);
			    i.putExtra("secondsLeftArgument", secondsLeft);//remaining time
			    i.putExtra("seekbarProgressArgument", progress);
			    sendBroadcast(i);
			    
			   // Running this thread after 100 milliseconds
			   mHandler.postDelayed(this, 100);
			}
		}
	};
	
	//endregion
}
