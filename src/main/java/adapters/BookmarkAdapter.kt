/*
 * Binds Realm bookmark records to list rows and turns row gestures into playback or deletion.
 * getView fills a recycled holder with the title, the album and a formatted stored duration. It
 * then attaches a tap handler that queues every bookmark into the activity's playback service,
 * starting at the tapped row, and a long-press handler that asks for confirmation before removing
 * the bookmark from the Realm the adapter holds. The context is cast to MainActivity, so it must
 * be one.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.Analytics
import app.core.EditAction
import app.core.setSnackbarAction
import app.model2.Bookmark
import app.ui.list.BookmarkItemHolder
import com.britenia.djlobo.activities.MainActivity
import com.britenia.djlobo.models.PlayableWithDuration
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.utilities.Duration
import com.google.android.material.snackbar.Snackbar
import io.realm.OrderedRealmCollection
import io.realm.RealmBaseAdapter
import io.realm.Realm

class BookmarkAdapter(
    private val context: Context,
    private val bookmarks: OrderedRealmCollection<Bookmark>?,
    private val realm: Realm
) : RealmBaseAdapter<Bookmark>(bookmarks) {

    private var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The !! throws if getItem yields null for this position.
        val bookmark = getItem(position)!!
        val currentView =  BookmarkItemHolder.createView(convertView, inflater, parent)

        (currentView.tag as BookmarkItemHolder).let {
            it.title?.text = bookmark.titleValue
            it.songName?.text = bookmark.songValue?.album
            // storedDuration must be non-null here; Duration.fromMillis turns the millisecond
            // count into the shown text.
            val duration = Duration.fromMillis(bookmark.storedDuration!!)
            it.duration?.text = duration.toString()
        }

        currentView.setOnClickListener {
            playBookmark(position, bookmark, it)
        }
        currentView.setOnLongClickListener {
            confirmDelete(currentView, bookmark, this, it)
        }
        return currentView
    }

    private fun playBookmark(position: Int, bookmark: Bookmark, view: View) {
        // A null collection gives an empty queue. Each entry wraps an unmanaged copy of the
        // bookmark's playable together with its storedDuration.
        val playables = bookmarks?.map {
            PlayableWithDuration(
                UnmanagedPlayable.fromRealm(it),
                it.storedDuration
            )
        } ?: emptyList()
        (context as MainActivity).playbackService.startQueueWithDuration(
            position,
            playables,
            "Bookmarks",
            false,
            *arrayOf(Pair("boookmarkName", bookmark.titleValue ?: ""), Pair("bookmarkTime",
                Duration.fromMillis(bookmark.durationValue).toString()))
        )
    }

    private fun confirmDelete(view: View, bookmark: Bookmark, adapter: BookmarkAdapter, v: View): Boolean {
        val snackbar = Snackbar.make(view, "Do you want to delete this bookmark?", Snackbar.LENGTH_LONG)

        snackbar.setSnackbarAction("Yes") { _ ->
            Analytics.instance.logBookmarkChange(bookmark, EditAction.Remove)
            // Removal uses the adapter's own Realm, and notifyDataSetChanged then redraws the list
            // without the row.
            bookmark.remove(adapter.realm)
            adapter.notifyDataSetChanged()
        }

        snackbar.show()
        // Returning true consumes the long press, so the tap listener does not also fire.
        return true
    }

}
