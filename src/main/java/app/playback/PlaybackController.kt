/*
 * Connects player callbacks to queue advancement, media-session state and outgoing notifications.
 * A track change resets the sync state and may stage a one-shot seek. A ready-and-playing report
 * either runs that staged action or announces the current item and starts track sync. An ended
 * report advances the queue and starts the next item. Two timers are shared state: progressTimer
 * pushes duration updates every second while playing, and trackTimer polls for the current
 * sub-track every two seconds. Work from both timers is posted back to the UI thread through the
 * service.
 */
package app.playback

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.preference.PreferenceManager
import app.api.ApiClient
import app.core.Analytics
import app.core.PlaybackTrigger
import app.core.runOnUiThread
import app.core.shuffleWithSeed
import app.model2.Config2
import app.model2.Cue
import app.model2.PlaybackQueue
import com.britenia.djlobo.R
import com.britenia.djlobo.models.UnmanagedTrack
import com.britenia.djlobo.services.PlaybackService
import com.britenia.djlobo.services.SongTransitionEvent
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import java.security.SecureRandom
import java.util.Timer
import kotlin.concurrent.timer

class PlaybackController(
    private val service: PlaybackService,
    private val mediaSession: MediaSessionCompat,
    private val player: PlaybackControls,
    private val queue: PlaybackQueue,
    private val realm: Realm,
) : Player.Listener {

    private var trackTimer: Timer? = null
    private var progressTimer: Timer? = null

    // Track sync state: 0 after a track change, 2 while polling, 3 when no track is available
    private var playbackState: Int = 0
    /**
     * The last sub-track announced; updateCurrentTrack compares its trackId so repeated polls of
     * the same sub-track send nothing.
     */
    private var currentTrack: UnmanagedTrack? = null
    /**
     * A one-shot action staged by onTracksChanged and run at most once by onPlayerStateChanged,
     * which then clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    private val notifier = PlaybackNotifier(service)

    /**
     * Song id concatenated with start position, so that the same seek is not staged twice; for
     * example, id 42 with start 30000 gives "4230000".
     */
    private var lastSongKey = ""

    val playerInstance: PlaybackControls get() = player

    // Resets the track state and prepares a seek to the start position of the current item
    override fun onTracksChanged(tracks: Tracks) {
        currentTrack = null
        playbackState = 0
        val pending = queue.currentItem ?: return
        val apiClient = ApiClient.ApiClientFactory.instance.create2(false)
        pending.song.id?.let { songId ->
            try {
                apiClient.updatePlayCount(songId)
            } catch (e: Exception) {
            }
        }
        // A null or zero start position means playback starts at the beginning, so no seek is
        // staged.
        if ((pending.startPosition ?: 0L) == 0L) return
        val startPos = pending.startPosition?.toLong() ?: return
        val key = "${pending.song.id}${pending.startPosition}"
        if (key == lastSongKey) return
        lastSongKey = key
        // onPlayerStateChanged runs this once, in place of the song-change notification, the next
        // time the player reports ready while playing. Clearing the key lets the same item seek
        // again later.
        pendingAction = {
            player.seekTo(startPos)
            lastSongKey = ""
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // While not set to play, 2 is passed, so the session always shows paused whatever the
        // player's own state is.
        updatePlaybackState(if (playWhenReady) playbackState else 2)

        if (!playWhenReady) {
            progressTimer?.cancel()
            progressTimer?.purge()
            progressTimer = null
        }

        // Nothing is playable while the user wants to play. The pending queue is tried first, then
        // auto-play mode 2 (all tracks shuffled). Otherwise the player pauses, reports an empty
        // queue, and falls through to the notifications below.
        if ((queue.isQueueEmpty || queue.currentPlayable == null) && playWhenReady) {
            if (queue.pendingQueue.isNotEmpty()) {
                queue.startPlayback(queue.pendingQueue, 0, player)
                return
            }
            // If the setting cannot be read, the mode falls back to 0, which skips auto-play.
            val autoPlayMode = runCatching {
                Config2.getShuffleState(realm)
            }.getOrDefault(0)
            if (autoPlayMode == 2) {
                // The full track list is built only once and then reused from queue.allTracks.
                if (queue.allTracks.isEmpty()) {
                    val allTracks = queue.buildAllTracks()
                    queue.allTracks.addAll(allTracks)
                }
                if (queue.allTracks.isEmpty()) return
                queue.startPlayback(
                    queue.allTracks.shuffleWithSeed(),
                    0,
                    player
                )
                return
            } else {
                player.pause()
                notifier.sendQueueEmpty()
            }
        }

        notifier.sendPlayStateChange(playWhenReady)

        // 3: player ready
        if (playWhenReady && playbackState == 3) {
            // At the end of the queue, one duration update is sent instead of starting the
            // repeating timer.
            if (!queue.isAtEnd) {
                progressTimer?.cancel()
                // The timer runs on a background thread, which is why each tick hops to the UI
                // thread.
                progressTimer = timer(period = 1000L) {
                    service.runOnUiThread {
                        notifier.sendDurationUpdate(player)
                    }
                }
            } else {
                progressTimer?.cancel()
                progressTimer?.purge()
                progressTimer = null
                service.runOnUiThread {
                    notifier.sendDurationUpdate(player)
                }
            }

            val action = pendingAction
            if (action == null) {
                if (queue.isQueueEmpty) {
                    // The queue is empty, so an index is chosen with computeNextIndex; the method
                    // stops if the queue is still empty or the index is at or past queueSize.
                    queue.currentIndex = queue.computeNextIndex(1, player)
                    if (queue.isQueueEmpty || queue.currentIndex >= queue.queueSize) return
                }
                queue.currentPlayable = queue.getItem(queue.currentIndex)
                notifier.sendSongChange(queue.currentPlayable)
                scheduleTrackSync()
            } else {
                action.invoke()
                pendingAction = null
            }
        } else {
            // Any state other than ready-and-playing stops sub-track polling.
            cancelTrackTimer()
            // 4: playback ended
            if (playbackState == 4) {
                // The outgoing item is captured before pushHistory so that the analytics event can
                // report it.
                val previous = queue.currentPlayable
                queue.pushHistory()
                val current = queue.currentPlayable
                Cue.markSongPlayed(current?.id, realm)
                // Pending items are spliced in at the current index before the next item is
                // chosen, so they play first.
                queue.insertTracks(queue.currentIndex, queue.pendingQueue)
                var next = queue.getItem(queue.currentIndex)
                if (next == null && queue.isQueueEmpty) {
                    player.pause()
                } else {
                    if (next == null && !queue.isQueueEmpty) {
                        // When no item exists at the current index, play mode 0 restarts at index
                        // 0; any other mode picks a random index in [0, queueSize), for example 0
                        // to 9 for ten items.
                        val nextIndex = if (queue.getPlayMode() == 0) {
                            0
                        } else {
                            SecureRandom().nextInt(queue.queueSize)
                        }
                        next = queue.getItem(nextIndex)
                    }
                    queue.currentPlayable = next
                    queue.currentItem?.let { trackE ->
                        Log.i("com.britenia.Flurry", "Song Changing with state 4....")
                        val newSong = trackE.song
                        // Seconds are converted to milliseconds, for example 215 becomes 215000; a
                        // missing previous item gives 0.
                        val durationMs = (previous?.duration ?: 0) * 1000L
                        val transition = SongTransitionEvent(previous, newSong, durationMs)
                        Analytics.logPlaySong(
                            newSong.findTrack(realm),
                            null,
                            PlaybackTrigger.NextSong,
                            *transition.toExtras(Config2.getShuffleState(realm))
                        )
                        player.startQueue(trackE)
                    }
                }
            }
        }
    }

    private fun scheduleTrackSync() {
        // The previous poll is stopped so that only one trackTimer runs at a time.
        trackTimer?.cancel()
        trackTimer?.purge()

        val pointToTest = PreferenceManager.getDefaultSharedPreferences(service).getBoolean("POINT_TO_TEST", false)
        val uuid = PreferenceManager.getDefaultSharedPreferences(service)
            .getString(service.getString(R.string.session_uuid), "") ?: ""
        // A flag stored in preferences chooses the client; the session uuid becomes an empty
        // string when it is unset.
        val apiClient = ApiClient.ApiClientFactory.instance.create2(pointToTest)

        try {
            val songId = queue.currentItem?.song?.id
            apiClient.fetchSong(songId, uuid) { playlist ->
                trackTimer?.cancel()
                trackTimer?.purge()

                // A non-empty playlist starts polling every 2 s in state 2; a null or empty
                // playlist sets state 3 with no polling.
                if (playlist != null && playlist.isNotEmpty()) {
                    playbackState = 2
                    trackTimer = timer(period = 2000L) {
                        service.runOnUiThread { updateCurrentTrack() }
                    }
                } else {
                    playbackState = 3
                }
            }
        } catch (e: Exception) {
            trackTimer?.cancel()
            trackTimer?.purge()
            playbackState = 2
        }
    }

    /**
     * Any value other than 3 is mapped to paused (2), with the play action offered instead of
     * pause.
     */
    fun updatePlaybackState(playbackState: Int) {
        val stateBuilder = PlaybackStateCompat.Builder()
        // 514: play/pause and pause, 516: play/pause and play
        val capabilities = if (playbackState == 3) 514L else 516L
        stateBuilder.setActions(capabilities)
        val state = if (playbackState == 3) 3 else 2
        // The builder is filled on the caller's thread, but the position is read and the session
        // is updated on the UI thread.
        service.runOnUiThread {
            stateBuilder.setState(
                state,
                player.currentDuration(),
                1.0f
            )
            mediaSession.setPlaybackState(stateBuilder.build())
        }
    }

    private fun cancelTrackTimer() {
        trackTimer?.cancel()
    }

    /**
     * Skipped when the state is 3 and a track exists. A null track sets state 3 and sends
     * song-only metadata. A new trackId sends metadata and is remembered, so polls that see A, A,
     * B notify for A and then B.
     */
    private fun updateCurrentTrack() {
        val track = queue.getCurrentTrack(player)
        if (playbackState != 3 || track == null) {
            playbackState = if (track == null) 3 else 2
            if (track == null && currentTrack == null) {
                notifier.sendTrackChangeMetadata(null, queue.currentItem?.song)
            } else if (track == null) {
                notifier.sendTrackChangeMetadata(null, queue.currentItem?.song)
            } else if (currentTrack == null || currentTrack?.trackId != track.trackId) {
                notifier.sendTrackChangeMetadata(track, queue.currentItem?.song)
                currentTrack = track
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
