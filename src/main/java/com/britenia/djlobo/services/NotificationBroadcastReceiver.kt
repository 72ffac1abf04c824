/*
 * Decodes broadcast intents and forwards them to a PlayerNotificationObserver. The
 * NOTIFICATION_TYPE string extra selects the handler; payloads come from the NOTIFICATION_PAYLOAD
 * extra, or from CastSessionUpdate.fromIntent for cast updates. A null intent, an unknown type and
 * a missing cast or track-metadata payload are ignored, while song-change and duration payloads
 * are passed on even when null.
 */
package com.britenia.djlobo.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.britenia.djlobo.models.TrackChangeMetadata
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.utilities.CastSessionUpdate
import com.britenia.djlobo.utilities.TimerBarState

class NotificationBroadcastReceiver(private val observer: PlayerNotificationObserver) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.getStringExtra("com.britenia.djlobo.NOTIFICATION_TYPE")) {
            "com.britenia.djlobo.CAST_SESSION_UPDATE_NOTIFICATION" -> {
                val sessionUpdate = CastSessionUpdate.fromIntent(intent) ?: return
                observer.handleCastSessionUpdate(sessionUpdate)
            }
            "com.britenia.djlobo.SONG_CHANGE_NOTIFICATION" -> {
                // A missing payload reaches the observer as null, the same call a play-state
                // change makes.
                observer.handlePlaybackStateChange(playable = intent.getParcelableExtra<UnmanagedPlayable>("com.britenia.djlobo.NOTIFICATION_PAYLOAD"))
            }
            "com.britenia.djlobo.DURATION_UPDATE_NOTIFICATION" -> {
                observer.handleDurationChange(intent.getParcelableExtra<TimerBarState>("com.britenia.djlobo.NOTIFICATION_PAYLOAD"))
            }
            "com.britenia.djlobo.PLAY_QUEUE_EMPTY_NOTIFICATION" -> {
                observer.handlePlayQueueEmpty()
            }
            "com.britenia.djlobo.PLAY_STATE_CHANGE_NOTIFICATION" -> {
                // A play-state change carries no payload and reuses the song-change handler with
                // null.
                observer.handlePlaybackStateChange(null)
            }
            "com.britenia.djlobo.TRACK_CHANGE_METADATA" -> {
                // The metadata payload is split so the observer receives the track and the song
                // separately.
                val trackMetadata = intent.getParcelableExtra<TrackChangeMetadata>("com.britenia.djlobo.NOTIFICATION_PAYLOAD")
                        ?: return
                observer.handleTrackChange(trackMetadata.track, trackMetadata.song)
            }
        }
    }
}
