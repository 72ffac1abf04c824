/*
 * Wraps an ExoPlayer as PlaybackControls. startQueue builds an HLS or progressive source from a
 * playable's URL and prepares it. Play requests go through startPlayback, which asks for audio
 * focus with a new AudioFocusHandler only when none is held, then sets play-when-ready. pause and
 * stop give up that focus and clear the handler, so the next start asks again. Position queries
 * read straight from the player, and a registered PlaybackController gets the player's events plus
 * a state update after each seek.
 */
package app.playback

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.util.Log
import app.model2.PlaybackQueue
import com.britenia.djlobo.models.PlayableWithDuration
import com.britenia.djlobo.services.PlaybackService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource

class LocalPlayer(val playbackService: PlaybackService,
                  val player: ExoPlayer,
                  private val dataSourceFactory: DataSource.Factory,
                  private val playQueue: PlaybackQueue
): PlaybackControls {

    private val audioManager: AudioManager
    private var audioFocusListener: AudioFocusHandler? = null
    private var playerStateListener: PlaybackController? = null

    init {
        // Fetched once from the service and used for every focus request and release.
        audioManager = playbackService.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        player.setWakeMode(2)
        // The player pauses itself when audio output becomes noisy, for example when headphones
        // are unplugged.
        player.setHandleAudioBecomingNoisy(true)
    }

    override fun pause() {
        player.setPlayWhenReady(false)
        releaseAudioFocus()
    }

    override fun resume() {
        // A duration of zero or less means nothing usable is prepared, since ExoPlayer reports an
        // unknown duration as a negative value. In that case the current queue item is prepared
        // again with the service's saved duration. With no current item, control falls through to
        // startPlayback.
        if (totalDuration() <= 0) {
            val currentSongAndDuration = playQueue.currentPlayable

            if (currentSongAndDuration != null) {
                startQueue(PlayableWithDuration(
                        currentSongAndDuration,
                        playbackService.currentDuration
                    ))
                return
            }
        }

        startPlayback()
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
        playerStateListener?.updatePlaybackState(player.playbackState)

        // A seek also restarts paused playback, but without asking for audio focus.
        if (!player.playWhenReady) player.setPlayWhenReady(true)
    }

    override fun startQueue(playable: PlayableWithDuration) {
        // The saved position is reset even when the playable has a null url, and in that case the
        // player is left untouched.
        playbackService.currentDuration = 0L

        playable.song.url?.let {
            player.prepare(createMediaSource(it))
            startPlayback()
        }
    }

    override fun stop() {
        releaseAudioFocus()
        player.setPlayWhenReady(false)
    }

    override fun bufferedPosition(): Long {
        return player.bufferedPosition
    }

    override fun isPlaying(): Boolean {
        return player.playWhenReady
    }

    override fun currentDuration(): Long {
        return player.currentPosition
    }

    override fun totalDuration(): Long {
        return player.duration
    }

    fun setPlayerStateListener(listener: PlaybackController) {
        playerStateListener = listener
        player.addListener(listener)
    }

    fun setPlaying(playing: Boolean) {
        player.setPlayWhenReady(playing)
    }

    private fun startPlayback() {
        // An existing handler means focus was already requested, so no new request is made. The
        // request's result is not checked, and playback starts either way.
        val listener = if (audioFocusListener != null) {
            audioFocusListener
        } else {
            val audioFocusHandler = AudioFocusHandler(this)
            audioFocusListener = audioFocusHandler

            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(audioFocusHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            audioFocusHandler
        }

        listener?.let {
            player.setPlayWhenReady(true)
        }
    }

    private fun createMediaSource(url: String): MediaSource {
        val uri = Uri.parse(url)

        Log.i("LocalPlayer", "Attempting to play $url !!!")
        // Any URL containing ".m3u8" anywhere, even in a query string, is treated as HLS.
        // Everything else is treated as progressive.
        return if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        }
    }

    private fun releaseAudioFocus() {
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(audioFocusListener)
        audioFocusListener = null
    }
}
