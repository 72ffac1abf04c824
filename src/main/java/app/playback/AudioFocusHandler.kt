/*
 * Reacts to system audio-focus changes for a LocalPlayer. A permanent loss stops playback and a
 * transient loss pauses it. A duckable loss saves the current volume and lowers it to 0.1.
 * Regaining focus resumes playback and restores the saved volume.
 */
package app.playback

import android.media.AudioManager

class AudioFocusHandler(private val player: LocalPlayer): AudioManager.OnAudioFocusChangeListener {

    private var savedVolume = player.player.volume
    private var ducked = false

    override fun onAudioFocusChange(focusChange: Int) {
        when(focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (!player.isPlaying()) {
                    player.setPlaying(true)
                }

                // The ducked flag makes the restore happen only once. It also keeps a second duck
                // from overwriting savedVolume with 0.1.
                if (ducked) {
                    player.player.volume = savedVolume
                    ducked = false
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                player.stop()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                player.setPlaying(false)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                if (!ducked) {
                    ducked = true
                    savedVolume = player.player.volume
                    player.player.volume = 0.1F
                }
            }
        }
    }
}
