/*
 * Shows a live Realm list of songs in a RecyclerView and turns taps into playback requests. Each
 * row's holder gets this adapter as its action handler, so song actions open the add-to-playlist
 * dialog and favorite toggles rebind every row. A tap goes through onItemClick to startPlayback,
 * which maps the collection type to a library section and hands the songs to the host activity's
 * playback service. The context must be a MainActivity, because the playback, dialog and ad calls
 * cast it.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.LibrarySection
import app.model2.CollectionType
import app.model2.Config2
import app.model2.Playlist
import app.model2.Song
import app.ui.list.SongActionListener
import app.ui.list.SongViewHolder
import com.britenia.djlobo.activities.MainActivity
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

/**
 * The two true flags passed to RealmRecyclerViewAdapter turn on auto-update and updates on item
 * changes, so Realm changes to songs refresh the list without manual notify calls.
 */
class SongListAdapter(
    private val context: Context,
    private val songs: OrderedRealmCollection<Song>?,
    private val type: CollectionType,
    private val sourceId: Int?,
    private val realm: Realm

) : RealmRecyclerViewAdapter<Song, SongViewHolder>(songs, true, true), SongActionListener {


    private fun onItemClick(adapter: SongListAdapter, position: Int, view: View) {

        adapter.startPlayback(position)
        val mainActivity = context as MainActivity
        mainActivity.maybeShowInterstitialAd()
    }

    private fun startPlayback(position: Int) {

        val playbackServiceHelper = (context as MainActivity).playbackService
        // The when covers every collection type as an expression, so a new type added to the enum
        // must get a section here before this compiles.
        val chosenType = when (type) {

            CollectionType.Favorites -> LibrarySection.Favorites
            CollectionType.Artist -> LibrarySection.FeaturedArtist
            CollectionType.Category -> LibrarySection.Category
            CollectionType.Playlist -> LibrarySection.Playlist

        }

        val extras = mutableListOf<Pair<String, String>>()

        // Artist extras are added only for artist lists; if the row is gone or yields no artist,
        // the queue starts with no extras.
        if (chosenType == LibrarySection.FeaturedArtist) {

            val selected = songs?.getOrNull(position)
            val artist = selected?.toUnmanagedArtist()

            if (artist != null) {
                extras.add("artistId" to artist.id.toString())
                extras.add("artistName" to artist.name.orEmpty())
            }
        }

        // Set on the service before startQueue and also passed to it as an argument.
        playbackServiceHelper.isPlayingArtist = chosenType == LibrarySection.FeaturedArtist

        // In this mode only the tapped song is queued
        if (Config2.getShuffleState(realm) == 2) {

            songs?.getOrNull(position)?.let { song ->
                playbackServiceHelper.startQueue(
                    0,
                    listOf(song),
                    chosenType.toString(),
                    playbackServiceHelper.isPlayingArtist,
                    *extras.toTypedArray()
                )
            }
        } else {

            // Queues the whole list starting at the tapped index; a null collection becomes an
            // empty list while position is still passed.
            playbackServiceHelper.startQueue(
                position,
                songs ?: emptyList(),
                chosenType.toString(),
                playbackServiceHelper.isPlayingArtist,
                *extras.toTypedArray()
            )
        }
    }

    override fun onSongAction(song: Song) {

        // Only a playlist list looks up its source playlist by sourceId; other types pass null to
        // the dialog.
        val selectedPlaylist = if (type == CollectionType.Playlist) {
            Playlist.findById(sourceId, realm)
        } else null

        (context as MainActivity).showAddToPlaylistDialog(song, selectedPlaylist)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {

        val song = getItem(position)!!
        // The listener captures the bind-time position, which onItemClick passes to startPlayback
        // as the queue start index.
        holder.itemView.setOnClickListener {
            onItemClick(this, position, it)
        }

        holder.bind(song, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        
            val songViewHolder = SongViewHolder.create(
                inflater = LayoutInflater.from(parent.context),
                container = parent,
                realm = realm,
                handler = this
            )
            
            return songViewHolder
    }

    override fun onFavoriteToggled() {

        // Rebinds every row rather than a single item.
        notifyDataSetChanged()
    }
}
