/*
 * Coordinates the playback queue, the player from PlayerFactory and analytics logging. Every start
 * path ends in playQueue.startPlayback with a list of PlayableWithDuration, a start index and the
 * factory's current player. The player is fetched from the factory on each call instead of being
 * kept, so a change of current player applies to the next command. resume picks between continuing
 * the queue, starting pending tracks, starting a shuffled library or reporting an empty queue.
 * currentState takes a snapshot of queue and player for display, and toggleRadio switches between
 * the default playable and stopped.
 */
package com.britenia.djlobo.services

import android.content.Context
import com.britenia.djlobo.models.PlayableWithDuration
import com.britenia.djlobo.models.PlaybackMetadata
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.utilities.Duration
import com.britenia.djlobo.utilities.TimerBarState
import app.core.Analytics
import app.core.PlaybackState
import app.core.PlaybackTrigger
import app.core.shuffleWithSeed
import io.realm.Realm
import app.model2.PlaybackQueue
import app.model2.RealmTrack
import app.model2.Config2
import app.playback.PlaybackNotifier

class MusicService(
        val context: Context,
        val playQueue: PlaybackQueue,
        private val playerFactory: PlayerFactory,
        private val notificationHelper: PlaybackNotifier,
        val realm: Realm) {
    private var isPlayingFeaturedArtist: Boolean = false

    /**
     * Queues already-wrapped tracks as given; index picks the entry that starts playing.
     */
    fun startQueue(index: Int, tracks: List<PlayableWithDuration>) {
        playQueue.startPlayback(tracks, index, playerFactory.currentPlayer())
    }

    /**
     * Each track is wrapped with UnmanagedPlayable.fromRealm and PlayableWithDuration.create before
     * queuing. index selects the entry that starts playing.
     */
    fun startQueue(
            index: Int,
            tracks: List<RealmTrack>,
            isPlayingFeaturedArtist: Boolean = false) {
        this.isPlayingFeaturedArtist = isPlayingFeaturedArtist
        playQueue.startPlayback(
                tracks.asSequence()
                        .mapNotNull { it }
                        .map {
                            PlayableWithDuration.create(UnmanagedPlayable.fromRealm(it))
                        }
                        .toList(),
                index,
                playerFactory.currentPlayer())
    }

    fun stopPlaying() {
        playerFactory.currentPlayer().pause()
        playerFactory.currentPlayer().stop()

        // Resetting index and current playable as well as the list means currentState reports no
        // song afterwards.
        playQueue.clearQueue()
        playQueue.currentIndex = 0
        playQueue.currentPlayable = null
    }

    fun isPlaying(): Boolean = playerFactory.currentPlayer().isPlaying()

    fun pause() {
        Analytics.logNamedEvent("paused")
        playerFactory.currentPlayer().pause()
    }

    fun resume() {
        // Continues when the queue has entries and either a current playable exists or the player
        // is idle; for example a filled queue with a current song resumes whether or not it is
        // playing. An empty queue, or a filled one with no current playable while playing, falls
        // to the else branch.
        when {
            !playQueue.isQueueEmpty && (playQueue.currentPlayable != null ||
                    !playerFactory.currentPlayer().isPlaying()) -> {
                Analytics.logNamedEvent("resume")
                playerFactory.currentPlayer().resume()
            }
            else -> {
                // Read once and used both to choose the branch and as the analytics extra.
                val isShuffleEnabled = Config2.getShuffleState(realm)
                when {
                    // Pending tracks take priority over shuffle and start from index 0.
                    playQueue.pendingQueue.isNotEmpty() -> {
                        playQueue.startPlayback(
                                playQueue.pendingQueue,
                                0,
                                playerFactory.currentPlayer())
                        Analytics.logPlaySong(
                                playQueue.currentPlayable?.findTrack(realm),
                                null,
                                PlaybackTrigger.Play,
                                "isShuffleEnabled" to isShuffleEnabled.toString())
                    }
                    isShuffleEnabled == 2 -> {
                        // The library list is built on first use and kept in the queue for later
                        // calls.
                        if (playQueue.allTracks.isEmpty()) {
                            playQueue.allTracks.addAll(playQueue.buildAllTracks())
                        }
                        // With an empty library nothing starts and no queue-empty notice is sent.
                        if (playQueue.allTracks.isEmpty()) return

                        playQueue.startPlayback(
                                playQueue.allTracks.shuffleWithSeed(),
                                0,
                                playerFactory.currentPlayer())
                        Analytics.logPlaySong(
                                playQueue.currentPlayable?.findTrack(realm),
                                null,
                                PlaybackTrigger.Play,
                                "isShuffleEnabled" to isShuffleEnabled.toString())
                    }
                    else -> {
                        // Neither pending tracks nor the shuffle state 2 applies, so playback is
                        // paused and observers are told the queue is empty.
                        playerFactory.currentPlayer().pause()
                        notificationHelper.sendQueueEmpty()
                    }
                }
            }
        }
    }

    fun shuffleNext() {
        // The queue advances the player itself; the result only supplies the song and extras for
        // logging.
        val shuffle = playQueue.next(playerFactory.currentPlayer())
        Analytics.logPlaySong(
                shuffle.currentSong?.findTrack(realm),
                null,
                PlaybackTrigger.NextSong,
                *shuffle.toExtras(Config2.getShuffleState(realm)))
    }

    fun shufflePrevious() {
        // Same as shuffleNext but steps backwards and logs PreviousSong.
        val shuffle = playQueue.previous(playerFactory.currentPlayer())
        Analytics.logPlaySong(
                shuffle.currentSong?.findTrack(realm),
                null,
                PlaybackTrigger.PreviousSong,
                *shuffle.toExtras(Config2.getShuffleState(realm)))
    }

    fun player() = playerFactory.currentPlayer()

    /**
     * isRadio mirrors playQueue.isAtEnd, and the time bar takes current and total positions from
     * the player with the third value fixed at zero.
     */
    fun currentState() = PlaybackMetadata(
            song = playQueue.currentPlayable,
            track = playQueue.getCurrentTrack(playerFactory.currentPlayer()),
            isPlaying = this.isPlaying(),
            isRadio = playQueue.isAtEnd,
            hasNext = playQueue.hasNext(),
            hasPrevious = playQueue.hasPrevious(),
            timeBarState = with(Duration) {
                TimerBarState(
                        Duration.from(playerFactory.currentPlayer().currentDuration()),
                        Duration.from(playerFactory.currentPlayer().totalDuration()),
                        Duration.from(0L))
            })

    /**
     * At the end of the queue this stops playback; otherwise it logs a stop for a playing song,
     * then replaces the whole queue with the default playable from position 0.
     */
    fun toggleRadio() {
        if (playQueue.isAtEnd) {
            stopPlaying()
            Analytics.logOnAirState(PlaybackState.Off)
        } else {
            if (isPlaying()) {
                Analytics.logStopSong(
                        playQueue.currentPlayable?.findTrack(realm),
                        progress = player().currentDuration(),
                        shuffle = Config2.getShuffleState(realm))
            }
            playQueue.startPlayback(
                    listOf(PlayableWithDuration(
                            song = playQueue.defaultPlayable,
                            startPosition = 0)),
                    0,
                    playerFactory.currentPlayer())
            Analytics.logOnAirState(PlaybackState.On)
        }
    }
}
