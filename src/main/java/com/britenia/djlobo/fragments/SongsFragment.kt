/*
 * Shows the songs of one collection, chosen by an id and a collection type, with a toolbar, an
 * optional social-profile header and a reload button. onCreateView inflates the binding, and
 * onViewCreated uses it to read the arguments, build the page through PageFactory, wire the
 * toolbar, header and divider, and attach the adapter. reloadSongsList fetches songs on an IO
 * coroutine, stores them with Song.Factory.fromList on the main thread and refreshes the adapter
 * held in the shared field. If any lookup in onViewCreated fails, it returns early and the list
 * stays empty.
 */
package com.britenia.djlobo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.britenia.djlobo.R
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.player.SongsFragmentArgs
import ui.player.WebViewFragments
import app.api.ApiClient
import app.core.Analytics
import app.core.PageFactory
import app.model2.Artist
import app.model2.Category
import app.model2.CollectionType
import app.model2.PlaylistGroupItem
import app.model2.Song
import com.bumptech.glide.Glide
import app.setup.getRealmConfig
import app.ui.binding.SongListFragmentBinding
import adapters.SongListAdapter

class SongsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before that callback has run.
     */
    private lateinit var binding: SongListFragmentBinding
    /**
     * Kept as a field so that reloadSongsList can notify it after a refresh; it stays null if
     * onViewCreated returned early, and the notify call is then skipped.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Fallback source of id and type for when the fragment arguments lack them.
     */
    private val navArgs: SongsFragmentArgs by navArgs()

    companion object Factory {

        // Stores the id and type under the same "id" and "groupType" keys that onViewCreated reads
        // back, so these keys must stay in sync.
        fun newInstance(
            playlistGroup: PlaylistGroupItem,
            type: CollectionType
        ): SongsFragment {

            val args = Bundle().apply {
                putInt("id", playlistGroup.id)
                putSerializable("groupType", type)
            }

            return SongsFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SongListFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { safeContext ->

            val realm = this.activity?.application?.getRealmConfig() ?: return@let

            // The fragment arguments carry the id and the group type, including after recreation.
            val args = this.arguments

            // The group type may be stored as its code or as the type itself
            val groupType = args?.getSerializable("groupType")

            // An Int is treated as a type code and a CollectionType is used as is; a missing value
            // falls back to the navigation code. Any other stored type, or a code that fromCode
            // cannot map, aborts setup.
            val containerType = when (groupType) {
                is Int -> CollectionType.CollectionTypeFactory.fromCode(groupType)
                is CollectionType -> groupType
                null -> CollectionType.CollectionTypeFactory.fromCode(navArgs.groupType)
                else -> return@let
            } ?: return@let

            // Bundle.getInt returns 0 for a missing key, so the navArgs.id fallback is used only
            // when the arguments bundle itself is null.
            val id = args?.getInt("id") ?: navArgs.id

            // A null page aborts setup before the adapter is created.
            val playlist = PageFactory.createPage(id, containerType, realm) ?: return@let

            // Back navigation
            binding.categoryToolbar.navigationIcon =
                ContextCompat.getDrawable(
                    safeContext,
                    R.drawable.ic_arrow_back_white_24dp
                )
            // Artist pages go back through the navigation controller. Any other type removes this
            // fragment from the parent fragment manager, and commitAllowingStateLoss lets that run
            // even after the state has been saved.
            binding.categoryToolbar.setNavigationOnClickListener {
                when (containerType) {
                    CollectionType.Artist -> {
                        findNavController().navigateUp()
                    }

                    else -> {
                        val fm = this@SongsFragment.parentFragmentManager
                        fm.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                            .remove(this)
                            .commitAllowingStateLoss()
                    }
                }
            }
            binding.categoryToolbarTitle.text = playlist.displayName

            // The reload listener is attached only when the page has an id. For non-browsable
            // types it is attached too, but the button is hidden.
            playlist.id()?.let { id ->

                if (containerType.isBrowsable()) {
                    // Can be updated
                    binding.reloadSongsList.visibility = View.VISIBLE
                } else {
                    // Can't be updated
                    binding.reloadSongsList.visibility = View.GONE
                }

                // Add the listener to update
                binding.reloadSongsList.setOnClickListener { v ->
                    reloadSongsList(v, id, containerType, realm)
                }
            }

            // Create adapter
            adapter = SongListAdapter(
                context = safeContext,
                songs = playlist.getEnabledSongs(),
                type = containerType,
                sourceId = playlist.id(),
                realm = realm
            )

            // Check if there's a social button
            playlist.description?.let { iconUrl ->

                Glide
                    .with(this)
                    .load(iconUrl)
                    .into(binding.artistImage)

                // The header reads description as an image URL and subtitle as the handle, and it
                // is shown only when description is non-null.
                binding.twitterHandle.text = "@${playlist.subtitle}"

                // Add click listener
                binding.artistImageContainer.setOnClickListener { view ->

                    this@SongsFragment.activity?.supportFragmentManager?.let { fm ->

                        val fr = WebViewFragments.newInstance(
                            resource = "https://twitter.com/${playlist.subtitle}"
                        )

                        // The web view fragment is added to the activity's fragment manager under
                        // the tag "WebView" with no container view id, and the featured-artist
                        // event is logged on each tap.
                        fm.beginTransaction()
                            .add(fr, "WebView")
                            .commitAllowingStateLoss()

                        // Register into analytics
                        Analytics.instance.logFeaturedArtist(playlist)
                    }

                }

                // Finally display
                binding.artistImageContainer.visibility = View.VISIBLE
            }

            // The divider decoration is added only when the drawable resolves.
            ContextCompat.getDrawable(
                safeContext,
                R.drawable.divider_item
            )?.let { dividerItem ->

                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        dividerItem
                    )
                }.let { decoration ->
                    binding.songsList.addItemDecoration(
                        decoration
                    )
                }
            }

            // Add adapter
            binding.songsList.adapter = adapter
        }
    }

    /**
     * Spins the tapped view while the songs are fetched in the background, then saves them and
     * redraws the list on the main thread.
     */
    private fun reloadSongsList(view: View, id: Int, containerType: CollectionType, realm: Realm) {

        // A true POINT_TO_TEST preference selects a different API client; without a context it
        // counts as false.
        val pointTotest = context?.let {
            PreferenceManager.getDefaultSharedPreferences(it)
                .getBoolean("POINT_TO_TEST", false)

        } ?: false

        val apiClient = ApiClient.Factory.create(pointTotest)

        // Start the rotation animation
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // The view turns once per second and repeats until clearAnimation runs after the
            // fetch.
            duration = 1000 // Duration of one rotation in milliseconds
            repeatCount = Animation.INFINITE
            repeatMode = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

        view.startAnimation(rotate)

        // Read generated identifier
        val identifier = context?.let {
            // Reads the stored session id under a key taken from a string resource, falling back
            // to an empty string when the value or the context is missing.
            PreferenceManager.getDefaultSharedPreferences(it)
                .getString(it.getString(R.string.session_uuid), "")
        }.orEmpty()

        // Because the coroutine is scoped to the view lifecycle, it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            /// Fetch in background
            val result = apiClient.fetchSongsForContainerId(
                parentId = id,
                containerType = containerType,
                deviceId = identifier
            ).getOrNull()

            // The songs are stored and the adapter is notified on the main thread, the thread on
            // which the Realm instance was obtained in onViewCreated. Realm instances are confined
            // to one thread.
            withContext(Dispatchers.Main) {

                // getOrNull turns a failed fetch into null, so an empty list is passed on and the
                // spinner still stops.
                Song.Factory.fromList(
                    jsonSongs = result?.songsList.orEmpty(),
                    folder = Category.Factory.fromRealm(realm),
                    artist = Artist.fromRealm(realm),
                    realm = realm
                )

                // Notify adapter
                adapter?.notifyDataSetChanged()

                // Remove rotation animation
                view.clearAnimation()
            }
        }

    }
}
