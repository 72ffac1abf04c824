/*
 * Hosts the music player in a drawer layout and ties together playlist dialogs, session setup,
 * analytics, push state and interstitial ads. onCreate builds the view binding, analytics and
 * playback helper first, because the AppLovin init callback later passes them into the
 * interstitial listener. Session and ad state is kept in default SharedPreferences: a session
 * UUID, a play counter, an ad window and the time of the last back press. Ads load only after the
 * privacy consent step, and maybeShowInterstitialAd decides whether to show one from the play
 * counter.
 */
package com.britenia.djlobo.activities

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.britenia.djlobo.R
import com.britenia.djlobo.services.PlaybackServiceHelper
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import java.util.UUID
import app.ui.binding.ActivityMainBinding
import app.ui.binding.AddPlaylistDialogBinding
import app.ui.binding.MoreActionsDialogBinding
import app.model2.Song
import app.model2.Playlist
import app.core.AppLoadTasks
import app.core.Analytics
import app.core.EditAction
import app.core.showToast
import app.artists.AlertDialogWrapper
import app.setup.isAppFlagEnabled
import app.setup.getRealmConfig
import app.api.ApiClient
import app.playback.InterstitialAdListener
import app.playback.PlaylistSpinnerListener
import ui.player.PlayerFragment
import ui.player.LibraryTabsFragment
import ui.player.SearchFragment
import adapters.PlaylistChooserAdapter

class MainActivity : AppCompatActivity() {
    private var searchView: SearchView? = null
    private lateinit var musicPlayerFragment: PlayerFragment
    /**
     * Assigned in onCreate and used by ad, back-press and ad-listener code, so no other method may
     * run before onCreate.
     */
    lateinit var playbackService: PlaybackServiceHelper
    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set
    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned only inside the post-consent callback, so maybeShowInterstitialAd needs that
     * callback to have run first.
     */
    private lateinit var interstitialAd: MaxInterstitialAd
    private lateinit var adListener : InterstitialAdListener

    private fun initInterstitialAd() {
        interstitialAd = MaxInterstitialAd(resources.getString(R.string.interstitial_unit_id), this)
        adListener = InterstitialAdListener(this, firebaseAnalytics, playbackService, interstitialAd)
        interstitialAd.setListener(adListener)
        interstitialAd.loadAd()
    }

    private fun setupToolbar() {
        binding.appBarMain.toolbar.setLogo(ContextCompat.getDrawable(this, R.drawable.logo))
        // The empty title leaves only the logo in the toolbar.
        binding.appBarMain.toolbar.setTitle("")
        setSupportActionBar(binding.appBarMain.toolbar)
        // syncState aligns the toolbar's drawer indicator with the drawer's current open or closed
        // state.
        val toggle = ActionBarDrawerToggle(this, binding.drawer, binding.appBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        toggle.syncState()
    }

    private fun showPlaylistPicker(song: Song) {
        val addDialog = AddPlaylistDialogBinding.inflate(layoutInflater)
        // The positive-button callback reads the spinner choice; a playlist with id -1 is the "New
        // Playlist" entry added in the show block below.
        val newPlaylistDialog = AlertDialogWrapper.create(this, addDialog.getRoot(), song.album, { _: AlertDialog ->
            val chosen = addDialog.playlistChooser.selectedItem as Playlist
            // Without a Realm config the dialog closes without changing any playlist.
            val realm = application.getRealmConfig() ?: return@create

            if (chosen.id() == -1) {
                val name = addDialog.playlistName.text.toString()
                // An empty name creates nothing; a null result from createPlaylistWithSong skips
                // both analytics events.
                if (!name.isEmpty()) {
                    val pl = Playlist.createPlaylistWithSong(name, song, realm)
                    if (pl != null) {
                        Analytics.instance.logSongPlaylistChange(pl, song, EditAction.Add)
                        Analytics.instance.logPlaylistChange(pl, EditAction.Add)
                    }
                }
            } else {
                chosen.addSong(song, realm)
                Analytics.instance.logSongPlaylistChange(chosen, song, EditAction.Add)
            }
        })

        newPlaylistDialog.show { alertDialog: AlertDialog ->
            val defaultCueList = Playlist()
            defaultCueList.playlistName = "New Playlist"
            defaultCueList.id = -1

            val realm = this.application.getRealmConfig() ?: return@show
            // Only playlists not yet holding the song are listed, so an existing choice never adds
            // a duplicate entry.
            val playlists = Playlist.findPlaylistsWithoutSong(song, realm).toMutableList()
            playlists.add(0, defaultCueList)

            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // The button starts disabled and stays so until a valid name is typed.
            positiveButton.setEnabled(false)

            addDialog.playlistName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    if (button != null) {
                        if (TextUtils.isEmpty(charSequence?.toString())
                        ) {
                            button.isEnabled = false
                        } else {
                            // Duplicate names are rejected against every listed name, the
                            // placeholder included, so typing "New Playlist" keeps the button
                            // disabled.
                            button.isEnabled = !playlists.any { it.playlistName == (charSequence?.toString() ?: "") }
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            val playlistSpinnerListener = PlaylistSpinnerListener(playlists, alertDialog)

            addDialog.playlistChooser.onItemSelectedListener = playlistSpinnerListener
            addDialog.playlistChooser.adapter = PlaylistChooserAdapter(this, playlists)
        }
    }

    private fun syncSessionState() {
        binding.appBarMain.loadProgress.visibility = View.VISIBLE
        // May be null; it is passed to AppLoadTasks as is.
        val realm = application?.let { it.getRealmConfig() };
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Depends on ensureSessionUuid having stored the UUID, which onResume does just before;
        // the callback hides the progress bar once loading finishes.
        AppLoadTasks.runAppLoad(preferences, realm, preferences.getString(getString(R.string.session_uuid), "") ?: "") {
            binding.appBarMain.loadProgress.visibility = View.GONE
        }
    }

    private fun addFragment(@IdRes resId: Int, fragment: Fragment) {
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.add(resId, fragment)
        // Fragments added here are never popped by the back button.
        transaction.disallowAddToBackStack()
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Created before setupToolbar and initAppLovinSdk because the ad listener built later
        // receives it.
        playbackService = PlaybackServiceHelper(this, application.getRealmConfig())

        // Init Fragments
        musicPlayerFragment = PlayerFragment()

        setContentView(binding.root)

        ensureSessionUuid()
        setupToolbar()

        // On recreation the fragment manager restores the fragments it already holds, so adding
        // them again would stack duplicates.
        if (savedInstanceState == null) {
            addFragment(R.id.content_main, musicPlayerFragment)
            addFragment(R.id.left_nav_bar_container, LibraryTabsFragment())
        }
        initAppLovinSdk()

        // When device state is available, the OneSignal player id and push token are cached in
        // preferences under resource-named keys.
        val status = OneSignal.getDeviceState()
        if (status != null) {
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
            val editor = sharedPref.edit()
            editor.putString(resources.getString(R.string.one_signal_player_id_pref), status.userId)
            editor.putString(resources.getString(R.string.one_signal_registration_id_pref), status.pushToken)
            editor.apply()
        }
    }

    /**
     * Initializes the AppLovin SDK
     */
    private fun initAppLovinSdk() {
        // The mediation provider is set before initializeSdk, and the completion callback first
        // runs the consent check.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this) { configuration: AppLovinSdkConfiguration? ->
            showPrivacyPolicyIfNeeded(this, {
                // The banner and the interstitial load only after consent has been given or was
                // already recorded.
                binding.appBarMain.contentMain.adView.loadAd()
                initInterstitialAd()
            }, configuration)
        }
    }

    private fun ensureSessionUuid() {
        val pref = resources.getString(R.string.session_uuid)
        // The UUID is created once per install and reused on later calls.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString(pref, null) == null) {
            val uuid = UUID.randomUUID().toString()

            val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
            editor.putString(pref, uuid)
            editor.apply()
        }

        // apply updates the in-memory preferences at once, so this read already sees a UUID
        // written just above.
        FirebaseCrashlytics.getInstance()
            .setUserId(PreferenceManager.getDefaultSharedPreferences(this).getString(pref, "") ?: "")
    }

    fun maybeShowInterstitialAd() {
        // A window of zero or less falls back to 5; the default is 10.
        val interstitialFreqPref = PreferenceManager
            .getDefaultSharedPreferences(this)
            .getInt("interstitial_window", 10)
            .let { if (it > 0) it else 5}
        val playCount = PreferenceManager.getDefaultSharedPreferences(this).getLong("PlayCount", 0)
        // Any call starts a reload if no ad is ready, even when none is shown this time.
        if (!interstitialAd!!.isReady) {
            interstitialAd!!.loadAd()
        }

        // With the flag on the counter wraps: window 10, stored count 9 saves 0. With the flag off
        // it keeps growing, for example 11 becomes 12.
        val nextPlayCount = if (this.application.isAppFlagEnabled) {
            (playCount + 1) % interstitialFreqPref
        } else {
            playCount + 1
        }

        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        editor.putLong("PlayCount", nextPlayCount)
        editor.apply()

        // The decision uses the count from before this play
        if (playCount == 2L) {
            playbackService.pausePlaying()
            interstitialAd?.showAd()
        }  else if (playCount > interstitialFreqPref) {
            if (interstitialAd?.isReady == true) {
                playbackService.pausePlaying()
                interstitialAd!!.showAd()
            }
        }
    }

    fun showAddToPlaylistDialog(song: Song, queuePlaylist: Playlist? = null) {
        val addDialog = MoreActionsDialogBinding.inflate(layoutInflater)
        val newPlaylistDialog = AlertDialogWrapper.create(this, addDialog.root, song.album)
        newPlaylistDialog.show { dialog: AlertDialog ->
            val realm = application.getRealmConfig() ?: return@show

            // The cue label reflects the song's favorite state and is refreshed after every
            // toggle.
            addDialog.cueToggleButton.setText(if (song.isFavorite(realm)) "Remove from Cue" else "Add to Cue")
            // A null queuePlaylist puts the dialog in add mode; otherwise the same button removes
            // the song from that playlist.
            addDialog.addToPlaylistButton.setText(if (queuePlaylist == null) "Add to Playlist" else "Remove from Playlist")
            addDialog.cueToggleButton.setOnClickListener {
                song.toggleFavorite(realm)
                addDialog.cueToggleButton.setText(if (song.isFavorite(realm)) "Remove from Cue" else "Add to Cue")
            }

            addDialog.addToPlaylistButton.setOnClickListener {
                // The branch is chosen from the button label, so renaming either label changes
                // which action runs.
                if (addDialog.addToPlaylistButton.getText().contains("Add")) {
                    // This dialog is dismissed before the playlist picker opens.
                    dialog.dismiss()
                    showPlaylistPicker(song)
                } else {
                    queuePlaylist?.let {
                        Playlist.removeSongFromPlaylistById(it.id(), song, realm)
                        Analytics.instance.logSongPlaylistChange(it, song, EditAction.Remove)
                    }
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ensureSessionUuid()
        // Runs after ensureSessionUuid so the load tasks receive a stored UUID.
        syncSessionState()

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, Bundle())
    }

    override fun onStart() {
        super.onStart()
        // The Flurry session is tied to onStart and onStop, so it spans the time the activity is
        // visible.
        FlurryAgent.onStartSession(this)
    }

    override fun onStop() {
        super.onStop()
        FlurryAgent.onEndSession(this)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main, menu)

        // Expanding search replaces the player with a SearchFragment and hides the category
        // chooser; collapsing restores both.
        val searchItem = menu.findItem(R.id.searchMenuItemExpanded)
        val itemChooser = menu.findItem(R.id.categoryChooser)
        searchView = searchItem.actionView as SearchView
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                val trans = this@MainActivity.supportFragmentManager.beginTransaction()
                trans.replace(R.id.content_main, SearchFragment())
                // Allowing state loss lets the swap commit even if it happens after the activity
                // state was saved.
                trans.commitAllowingStateLoss()
                itemChooser.isVisible = false

                Analytics.instance.logNamedEvent("searchButtonPressed");
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                val trans = this@MainActivity.supportFragmentManager.beginTransaction()
                // The same player instance created in onCreate is put back, not a new one.
                trans.replace(R.id.content_main, musicPlayerFragment)
                trans.commitAllowingStateLoss()
                itemChooser.isVisible = true
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.categoryChooser) {
            // The category chooser opens the end drawer; the event still goes on to the
            // superclass.
            binding.drawer.openDrawer(GravityCompat.END)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // An open drawer takes the back press; otherwise the press falls to the exit check.
        if (!closeOpenDrawers()) {
            val currTime = System.currentTimeMillis()
            val lastBackPress = PreferenceManager.getDefaultSharedPreferences(this).getLong("lastBackPress", 0)
            // A second press within 2000 ms exits: a press stored at t and another at t+1500
            // satisfies t+2000 > t+1500. The stored time persists in preferences.
            if (lastBackPress + 2000 > currTime) {
                // Playback is stopped before the activity finishes.
                playbackService.stopPlaying()
                super.onBackPressed()
            } else {
                showToast("To exit, press again")
                val prefs = PreferenceManager.getDefaultSharedPreferences(this).edit()
                prefs.putLong("lastBackPress", currTime)
                prefs.apply()
            }
        }
    }

    fun closeOpenDrawers(): Boolean {
        val leftDrawer: Boolean = binding.drawer.isDrawerOpen(GravityCompat.START)
        val rightDrawer: Boolean = binding.drawer.isDrawerOpen(GravityCompat.END)
        // Only one drawer closes per call, the start one first; the result is true if either was
        // open.
        if (leftDrawer) {
            binding.drawer.closeDrawer(GravityCompat.START)
        } else if (rightDrawer) {
            binding.drawer.closeDrawer(GravityCompat.END)
        }

        return leftDrawer or rightDrawer
    }

    fun openDrawer() {
         binding.drawer.openDrawer(GravityCompat.END)
    }

    /**
     * Stays null until onCreateOptionsMenu has inflated the menu.
     */
    val searchViewProperty: SearchView?
        get() = searchView

    companion object {
        /**
         * Displays a privacy policy alert if a user consent is required
         */
        private fun showPrivacyPolicyIfNeeded(
            activity: MainActivity,
            userConsentCallback: () -> Unit,
            configuration: AppLovinSdkConfiguration?
        ) {

            // Without recorded consent, a dialog that cannot be cancelled shows the privacy page;
            // only its Ok button stores consent and runs the callback.
            if (!AppLovinPrivacySettings.hasUserConsent(activity)) {
                val context = activity
                val privacyPolicyWebView = WebView(context)
                privacyPolicyWebView.webViewClient = WebViewClient()
                // The page URL is built by ApiClient from a relative file name.
                privacyPolicyWebView.loadUrl(ApiClient.buildUrl("privacypolicy.html"))
                val alertDialog = AlertDialog.Builder(context)
                    .setView(privacyPolicyWebView)
                    .setPositiveButton("Ok") { dialog: DialogInterface?, which: Int ->
                        AppLovinPrivacySettings.setHasUserConsent(true, activity)
                        userConsentCallback.invoke();
                    }
                    .setCancelable(false)
                    .create()
                alertDialog.show()
            } else {
                // With consent already stored, the callback runs at once with no dialog.
                userConsentCallback.invoke();
            }
        }
    }
}
