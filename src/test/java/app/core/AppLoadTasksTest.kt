/*
 * Runs AppLoadTasks.runAppLoad against the backend from BackendRule, using a freshly deleted
 * default Realm and the app's default shared preferences. It then checks what was stored: catalog
 * objects in Realm, config values under ApiClient.configPath keys, and the LastUpdated_1
 * timestamp. One test shows that a second run leaves a local edit and the timestamp unchanged. The
 * other stops the server first and checks the values written when every fetch fails.
 */
package app.core

import android.preference.PreferenceManager
import app.api.ApiClient
import app.model2.Artist
import app.model2.Category
import app.model2.Promo
import app.model2.Song
import backend.BackendRule
import backend.awaitMain
import com.britenia.djlobo.client.Config.ConfigKey
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The app-load sync (catalog and config) against the stand-in backend.
@RunWith(RobolectricTestRunner::class)
class AppLoadTasksTest {
    @get:Rule
    val backend = BackendRule()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    /**
     * Deleting the realm file before opening gives each test an empty store, so every count and id
     * asserted below comes only from this run.
     */
    private val realm = RealmConfiguration.Builder().build().let { Realm.deleteRealm(it); Realm.setDefaultConfiguration(it); Realm.getDefaultInstance() }

    private fun runAppLoad() {
        var done = false
        // runAppLoad reports completion only through this callback, so the test waits on the flag
        // before asserting.
        AppLoadTasks.runAppLoad(prefs, realm, "uuid") { done = true }
        awaitMain { done }
    }

    private fun songs() = realm.where(Song::class.java).findAll().sortedBy { it.id }
    private fun config(key: ConfigKey) = ApiClient.configPath(key)

    @Test
    fun appLoadFillsRealmAndConfigAndASecondRunChangesNothing() {
        runAppLoad()
        assertEquals(1700200000L, prefs.getLong("LastUpdated_1", 0))
        assertEquals(listOf(101, 102, 103, 104), songs().map { it.id })
        // Songs are sorted by id, so this pairs songs 101 to 104 with categories 1, 2, 1 and 3.
        assertEquals(listOf(1, 2, 1, 3), songs().map { it.category?.id })
        assertEquals(listOf(1, 2, 3), realm.where(Category::class.java).findAll().map { it.id }.sortedBy { it })
        assertEquals(listOf(10, 11), realm.where(Artist::class.java).findAll().map { it.id }.sortedBy { it })
        assertEquals(listOf("promos/sponsor.jpg", "promos/weekend.jpg"), realm.where(Promo::class.java).findAll().map { it.image }.sortedBy { it })
        assertEquals("Night Owl Live Radio", prefs.getString(config(ConfigKey.LIVE_STREAM_NAME), null))
        assertEquals("http://localhost/live/stream", prefs.getString(config(ConfigKey.LIVE_STREAM_URL), null))
        assertEquals("promos/on-air.jpg", prefs.getString(config(ConfigKey.ON_AIR_PROMO_IMAGE_URL), null))
        // interstitial_window is read under a plain key, unlike the config values above that use
        // configPath keys.
        assertEquals(4, prefs.getInt("interstitial_window", 0))
        assertEquals(30, prefs.getInt(config(ConfigKey.SUPER_AUCTION_ANDROID_REFRESH_INTERVAL), 0))
        assertTrue(prefs.getBoolean(config(ConfigKey.ENABLE_SUPER_AUCTION_ANDROID), false))
        assertFalse(prefs.getBoolean(config(ConfigKey.ANDROID_NATIVE_ADS_ENABLED), true))

        // An edit made here survives: the second run sends the returned lastUpdated and gets nothing newer.
        realm.executeTransaction { songs().first().title = "Edited" }
        runAppLoad()
        // The first title keeps the edit, so the second run brought no song data that overwrote
        // it.
        assertEquals(listOf("Edited", "Fiesta Mix", "Deep Nights", "Old School Hour"), songs().map { it.title })
        assertEquals(1700200000L, prefs.getLong("LastUpdated_1", 0))
    }

    @Test
    fun failedFetchesStoreTheFallbacksAndKeepLastUpdated() {
        prefs.edit().putLong("LastUpdated_1", 5).putString(config(ConfigKey.LIVE_STREAM_NAME), "Old name")
            .putInt("interstitial_window", 3).putBoolean(config(ConfigKey.ANDROID_NATIVE_ADS_ENABLED), true).commit()
        // Stopping the server makes every fetch of the next run fail.
        backend.server.stop()
        runAppLoad()
        assertEquals(5L, prefs.getLong("LastUpdated_1", 0))
        // The earlier values are replaced rather than kept. Strings become empty, ints become
        // Int.MAX_VALUE and the native-ads flag becomes false, while LastUpdated_1 stays 5 and no
        // songs are stored.
        assertEquals("", prefs.getString(config(ConfigKey.LIVE_STREAM_NAME), null))
        assertEquals("", prefs.getString(config(ConfigKey.LIVE_STREAM_URL), null))
        assertEquals(Int.MAX_VALUE, prefs.getInt("interstitial_window", 0))
        assertEquals(Int.MAX_VALUE, prefs.getInt(config(ConfigKey.SUPER_AUCTION_ANDROID_REFRESH_INTERVAL), 0))
        assertFalse(prefs.getBoolean(config(ConfigKey.ANDROID_NATIVE_ADS_ENABLED), true))
        assertEquals(listOf<Song>(), songs())
    }
}
