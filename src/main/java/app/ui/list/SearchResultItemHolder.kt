/*
 * Produces a search result row, either reusing a recycled view or inflating a new one. A new row's
 * holder caches its title, position, artist and thumbnail views plus its more and favorite
 * buttons. The holder lives in the view's tag, so only freshly inflated rows get one, and callers
 * read it back to fill in data.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.britenia.djlobo.R

class SearchResultItemHolder {

    var title: TextView? = null
    var position: TextView? = null
    var moreButton: ImageButton? = null
    var favoriteButton: ImageButton? = null
    var artist: TextView? = null
    var thumbnail: ImageView? = null

    companion object {

        fun createView(view: View?, inflater: LayoutInflater, container: ViewGroup?): View {
            return view ?: inflater.inflate(R.layout.search_result_item, container, false).apply {
                val holder = SearchResultItemHolder()

                holder.title = findViewById(R.id.song_title)
                holder.position = findViewById(R.id.songPosition)
                holder.moreButton = findViewById(R.id.navigation_item_more)
                holder.favoriteButton = findViewById(R.id.toggleFavoriteButton)
                holder.artist = findViewById(R.id.song_artist)
                holder.thumbnail = findViewById(R.id.artistThumbnail)

                this.tag = holder
            }
        }
    }
}
