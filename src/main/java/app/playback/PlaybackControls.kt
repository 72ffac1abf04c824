/*
 * Playback operations implemented by LocalPlayer and read by PlaybackNotifier. currentDuration,
 * totalDuration and bufferedPosition are millisecond positions there.
 */
package app.playback

import com.britenia.djlobo.models.PlayableWithDuration

interface PlaybackControls {
    fun pause()
    fun resume()
    fun isPlaying(): Boolean
    fun seekTo(position: Long)
    fun currentDuration(): Long
    fun totalDuration(): Long
    fun bufferedPosition(): Long
    fun startQueue(playableFileWithDuration: PlayableWithDuration)
    fun stop()
}
