/*
 * Says what caused playback to start. Its string value becomes the playSong "action" parameter,
 * and SongEnded maps to an empty string.
 */
package app.core

enum class PlaybackTrigger(
    private val value: String,
) {
    NextSong("nextSong"),
    PreviousSong("prevSong"),
    SongEnded(""),
    Play("play"),
    Unknown("unknown");

    override fun toString(): String =
        value
}
