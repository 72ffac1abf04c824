/*
 * Shows every playlist from Realm as a Compose state list and keeps it current. While the view
 * exists, the fragment listens to the playlists query and rebuilds items on each change. A delete
 * goes through a snackbar whose Yes action logs the edit, deletes the playlist in Realm and
 * removes it from items.
 */
package ui.player

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.core.Analytics
import app.core.EditAction
import app.core.setSnackbarAction
import app.model2.CollectionType
import app.model2.Playlist
import app.model2.PlaylistGroupItem
import com.britenia.djlobo.R
import com.google.android.material.snackbar.Snackbar
import io.realm.RealmChangeListener
import io.realm.RealmResults

class PlaylistFragment : BaseSongListFragment(), RealmChangeListener<RealmResults<Playlist>> {
    /**
     * Query for all playlists, created on first use; it is the object that change notifications
     * come from.
     */
    private val playlists: RealmResults<Playlist> by lazy {
        Playlist.getAllPlaylists(realm)
    }

    override val listType: CollectionType = CollectionType.Playlist

    /**
     * Each read creates a new state holding true, so a value written through one read is not seen
     * by the next.
     */
    override val enabledState: MutableState<Boolean>
        get() = mutableStateOf(true)

    /**
     * Filled once from Realm on first access; after that onChange keeps it in step.
     */
    override val items: SnapshotStateList<PlaylistGroupItem> by lazy {
        Playlist.getAllGroupItems(realm).toMutableStateList()
    }

    override val addIconRes: Int = R.drawable.ic_playlist_add_white_24dp

    @get:DrawableRes
    override val deleteIconRes: Int
        get() = R.drawable.trash_can_outline

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated, so no updates arrive after the view is gone
        // and a recreated view does not register twice.
        playlists.removeChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playlists.addChangeListener(this)
    }

    override fun confirmDelete(item: PlaylistGroupItem) {
        // Without a view there is no snackbar, so nothing is deleted.
        view?.let { theView ->
            val snackbar = Snackbar.make(theView, "Do you want to delete this playlist?", Snackbar.LENGTH_LONG)
            snackbar.setSnackbarAction("Yes") {
                Analytics.instance.logPlaylistSummaryChange(item, EditAction.Remove)
                Playlist.deletePlaylist(item.id, realm)
                items.remove(item)
            }
            snackbar.show()
        }
    }

    override fun onChange(playlists: RealmResults<Playlist>) {
        // Clears and refills the list in full, so items follows the query's order rather than
        // applying per-item changes.
        items.clear()
        items.addAll(playlists.map { it.toGroupItem() })
    }
}
