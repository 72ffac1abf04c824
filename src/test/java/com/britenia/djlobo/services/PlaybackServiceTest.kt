/*
 * Tests PlaybackService by sending it commands through PlaybackServiceHelper. Robolectric records
 * the helper's startService calls, and deliver passes each recorded intent to the service's
 * onStartCommand and then runs the main looper. Songs are stored in a fresh Realm through the
 * catalog sync, with a generated silent WAV as their URL, so ExoPlayer can open them. After each
 * command a metadata fetch returns the state the test asserts on. Some tests also run the player
 * clock, a local BackendServer, a cast session or shadowed media session classes. The After step
 * ends any cast session and removes the observer.
 */
package com.britenia.djlobo.services

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import androidx.preference.PreferenceManager
import app.api.ApiClient
import app.model2.Category
import app.model2.Config2
import app.model2.Cue
import app.model2.Song
import backend.BackendServer
import backend.awaitMain
import com.britenia.djlobo.DJLoboApplication
import com.britenia.djlobo.client.CategoryOuterClass
import com.britenia.djlobo.client.Config.ConfigKey
import com.britenia.djlobo.client.SongOuterClass
import com.britenia.djlobo.models.PlaybackMetadata
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.models.UnmanagedTrack
import com.britenia.djlobo.utilities.CastSessionUpdate
import com.britenia.djlobo.utilities.Duration
import com.britenia.djlobo.utilities.TimerBarState
import com.google.android.gms.cast.framework.CastContext
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The playback service driven by PlaybackServiceHelper's commands, as the screens send them. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var realm: Realm
    /**
     * Both service and helper are lazy, so realm is already set by openStore when the helper
     * captures it.
     */
    private val service by lazy { Robolectric.buildService(PlaybackService::class.java).create().get() }
    private val helper by lazy { PlaybackServiceHelper(app, realm) }

    @Before
    fun openStore() {
        // Deletes the files of the default Realm configuration before the app's Realm is opened,
        // so no songs carry over from another test.
        Realm.deleteRealm(RealmConfiguration.Builder().build())
        realm = DJLoboApplication.openRealm(app)
    }

    @After
    fun endCastAndObservers() {
        // Ends any cast session so it cannot carry into the next test.
        CastContext.getSharedInstance(app).sessionManager.endCurrentSession(true)
        helper.deregisterNotificationObserver()
    }

    /** A 5 s silent WAV that ExoPlayer can open here, so the local player learns a real duration. */
    private val tone: String by lazy {
        val file = File.createTempFile("tone", ".wav").apply { deleteOnExit() }
        // 40000 one-byte samples at 8000 per second give the 5 s.
        val samples = 40000
        // The 44-byte little-endian WAV header holds the RIFF size, which is 36 plus the data
        // length. It is followed by a 16-byte fmt chunk for PCM (format 1) with one channel, 8000
        // Hz, 8000 bytes per second, 1-byte blocks and 8 bits, and then the data chunk's length.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(samples)
        // 0x80 is the zero level of unsigned 8-bit PCM, so every sample is silence.
        file.writeBytes(header.array() + ByteArray(samples) { 0x80.toByte() })
        Uri.fromFile(file).toString()
    }

    /** Songs of one category (7 unless said) as the catalog sync stores them. */
    private fun songs(vararg ids: Int, categoryId: Int = 7): List<Song> {
        // The synced category is passed to syncSongs together with the songs.
        val category = CategoryOuterClass.Category.newBuilder().setId(categoryId).setTitle("Mix").setEnabled(true).build()
        val stored = Song.syncSongs(ids.map {
            SongOuterClass.Song.newBuilder().setId(it).setTitle("Song $it").setUrl(tone).setCategoryId(categoryId)
                .setDuration(300).setEnabled(true).build()
        }, Category.syncCategories(listOf(category), realm), emptyMap(), realm)
        // Returns the stored songs in the order of ids. getValue throws if the sync did not store
        // one of them under its id.
        return ids.map { stored.getValue(it) }
    }

    /** Runs the commands the helper started, then what they posted to the main thread. */
    private fun deliver() {
        // Loops until no started intent remains, then idles the main looper once.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service.onStartCommand(intent, 0, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun metadata(): PlaybackMetadata {
        // The callback runs only when deliver handles the request, so the !! fails if no answer
        // came.
        var answer: PlaybackMetadata? = null
        helper.fetchPlayerMetadata { answer = it }
        deliver()
        return answer!!
    }

    private fun play(position: Int, vararg ids: Int, source: String = "Category") {
        helper.startQueue(position, songs(*ids), source)
        deliver()
    }

    /**
     * Sends one helper command, delivers it, and returns the state that follows.
     */
    private fun command(send: PlaybackServiceHelper.() -> Unit): PlaybackMetadata {
        helper.send()
        deliver()
        return metadata()
    }

    @Test
    fun playsTheQueueFromThePositionWhateverItsSource() {
        play(1, 1, 2, 3)
        // Position 1 of songs 1, 2, 3 is Song 2, which has a song on each side.
        val playing = metadata()
        assertEquals("Song 2", playing.song?.title)
        assertTrue(playing.isPlaying && playing.hasNext && playing.hasPrevious)

        // An empty source still plays from the given position.
        play(0, 4, 5, source = "")
        assertEquals("Song 4", metadata().song?.title)
    }

    @Test
    fun pausesAndResumesTheCurrentSong() {
        play(0, 1, 2)
        assertFalse(command { pausePlaying() }.isPlaying)
        val resumed = command { resumePlaying() }
        assertTrue(resumed.isPlaying)
        assertEquals("Song 1", resumed.song?.title)
    }

    @Test
    fun nextAndPreviousStepThroughTheQueueInOrder() {
        play(0, 1, 2, 3)
        assertEquals("Song 2", command { playNext() }.song?.title)
        assertEquals("Song 3", command { playNext() }.song?.title)
        assertEquals("Song 2", command { playPrevious() }.song?.title)
    }

    @Test
    fun nextPlaysAPendingCueBeforeTheQueue() {
        play(0, 1, 2, 3)
        Cue.enqueueSong(songs(9).single(), realm)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(9, command { playNext() }.song?.id)
    }

    @Test
    fun inShuffleModeOnePreviousGoesBackToTheSongBefore() {
        Config2.setShuffleState(1, realm)
        play(0, 1, 2, 3, 4)
        command { playNext() }
        // In mode 1, previous after one next returns to the song played before it, Song 1.
        assertEquals("Song 1", command { playPrevious() }.song?.title)
    }

    @Test
    fun inShuffleModeTwoNextDrawsFromEveryCategory() {
        // Category 8 is stored but not queued. Eight nexts in mode 2 are expected to reach at
        // least one of its songs.
        songs(10, 11, 12, categoryId = 8)
        Config2.setShuffleState(2, realm)
        play(0, 1)
        val played = (1..8).map { command { playNext() }.song?.id }
        assertTrue(played.any { it in listOf(10, 11, 12) })
    }

    @Test
    fun resumeWithNothingQueuedPlaysAllTracksShuffledInModeTwo() {
        // Nothing is queued, so resuming in mode 2 has to pick from the stored songs.
        songs(10, 11, 12)
        Config2.setShuffleState(2, realm)
        val resumed = command { resumePlaying() }
        assertTrue(resumed.song?.id in listOf(10, 11, 12))
        assertTrue(resumed.isPlaying)
    }

    @Test
    fun seekMovesThePlayer() {
        play(0, 1)
        assertEquals(Duration(0, 2), command { seekTo(2000) }.timeBarState.position)
    }

    @Test
    fun radioToggleSwitchesTheRadioOnAndOff() {
        // The tone is stored under the live stream key, so the radio plays a file the local player
        // can open.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(ApiClient.configPath(ConfigKey.LIVE_STREAM_URL), tone).commit()
        play(0, 1)
        val radio = command { toggleRadio() }
        assertTrue(radio.isRadio && radio.song!!.isRadio)
        assertEquals(tone, radio.song?.url)
        val off = command { toggleRadio() }
        // Toggling a second time clears the song and stops playing.
        assertNull(off.song)
        assertFalse(off.isPlaying)
    }

    @Test
    fun shuffleUpdateTakesTheStoredMode() {
        play(2, 1, 2, 3)
        // In order mode the last of three songs has no next. Once mode 1 is stored,
        // updateShuffleState makes a next available.
        assertFalse(metadata().hasNext)
        Config2.setShuffleState(1, realm)
        assertTrue(command { updateShuffleState() }.hasNext)
    }

    @Test
    fun mediaBrowsersCanBind() {
        // onBind with the media browser action must return a binder.
        assertNotNull(service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
    }

    @Test
    fun aMetadataFetchIsAnsweredToItsCaller() {
        play(0, 1)
        val answers = mutableListOf<String>()
        helper.fetchPlayerMetadata { answers.add("first") }
        // The first request's intent is taken out before the second is sent, so deliver runs only
        // the second.
        val first = shadowOf(app).nextStartedService
        Thread.sleep(2) // each request is tagged with the time in milliseconds
        helper.fetchPlayerMetadata { answers.add("second") }
        deliver()
        // Only the second callback has run, so answers go to the request they belong to, not to
        // the latest callback.
        assertEquals(listOf("second"), answers)
        service.onStartCommand(first, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("second", "first"), answers)
    }

    /** Registers an observer as the player screen does; it notes each call, with the playable's title. */
    private fun observe(): MutableList<String> {
        val events = mutableListOf<String>()
        helper.registerNotificationObservers(object : PlayerNotificationObserver {
            override fun handleTrackChange(song: UnmanagedTrack?, playable: UnmanagedPlayable?) { events.add("track ${song?.trackId}") }
            override fun handlePlaybackStateChange(playable: UnmanagedPlayable?) { events.add("state ${playable?.title}") }
            override fun handleDurationChange(timerBarState: TimerBarState?) { events.add("duration") }
            override fun handleCastSessionUpdate(castSessionUpdate: CastSessionUpdate) { events.add("cast") }
            override fun handlePlayQueueEmpty() { events.add("empty") }
        })
        return events
    }

    @Test
    fun playerEventsReachARegisteredObserverUntilItIsRemoved() {
        val events = observe()
        play(0, 1)
        // Starting playback reports a state change whose playable title is null.
        assertTrue("state null" in events)
        helper.deregisterNotificationObserver()
        events.clear()
        command { pausePlaying() }
        // After deregistering, a pause reaches no observer.
        assertTrue(events.isEmpty())
    }

    @Test
    fun aSongThatEndsIsFollowedByTheNextOneWhileTheNotificationShows() {
        val events = observe()
        val songChanges = { events.filter { it.startsWith("state Song") } }
        play(0, 1, 2)
        // Runs the clock until Song 1's 5 s tone ends and Song 2 has started.
        runPlayerUntil { songChanges().size >= 2 }
        assertEquals(listOf("state Song 1", "state Song 2"), songChanges().take(2))
        // While playing, the service is in the foreground with a notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // Stops playback so the player does not keep running after the test.
        command { stopPlaying() }
    }

    /** Lets the clock run, in steps, so that ExoPlayer plays the tone, until [done] holds or 10 s have passed. */
    private fun runPlayerUntil(done: () -> Boolean) {
        // Unlike awaitMain, this does not fail at the deadline; the caller's assertions decide the
        // outcome.
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            // Each step advances looper time 10 ms while wall time also passes, so the player's
            // threads keep pace with the clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
    }

    @Test
    fun aPlayedMixReportsItsListenAndFollowsItsTrackList() {
        // This server provides song 101's track list and counts listens, while the song itself
        // plays the local tone.
        val server = BackendServer().start()
        try {
            val events = observe()
            play(0, 101)
            runPlayerUntil { "state Song 101" in events }
            // awaitMain fails after 10 s if the change to track 1001 never arrives.
            awaitMain { "track 1001" in events }
            // listenCounts holds what the server received for song 101.
            assertTrue(server.listenCounts.getOrDefault(101, 0) > 0)
            command { stopPlaying() }
        } finally {
            server.stop()
        }
    }

    @Test
    fun losingAudioFocusPausesAndRegainingItResumes() {
        play(0, 1)
        // Takes the listener from the last audio focus request, which the service made when
        // playback started.
        val focus = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertFalse(metadata().isPlaying)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(metadata().isPlaying)
    }

    @Test
    @Config(shadows = [RoutedMediaSession::class, RoutedMediaController::class])
    fun aMediaButtonDoesWhatItsKeySays() {
        songs(1, 2)
        Config2.setShuffleState(2, realm)
        // Nothing is queued, so in mode 2 the play key picks from songs 1 and 2.
        val played = pressMediaButton(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(played.isPlaying && played.song?.id in listOf(1, 2))
        assertFalse(pressMediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE).isPlaying)
    }

    private fun pressMediaButton(key: Int): PlaybackMetadata {
        // MediaButtonReceiver turns the key-down event into a started-service intent for the
        // service, and deliver then runs it.
        MediaButtonReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, key)))
        deliver()
        return metadata()
    }

    @Test
    fun aCastSessionTakesTheCurrentSongAndGivesItBack() {
        play(0, 1, 2, 3)
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s of wall time for the local player to learn the tone's duration before
        // casting.
        while (metadata().timeBarState.duration.toMillis() <= 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val sessions = CastContext.getSharedInstance(app).sessionManager

        // Starting a session moves the current song to the remote player.
        sessions.startSession()
        val remote = sessions.currentCastSession!!.remoteMediaClient!!
        assertEquals(tone, remote.mediaInfo?.contentId)
        assertTrue(remote.isPlaying && metadata().isPlaying)

        // Each seek to the stream's end finishes the remote song. Two of them step from Song 1 to
        // Song 3.
        remote.seek(remote.streamDuration)
        shadowOf(Looper.getMainLooper()).idle()
        remote.seek(remote.streamDuration)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Song 3", metadata().song?.title)

        // Ending the session hands playback back to the local player, which then resumes at Song
        // 3.
        sessions.endCurrentSession(true)
        val local = command { resumePlaying() }
        assertTrue(local.isPlaying)
        assertEquals("Song 3", local.song?.title)
    }
}
