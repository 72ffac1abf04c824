/*
 * Tests MainActivity with a BackendServer that BackendRule starts around each test, and with
 * PlaybackService bound as in StartApp. Most tests launch the activity and run the main looper,
 * either until the loading view is gone or for one pass. They then check fragments, the Realm
 * store, shared preferences, shown dialogs, analytics events, toasts or the service commands the
 * activity started. The helpers find consent dialogs by the WebView inside them, reach the drawer
 * as the first child of the content view, and drain started services into a list of actions.
 */
package com.britenia.djlobo.activities

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiClient
import app.model2.Song
import backend.BackendRule
import backend.awaitMain
import com.applovin.sdk.AppLovinPrivacySettings
import com.britenia.djlobo.DJLoboApplication
import com.britenia.djlobo.R
import com.britenia.djlobo.bindPlaybackService
import com.britenia.djlobo.client.Config.ConfigKey
import com.britenia.djlobo.services.PlaybackService
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.player.LibraryTabsFragment
import ui.player.PlayerFragment

// The main screen after the start, with the stand-in backend: layout, sync, ads and consent, back.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun launch(): MainActivity {
        bindPlaybackService(app)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    // The consent dialog shows the privacy policy in a WebView.
    private fun consentDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(android.R.id.content)?.let(::hasWebView) == true }.map { it as AlertDialog }

    /**
     * Searches the view tree depth first for any WebView.
     */
    private fun hasWebView(view: View): Boolean = view is WebView || (view is ViewGroup && (0 until view.childCount).any { hasWebView(view.getChildAt(it)) })

    private fun MainActivity.loading() = findViewById<View>(R.id.appLoadProgress)!!

    /**
     * The cast fails if the root of the content frame is not a DrawerLayout.
     */
    private fun MainActivity.drawer() = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as DrawerLayout

    /**
     * Pulls started-service intents until none remain, so each call returns only the actions
     * started since the previous call.
     */
    private fun startedCommands(): List<String?> =
        generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()

    @Test
    fun mainScreenShowsPlayerAndLibraryAndSyncsCatalogAndConfig() {
        val activity = launch()
        // awaitMain fails after 10 s if the loading view never becomes GONE.
        awaitMain { activity.loading().visibility == View.GONE }

        val fragments = activity.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.content_main) is PlayerFragment)
        val library = fragments.findFragmentById(R.id.left_nav_bar_container) as LibraryTabsFragment
        // The library pager is expected to have five tabs.
        assertEquals(5, library.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter!!.itemCount)

        val realm = (app as DJLoboApplication).realm
        // The ids are sorted, so the check does not depend on the order the query returns.
        assertEquals(listOf(101, 102, 103, 104), realm.where(Song::class.java).findAll().map { it.id }.sortedBy { it })
        assertEquals("Night Owl Live Radio", prefs.getString(ApiClient.configPath(ConfigKey.LIVE_STREAM_NAME), null))
        // interstitial_window is read with a default of 0, so a value of 4 shows that the synced
        // config was written.
        assertEquals(4, prefs.getInt("interstitial_window", 0))
    }

    @Test
    fun aRotationKeepsOnePlayerAndOneLibrary() {
        bindPlaybackService(app)
        // recreate rebuilds the activity as a rotation would. Fragments restored from saved state
        // must not be added a second time, so each type is counted exactly once.
        val fragments = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get().supportFragmentManager.fragments
        assertEquals(1, fragments.count { it is PlayerFragment })
        assertEquals(1, fragments.count { it is LibraryTabsFragment })
    }

    @Test
    fun consentIsAskedOnceAndKept() {
        launch()
        idleMain()
        // single fails unless exactly one consent dialog is showing.
        val dialog = consentDialogs().single()
        assertFalse(AppLovinPrivacySettings.hasUserConsent(app))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        assertTrue(AppLovinPrivacySettings.hasUserConsent(app))

        // Clearing the recorded dialogs leaves only those from the second launch. The consent
        // stored by the click must keep that launch from asking again.
        ShadowDialog.reset()
        launch()
        idleMain()
        assertTrue(consentDialogs().isEmpty())
    }

    @Test
    fun interstitialShowsOnceInEachWindowOfPlays() {
        AppLovinPrivacySettings.setHasUserConsent(true, app)
        val activity = launch()
        awaitMain { activity.loading().visibility == View.GONE }
        // Robolectric starts no androidx.startup provider, so the process lifecycle never reports
        // the foreground that a user playing songs is in.
        (app as DJLoboApplication).inForeground = true
        val analytics = FirebaseAnalytics.getInstance(app)
        // Events logged before the loop are counted here and subtracted, so they do not appear in
        // shownAfter.
        val before = analytics.events.count { it.first == "INTERSTITIAL_AD_SHOWN" }

        // The stand-in sets a window of 4 plays; the ad comes on the third play of each window.
        val shownAfter = (1..8).map {
            activity.maybeShowInterstitialAd()
            idleMain()
            analytics.events.count { it.first == "INTERSTITIAL_AD_SHOWN" } - before
        }
        // Plays 1 to 4 make the first window and 5 to 8 the second. Their third plays, 3 and 7,
        // are where the count rises.
        assertEquals(listOf(0, 0, 1, 1, 1, 1, 2, 2), shownAfter)
    }

    @Test
    fun backClosesAnOpenDrawerThenExitsOnASecondPressWithinTwoSeconds() {
        val activity = launch()
        activity.drawer().openDrawer(GravityCompat.START, false)
        // With the drawer open, back closes it and does not count toward exiting.
        activity.onBackPressed()
        // The drawer slides shut as frames are drawn.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            // Drawing into a 1x1 bitmap only triggers a frame, so the drawer's slide can move
            // forward.
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        }
        assertFalse(activity.drawer().isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)

        // Drains the commands from the launch, so the checks below see only those from the back
        // presses.
        startedCommands()
        activity.onBackPressed()
        assertEquals("To exit, press again", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The first press only warns, and the service is not told to stop.
        assertFalse(startedCommands().contains(PlaybackService.CMD_STOP))

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // A second press within two seconds finishes the activity and sends CMD_STOP to the
        // service.
        assertTrue(startedCommands().contains(PlaybackService.CMD_STOP))
    }
}
