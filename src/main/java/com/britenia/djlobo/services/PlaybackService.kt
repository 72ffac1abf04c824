/*
 * Runs background music playback as a media browser service that owns the media session, an
 * ExoPlayer-based local player, the play queue and one Realm instance, and hands intent commands
 * to a MusicService built in onCreate. The lazy properties depend on each other (Realm, then
 * queue, then local player, then controller and notification manager), so first use in onCreate
 * builds them in that order. Commands arrive as intent actions in onStartCommand; CMD_PLAY turns
 * intent extras into a track list and analytics events before starting the queue, and
 * CMD_FETCH_METADATA replies by local broadcast. The notification manager posts the player
 * notification, and its listener callbacks move the service into and out of the foreground.
 */
package com.britenia.djlobo.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.TaskStackBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.core.Analytics
import app.core.LibrarySection
import app.core.PlaybackTrigger
import app.core.runOnUiThread
import app.model2.PlaybackQueue
import app.model2.Config2
import app.playback.LocalPlayer
import app.playback.PlaybackController
import app.playback.PlaybackNotifier
import com.britenia.djlobo.DJLoboApplication
import com.britenia.djlobo.R
import com.britenia.djlobo.activities.MainActivity
import com.britenia.djlobo.models.PlayableWithDuration
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.NotificationUtil
import io.realm.Realm
import org.json.JSONObject

/**
 * Acts as its own notification description adapter and notification listener, so notification
 * text, icon and foreground state all come from the methods below.
 */
class PlaybackService : MediaBrowserServiceCompat(),
    PlayerNotificationManager.MediaDescriptionAdapter,
    PlayerNotificationManager.NotificationListener {

    /**
     * Assigned only in onCreate; every command branch except media-button handling reads it, which
     * relies on onCreate having run first.
     */
    private lateinit var musicService: MusicService
    /**
     * Public and only read here, as the duration passed to the stop-song analytics event in
     * startQueue.
     */
    var currentDuration: Long = 0

    /**
     * Built on first access with MediaButtonReceiver as its button receiver component and made
     * active at once, so hardware button events can reach it.
     */
    private val mediaSession: MediaSessionCompat by lazy {
        val mediaButtonReceiver = ComponentName(this, MediaButtonReceiver::class.java)
        MediaSessionCompat(this, PlaybackService::class.java.simpleName, mediaButtonReceiver, null).apply {
            isActive = true
        }
    }

    /**
     * Created eagerly with the service instance and only passed on to MusicService.
     */
    private val notificationHelper: PlaybackNotifier = PlaybackNotifier(this)

    /**
     * Opened on first use and shared by the queue, controller, player factory, MusicService and
     * the shuffle and analytics lookups below.
     */
    private val realm: Realm by lazy { DJLoboApplication.openRealm(this) }

    /**
     * Backed by the same Realm, so queue reads and Config2 lookups see one database instance.
     */
    private val playQueue: PlaybackQueue by lazy {
        PlaybackQueue(realm, this)
    }

    /**
     * The first access builds a new ExoPlayer, and the local player, MusicService and notification
     * manager all use that one player.
     */
    private val localMediaPlayer: LocalPlayer by lazy {
        LocalPlayer(
            playbackService = this,
            player = ExoPlayer.Builder(this).build(),
            dataSourceFactory = DefaultDataSource.Factory(this),
            playQueue = playQueue
        )
    }

    /**
     * Installed as the local player's state listener in onCreate, and given the session so it can
     * report player state there.
     */
    private val listener: PlaybackController by lazy {
        PlaybackController(this, mediaSession, localMediaPlayer, playQueue, realm)
    }

    /**
     * Posts under id 0x3424 on its own low-importance channel, separate from the "music-player"
     * channel made in initChannels. It shows a chronometer and hides the stop action.
     */
    private val notificationManager: PlayerNotificationManager by lazy {
        PlayerNotificationManager
            .Builder(this, 0x3424, "com.example.musicapp.NOW_PLAYING")
            .setMediaDescriptionAdapter(this)
            .setChannelNameResourceId(R.string.dj_lobo_channel_name)
            .setChannelImportance(NotificationUtil.IMPORTANCE_LOW)
            .setChannelDescriptionResourceId(R.string.dj_lobo_channel_description)
            .setNotificationListener(this)
            .build().apply {
                setPlayer(localMediaPlayer.player)
                setMediaSessionToken(mediaSession.sessionToken)
                setUseChronometer(true)
                setUseStopAction(false)
            }
    }

    private val mediaSessionConnector: MediaSessionConnector by lazy {
        MediaSessionConnector(mediaSession)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    /**
     * onTaskRemoved detaches the player from the notification, so a rebind reattaches it.
     */
    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        notificationManager.setPlayer(localMediaPlayer.player)
    }

    override fun onCreate() {
        super.onCreate()
        // Publishing the session token here lets browser clients connect to the session.
        sessionToken = mediaSession.sessionToken

        initChannels(this)

        // Building MusicService reads playQueue, realm and localMediaPlayer, so their lazy
        // initializers run here at the latest.
        musicService =
            MusicService(
                applicationContext,
                playQueue,
                PlayerFactory(this, playQueue, realm, localMediaPlayer),
                notificationHelper,
                realm
            )

        localMediaPlayer.setPlayerStateListener(listener)
        mediaSessionConnector.setPlayer(localMediaPlayer.player)
        // Set after the connector, whose constructor installs its own session callback.
        mediaSession.setCallback(MediaSessionCallback(musicService))
        // The connector calls this for session metadata. An empty queue gives title "Music App"
        // and an empty artist, and the bitmap is decoded from resources on every call.
        mediaSessionConnector.setMediaMetadataProvider {
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, playQueue.currentPlayable?.title ?: "Music App")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, playQueue.currentPlayable?.subTitle ?: "")
                .putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                    BitmapFactory.decodeResource(resources, R.drawable.splash_image_3)
                )
                .build()
        }
        // Attaching the player lets the notification manager post, which reaches
        // onNotificationPosted and starts the foreground.
        notificationManager.setPlayer(localMediaPlayer.player)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action

        // A null intent, or one without an action, goes straight to
        // MediaButtonReceiver.handleIntent, which handles only media-button intents.
        if (intent == null || action == null) {
            MediaButtonReceiver.handleIntent(mediaSession, intent)
        } else {
            when (action) {
                Intent.ACTION_MEDIA_BUTTON -> {
                    MediaButtonReceiver.handleIntent(mediaSession, intent)
                    // Reactivates the session after each button event, in case it was made
                    // inactive since.
                    mediaSession.isActive = true
                }
                // Sent when audio output is about to become noisy (for example headphones
                // unplugged), so playback pauses rather than switching to the speaker.
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                    musicService.pause()
                }
                CMD_FETCH_METADATA -> {
                    fetchCurrentPlaybackState(intent)
                }
                CMD_FETCH_CAST_METADATA -> {
                    fetchCastMetadata()
                }
                // Next and previous go through the shuffle-aware calls, not plain skips.
                CMD_NEXT -> {
                    musicService.shuffleNext()
                }
                CMD_PREVIOUS -> {
                    musicService.shufflePrevious()
                }
                CMD_PLAY -> {
                    // Reattaches the notification player first, since onTaskRemoved may have
                    // detached it.
                    notificationManager.setPlayer(localMediaPlayer.player)
                    startQueue(intent)
                }
                CMD_PAUSE -> {
                    musicService.pause()
                }
                CMD_RESUME -> {
                    musicService.resume()
                }
                CMD_SEEK -> {
                    // A missing position extra seeks to 0.
                    musicService.player().seekTo(intent.getLongExtra(SEEK_POSITION, 0L))
                }
                CMD_STOP -> {
                    musicService.stopPlaying()
                }
                CMD_UPDATE_SHUFFLE_STATE -> {
                    updateShuffleState()
                }
                CMD_TOGGLE_RADIO -> {
                    notificationManager.setPlayer(localMediaPlayer.player)
                    musicService.toggleRadio()
                }
                else -> {
                    // Unknown actions are passed to the media button handler as a fallback.
                    MediaButtonReceiver.handleIntent(mediaSession, intent)
                }
            }
        }

        // Returns the superclass result, so restart behaviour is the framework default.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Clearing the notification player makes the notification manager cancel its notification,
     * which leads to onNotificationCancelled and stopSelf.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        musicService.stopPlaying()
        notificationManager.setPlayer(null)
    }

    /**
     * Runs for each post, including updates, and startForeground is called again with the same id
     * each time.
     */
    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        startServiceForeground(notificationId, notification)
    }

    /**
     * Runs on user dismissal or when the player is detached; it leaves the foreground, removing
     * the notification, and then stops the service.
     */
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        stopServiceForeground()
        stopSelf()
    }

    override fun getCurrentContentTitle(player: Player): String {
        return playQueue.currentPlayable?.title ?: ""
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val intent = Intent(this, MainActivity::class.java)

        return TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(intent)
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
        }
    }

    override fun getCurrentContentText(player: Player): String? {
        return playQueue.currentPlayable?.subTitle
    }

    /**
     * Returns the bitmap synchronously, so the async callback is never used.
     */
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        return BitmapFactory.decodeResource(this.resources, R.drawable.splash_image_3)
    }

    /**
     * Every caller gets the same root, named by the app name, whatever its package or uid.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot {
        return BrowserRoot(getString(R.string.app_name), null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Sends null rather than a list, so browsing yields no media items.
        result.sendResult(null)
    }

    private fun fetchCastMetadata() {
        musicService.player()
    }

    /**
     * Reads the stored shuffle flag from Realm and sets the play mode before reloading all tracks.
     */
    private fun updateShuffleState() {
        musicService.playQueue.setPlayMode(Config2.getShuffleState(realm))
        musicService.playQueue.loadAllTracks(realm)
    }

    /**
     * The caller id is read before the UI-thread hop and echoed in the broadcast, so receivers can
     * tell whose request it answers. The PLAYBACK_STATE_METADATA string is used both as the
     * broadcast action and as the key of the state extra.
     */
    private fun fetchCurrentPlaybackState(intent: Intent) {
        val callerId = intent.getStringExtra(FETCH_META_DATA_CALLER_ID)
        runOnUiThread {
            val metadata = musicService.currentState()

            val broadcastIntent = Intent(PLAYBACK_STATE_METADATA).apply {
                putExtra(PLAYBACK_STATE_METADATA, metadata)
                putExtra(FETCH_META_DATA_CALLER_ID, callerId)
            }

            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
        }
    }

    private fun startQueue(intent: Intent) {
        // Logs the stop of the song being replaced before the new queue starts, using the duration
        // last written to currentDuration.
        if (musicService.isPlaying()) {
            Analytics.logStopSong(
                musicService.playQueue.currentPlayable?.findTrack(realm),
                currentDuration,
                Config2.getShuffleState(realm)
            )
        }

        val parcelable = intent.getParcelableArrayExtra(PLAY_PARAM_PLAYABLES)
        val source = intent.getStringExtra(PLAYBACK_SOURCE) ?: ""
        val extras = intent.getStringExtra(PLAYBACK_EXTRAS) ?: ""
        val position = intent.getIntExtra(PLAY_POSITION, 0)
        // Without a playables extra the list is empty and position defaults to 0.
        val playable = parcelable?.map { ele -> ele as PlayableWithDuration } ?: emptyList()

        val extrasJson = JSONObject(extras)
        val extrasMap = mutableMapOf<String, String>()
        // Fixed keys are written first, so a same-named key in the JSON replaces them. For
        // example, source "Search" with extras {"source":"Radio"} logs source "Radio".
        extrasMap["source"] = source
        extrasMap["action"] = "play"
        extrasMap["isShuffleEnabled"] = Config2.getShuffleState(realm).toString()

        val keysLabelsIterator = extrasJson.keys()
        while (keysLabelsIterator.hasNext()) {
            val key = keysLabelsIterator.next()
            extrasMap[key] = extrasJson.get(key).toString()
        }

        // Null when position is past the end of the list or the song has no track in Realm.
        val currentTrack = playable.getOrNull(position)?.song?.findTrack(realm)
        // Maps the source to a LibrarySection only on an exact enum name match; any other string,
        // including "", becomes Unknown.
        val librarySection = LibrarySection.values().firstOrNull { it.name == source } ?: LibrarySection.Unknown
        Analytics.logPlaySong(
            currentTrack,
            librarySection,
            PlaybackTrigger.Play,
            *extrasMap.toList().toTypedArray()
        )

        val song = playable.firstOrNull()
        // In shuffle mode only the first playable counts. It is looked up by song id in the full
        // shuffled list, so the queue keeps its shuffled order and starts at that song.
        if (intent.getBooleanExtra(PLAY_WHILE_SHUFFLE, false) && song != null) {
            var index: Int
            index = -1

            for (i in musicService.playQueue.allTracks.indices) {
                val ele = musicService.playQueue.allTracks[i]
                // Example: allTracks ids [a, b, c] and tapped song b give index 1. If no id
                // matches, index stays -1 and is passed on as it is.
                if (ele.song?.id == song.song?.id) {
                    index = i
                    break
                }
            }
            musicService.startQueue(index, musicService.playQueue.allTracks)
        } else {
            // Otherwise the given list becomes the queue and starts at the requested position.
            musicService.startQueue(index = position, tracks = playable)
        }
    }

    private fun initChannels(context: Context) {
        // Notification channels exist only on Android 8.0 (O) and later, so older versions skip
        // this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val channel =
            NotificationChannel(
                "music-player", // Channel ID
                "Music Player", // Channel name
                NotificationManager.IMPORTANCE_DEFAULT // Default importance
            ).apply {
                // No sound and no badge, so track changes do not ring or mark the launcher icon.
                setSound(null, null)
                setShowBadge(false)
                description = "Allow Music Player to Run on Background"
            }

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
    }

    private fun startServiceForeground(notificationId: Int, notification: Notification) {
        super.startForeground(notificationId, notification)
    }

    private fun stopServiceForeground() {
        // Passing true also removes the foreground notification.
        super.stopForeground(true)
    }

    companion object {
        const val NOTIFICATION_ID = 1

        const val NOTIFICATION = "com.britenia.djlobo.NOTIFICATION"

        /**
         * Action and extra keys shared with callers; the CMD_ values below are matched in
         * onStartCommand.
         */
        const val PLAYBACK_STATE_METADATA = "com.example.musicapp.PLAYBACK_STATE_METADATA"
        const val FETCH_META_DATA_CALLER_ID = "com.example.musicapp.FETCH_META_DATA_CALLER_ID"

        const val PLAY_POSITION = "com.example.musicapp.PLAY_POSITION"
        const val SEEK_POSITION = "com.example.musicapp.SEEK_POSITION"
        const val PLAY_WHILE_SHUFFLE = "com.example.musicapp.PLAY_WHILE_SHUFFLE"

        const val PLAY_PARAM_PLAYABLES = "com.example.musicapp.SHUFFLE_STATE"

        const val CMD_STOP = "com.example.musicapp.CMD_STOP"
        const val CMD_RESUME = "com.example.musicapp.CMD_RESUME"
        const val CMD_NEXT = "com.example.musicapp.CMD_NEXT"
        const val CMD_PREVIOUS = "com.example.musicapp.CMD_PREVIOUS"
        const val CMD_PAUSE = "com.example.musicapp.CMD_PAUSE"
        const val CMD_PLAY = "com.example.musicapp.CMD_PLAY"
        const val CMD_SEEK = "com.example.musicapp.CMD_SEEK"
        const val CMD_FETCH_METADATA = "com.example.musicapp.CMD_FETCH_METADATA"
        const val CMD_UPDATE_SHUFFLE_STATE = "com.example.musicapp.CMD_UPDATE_SHUFFLE_STATE"
        const val CMD_TOGGLE_RADIO = "com.example.musicapp.CMD_TOGGLE_RADIO"

        const val PLAYBACK_SOURCE = "com.example.musicapp.PLAYBACK_SOURCE"
        const val PLAYBACK_EXTRAS = "com.example.musicapp.PLAYBACK_EXTRAS"

        const val CMD_FETCH_CAST_METADATA = "com.example.musicapp.CMD_FETCH_CAST_METADATA"
        const val SONG_CHANGE_NOTIFICATION = "com.example.musicapp.SONG_CHANGE_NOTIFICATION"
        const val PLAY_STATE_CHANGE_NOTIFICATION = "com.example.musicapp.PLAY_STATE_CHANGE_NOTIFICATION"
        const val DURATION_UPDATE_NOTIFICATION = "com.example.musicapp.DURATION_UPDATE_NOTIFICATION"
        const val CAST_SESSION_UPDATE_NOTIFICATION = "com.example.musicapp.CAST_SESSION_UPDATE_NOTIFICATION"
        const val PLAY_QUEUE_EMPTY_NOTIFICATION = "com.example.musicapp.PLAY_QUEUE_EMPTY_NOTIFICATION"

        const val TRACK_CHANGE_METADATA = "com.example.musicapp.TRACK_CHANGE_METADATA"
        const val NOTIFICATION_TYPE = "com.example.musicapp.NOTIFICATION_TYPE"
        const val NOTIFICATION_PAYLOAD = "com.example.musicapp.NOTIFICATION_PAYLOAD"
    }
}
