package com.britenia.djlobo.services

import app.model2.PlaybackQueue
import app.playback.PlaybackNotifier
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class RemoteMediaClientListener(
    val player: PlayerFactory,
    private val playQueue: PlaybackQueue,
    private val notificationHelper: PlaybackNotifier
) : RemoteMediaClient.Listener {
    private var remoteMediaClient : RemoteMediaClient? = null
    // 99 marks that no idle reason has been handled yet
    private var status: Int = 99

    override fun onStatusUpdated() {
        remoteMediaClient?.let { client ->
            client.idleReason.also {
                // status holds the last seen idle reason, so repeated status updates that still
                // report FINISHED advance the queue only once per finished item.
                if(it == MediaStatus.IDLE_REASON_FINISHED && status != it){
                    status = it
                    playQueue.next(player.currentPlayer())
                } else {
                    status = it
                }
            }
        }
    }

    override fun onMetadataUpdated() {}

    override fun onQueueStatusUpdated() {
        // A queue change is reported as a play state. With no client attached, it reports not
        // playing.
        notificationHelper.sendPlayStateChange(remoteMediaClient?.isPlaying ?: false)
    }

    override fun onPreloadStatusUpdated() {}

    override fun onSendingRemoteMediaRequest() {}

    override fun onAdBreakStatusUpdated() {}

    /**
     * Set by PlayerFactory.currentPlayer each time a connected session is used.
     */
    fun addPlayer(client: RemoteMediaClient?) {
        remoteMediaClient = client
    }
}
