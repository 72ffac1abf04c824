/*
 * Callbacks through which playback notifications reach the UI: track, play state and duration
 * changes, cast session updates, and an emptied queue.
 */
package com.britenia.djlobo.services

import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.models.UnmanagedTrack
import com.britenia.djlobo.utilities.CastSessionUpdate
import com.britenia.djlobo.utilities.TimerBarState

interface PlayerNotificationObserver {

    fun handleTrackChange(song: UnmanagedTrack?, playable: UnmanagedPlayable?)

    fun handlePlaybackStateChange(playable : UnmanagedPlayable?)

    fun handleDurationChange(timerBarState : TimerBarState?)

    fun handleCastSessionUpdate(castSessionUpdate: CastSessionUpdate)

    fun handlePlayQueueEmpty()
}
