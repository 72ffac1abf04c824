/*
 * Implements PlaybackControls by passing each call to a Cast RemoteMediaClient. Starting a queue
 * first stops the local player, so audio never plays on both at once.
 */
package com.britenia.djlobo.services

import app.playback.LocalPlayer
import app.playback.PlaybackControls
import com.britenia.djlobo.models.PlayableWithDuration
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import io.realm.Realm
import org.json.JSONObject

class RemoteMediaPlayer(val player : RemoteMediaClient, val context : PlaybackService, private val localMediaPlayer: LocalPlayer, private val realm: Realm) : PlaybackControls {
    override fun startQueue(playable: PlayableWithDuration) {
        localMediaPlayer.stop()

        // When toMediaInfo yields null, nothing is loaded, although the local player has already
        // been stopped.
        playable.song.toMediaInfo(realm)?.let {
            // Playback starts right away, at the playable's start position or at 0 when none is
            // set.
            player.load(it, true, playable.startPosition ?: 0, JSONObject())
        }
    }

    override fun isPlaying() : Boolean {
        return player.isPlaying
    }

    override fun currentDuration(): Long {
        return player.approximateStreamPosition
    }

    override fun totalDuration(): Long {
        return player.streamDuration
    }

    override fun pause() {
        player.pause()
    }

    override fun resume() {
        player.play()
    }

    override fun stop() {
        player.stop()
    }

    override fun seekTo(value: Long) {
        player.seek(value)
    }

    /**
     * Returns the same approximate stream position that currentDuration returns.
     */
    override fun bufferedPosition(): Long {
        return player.approximateStreamPosition
    }
}
