/*
 * Records a change from one song to another together with the skip time, and turns it into string
 * extras for a playback request.
 */
package com.britenia.djlobo.services

import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.utilities.Duration

data class SongTransitionEvent(
        val oldSong: UnmanagedPlayable?,
        val currentSong: UnmanagedPlayable?,
        val skipTime: Long
) {

    /**
     * A null oldSong yields the id text "null" and an empty title; skipTime is formatted through
     * Duration.
     */
    fun toExtras(shuffleMode: Int) : Array<Pair<String, String>> {
        return mutableMapOf(
                "prevSongId" to oldSong?.id.toString(),
                "prevMixTitle" to (oldSong?.title ?: ""),
                "progress" to Duration.of(skipTime).toString(),
                "isShuffleEnabled" to shuffleMode.toString()
        ).toList().toTypedArray()
    }
}
