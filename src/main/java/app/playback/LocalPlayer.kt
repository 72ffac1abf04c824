package app.playback

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.util.Log
import app.model2.PlaybackQueue
import b3.h0_2
import b3.u_2
import c2.s_2
import c2.v1_2
import com.britenia.djlobo.models.PlayableWithDuration
import com.britenia.djlobo.services.PlaybackService
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import u3.t_2

class LocalPlayer(val playbackService: PlaybackService,
                  val player: s_2,
                  private val dataSourceFactory: t_2.a_2,
                  private val playQueue: PlaybackQueue
): PlaybackControls {

    private val audioManager: AudioManager
    private var audioFocusListener: AudioFocusHandler? = null
    private var playerStateListener: PlaybackController? = null

    init {
        audioManager = playbackService.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        player.U(2)
        player.s(true)
    }

    override fun pause() {
        player.o(false)
        releaseAudioFocus()
    }

    override fun resume() {
        // A duration of zero or less means nothing is loaded. In that case the current queue item
        // is started afresh. With no current item, playback just starts.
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
        playerStateListener?.updatePlaybackState(player.a())

        if (!player.E()) player.o(true)
    }

    override fun startQueue(playable: PlayableWithDuration) {
        // The saved position is cleared even when the song has no url. In that case no source is
        // set and nothing starts.
        playbackService.currentDuration = 0L

        playable.song.url?.let {
            player.B(createMediaSource(it))
            startPlayback()
        }
    }

    override fun stop() {
        releaseAudioFocus()
        player.o(false)
    }

    override fun bufferedPosition(): Long {
        return player.Q()
    }

    override fun isPlaying(): Boolean {
        return player.E()
    }

    override fun currentDuration(): Long {
        return player.currentPosition
    }

    override fun totalDuration(): Long {
        return player.duration
    }

    /**
     * The listener is kept for seek updates and is also registered with the player.
     */
    fun setPlayerStateListener(listener: PlaybackController) {
        playerStateListener = listener
        player.V(listener)
    }

    fun setPlaying(playing: Boolean) {
        player.o(playing)
    }

    private fun startPlayback() {
        // Focus is requested only when no handler is held. releaseAudioFocus clears the handler,
        // so the next start requests focus again. The listener is never null here, so the final
        // call always runs.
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
            player.o(true)
        }
    }

    private fun createMediaSource(url: String): u_2 {
        val uri = Uri.parse(url)

        Log.i("LocalPlayer", "Attempting to play $url !!!")
        // A url containing .m3u8 anywhere, including in its query, is built as an HLS source.
        // Every other url goes through the other factory.
        return if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).a(v1_2.d(uri))
        } else {
            h0_2.b_2(dataSourceFactory).b(v1_2.d(uri))
        }
    }

    /**
     * Also runs when no handler is held, and then passes null.
     */
    private fun releaseAudioFocus() {
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(audioFocusListener)
        audioFocusListener = null
    }
}
