/*
 * Robolectric tests of the main screen's search page, player controls and right drawer, with
 * BackendRule active. Unlike LibraryJobsTest, these tests keep the bound PlaybackService.
 * deliver() passes each intent the screen started to the service's onStartCommand by hand, so the
 * commands are both checked and carried out. After each test, stopPlayback sends a stop through
 * the helper, delivers it, and clears LocalBroadcastManager's static instance.
 */
package ui.player

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.shawnlin.numberpicker.NumberPicker
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.api.ApiClient
import app.model2.Bookmark
import app.model2.Config2
import app.model2.Song
import backend.BackendRule
import backend.awaitMain
import com.applovin.sdk.AppLovinPrivacySettings
import com.britenia.djlobo.DJLoboApplication
import com.britenia.djlobo.R
import com.britenia.djlobo.activities.MainActivity
import com.britenia.djlobo.bindPlaybackService
import com.britenia.djlobo.client.Search
import com.britenia.djlobo.fragments.DetailListFragment
import com.britenia.djlobo.fragments.RightDrawerFragment
import com.britenia.djlobo.fragments.SongsFragment
import com.britenia.djlobo.services.PlaybackService
import com.britenia.djlobo.services.PlaybackServiceHelper
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayInputStream
import java.io.File
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Jobs 5 (search), 12 (player screen) and 14 (right drawer), driven from the main screen.
@RunWith(RobolectricTestRunner::class)
// Its own sandbox, so state it leaves in the app's classes doesn't reach the other test classes.
@Config(instrumentedPackages = ["app.artists"])
class ScreenJobsTest {
    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlaybackService
    private val realm get() = (app as DJLoboApplication).realm

    private fun launch(): MainActivity {
        // Consent given earlier: the ad SDK starts, as it does for a user who can reach the screens.
        AppLovinPrivacySettings.setHasUserConsent(true, app)
        // Kept so that deliver() can run the screen's commands on this very service instance.
        service = bindPlaybackService(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { activity.findViewById<View>(R.id.appLoadProgress)!!.visibility == View.GONE }
        return activity
    }

    /** Stops what a test played, so no player or timer of it runs on into the next test. */
    @After
    fun stopPlayback() {
        if (::service.isInitialized) {
            // The stop is sent as a started-service intent; deliver runs it, together with
            // anything still queued, before the test ends.
            PlaybackServiceHelper(app, null).stopPlaying()
            deliver()
        }
        // The process-wide LocalBroadcastManager outlives Robolectric's reset and would carry this
        // test's screens' receivers and its players' pending broadcasts into later tests.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs only what is due now on the main looper, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains the started-service queue, so a second call returns only intents started since the
     * first.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedService }.toList()

    /** The commands the screen sent, run by the service; the metadata fetches are left out of the answer. */
    private fun deliver(): List<Intent> = started().onEach { service.onStartCommand(it, 0, 1) }
        .filter { it.action != PlaybackService.CMD_FETCH_METADATA }.also { idle() }

    private fun seeks() = deliver().map { it.getLongExtra(PlaybackService.SEEK_POSITION, -1) }

    /**
     * Fails the test when no dialog has been shown or the latest one is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Battery warnings are told apart by the start of their message text; dialogs without a
     * message view are skipped by the null-safe calls.
     */
    private fun batteryWarnings() = ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(android.R.id.message)?.text?.startsWith("If you are facing issues") == true }

    @Test
    fun searchShowsEachTypesResultsPlaysThemOpensActionsAndTogglesTheHeart() {
        val activity = launch()
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.searchMenuItemExpanded).expandActionView()
        idle()
        val search = activity.supportFragmentManager.findFragmentById(R.id.content_main) as SearchFragment
        val tabs = search.requireView().findViewById<TabLayout>(R.id.searchTabs)!!
        val list = search.requireView().findViewById<ListView>(R.id.searchResults)!!
        fun results(tab: Int, query: String): List<String> {
            // The new tab first repeats the last query, which finds nothing under that type here.
            tabs.getTabAt(tab)!!.select()
            // Waiting for the repeated query's empty result first means the next wait cannot pass
            // on stale rows from the previous tab.
            awaitMain { list.adapter.count == 0 }
            activity.searchViewProperty!!.setQuery(query, true)
            // Waits until every row contains the new query, ignoring case, in its artist, title or
            // file name, so rows from an earlier query cannot pass.
            awaitMain { list.adapter.count > 0 && (0 until list.adapter.count).all { (list.adapter.getItem(it) as Search.SongSearchResult).let { r -> query.lowercase() in "${r.artistName} ${r.songTitle} ${r.fileName}".lowercase() } } }
            return (0 until list.adapter.count).map { (list.adapter.getItem(it) as Search.SongSearchResult).songTitle }
        }
        assertEquals(listOf("Night Groove", "Midnight Line"), results(0, "kali"))
        assertEquals(listOf("Ocean Drive", "Ocean Salsa"), results(1, "ocean"))
        assertEquals(listOf("Bailando Hoy", "Ocean Salsa"), results(2, "fiesta"))

        // Discards intents started so far, so that last() below is the tap's own play command.
        started()
        val row = list.getChildAt(1)
        row.performClick()
        val play = started().last()
        assertEquals(PlaybackService.CMD_PLAY, play.action)
        assertEquals(1, play.getIntExtra(PlaybackService.PLAY_POSITION, -1))

        row.findViewById<View>(R.id.navigation_item_more)!!.performClick()
        assertTrue(dialog().isShowing && dialog().findViewById<View>(R.id.dialogCueToggle) != null)

        val song = Song.findById(102, realm)!!
        assertTrue(!song.isInList())
        row.findViewById<View>(R.id.toggleFavoriteButton)!!.performClick()
        idle()
        // The heart's change is applied only when the snackbar action is clicked.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        assertTrue(song.isInList())
    }

    @Test
    fun playerButtonsSendTheirCommandsAndShuffleCyclesAndIsStored() {
        val activity = launch()
        // single() also checks that launch showed the battery warning exactly once.
        val battery = batteryWarnings().single() as AlertDialog
        assertTrue(activity.findViewById<View>(R.id.mediaRouteButton)!!.visibility == View.VISIBLE)
        // Runs launch's own commands first, so the next deliver() holds only the button commands,
        // in click order.
        deliver()

        val shuffleStates = mutableListOf<Int>()
        // Shuffle is clicked three times so that a full cycle can be seen; the stored state is
        // read after each of those clicks.
        for (id in listOf(R.id.play, R.id.pause, R.id.shuffleNext, R.id.shufflePrev, R.id.toggleRadio, R.id.shuffle, R.id.shuffle, R.id.shuffle)) {
            activity.findViewById<View>(id)!!.performClick()
            if (id == R.id.shuffle) shuffleStates += Config2.getShuffleState(realm)
        }
        assertEquals(listOf(PlaybackService.CMD_RESUME, PlaybackService.CMD_PAUSE, PlaybackService.CMD_NEXT,
            PlaybackService.CMD_PREVIOUS, PlaybackService.CMD_TOGGLE_RADIO) + List(3) { PlaybackService.CMD_UPDATE_SHUFFLE_STATE }, deliver().map { it.action })
        // The three clicks store 1, 2 and then 0, so the state wraps around after 2.
        assertEquals(listOf(1, 2, 0), shuffleStates)

        // The battery warning is kept answered once Ok is tapped.
        battery.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Forgets the first launch's dialogs, so the check below sees only what the second launch
        // shows.
        ShadowDialog.reset()
        // A second activity on the same app: the Ok answer must have been stored for it to show no
        // warning.
        launch()
        assertTrue(batteryWarnings().isEmpty())
    }

    @Test
    fun rightDrawerOpensPagesSendsFeedbackAndOpensAFeaturedArtist() {
        val activity = launch()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val drawer = host.childFragmentManager.primaryNavigationFragment as RightDrawerFragment
        // The drawer is a Compose list; each row runs its navigation item's action, as here.
        fun tap(title: Int) = drawer.navigationItems.single { it.title == title }.action!!.invoke().also { idle() }

        listOf(R.string.videos, R.string.biography, R.string.help, R.string.privacy_policy, R.string.terms_amp_conditions).forEach(::tap)
        // Each of the five pages adds a WebViewFragments to the activity's manager. Their url
        // arguments are compared in tap order, with the expected values built through
        // ApiClient.pageUrl.
        assertEquals(listOf("https://www.youtube.com/user/examplechannel", "artist-biography.html", "faq.html", "privacypolicy.html", "termsofservice.html").map(ApiClient::pageUrl),
            activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragments>().map { it.requireArguments().getString("url") })

        tap(R.string.feedback)
        val form = dialog()
        // Feedback type item 1 must arrive at the server as requestTypeValue 1.
        form.findViewById<Spinner>(R.id.feedbackTypeChooser)!!.setSelection(1)
        form.findViewById<EditText>(R.id.feedbackText)!!.setText("The mix stops")
        form.findViewById<EditText>(R.id.feedbackSubmitterEmail)!!.setText("dj@example.com")
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The form is sent over gRPC off the main thread, so the test waits until the server has
        // recorded it.
        awaitMain { backend.server.feedback.isNotEmpty() }
        val sent = backend.server.feedback.single()
        assertEquals(listOf("The mix stops", "dj@example.com", 1), listOf(sent.details, sent.email, sent.requestTypeValue))

        for (title in listOf(R.string.social, R.string.contact_us)) {
            tap(title)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is DetailListFragment)
            // Popping back to the drawer before the next item means each tap is checked from the
            // same starting screen.
            host.navController.popBackStack()
            idle()
        }
        // Called directly with 10, not through a navigation item; the screen must end on a
        // SongsFragment.
        drawer.onItemSelected(10)
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SongsFragment)
    }
}
