/*
 * Robolectric tests of the main screen's library drawer. Each test launches MainActivity with
 * BackendRule active, taps a drawer tab, drives the page's views or Compose semantics nodes, and
 * then checks the stored data and the intents sent to PlaybackService. The helpers share one flow.
 * launch waits until the load progress is gone. tab clicks the TabLayout and finds the page by its
 * tag. settle advances the main looper so that posted UI updates land before the asserts. Because
 * played() drains the started-service queue, each call sees only intents started after the
 * previous one.
 */
package ui.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.model2.Bookmark
import app.model2.Category
import app.model2.Config2
import app.model2.Cue
import app.model2.Playlist
import app.model2.Song
import backend.BackendRule
import com.applovin.sdk.AppLovinPrivacySettings
import backend.awaitMain
import com.britenia.djlobo.DJLoboApplication
import com.britenia.djlobo.R
import com.britenia.djlobo.activities.MainActivity
import com.britenia.djlobo.bindPlaybackService
import com.britenia.djlobo.fragments.SongsFragment
import com.britenia.djlobo.services.PlaybackService
import com.britenia.djlobo.utilities.Duration
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The library tabs of the left drawer after the start, with the stand-in backend: each tab's list,
// its empty state, its taps and the song rows' actions, clicked on the real views.
// The Compose lists (categories, playlists) are driven through their semantics' click actions.
// Its own sandbox (instrumentedPackages): Compose's process-wide state must not reach the other classes.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ui.player"])
class LibraryJobsTest {
    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the application's realm at that moment rather than a value
     * captured when the test object was built.
     */
    private val realm get() = (app as DJLoboApplication).realm

    private fun launch(): MainActivity {
        bindPlaybackService(app)
        // The consent dialog that loads the ads is answered (MainActivityTest covers it).
        AppLovinPrivacySettings.setHasUserConsent(true, app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // awaitMain waits until the load progress view is GONE; every test expects the drawer to
        // be usable once launch returns.
        awaitMain { activity.findViewById<View>(R.id.appLoadProgress)!!.visibility == View.GONE }
        return activity
    }

    /**
     * Ten idleFor steps of 50 ms move the main looper's clock 500 ms in all, which runs delayed
     * posts due within that time. idle() alone would run only what is due now.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS) }

    /** Taps the tab at [position] in the left drawer and returns the page it shows. */
    private fun MainActivity.tab(position: Int): Fragment {
        val library = supportFragmentManager.findFragmentById(R.id.left_nav_bar_container) as LibraryTabsFragment
        // The tab view is clicked like a user tap rather than selected in code, so the page change
        // goes through the same listeners.
        library.requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(position)!!.view.performClick()
        settle()
        // The page is found by the tag "f" plus its position (tab 3 gives "f3"), so it must exist
        // by the time settle returns; !! fails the test otherwise.
        return library.childFragmentManager.findFragmentByTag("f$position")!!
    }

    /**
     * The newest fragment in the page's child manager is its current screen: the list at first,
     * and after a row is tapped, the SongsFragment that the row opened.
     */
    private fun Fragment.child(): Fragment = childFragmentManager.fragments.last()

    /**
     * The page view's first child must be the Compose root (RootForTest).
     * getAllSemanticsNodes(true) reads the merged tree, so a row's text and its click action sit
     * on one node.
     */
    private fun View.nodes(): List<SemanticsNode> =
        ((this as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)

    /**
     * Nodes without a Text property give an empty list instead of throwing, so any node can be
     * searched by text.
     */
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    /**
     * Runs the node's OnClick action directly, with no touch input. It throws when the node has
     * none, which is why row() only picks nodes that carry OnClick.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The first clickable node whose texts include the title. It throws NoSuchElementException
     * when the list does not show that title.
     */
    private fun View.row(title: String) = nodes().first { title in it.texts() && SemanticsActions.OnClick in it.config }

    /**
     * The first node whose content description is exactly "Shuffle". On the playlists page,
     * clicking this same node starts the deletion that the snackbar then confirms.
     */
    private fun View.icon() = nodes().first { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } == listOf("Shuffle") }

    private fun MainActivity.clickSnackbarYes() {
        // Settles first so that the snackbar has been attached to the window before the search
        // below.
        settle()
        fun find(v: View): View? = if (v.id == com.google.android.material.R.id.snackbar_action) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Depth-first walk of the decor view for the snackbar's action button; !! fails the test
        // when no snackbar is showing.
        find(window.decorView)!!.performClick()
        // Settles after the click so that the confirmed action's results are in place for the
        // asserts.
        settle()
    }

    private fun played(): Intent =
        generateSequence { shadowOf(app).nextStartedService }.last { it.action == PlaybackService.CMD_PLAY }

    /**
     * -1 stands for an intent without a position extra, so the asserts can tell a missing position
     * apart from 0.
     */
    private fun Intent.position() = getIntExtra(PlaybackService.PLAY_POSITION, -1)

    private fun Intent.source() = getStringExtra(PlaybackService.PLAYBACK_SOURCE)

    /**
     * The number of playables sent as the queue; !! fails when the intent carries no queue at all.
     */
    private fun Intent.queueSize() = getParcelableArrayExtra(PlaybackService.PLAY_PARAM_PLAYABLES)!!.size

    /**
     * !! fails the test when no song with that id is stored.
     */
    private fun song(id: Int) = Song.findById(id, realm)!!

    private fun SongsFragment.list() = requireView().findViewById<RecyclerView>(R.id.songsList)!!

    @Test
    fun categoriesListToggleShuffleAndOpenTheirSongsWithReload() {
        val activity = launch()
        val page = activity.tab(0)
        val list = page.child().requireView()
        // A fresh install: the toggles show as soon as the player stores shuffle mode 2.
        assertFalse(list.nodes().any { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } == listOf("Shuffle") })
        Config2.setShuffleState(2, realm)
        settle()
        // Only nodes with a click action count as rows, and each row's first text is its title, so
        // this checks both which categories are shown and their order.
        assertEquals(listOf("House", "Latin"), list.nodes().filter { SemanticsActions.OnClick in it.config }.mapNotNull { it.texts().firstOrNull() })

        // Categories start in shuffle; the icon takes House out.
        list.icon().click()
        // One click changes both the stored category (id 1, House) and the state of the page's
        // first item, so the UI and the store must agree.
        assertFalse(Category.findById(1, realm)!!.isShuffleValue())
        assertFalse((page.child() as CategoryListFragment).items[0].shuffled.value)

        list.row("House").click()
        settle()
        val songs = page.child() as SongsFragment
        assertEquals("House", songs.requireView().findViewById<TextView>(R.id.categoryToolbarTitle)!!.text)
        // House holds two songs at this point, one of which is song 103.
        assertEquals(2, songs.list().adapter!!.itemCount)

        realm.executeTransaction { song(103).deleteFromRealm() }
        // Read without settle: the adapter drops to 1 as soon as the transaction commits.
        assertEquals(1, songs.list().adapter!!.itemCount)
        songs.requireView().findViewById<View>(R.id.reloadSongsList)!!.performClick()
        // The count returns to 2 even though song 103 was deleted locally, so the reload does more
        // than reread the stored songs. awaitMain waits for that fetch.
        awaitMain { songs.list().adapter!!.itemCount == 2 }
    }

    @Test
    fun cueTabShowsItsEmptyStateThenPlaysTheCueQueueFromTheTappedRow() {
        val activity = launch()
        val list = activity.tab(1).requireView().findViewById<ListView>(R.id.cuesList)!!
        // The empty state is the ListView's emptyView, which shows while the adapter has no rows.
        assertEquals(View.VISIBLE, list.emptyView.visibility)

        // Cued while the categories tab shows; the cue tab lists them when it shows again.
        activity.tab(0)
        song(103).toggleFavorite(realm)
        song(101).toggleFavorite(realm)
        settle()
        // Returning to the cue tab is what makes it list the two songs cued meanwhile.
        activity.tab(1)
        assertEquals(View.VISIBLE, list.visibility)
        // Tapping row 1 of the two cued songs must play the whole cue as the queue (size 2),
        // starting at position 1.
        list.getChildAt(1).performClick()

        val play = played()
        assertEquals("Cue", play.source())
        assertEquals(1, play.position())
        assertEquals(2, play.queueSize())

        // "Remove from Cue" in the actions of both songs' search results (Kali Moon is in both)
        // takes them off the tab, which shows its empty state again.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.searchMenuItemExpanded).expandActionView()
        settle()
        val results = activity.findViewById<ListView>(R.id.searchResults)!!
        activity.searchViewProperty!!.setQuery("kali", true)
        // Waits until both songs are found before any rows are clicked.
        awaitMain { results.adapter.count == 2 }
        // An extra settle so the ListView lays out its two rows before getChildAt reads them.
        settle()
        // For each of the two result rows, the more button opens an AlertDialog whose cue toggle
        // takes that song off the cue.
        for (row in 0..1) {
            results.getChildAt(row).findViewById<View>(R.id.navigation_item_more)!!.performClick()
            settle()
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.dialogCueToggle)!!.performClick()
        }
        settle()
        assertEquals(0, list.adapter.count)
        assertEquals(View.VISIBLE, list.emptyView.visibility)
    }

    @Test
    fun favoritesTabShowsPlaylistMinusOneOrItsEmptyState() {
        val activity = launch()
        val view = activity.tab(2).requireView()
        val list = view.findViewById<RecyclerView>(R.id.favoritesList)!!
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.favorites_empty_view)!!.visibility)

        // toggleInList puts song 101 in the favorites list; its row then replaces the empty view.
        song(101).toggleInList(realm)
        settle()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.favorites_empty_view)!!.visibility)
        assertEquals("Sunset Session", list.getChildAt(0).findViewById<TextView>(R.id.song_title)!!.text)
    }

    @Test
    fun playlistsTabListsOpensAndDeletesAfterConfirmation() {
        val activity = launch()
        val page = activity.tab(3)
        val list = page.child().requireView()
        val empty = app.getString(R.string.no_playlist_title)
        // The empty page shows the no_playlist_title string as a text node in the Compose list.
        assertTrue(list.nodes().any { empty in it.texts() })

        // Created straight in the store while the page is shown; settle lets the Compose list pick
        // it up.
        Playlist.createPlaylistWithSong("Mix", song(101), realm)
        settle()
        list.row("Mix").click()
        settle()
        val songs = page.child() as SongsFragment
        assertEquals("Mix", songs.requireView().findViewById<TextView>(R.id.categoryToolbarTitle)!!.text)
        assertEquals(1, songs.list().adapter!!.itemCount)

        list.icon().click()
        activity.clickSnackbarYes()
        // The playlist is only deleted once the snackbar's action is clicked, and the empty text
        // returns afterwards.
        assertTrue(Playlist.getAllPlaylists(realm).isEmpty())
        assertTrue(list.nodes().any { empty in it.texts() })
    }

    @Test
    fun bookmarksTabPlaysFromABookmarkAndDeletesAfterConfirmation() {
        val activity = launch()
        val list = activity.tab(4).requireView().findViewById<ListView>(R.id.bookmarksList)!!
        assertEquals(View.VISIBLE, list.emptyView.visibility)

        Bookmark.createBookmark("Drop", song(101), Duration(1, 30), realm)
        settle()
        val row = list.getChildAt(0)
        // Bookmark rows show the bookmark's own title, not the song's title.
        assertEquals("Drop", row.findViewById<TextView>(R.id.bookmarkTitle)!!.text)
        row.performClick()
        val play = played()
        assertEquals("Bookmarks", play.source())
        // A bookmark plays as a one-item source, so its position is 0.
        assertEquals(0, play.position())

        // A long press asks to delete the bookmark; the deletion waits for the snackbar's
        // confirmation.
        row.performLongClick()
        activity.clickSnackbarYes()
        assertTrue(Bookmark.findAllBookmarks(realm).isEmpty())
        assertEquals(View.VISIBLE, list.emptyView.visibility)
    }

    @Test
    fun songRowsPlayFromTheTappedPositionAndOfferTheirActions() {
        val activity = launch()
        val page = activity.tab(0)
        page.child().requireView().row("House").click()
        settle()
        val list = (page.child() as SongsFragment).list()

        // Row 1 of House's two songs; the play must carry the whole category as the queue.
        list.getChildAt(1).performClick()
        val play = played()
        assertEquals("Category", play.source())
        assertEquals(1, play.position())
        assertEquals(2, play.queueSize())

        // More: the cue toggle, then the playlist picker that creates "Mix" with the song.
        list.getChildAt(0).findViewById<View>(R.id.navigation_item_more)!!.performClick()
        settle()
        val more = ShadowDialog.getLatestDialog() as AlertDialog
        val cue = more.findViewById<TextView>(R.id.dialogCueToggle)!!
        cue.performClick()
        // Cueing the first row (song 101) makes it the only unplayed cue, and the same view's
        // label flips to the remove text.
        assertEquals(listOf(101), Cue.getUnplayedCues(realm).map { it.id() })
        assertEquals("Remove from Cue", cue.text.toString())
        more.findViewById<View>(R.id.dialogAddToPlaylist)!!.performClick()
        settle()
        // var, because a second picker is opened further down.
        var picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.findViewById<TextView>(R.id.newPlaylistName)!!.text = "Mix"
        // With a name typed, OK creates the playlist "Mix" holding the song.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf(101), Playlist.getAllPlaylists(realm).single().songs?.map { it.id })

        // The other song joins "Mix" through the picker's list.
        list.getChildAt(1).findViewById<View>(R.id.navigation_item_more)!!.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.dialogAddToPlaylist)!!.performClick()
        settle()
        picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the chooser is selected; OK then adds song 103 to the existing Mix instead of
        // creating a new playlist, so Mix holds 101 followed by 103.
        picker.findViewById<Spinner>(R.id.playlistChooser)!!.setSelection(1)
        settle()
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf(101, 103), Playlist.getAllPlaylists(realm).single().songs?.map { it.id })

        // The heart adds the song to the favorites once confirmed.
        list.getChildAt(0).findViewById<View>(R.id.toggleFavoriteButton)!!.performClick()
        activity.clickSnackbarYes()
        assertTrue(song(101).isInList())
    }

    @Test
    fun songRowsOfAPlaylistRemoveTheSongFromIt() {
        val activity = launch()
        // Created before the tab opens, so the playlists page lists Mix from the start.
        Playlist.createPlaylistWithSong("Mix", song(101), realm)
        val page = activity.tab(3)
        page.child().requireView().row("Mix").click()
        settle()
        val list = (page.child() as SongsFragment).list()

        list.getChildAt(0).findViewById<View>(R.id.navigation_item_more)!!.performClick()
        settle()
        // In a playlist's song list, the dialogAddToPlaylist view reads "Remove from Playlist".
        // Clicking it removes the song at once, with no confirmation step.
        val remove = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.dialogAddToPlaylist)!!
        assertEquals("Remove from Playlist", remove.text.toString())
        remove.performClick()
        assertFalse(Playlist.getAllPlaylists(realm).single().songs!!.any { it.id == 101 })
    }
}
