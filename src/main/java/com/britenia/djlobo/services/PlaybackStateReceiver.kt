package com.britenia.djlobo.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.britenia.djlobo.models.PlaybackMetadata
import com.britenia.djlobo.services.PlaybackService.Companion.FETCH_META_DATA_CALLER_ID
import com.britenia.djlobo.services.PlaybackService.Companion.PLAYBACK_STATE_METADATA

/**
 * One-shot receiver. It unregisters itself after the first broadcast that carries metadata for its
 * caller id.
 */
class PlaybackStateReceiver(
        private val localBroadcastManager: LocalBroadcastManager?,
        private val callback: (PlaybackMetadata) -> Unit,
        private val callerId: String?
): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent != null && localBroadcastManager != null && intent.getStringExtra(FETCH_META_DATA_CALLER_ID) == callerId) {
            // Broadcasts without metadata or for another caller are ignored and leave the receiver
            // registered.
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
