/*
 * Produces a cue list row, inflating a new one only when none is recycled and tagging it with a
 * holder for its title and position views.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.britenia.djlobo.R

class CueItemHolder {

    var title: TextView? = null
    var position: TextView? = null

    companion object {

        fun createView(view: View?, inflater: LayoutInflater, container: ViewGroup?): View {
            // A recycled view is reused as is and gets no new holder.
            if (view != null)
                return view
            return inflater.inflate(R.layout.cue_list_item, container, false).apply {
                val holder = CueItemHolder()

                holder.title = findViewById(R.id.song_title)
                holder.position = findViewById(R.id.songPosition)

                tag = holder
            }
        }
    }
}
