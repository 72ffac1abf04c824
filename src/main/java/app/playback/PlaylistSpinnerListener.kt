/*
 * Keeps a playlist-picker dialog in step with its spinner: position 0 disables the positive button
 * and shows the view with id newPlaylistView, while any later position enables the button and
 * hides that view.
 */
package app.playback

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.model2.Playlist
import com.britenia.djlobo.R

class PlaylistSpinnerListener(
    private val playlist: List<Playlist>,
    private val alertDialog: AlertDialog
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = position > 0
        val newPlaylistView = alertDialog.findViewById<LinearLayout>(R.id.newPlaylistView)
        // The safe call skips the visibility change when the dialog has no such view.
        newPlaylistView?.visibility = if (position > 0) View.GONE else View.VISIBLE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
