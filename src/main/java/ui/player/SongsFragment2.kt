/*
 * Shows the enabled songs of the Realm playlist whose id is -1 as a favorites list, switching to a
 * Compose empty view when there are none. onViewCreated builds the adapter from that playlist's
 * enabled songs. It then adds a change listener on a separately fetched result, so each Realm
 * change notifies the adapter and rechecks the empty state. onDestroyView removes that listener.
 */
package ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import adapters.SongListAdapter
import app.model2.CollectionType
import app.model2.Playlist
import app.model2.Song
import app.setup.getRealmConfig
import app.ui.binding.FavoritesListBinding
import com.britenia.djlobo.R
import io.realm.RealmResults

class SongsFragment2 : Fragment() {

    private lateinit var binding: FavoritesListBinding

    /**
     * Kept so the listener added in onViewCreated can be removed in onDestroyView; it is null when
     * there is no view.
     */
    private var enabledSongs: RealmResults<Song>? = null

    private val realm by lazy {
        // Throws IllegalStateException if first read while the fragment has no activity.
        activity?.application?.getRealmConfig() ?: throw IllegalStateException()
    }

    /**
     * Null when no Playlist has id -1; every use is null-safe, so the empty view is shown instead.
     */
    private val group by lazy {
        realm.where(Playlist::class.java)
            .equalTo("id", -1)
            .findFirst()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavoritesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return

        val songsListAdapter = SongListAdapter(
            context = activity,
            songs = group?.getEnabledSongs(),
            type = CollectionType.Favorites,
            sourceId = null,
            realm = realm
        )

        binding.favoritesList.adapter = songsListAdapter
        binding.favoritesEmptyView.setContent(NoFavoritesComposables.content)
        enabledSongs = group?.getEnabledSongs()
        // On each change the adapter's onFavoriteToggled runs first, then visibility is recomputed
        // from the new results.
        enabledSongs?.addChangeListener { songs ->
            refreshSongs(songsListAdapter, ::showEmptyView, songs)
        }

        val drawable = ContextCompat.getDrawable(activity, R.drawable.divider_item)
        if (drawable != null) {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(drawable)
            binding.favoritesList.addItemDecoration(dividerItemDecoration)
        }
        // Sets the starting visibility before any change notification arrives.
        showEmptyView(group?.getEnabledSongs())
    }

    override fun onDestroyView() {
        enabledSongs?.removeAllChangeListeners()
        enabledSongs = null
        super.onDestroyView()
    }

    private fun showEmptyView(song: RealmResults<Song>?) {
        if (song == null || song.isEmpty()) {
            binding.favoritesList.visibility = View.GONE
            binding.favoritesEmptyView.visibility = View.VISIBLE
        } else {
            binding.favoritesList.visibility = View.VISIBLE
            binding.favoritesEmptyView.visibility = View.GONE
        }
    }

    companion object {
        private fun refreshSongs(
            songsListAdapter: SongListAdapter,
            showEmptyView: (RealmResults<Song>?) -> Unit,
            songs: RealmResults<Song>
        ) {
            songsListAdapter.onFavoriteToggled()
            showEmptyView(songs)
        }
    }
}
