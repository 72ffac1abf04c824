/*
 * Robolectric tests that drive ApiClient's gRPC calls against the backend started by BackendRule.
 * They check what arrives in callbacks or comes back from suspend calls. For callback calls, a
 * flag set inside the callback is awaited with awaitMain before asserting. The last test builds a
 * second client through create2 for the test endpoint and checks the count the server records.
 */
package app.api

import app.model2.CollectionType
import backend.BackendRule
import backend.awaitMain
import com.britenia.djlobo.client.Feedback
import com.britenia.djlobo.client.Search
import com.britenia.djlobo.client.Search.SearchRequest.SearchType
import com.britenia.djlobo.models.UnmanagedTrack
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's gRPC calls against the stand-in backend (stubs/backend), over TLS on localhost:443.
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @get:Rule
    val backend = BackendRule()
    private val client = ApiClient.Factory.create(false)

    /**
     * called is set even when the response is null, so awaitMain also ends on failure. Each hit
     * comes back as "songId/trackId", or null when no response arrived.
     */
    private fun search(type: SearchType, query: String): List<String>? {
        var called = false
        var answer: Search.SearchResponse? = null
        client.search(Search.SearchRequest.newBuilder().setQuery(query).setSearchType(type).build()) { answer = it; called = true }
        awaitMain { called }
        return answer?.resultsList?.map { "${it.songId}/${it.trackId}" }
    }

    @Test
    fun searchFindsTheMatchingTracksForEachType() {
        assertEquals(listOf("101/1001", "101/1003", "103/1007"), search(SearchType.ARTIST, "harbor"))
        assertEquals(listOf("101/1001", "102/1005"), search(SearchType.SONG_TITLE, "OCEAN"))
        assertEquals(listOf("102/1004", "102/1005"), search(SearchType.FILE_NAME, "fiesta"))
        // resultsList of a message is never null, so null here means the two-letter query produced
        // no response at all, not an empty list.
        assertNull(search(SearchType.ARTIST, "ha"))

        var tracks: List<UnmanagedTrack>? = null
        client.fetchSong(103, "uuid") { tracks = it }
        awaitMain { tracks != null }
        assertEquals(listOf("Midnight Line - Kali Moon", "Harbor Lights - Blue Harbor"), tracks!!.map { it.title })
        assertEquals(listOf("deep-nights", "deep-nights"), tracks!!.map { it.caption })
        // The two tracks of song 103 start at offsets 0 and 610.
        assertEquals(listOf(0L, 610L), tracks!!.map { it.startPosition })
    }

    @Test
    fun feedbackReachesTheServerWithTheDialogsFields() {
        val request = Feedback.FeedbackRequest.newBuilder().setRequestType(Feedback.FeedbackType.FEATURE_REQUEST)
            .setDetails("Add a sleep timer").setEmail("fan@example.com").setAppVersion("3.3.37(387)").setOsVersion("35")
            .setNotificationId("registration").setOneSignalPlayerId("player").setSessionId("uuid").setResponseConsent(true)
            .setPlatform("android").setSubmitterName("Ana").setManufacturer("Google google Pixel").build()
        var done = false
        client.submitFeedback(request) { done = true }
        awaitMain { done }
        // The server keeps each request it receives, and protobuf message equality compares every
        // field, so this shows every field set above arrived unchanged.
        assertEquals(listOf(request), backend.server.feedback)
    }

    @Test
    fun songsForACategoryOrAnArtistComeBackFiltered() = runBlocking {
        suspend fun ids(type: CollectionType, id: Int) =
            client.fetchSongsForContainerId(parentId = id, containerType = type, deviceId = "uuid").getOrThrow()!!.songsList.map { it.id }
        assertEquals(listOf(101, 103), ids(CollectionType.Category, 1))
        assertEquals(listOf(103, 104), ids(CollectionType.Artist, 11))
        // A playlist container comes back with an empty song list rather than a failure.
        assertEquals(listOf<Int>(), ids(CollectionType.Playlist, 1))
    }

    // The test endpoint (POINT_TO_TEST) has its own client identity.
    @Test
    fun listenCountReachesTheServer() {
        ApiClient.ApiClientFactory.instance.create2(true).updatePlayCount(102)
        awaitMain { backend.server.listenCounts[102] == 1 }
    }
}
