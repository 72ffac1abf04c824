/*
 * Playback on/off state. Its toString gives "play" or "stop", which Analytics sends as the onAir
 * action.
 */
package app.core

enum class PlaybackState(
    private val value: String,
) {
    On("play"),
    Off("stop");

    override fun toString(): String =
        value
}
