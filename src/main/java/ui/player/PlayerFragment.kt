/*
 * Shows the now-playing screen and forwards its buttons, time bar and bookmark dialog to the
 * shared PlaybackServiceHelper. The fragment registers as that helper's notification observer in
 * onResume and deregisters in onPause, and the callbacks redraw the title, play/pause state, skip
 * buttons and time bar. Artwork comes from a SlideshowPagerAdapter fed from Realm promos, and
 * updatePromoQueue picks its content from whether radio, an artist or a track is playing.
 * onViewCreated connects a MediaBrowserCompat to PlaybackService and, when Play services is
 * present, a Cast state listener, and onDestroyView undoes both.
 */
package ui.player

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import adapters.SlideshowPagerAdapter
import app.artists.AlertDialogWrapper
import app.api.ApiClient
import app.core.Analytics
import app.core.EditAction
import app.model2.Artist
import app.model2.Bookmark
import app.model2.Config2
import app.model2.Promo
import app.model2.UnmanagedPromo
import app.setup.getRealmConfig
import app.ui.binding.BookmarkSongDialogBinding
import app.ui.binding.MusicPlayerBinding
import com.britenia.djlobo.R
import com.britenia.djlobo.activities.MainActivity
import com.britenia.djlobo.client.Config
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.models.UnmanagedTrack
import com.britenia.djlobo.services.MediaBrowserConnectionCallback
import com.britenia.djlobo.services.PlaybackService
import com.britenia.djlobo.services.PlaybackServiceHelper
import com.britenia.djlobo.services.PlayerNotificationObserver
import com.britenia.djlobo.utilities.CastSessionUpdate
import com.britenia.djlobo.utilities.Duration
import com.britenia.djlobo.utilities.TimerBarState
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.shawnlin.numberpicker.NumberPicker
import io.realm.Realm
import io.realm.RealmResults

class PlayerFragment : Fragment(), PlayerNotificationObserver, CastStateListener {
    private lateinit var binding : MusicPlayerBinding
    /**
     * Taken from the hosting MainActivity in onCreateView, so every method that uses it must run
     * after onCreateView.
     */
    private lateinit var playbackService : PlaybackServiceHelper
    /**
     * Stays null until onViewCreated builds it, so each use goes through a null-safe call.
     */
    private var artworkAdapter: SlideshowPagerAdapter? = null
    /**
     * Kept as a field so the one-shot change listener added in onCreateView stays attached to the
     * same result set.
     */
    private lateinit var allManagedPromos: RealmResults<Promo>
    /**
     * Built in onViewCreated and disconnected in onDestroyView.
     */
    private var mediaBrowser: MediaBrowserCompat? = null

    /**
     * Checked on first access only and then cached for the life of the fragment, so the fragment
     * must be attached by then.
     */
    private val playServicesAvailable: Boolean by lazy {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        googleApiAvailability.isGooglePlayServicesAvailable(ContextWrapper(context)) == ConnectionResult.SUCCESS
    }

    /**
     * Stays null if Play services is missing or Cast setup throws, so onDestroyView's removal is
     * then a no-op.
     */
    private var castContext: CastContext? = null

    private fun isPlayServicesAvailable(): Boolean {
        return playServicesAvailable
    }

    /**
     * Opens the bookmark dialog for the current playable, with minute and second pickers set to
     * the current playback position.
     */
    private fun showBookmarkForm(realm: Realm) {
        val context = activity ?: return

        val bookmarkSongDialogBinding = BookmarkSongDialogBinding.inflate(this.layoutInflater)

        playbackService.fetchPlayerMetadata() { result ->
            val (playable, _, _, _, _, _, timerBarState) = result

            // No dialog opens before playback has started or when the playable has no id, because
            // a bookmark needs both a time and a stored song.
            if (timerBarState.position.toMillis() <= 0 || playable?.id == null) return@fetchPlayerMetadata

            fun configurePicker(np: NumberPicker, maxValue: Int, value: Int) {
                np.minValue = 0
                np.maxValue = maxValue
                np.value = value
            }

            // The first callback stores a bookmark at the picked time and the second seeks
            // playback to the picked time without saving.
            val alertDialogWrapper = AlertDialogWrapper.create(
                context,
                bookmarkSongDialogBinding.root,
                playable?.title,
                { dialog ->
                    val minutes = bookmarkSongDialogBinding.bookmarkMinutes.value
                    val seconds = bookmarkSongDialogBinding.bookmarkSeconds.value
                    // The playable is looked up again in Realm, and if it is not found no bookmark
                    // is made and no analytics event is logged.
                    val song = playable.findById(realm)

                    song?.let {
                        Bookmark.createBookmark(
                            bookmarkSongDialogBinding.bookmarkName.text.toString(),
                            it, Duration(minutes, seconds), realm
                        ).let { bookmark ->
                            Analytics.logBookmarkChange(
                                bookmark,
                                EditAction.Add
                            )
                        }
                    }
                },
                { dialog ->
                    val position = Duration(
                        bookmarkSongDialogBinding.bookmarkMinutes.value,
                        bookmarkSongDialogBinding.bookmarkSeconds.value
                    )
                    playbackService.seekTo(position.toMillis())
                }
            )

            alertDialogWrapper.show() { dialog ->
                val songDuration = timerBarState.duration
                val position = timerBarState.position

                configurePicker(
                    bookmarkSongDialogBinding.bookmarkMinutes,
                    songDuration.minutes,
                    position.minutes
                )
                // For a 3:25 song at 3:10, minutes run 0–3 and seconds 0–25, because the last
                // minute only has 25 seconds; any earlier minute allows 0–59.
                configurePicker(
                    bookmarkSongDialogBinding.bookmarkSeconds,
                    if (position.minutes == songDuration.minutes) songDuration.seconds else 59,
                    position.seconds
                )

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener {
                    Analytics.logNamedEvent("hideBookmarkForm")
                    dialog.dismiss()
                }

                // The save button turns on only while the name field holds text, so an empty name
                // can't be saved.
                bookmarkSongDialogBinding.bookmarkName.addTextChangedListener(object : TextWatcher {
                    fun updatePositiveButton(input: String?) {
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = !TextUtils.isEmpty(input)
                    }

                    override fun onTextChanged(string: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        updatePositiveButton(string?.toString())
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }
                })

                // Starts disabled because the name field starts empty and the watcher only fires
                // on changes.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = false

                // Keeps the seconds limit right when the minute changes: going from minute 2 to
                // the last minute 3 of a 3:25 song lowers the max from 59 to 25.
                bookmarkSongDialogBinding.bookmarkMinutes.setOnValueChangedListener { _, _, newVal ->
                    val seconds =
                        if (newVal == songDuration.minutes) songDuration.seconds else 59
                    bookmarkSongDialogBinding.bookmarkSeconds.maxValue = seconds
                }
            }
        }
    }

    private fun cycleShuffle(realm: Realm) {
        val oldShuffleState = Config2.getShuffleState(realm)
        // The shuffle state cycles through three values.
        val shuffleState = (oldShuffleState + 1) % 3

        // With an old state of 2, (2 + 1) % 3 gives 0, so the cycle wraps back to the first state.
        Config2.setShuffleState(shuffleState, realm)
        playbackService.updateShuffleState()
        Analytics.logShuffle(shuffleState)
        updateShuffleIcon(shuffleState)
    }

    /**
     * Redraws the whole screen from a fresh metadata fetch, and is called on resume and on each
     * playback state change.
     */
    private fun refreshNowPlaying() {
        val realm = activity?.application?.let { it.getRealmConfig() } ?: return

        // Runs before the fetch returns so that catalog promo changes show at once, then runs
        // again with the real track and radio flag.
        artworkAdapter?.let { updatePromoQueue(null, null, it, false) }

        // Values are destructured by position, so this order must match the order of the metadata
        // result's components.
        playbackService.fetchPlayerMetadata { result ->
            val (playable, trackMetadata, isPlaying, isPlayingRadio, hasNext, hasPrevious) = result
            artworkAdapter?.let { updatePromoQueue(trackMetadata, playable, it, isPlayingRadio) }

            binding.playerView.play.visibility = if (isPlaying) View.GONE else View.VISIBLE
            binding.playerView.pause.visibility = if (isPlaying) View.VISIBLE else View.GONE

            val onAirColor = if (isPlayingRadio)
                android.R.color.holo_red_dark
            else
                R.color.on_air_unchecked_color

            setViewEnabled(hasPrevious, binding.playerView.shufflePrev)
            setViewEnabled(hasNext, binding.playerView.shuffleNext)

            activity?.let {
                binding.toggleRadioButton.setBackgroundColor(ContextCompat.getColor(it, onAirColor))
                binding.toggleRadioButton.tag = if (isPlayingRadio) "playing" else "stopped"
            }

            binding.musicPlayerSongTitle.text = playable?.title ?: "Choose Song to Play"
            binding.musicPlayerSongCategory.text = playable?.subTitle ?: ""
            // Both time labels are reset to zero here and refilled by handleDurationChange when
            // the next timer state arrives.
            binding.playerView.elapsedTime.text = getString(R.string.postion_zero)
            binding.playerView.totalDuration.text = getString(R.string.postion_zero)

            if (isPlaying) {
                updateTrackInfo(trackMetadata, playable)
            }

            updateShuffleIcon(Config2.getShuffleState(realm))
            updateSkipButtons(hasNext, hasPrevious)
        }

        // One listener object, so a refresh doesn't add another copy that seeks again.
        binding.playerView.progressBar.addListener(scrubListener)
    }

    /**
     * The label follows the thumb while it is dragged, but playback only seeks once the drag ends.
     */
    private val scrubListener = object :
            TimeBar.OnScrubListener {
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                binding.playerView.elapsedTime.text = Duration.fromMillis(position).toString()
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                playbackService.seekTo(position)
            }

            override fun onScrubStart(timeBar: TimeBar, position: Long) {}
    }

    /**
     * Chooses what the artwork pager shows: the on-air image first while radio plays, only the
     * artist image while an artist plays, and otherwise the promos with the track cover first.
     */
    private fun updatePromoQueue(
        track: UnmanagedTrack?, playable: UnmanagedPlayable?,
        adapter: SlideshowPagerAdapter, isPlayingRadio: Boolean
    ) {
        val realm = activity?.application?.let { it.getRealmConfig() } ?: return
        val unmanagedPromos = Promo.toPromoItems(realm)

        // Promos are matched by image alone: if the adapter has images A and B and Realm has A and
        // C, C counts as added and B as removed, so the whole list is replaced.
        val addedPromos =
            unmanagedPromos.any { newPromo -> adapter.getPromos().none { it.image == newPromo.image } }

        val removedPromos =
            adapter.getPromos().any { oldPromo -> unmanagedPromos.none { it.image == oldPromo.image } }

        if (addedPromos || removedPromos) {
            adapter.setPromos(unmanagedPromos)
        }

        // The on-air image comes from a stored preference, and with no value set the promo list is
        // left as it is.
        if (isPlayingRadio) {
            this.context?.let { context ->
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val onAirImageUrl =
                    preferences.getString(ApiClient.configPath(Config.ConfigKey.ON_AIR_PROMO_IMAGE_URL), null)
                if (onAirImageUrl != null) {
                    val onAirPromo = UnmanagedPromo(onAirImageUrl, "", isAd = false, fromTrack = true)
                    adapter.setPromos(listOf(listOf(onAirPromo), unmanagedPromos).flatten())
                }
            }
        } else if (playbackService.isPlayingArtist) {
            // If we are playing playable's artist, show the artist image.
            val artistId = playable?.findById(realm)?.artistId
            // playerImage is used when present, else the artist's regular image, and nothing
            // changes if the artist can't be found.
            Artist.findById(artistId, realm)?.let {
                val image: String? = it.playerImage ?: it.image
                adapter.replacePromos(UnmanagedPromo(image, "", isAd = false, fromTrack = true))
            }
        } else {
            // Only grows the list here; a shorter Realm list does not shrink the adapter on this
            // path.
            if (adapter.itemCount < unmanagedPromos.size) {
                adapter.setPromos(unmanagedPromos)
            }

            val removedItems = adapter.removeDisabledPromos()

            // The track cover is put at the front so it shows before the promos.
            if (track != null) {
                adapter.addPromoFirst(UnmanagedPromo(track.largeCoverArt, fromTrack = true))
            }

            // Only refresh the pager when the promo list changed.
            if (removedItems || track != null) {
                adapter.notifyDataSetChanged()
                adapter.resetPager()
            }
        }
    }

    /**
     * The first flag enables the next button and the second the previous button, whatever the
     * parameter names say.
     */
    private fun updateSkipButtons(song: Boolean, album: Boolean) {
        setViewEnabled(album, binding.playerView.shufflePrev)
        setViewEnabled(song, binding.playerView.shuffleNext)
    }

    /**
     * Besides redrawing, logs a SHUFFLE_STATE_CHANGED event on every call, including each screen
     * refresh.
     */
    private fun updateShuffleIcon(shuffleState: Int) {
        (activity as? MainActivity)?.firebaseAnalytics?.let { xAnalytics ->
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.VALUE, shuffleState.toString())
            xAnalytics.logEvent("SHUFFLE_STATE_CHANGED", params)
        }

        // State 0 shows a white icon with no label, state 1 a red icon with no label, and state 2
        // a red icon with the label shown.
        binding.playerView.allText.visibility =
            if (shuffleState == 0 || shuffleState == 1) View.INVISIBLE else View.VISIBLE

        val color =
            if (shuffleState == 1
                || shuffleState == 2
            ) android.R.color.holo_red_dark else android.R.color.white

        this.context?.let {
            binding.playerView.shuffleButton.setColorFilter(
                ContextCompat.getColor(it, color)
            )
        }
    }

    /**
     * A disabled view is drawn at 30% opacity so it looks inactive as well as ignoring touches.
     */
    private fun setViewEnabled(enabled: Boolean, view: View?) {
        view?.isEnabled = enabled
        view?.alpha = if (enabled) 1.0f else 0.3f
    }

    /**
     * Shows the battery notice at most until the user taps Ok, since only that tap sets the stored
     * flag; closing it any other way lets it appear again next time.
     */
    private fun showBatteryWarning(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        if (prefs.getBoolean("BATTERY_OPTIMIZATION_WARNING_SHOWN", false)) return

        val listener = DialogInterface.OnClickListener { _, _ ->
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            prefs.edit {
                putBoolean("BATTERY_OPTIMIZATION_WARNING_SHOWN", true)
            }
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Please Read")
        builder.setMessage("If you are facing issues with music stopping when the phone display goes to sleep, please check the Help & Support section on the left side.")
        builder.setPositiveButton("Ok", listener)
        builder.show()
    }

    /**
     * The title falls back from the track to the parent playable to a fixed prompt, and the
     * caption from the track to the parent's subtitle to empty.
     */
    private fun updateTrackInfo(track: UnmanagedTrack?, parent: UnmanagedPlayable?) {
        binding.musicPlayerSongTitle.text = track?.title ?: parent?.title ?: "Choose Song to Play"
        binding.musicPlayerSongCategory.text = track?.caption ?: parent?.subTitle ?: ""

        // With a non-null track it logs MIX_PLAYED with the shown title and puts the track cover
        // at the front of the artwork.
        if (track != null) {
            (activity as? MainActivity)?.firebaseAnalytics?.let { xAnalytics ->
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.VALUE, binding.musicPlayerSongTitle.text.toString())
                xAnalytics.logEvent("MIX_PLAYED", params)
            }

            artworkAdapter?.let {
                updatePromoQueue(track, parent, it, false)
            }
        }
    }

    /**
     * Returns no view when the Realm config can't be reached, and otherwise casts the context to
     * MainActivity, which throws if another activity hosts the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        val realm = activity?.application?.let { it.getRealmConfig() } ?: return null
        allManagedPromos = Promo.queryAllPromos(realm)

        // When no promos are stored yet, one listener waits for the first change, loads the promos
        // into the adapter, then removes itself.
        if (allManagedPromos.isEmpty()) {
            allManagedPromos.addChangeListener { _, _ ->
                artworkAdapter?.setPromos(Promo.toPromoItems(realm))
                allManagedPromos.removeAllChangeListeners()
            }
        }

        playbackService = (context as MainActivity).playbackService

        binding = MusicPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the artwork pager, wires each player button to the playback helper, and starts the
     * media browser, Cast button and slideshow timer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = activity as MainActivity

        val realm = mainActivity.application?.let { it.getRealmConfig() } ?: return
        val promos = Promo.toPromoItems(realm).toTypedArray()

        // The adapter starts with the promos in Realm at this moment; later changes come through
        // updatePromoQueue.
        artworkAdapter = SlideshowPagerAdapter(mainActivity, mutableListOf(*promos), binding.musicPlayerArtwork)
        binding.musicPlayerArtwork.setAdapter(artworkAdapter)

        binding.playerView.play.setOnClickListener {
            playbackService.resumePlaying()
        }

        binding.playerView.pause.setOnClickListener {
            playbackService.pausePlaying()
        }

        binding.playerView.bookmarkSong.setOnClickListener {
            Analytics.logNamedEvent("showBookmarkForm")
            showBookmarkForm(realm)
        }

        binding.toggleRadioButton.setOnClickListener {
            playbackService.toggleRadio()
        }

        binding.playerView.shuffle.setOnClickListener {
            cycleShuffle(realm)
        }

        binding.playerView.shuffleNext.setOnClickListener {
            playbackService.playNext()
        }

        binding.playerView.shufflePrev.setOnClickListener {
            playbackService.playPrevious()
        }

        context?.let { context ->
            val playbackComponent = ComponentName(context, PlaybackService::class.java)
            val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(mediaBrowser, mainActivity)

            mediaBrowser = MediaBrowserCompat(context, playbackComponent, mediaBrowserConnectionCallback, null)
            // The callback is built before the browser exists, so the new browser is given to it
            // after it is built.
            mediaBrowserConnectionCallback.mediaBrowser = mediaBrowser
            mediaBrowser?.connect()

            // Check if Google Play services is available
            if (isPlayServicesAvailable()) {
                // Any exception from Cast setup is caught so the player still works, just without
                // a Cast button.
                try {
                    castContext = CastContext.getSharedInstance(context)
                    castContext?.addCastStateListener(this@PlayerFragment)
                    CastButtonFactory.setUpMediaRouteButton(
                        mainActivity.applicationContext, binding.mediaRouteButton
                    )
                } catch (e: Exception) {
                    // Framework initialization failed, no Cast capabilities
                }
            }

            artworkAdapter?.startTimer()
            showBatteryWarning(context)
        }
    }

    /**
     * Stops player callbacks while the fragment is not in the foreground; onResume registers
     * again.
     */
    override fun onPause() {
        playbackService.deregisterNotificationObserver()
        super.onPause()
    }

    /**
     * Registers first and then refreshes, so the screen is current and later changes arrive as
     * callbacks.
     */
    override fun onResume() {
        super.onResume()
        playbackService.registerNotificationObservers(this@PlayerFragment)
        refreshNowPlaying()
    }

    /**
     * Undoes what onViewCreated started: the browser connection, the Cast listener and the
     * slideshow timer.
     */
    override fun onDestroyView() {
        mediaBrowser?.disconnect()

        context?.let {
            if (isPlayServicesAvailable()) {
                castContext?.removeCastStateListener(this@PlayerFragment)
            }
        }

        artworkAdapter?.stopTimer()
        super.onDestroyView()
    }

    /**
     * Any Cast state other than no devices triggers a metadata fetch whose result is ignored here.
     */
    override fun onCastStateChanged(state: Int) {
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            playbackService.fetchPlayerMetadata() { }
        }
    }

    /**
     * Shows an interstitial only when the playable allows it; a null playable never does.
     */
    override fun handlePlaybackStateChange(playable: UnmanagedPlayable?) {
        (activity as? MainActivity)?.let {
            if (playable?.isAllowInterstitial == true) {
                it.maybeShowInterstitialAd()
            }
        }
        refreshNowPlaying()
    }

    override fun handleTrackChange(track: UnmanagedTrack?, parent: UnmanagedPlayable?) {
        updateTrackInfo(track, parent)
    }

    override fun handlePlayQueueEmpty() {
        (activity as? MainActivity)?.openDrawer()
    }

    /**
     * A null state is ignored, so the bar and labels keep their last values.
     */
    override fun handleDurationChange(state: TimerBarState?) {
        if (state == null) {
            return
        }

        binding.playerView.progressBar.setBufferedPosition(state.bufferedPosition.toMillis())
        binding.playerView.progressBar.setPosition(state.position.toMillis())
        binding.playerView.progressBar.setDuration(state.duration.toMillis())
        binding.playerView.elapsedTime.text = state.position.toString()
        binding.playerView.totalDuration.text = state.duration.toString()
    }

    /**
     * Passes a null track so only the playable's title and subtitle are shown, with no analytics
     * event and no artwork change.
     */
    override fun handleCastSessionUpdate(from: CastSessionUpdate) {
        updateTrackInfo(null, from.playable)
        handleDurationChange(from.timerBarState)

        val isPlaying = from.isPlaying
        binding.playerView.play.visibility = if (isPlaying) View.GONE else View.VISIBLE
        binding.playerView.pause.visibility = if (isPlaying) View.VISIBLE else View.GONE
    }
}
