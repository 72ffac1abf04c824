package com.britenia.djlobo.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.britenia.djlobo.models.TrackChangeMetadata
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.utilities.CastSessionUpdate
import com.britenia.djlobo.utilities.TimerBarState

/**
 * Maps the NOTIFICATION_TYPE extra of each broadcast to an observer call. Payloads come from the
 * NOTIFICATION_PAYLOAD extra.
 */
class NotificationBroadcastReceiver(private val observer: PlayerNotificationObserver) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or an unknown type is ignored.
        when (intent?.getStringExtra("com.example.player.NOTIFICATION_TYPE")) {
            "com.example.player.CAST_SESSION_UPDATE_NOTIFICATION" -> {
                // A cast update that fromIntent cannot read is dropped.
                val sessionUpdate = CastSessionUpdate.fromIntent(intent) ?: return
                observer.handleCastSessionUpdate(sessionUpdate)
            }
            "com.example.player.SONG_CHANGE_NOTIFICATION" -> {
                observer.handlePlaybackStateChange(playable = intent.getParcelableExtra<UnmanagedPlayable>("com.example.player.NOTIFICATION_PAYLOAD"))
            }
            "com.example.player.DURATION_UPDATE_NOTIFICATION" -> {
                observer.handleDurationChange(intent.getParcelableExtra<TimerBarState>("com.example.player.NOTIFICATION_PAYLOAD"))
            }
            "com.example.player.PLAY_QUEUE_EMPTY_NOTIFICATION" -> {
                observer.handlePlayQueueEmpty()
            }
            "com.example.player.PLAY_STATE_CHANGE_NOTIFICATION" -> {
                // Play state changes reuse handlePlaybackStateChange with a null playable.
                observer.handlePlaybackStateChange(null)
            }
            "com.example.player.TRACK_CHANGE_METADATA" -> {
                // A broadcast without track metadata is dropped.
                val trackMetadata = intent.getParcelableExtra<TrackChangeMetadata>("com.example.player.NOTIFICATION_PAYLOAD")
                        ?: return
                observer.handleTrackChange(trackMetadata.track, trackMetadata.song)
            }
        }
    }
}
