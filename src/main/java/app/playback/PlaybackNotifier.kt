/*
 * Turns playback events into local broadcasts within the app. Every message uses the same action,
 * with a type extra naming the event, and most also carry a payload extra. The two timing updates
 * also copy the reported position into the service's currentDuration. If building or sending
 * either of them throws, the whole update is dropped silently. The other senders have no such
 * guard. LocalBroadcastManager delivers only to receivers registered with it, so nothing leaves
 * the process.
 */
package app.playback

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.britenia.djlobo.models.TrackChangeMetadata
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.models.UnmanagedTrack
import com.britenia.djlobo.services.PlaybackService
import com.britenia.djlobo.utilities.CastSessionUpdate
import com.britenia.djlobo.utilities.Duration
import com.britenia.djlobo.utilities.TimerBarState

class PlaybackNotifier(private val playbackService: PlaybackService) {

    fun sendCastSessionUpdate(currentDuration: Long,
                              totalDuration: Long,
                              isPlaying: Boolean,
                              currentPlayable: UnmanagedPlayable?
    ) {
        // Without a playable, no cast update is sent and the saved position stays as it was.
        if (currentPlayable == null) return

        val intent = Intent("com.britenia.djlobo.NOTIFICATION")
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_TYPE","com.britenia.djlobo.CAST_SESSION_UPDATE_NOTIFICATION")

        try {
            // Cast updates carry no buffered position, so the third field is fixed at zero.
            val timeData = TimerBarState(
                Duration.fromMillis(currentDuration),
                Duration.fromMillis(totalDuration),
                Duration.fromMillis(0)
            )
            intent.putExtra("com.britenia.djlobo.NOTIFICATION_PAYLOAD", CastSessionUpdate(timeData, isPlaying, currentPlayable))
            LocalBroadcastManager.getInstance(playbackService).sendBroadcast(intent)

            // The position is saved only after the broadcast is sent, so a failed send keeps the
            // previous value.
            playbackService.currentDuration = currentDuration
        } catch (_: Exception) {
            // The update is dropped on any failure
        }
    }

    fun sendDurationUpdate(player: PlaybackControls) {
        val intent = Intent("com.britenia.djlobo.NOTIFICATION")
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_TYPE","com.britenia.djlobo.DURATION_UPDATE_NOTIFICATION")

        try {
            // currentDuration() is read here and again below. If playback advances in between, the
            // payload position and the saved position can differ slightly.
            intent.putExtra("com.britenia.djlobo.NOTIFICATION_PAYLOAD", TimerBarState(
                Duration.fromMillis(player.currentDuration()),
                Duration.fromMillis(player.totalDuration()),
                Duration.fromMillis(player.bufferedPosition())
            ))
            LocalBroadcastManager.getInstance(playbackService).sendBroadcast(intent)

            playbackService.currentDuration = player.currentDuration()
        } catch (_: Exception) {
            // The update is dropped on any failure
        }
    }

    /**
     * Carries no payload; the type alone signals that the queue is empty.
     */
    fun sendQueueEmpty() {
        val intent = Intent("com.britenia.djlobo.NOTIFICATION")
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_TYPE","com.britenia.djlobo.PLAY_QUEUE_EMPTY_NOTIFICATION")
        LocalBroadcastManager.getInstance(playbackService).sendBroadcast(intent)
    }

    fun sendPlayStateChange(isPlaying: Boolean) {
        val intent = Intent("com.britenia.djlobo.NOTIFICATION")
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_TYPE","com.britenia.djlobo.PLAY_STATE_CHANGE_NOTIFICATION")
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_PAYLOAD", isPlaying)
        LocalBroadcastManager.getInstance(playbackService).sendBroadcast(intent)
    }

    fun sendSongChange(song: UnmanagedPlayable?) {
        val intent = Intent("com.britenia.djlobo.NOTIFICATION")
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_TYPE","com.britenia.djlobo.SONG_CHANGE_NOTIFICATION")
        // Unlike sendCastSessionUpdate, a null song is not filtered out before broadcasting.
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_PAYLOAD", song)
        LocalBroadcastManager.getInstance(playbackService).sendBroadcast(intent)
    }

    fun sendTrackChangeMetadata(track: UnmanagedTrack?, playable: UnmanagedPlayable?) {
        val intent = Intent("com.britenia.djlobo.NOTIFICATION")
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_TYPE","com.britenia.djlobo.TRACK_CHANGE_METADATA")
        // Track and playable are wrapped together even when either one is null.
        intent.putExtra("com.britenia.djlobo.NOTIFICATION_PAYLOAD", TrackChangeMetadata(track, playable))
        LocalBroadcastManager.getInstance(playbackService).sendBroadcast(intent)
    }
}
