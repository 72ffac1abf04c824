package com.britenia.djlobo.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.britenia.djlobo.models.PlaybackMetadata

/**
 * One-shot receiver. It unregisters itself after the first broadcast that carries metadata.
 */
class PlaybackStateReceiver(
        private val localBroadcastManager: LocalBroadcastManager?,
        private val callback: (PlaybackMetadata) -> Unit
): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent != null && localBroadcastManager != null) {
            // Broadcasts without metadata are ignored and leave the receiver registered.
            intent.getParcelableExtra<PlaybackMetadata>(PLAYBACK_STATE_METADATA)?.let { metadata ->
                try {
                    callback.invoke(metadata)
                } catch (e: Throwable) {
                    // Callback failures are ignored so the receiver is always unregistered
                }

                localBroadcastManager.unregisterReceiver(this)
            }
        }
    }
}
