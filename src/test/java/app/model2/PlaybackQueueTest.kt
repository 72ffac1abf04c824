/*
 * Tests PlaybackQueue against a Realm store that holds songs 1, 10, 11 and 12. The player is a
 * fake that records the id of each song it is asked to start. Each test builds a fresh queue,
 * calls startPlayback with a list and a start index, then drives it with next and previous. It
 * checks the ids started, the queue size, the current item or the track at a position. The shuffle
 * mode is written to the store through Config2 before startPlayback, and the cue test adds a song
 * through Cue between starting and stepping.
 */
package app.model2

import app.api.ApiClient
import app.playback.PlaybackControls
import com.britenia.djlobo.models.PlayableWithDuration
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.models.UnmanagedTrack
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The playback queue's next, previous, history, cue insertion and shuffle modes, with the library in the store.
@RunWith(RobolectricTestRunner::class)
class PlaybackQueueTest {
    /**
     * Implements PlaybackControls without real playback. isPlaying and currentDuration return the
     * settable playing and position, the other durations are 0, and startQueue only appends the
     * started song's id to started.
     */
    private class Player(var playing: Boolean = true, var position: Long = 0) : PlaybackControls {
        val started = mutableListOf<Int?>()
        override fun pause() {}
        override fun resume() {}
        override fun isPlaying() = playing
        override fun seekTo(position: Long) {}
        override fun currentDuration() = position
        override fun totalDuration() = 0L
        override fun bufferedPosition() = 0L
        override fun startQueue(playableFileWithDuration: PlayableWithDuration) {
            started.add(playableFileWithDuration.song.id)
        }
        override fun stop() {}
    }

    private lateinit var realm: Realm
    private lateinit var songs: Map<Int, Song>
    private val player = Player()

    @Before
    fun library() {
        realm = openAppRealm()
        songs = storeSongs(realm, 1, 10, 11, 12)
    }

    /**
     * Wraps each stored song, found by id, in a PlayableWithDuration with duration 0. getValue
     * throws for an id that library() did not store.
     */
    private fun tracks(vararg ids: Int) = ids.map { PlayableWithDuration(UnmanagedPlayable.fromRealm(songs.getValue(it)), 0L) }

    private fun queue() = PlaybackQueue(realm, RuntimeEnvironment.getApplication())

    @Test
    fun inOrderModeStepsThroughTheQueueAndStopsAtItsEnds() {
        val queue = queue()
        queue.startPlayback(tracks(10, 11, 12), 0, player)

        queue.next(player)
        queue.next(player)
        assertFalse(queue.hasNext())
        queue.previous(player)

        // One start comes from startPlayback, two from next, and previous restarts 11, so started
        // holds four ids.
        assertEquals(listOf(10, 11, 12, 11), player.started)
        assertEquals("https://localhost/11.mp3", queue.currentItem?.song?.url)
    }

    @Test
    fun shuffleModePreviousReturnsThroughTheHistory() {
        Config2.setShuffleState(1, realm)
        val queue = queue()
        queue.startPlayback(tracks(10, 11, 12), 1, player)

        queue.next(player)
        queue.previous(player)

        assertEquals(11, player.started.last())
    }

    @Test
    fun shuffleAllRefillsASingleSongQueueFromEveryShuffledCategory() {
        val queue = queue()
        Config2.setShuffleState(2, realm)
        queue.startPlayback(tracks(10), 0, player)

        queue.next(player)

        // The queue began with one track, so a size of 3 after next shows it was refilled rather
        // than stepped.
        assertEquals(3, queue.queueSize)
        assertTrue(player.started.last() in songs.keys)
    }

    @Test
    fun aQueuedCuePlaysNextOnceAndTheCurrentSongIsMarkedPlayed() {
        val queue = queue()
        queue.startPlayback(tracks(10, 11), 0, player)
        Cue.enqueueSong(songs.getValue(12), realm)

        queue.next(player)
        assertEquals(12, player.started.last())
        // The cue is inserted after the current song, which makes the queue 10, 12, 11.
        assertEquals(3, queue.queueSize)

        queue.next(player)
        assertEquals(listOf(10, 12, 11), player.started)
        // Once the cue has played and next has moved past it, no unplayed cue remains.
        assertTrue(Cue.getUnplayedCues(realm).isEmpty())
        queue.previous(player)
        assertEquals(12, player.started.last())
    }

    @Test
    fun currentTrackIsTheLastOneStartedBeforeThePosition() {
        val queue = queue()
        queue.startPlayback(tracks(10), 0, player)
        // Song 10 gets tracks starting at 0, 60 and 120. With a player position of 90_000 the
        // expected start is 60, the last one before 90 once the player position is read in
        // milliseconds.
        ApiClient.getTrackCache()[10] = listOf(0L, 60L, 120L).map { UnmanagedTrack(it.toInt(), 10, "Track $it", null, it, null) }

        player.position = 90_000
        assertEquals(60L, queue.getCurrentTrack(player)?.startPosition)
    }
}
