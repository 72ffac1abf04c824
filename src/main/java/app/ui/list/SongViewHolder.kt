/*
 * A RecyclerView row for a song: create inflates the layout and wires up its views, then bind
 * fills them for a given song and index and attaches click handlers. The favorite button asks for
 * confirmation through a snackbar before it toggles the song's list membership in the given Realm
 * and notifies the listener. The more button hands the song to the listener.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.setSnackbarAction
import app.model2.Song
import com.britenia.djlobo.R
import com.google.android.material.snackbar.Snackbar
import io.realm.Realm

class SongViewHolder(
    itemView: View,
    private val realm: Realm,
    private val handler: SongActionListener,
) : RecyclerView.ViewHolder(itemView) {

    var title: TextView? = null
    var position: TextView? = null
    var moreButton: ImageButton? = null
    var favoriteButton: ImageButton? = null
    var isNew: TextView? = null

    /**
     * Shows the album as the title and a 1-based position, so index 0 displays "1".
     */
    fun bind(song: Song, position: Int) {
        title?.text = song.album
        this.position?.text = (position + 1).toString()

        // A filled heart when the song is in the list, an outlined one otherwise.
        favoriteButton?.setImageResource(when (song.isInList()) {
                true -> R.drawable.ic_favorite_white_24dp
                else -> R.drawable.ic_favorite_border_white_24dp
            })

        // featured may be null; only an explicit true shows the badge, and INVISIBLE keeps
        // its space in the row.
        isNew?.visibility = if (song.featured == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // Setting the listeners on every bind replaces those left from a previous song when the
        // holder is recycled.
        moreButton?.setOnClickListener {
            handler.onSongAction(song)
        }

        favoriteButton?.setOnClickListener { view ->
            val message = if (song.isInList()) "Remove From Favorites" else "Add to Favorites"
            if (view != null) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
                    // The toggle and the listener call run only if the user taps Yes.
                    setSnackbarAction("Yes") {
                        song.toggleInList(realm)
                        handler.onFavoriteToggled()
                    }
                    show()
                }
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup?, realm: Realm, handler: SongActionListener): SongViewHolder {
            val view = inflater.inflate(R.layout.songs_list_item, container, false)
            return SongViewHolder(view, realm, handler).apply {
                title = view.findViewById(R.id.song_title)
                position = view.findViewById(R.id.songPosition)
                isNew = view.findViewById(R.id.isNew)
                moreButton = view.findViewById(R.id.navigation_item_more)
                favoriteButton = view.findViewById(R.id.toggleFavoriteButton)
            }
        }
    }
}
