/*
 * Routes media-session transport commands to MusicService: pause goes straight to the current
 * player, while play and skip go through the service's queue logic.
 */
package com.britenia.djlobo.services

import android.support.v4.media.session.MediaSessionCompat

/**
 * With a null service every command does nothing.
 */
class MediaSessionCallback(private val musicService: MusicService?) : MediaSessionCompat.Callback() {

    override fun onPause() {
        musicService?.player()?.pause()
    }

    override fun onPlay() {
        musicService?.resume()
    }

    override fun onSkipToNext() {
        musicService?.shuffleNext()
    }

    override fun onSkipToPrevious() {
        musicService?.shufflePrevious()
    }
}
