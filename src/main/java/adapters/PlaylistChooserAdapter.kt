/*
 * Shows playlists through the playlist_chooser_item layout, leaving the text to ArrayAdapter's
 * defaults and changing only styling. Dropdown rows are centred vertically, and the closed view
 * uses 16sp text. Both overrides cast the inflated view to TextView, so the layout root must be
 * one.
 */
package adapters

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.model2.Playlist
import com.britenia.djlobo.R

class PlaylistChooserAdapter(context: Context, private val playlists: List<Playlist>)
    : ArrayAdapter<Playlist>(context, R.layout.playlist_chooser_item, playlists) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(position, convertView, parent) as TextView).let {
            it.gravity = Gravity.CENTER_VERTICAL
            it
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).let {
            it.textSize = 16f
            it
        }
    }
}
