/*
 * Produces a bookmark list row and inflates one only when no recycled view is given. A new row
 * gets a holder with its three text views, stored as the row's tag for later binding.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.britenia.djlobo.R

class BookmarkItemHolder {

    var title: TextView? = null
    var songName: TextView? = null
    var duration: TextView? = null

    companion object {
        fun createView(view: View?, inflater: LayoutInflater, container: ViewGroup?): View {

            // A recycled view is returned untouched and keeps its existing tag.
            return view ?: inflater.inflate(R.layout.bookmark_list_item, container, false).apply {
                val holder = BookmarkItemHolder()

                holder.title = findViewById(R.id.bookmarkTitle)
                holder.songName = findViewById(R.id.bookmarkSongName)
                holder.duration = findViewById(R.id.bookmarkDuration)

                tag = holder
            }
        }
    }
}
