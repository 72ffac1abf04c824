/*
 * Test helpers that open an empty Realm with the app's migration and a chosen schema version and
 * seed it with the default playlists. They also build protobuf catalog objects and store them
 * through the same sync methods the catalog import uses.
 */
package app.model2

import app.setup.RealmMigration
import com.britenia.djlobo.client.ArtistOuterClass
import com.britenia.djlobo.client.CategoryOuterClass
import com.britenia.djlobo.client.SongOuterClass
import io.realm.Realm
import io.realm.RealmConfiguration
import org.robolectric.RuntimeEnvironment

/** Opens an empty store the way DJLoboApplication.openRealm does: schema 8, the migration, the default playlists. */
fun openAppRealm(schemaVersion: Long = 8): Realm {
    val context = RuntimeEnvironment.getApplication()
    // The default-config file is deleted first, so each call starts with no data. Passing a lower
    // schemaVersion lets a test open the store at an older version and reopen it later at 8.
    Realm.deleteRealm(RealmConfiguration.Builder().build())
    Realm.init(context)
    Realm.setDefaultConfiguration(RealmConfiguration.Builder().migration(RealmMigration(context)).schemaVersion(schemaVersion).b(true).a(true).build())
    return Realm.getDefaultInstance().also { it.executeTransaction(DefaultPlaylistsInserter()) }
}

fun categoryProto(id: Int, title: String) =
    CategoryOuterClass.Category.newBuilder().setId(id).setTitle(title).setOrder(id).setEnabled(true).build()

fun artistProto(id: Int, name: String) =
    ArtistOuterClass.Artist.newBuilder().setId(id).setName(name).setOrder(id).setEnabled(true).build()

/**
 * Every built song is enabled, lasts 300, and has a localhost URL made from its id; artistId
 * defaults to 0.
 */
fun songProto(id: Int, title: String, categoryId: Int, artistId: Int = 0) =
    SongOuterClass.Song.newBuilder().setId(id).setTitle(title).setUrl("https://localhost/$id.mp3")
        .setCategoryId(categoryId).setArtistId(artistId).setDuration(300).setEnabled(true).build()

/** Stores one category and the given songs in it, as catalog sync does, and returns the songs by id. */
fun storeSongs(realm: Realm, categoryId: Int, vararg ids: Int): Map<Int, Song> {
    val categories = Category.syncCategories(listOf(categoryProto(categoryId, "Category $categoryId")), realm)
    // syncCategories returns the category map that links each song to categoryId, and the empty
    // artist map gives the songs no artist objects.
    return Song.syncSongs(ids.map { songProto(it, "Song $it", categoryId) }, categories, emptyMap(), realm)
}
