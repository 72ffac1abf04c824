/*
 * Robolectric tests that each open a fresh store through openAppRealm and then call the model
 * classes as the app does, checking the effect in Realm. They cover default playlists, migration
 * from an older schema, user playlists, favorites and the cue, bookmarks, the shuffle setting, and
 * catalog sync with promos.
 */
package app.model2

import androidx.preference.PreferenceManager
import com.britenia.djlobo.utilities.Duration
import app.setup.RealmMigration
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The library rules the tabs and song actions rest on, through the model classes as the app calls them.
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @Test
    fun firstOpenCreatesFavoritesAndCueOnce() {
        val realm = openAppRealm()
        // openAppRealm already ran DefaultPlaylistsInserter, so this second run must still leave
        // exactly two negative-id playlists, Favorites and Cue at -2. getAllPlaylists excludes
        // both.
        realm.executeTransaction(DefaultPlaylistsInserter())

        assertEquals("Favorites", Playlist.getFavorites(realm)?.playlistName)
        assertEquals("Cue", Playlist.findById(-2, realm)?.playlistName)
        assertEquals(2, realm.where(Playlist::class.java).lessThan("id", 0).findAll().size)
        assertTrue(Playlist.getAllPlaylists(realm).isEmpty())
    }

    @Test
    fun openingAnOlderStoreRunsTheMigration() {
        // The store is first opened at schema 7 and a LastUpdated_1 value is saved. Reopening at
        // version 8 with RealmMigration must keep the stored song and remove that preference.
        val realm = openAppRealm(schemaVersion = 7)
        storeSongs(realm, 1, 10)
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.edit().putLong("LastUpdated_1", 5).commit()

        val context = RuntimeEnvironment.getApplication()
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().migration(RealmMigration(context)).schemaVersion(8).b(true).a(true).build())

        assertEquals(10, Song.findById(10, Realm.getDefaultInstance())?.id)
        assertFalse(preferences.contains("LastUpdated_1"))
    }

    @Test
    fun playlistCreatedWithASongIsFoundByThePlaylistsThatLackAnother() {
        val realm = openAppRealm()
        val songs = storeSongs(realm, 1, 10, 11)

        val playlist = Playlist.createPlaylistWithSong("Mix", songs.getValue(10), realm)

        // The first user playlist gets id 0, while the default playlists hold negative ids.
        assertEquals(0, playlist?.id)
        assertEquals(listOf(10), playlist?.songs?.map { it.id })
        // findPlaylistsWithoutSong lists only user playlists that lack the song, so playlist 0
        // reappears for song 10 once the song is removed from it.
        assertTrue(Playlist.findPlaylistsWithoutSong(songs.getValue(10), realm).isEmpty())
        assertEquals(listOf("Mix"), Playlist.findPlaylistsWithoutSong(songs.getValue(11), realm).map { it.playlistName })

        Playlist.removeSongFromPlaylistById(0, songs.getValue(10), realm)
        assertEquals(1, Playlist.findPlaylistsWithoutSong(songs.getValue(10), realm).size)
        Playlist.deletePlaylist(0, realm)
        assertTrue(Playlist.getAllPlaylists(realm).isEmpty())
    }

    @Test
    fun favoritesToggleInAndOut() {
        val realm = openAppRealm()
        val song = storeSongs(realm, 1, 10).getValue(10)

        // The first toggle adds the song to Favorites and the second removes it, and isInList
        // follows each change.
        song.toggleInList(realm)
        assertTrue(song.isInList())
        assertEquals(1, Playlist.getFavorites(realm)?.songs?.size)

        song.toggleInList(realm)
        assertFalse(song.isInList())
    }

    @Test
    fun songQueuedOnTheCueIsMarkedPlayed() {
        val realm = openAppRealm()
        val songs = storeSongs(realm, 1, 10, 11)

        // toggleFavorite returns true when it queues the song on the cue. The cue keeps the order
        // songs were added, so 11 comes before 10.
        assertTrue(songs.getValue(11).toggleFavorite(realm))
        songs.getValue(10).toggleFavorite(realm)
        assertEquals(listOf(11, 10), Cue.getUnplayedCues(realm).map { it.id() })

        Cue.markSongPlayed(11, realm)
        assertEquals(listOf(10), Cue.getUnplayedCues(realm).map { it.id() })
        assertFalse(songs.getValue(11).isFavorite(realm))
        // Song 10 is still queued, so toggling it removes it and returns false.
        assertFalse(songs.getValue(10).toggleFavorite(realm))
    }

    @Test
    fun bookmarkIsCreatedAndRemoved() {
        val realm = openAppRealm()
        val song = storeSongs(realm, 1, 10).getValue(10)

        // Duration(1, 30) is stored as (60 + 30) * 1000 = 90000 ms, and the bookmark's id() is its
        // song's id.
        Bookmark.createBookmark("Drop", song, Duration(1, 30), realm)
        val stored = Bookmark.findAllBookmarks(realm).single()
        assertEquals(90_000L, stored.storedDuration)
        assertEquals(10, stored.id())

        stored.remove(realm)
        assertTrue(Bookmark.findAllBookmarks(realm).isEmpty())
    }

    @Test
    fun shuffleStateIsStoredAndRead() {
        val realm = openAppRealm()
        assertEquals(0, Config2.getShuffleState(realm))

        Config2.setShuffleState(2, realm)
        // The second call overwrites the same stored config instead of adding a row, so one config
        // remains and it holds 1.
        Config2.setShuffleState(1, realm)

        assertEquals(1, Config2.getShuffleState(realm))
        assertEquals(1, Config2.getAllConfigs(realm).size)
    }

    @Test
    fun catalogSyncAddsAndUpdatesAndDeletesNone() {
        val realm = openAppRealm()
        val promo = com.britenia.djlobo.client.PromoOuterClass.Promo.newBuilder().setImage("https://localhost/p.png").setOrder(1).build()
        Promo.savePromos(listOf(promo), realm)
        var categories = Category.syncCategories(listOf(categoryProto(1, "House"), categoryProto(2, "Salsa")), realm)
        var artists = Artist.syncArtists(listOf(artistProto(7, "Lobo")), realm)
        Song.syncSongs(listOf(songProto(10, "One", 1, 7), songProto(11, "Two", 1)), categories, artists, realm)

        // The second sync sends only category 1, artist 7 and song 10. Rows left out (Salsa, song
        // 11) stay, the sent ones are updated, and song 10 moves from category 1 to category 2.
        categories = Category.syncCategories(listOf(categoryProto(1, "House Mix")), realm)
        artists = Artist.syncArtists(listOf(artistProto(7, "DJ Lobo")), realm)
        Song.syncSongs(listOf(songProto(10, "One (Live)", 2, 7)), categories, artists, realm)
        // Saving an empty list leaves the earlier promo in place, as the size-1 check below shows.
        Promo.savePromos(emptyList(), realm)

        assertEquals(listOf("House Mix", "Salsa"), Category.getEnabledSorted(realm).map { it.displayName })
        assertEquals("DJ Lobo", Artist.findById(7, realm)?.name)
        assertEquals(2, realm.where(Song::class.java).findAll().size)
        val moved = Song.findById(10, realm)!!
        assertEquals("One (Live)", moved.name)
        assertEquals(listOf(11), Category.findById(1, realm)?.getEnabledSongs()?.map { it.id })
        assertEquals(listOf(10), Category.findById(2, realm)?.getEnabledSongs()?.map { it.id })
        assertEquals(listOf(10), Artist.findById(7, realm)?.getEnabledSongs()?.map { it.id })
        assertEquals(1, Promo.toPromoItems(realm).size)
        // Category 3 was never synced, so looking it up gives null.
        assertNull(Category.findById(3, realm))
    }
}
