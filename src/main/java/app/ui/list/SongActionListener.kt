/*
 * Callbacks a song row uses to report its more-button action and favorite changes.
 */
package app.ui.list

import app.model2.Song

interface SongActionListener {

    fun onSongAction(song: Song)
    fun onFavoriteToggled()
}
