/*
 * Lists song search results in an AdapterView and wires three actions on each row: the more button
 * opens the add-to-playlist dialog, the favorite button asks through a snackbar before it toggles
 * the song's favorite state, and a tap on the row plays the results as a queue. Rows look up the
 * stored Song by songId in the shared Realm for favorite state and for both button actions, so a
 * result with no stored Song shows as not favorite and ignores those taps. Playback first rewrites
 * the SearchResultSong table from the current results inside a transaction, then queues the rows
 * it reads back.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.core.setSnackbarAction
import app.model2.SearchResultSong
import app.model2.Song
import com.bumptech.glide.Glide
import app.ui.list.SearchResultItemHolder
import com.britenia.djlobo.R
import com.britenia.djlobo.activities.MainActivity
import com.britenia.djlobo.client.Search
import com.google.android.material.snackbar.Snackbar
import io.realm.Realm

class SearchResultAdapter(
    private val results: List<Search.SongSearchResult>,
    val context: Context,
    private val realm: Realm
) :
    BaseAdapter() {

    private fun openSongDetails(songSearchResult: Search.SongSearchResult, view: View) {
        Song.findById(songSearchResult.songId, realm)?.let {
            (context as MainActivity).showAddToPlaylistDialog(it)
        }
    }

    private fun toggleFavorite(songSearchResult: Search.SongSearchResult, view: View) {
        Song.findById(songSearchResult.songId, realm)?.also { song ->
            val message = if (song.isInList()) "Remove From Favorites" else "Add to Favorites"
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            snackbar.setSnackbarAction("Yes") {
                song.toggleInList(realm)
                // Redraws the rows so the heart icon shows the new state.
                notifyDataSetChanged()
            }
            snackbar.show()
        }
    }

    private fun playFromResults(position: Int, view: View) {

        val mainActivity = context as MainActivity
        val helper = mainActivity.playbackService
        helper.stopPlaying()
        refreshResults()
        val searchResults = realm.where(SearchResultSong::class.java).findAll()
        // A position beyond the stored rows gives an empty artist name instead of throwing.
        val artistName = searchResults.getOrNull(position)?.artistName.orEmpty()
        helper.startQueue(
            position,
            searchResults,
            "Search",
            false,
            Pair("artistName", artistName)
        )
    }

    private fun refreshResults() {
        realm.executeTransaction { saveResults(it) }
    }

    // Replaces the stored search results with the current ones
    private fun saveResults(realm: Realm) {
        // Every stored SearchResultSong is removed first, so the table holds only the current
        // results and none from earlier searches.
        realm.delete(SearchResultSong::class.java)
        val mappedResults = results.map { SearchResultSong.fromSearchResult(it, this.realm) }
        realm.copyToRealm(mappedResults)
    }

    override fun getCount(): Int = results.size

    override fun getItem(position: Int): Search.SongSearchResult = results[position]

    /**
     * Row ids are plain positions, so an id follows the slot and not the song when the list
     * changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val windowToUse = LayoutInflater.from(context)
        val itemView = SearchResultItemHolder.createView(view, windowToUse, parent)
        val holder = itemView.tag as SearchResultItemHolder
        val result = results[position]
        holder.title?.text = result.fileName
        holder.artist?.text = result.songTitle + " - " + result.artistName
        // Shown numbers start at 1, so position 0 shows 1.
        holder.position?.text = (position+1).toString()
        val isFavorite = Song.findById(result.songId, realm)?.isInList() ?: false
        val resId = if (isFavorite) R.drawable.ic_favorite_white_24dp else R.drawable.ic_favorite_border_white_24dp
        holder.favoriteButton?.setImageDrawable(ContextCompat.getDrawable(context, resId))
        // A thumbnail is requested only when a small cover URL exists and is not empty.
        result.coverArt?.small?.let { img ->
            if (img.isNotEmpty()) {
                holder.thumbnail?.let { iv ->
                    Glide.with(context).load(img).into(iv)
                }
            }
        }
        holder.moreButton?.setOnClickListener { v ->
            openSongDetails(result, v)
        }
        holder.favoriteButton?.setOnClickListener { v ->
            toggleFavorite(result, v)
        }
        itemView.setOnClickListener { v ->
            playFromResults(position, v)
        }
        return itemView
    }
}
