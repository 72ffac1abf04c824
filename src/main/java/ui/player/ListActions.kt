/*
 * Declares what a playlist list screen exposes: open and delete-confirm actions, the observable
 * item list, its collection type, icon resources and an enabled flag.
 */
package ui.player

import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model2.CollectionType
import app.model2.PlaylistGroupItem
import com.britenia.djlobo.R

interface ListActions {
    fun openPlaylist(item: PlaylistGroupItem)

    fun confirmDelete(item: PlaylistGroupItem)

    val listType: CollectionType

    val items: SnapshotStateList<PlaylistGroupItem>

    @get:DrawableRes
    val addIconRes: Int

    /**
     * Defaults to the shuffle icon unless an implementer overrides it.
     */
    @get:DrawableRes
    val deleteIconRes: Int
        get() = R.drawable.ic_shuffle_white_24dp

    val enabledState: MutableState<Boolean>
}
