/*
 * Wraps several gRPC services (config, catalog, search, feedback, mix) behind a client that opens
 * a new mutual-TLS channel for every call. Each operation runs createChannel first, which builds
 * an SSL socket factory from Base64-encoded trust and identity key stores. It then runs
 * runWithChannel, which makes one future-stub call, awaits it and shuts the channel down. Suspend
 * methods return a Result; callback methods launch on the IO dispatcher and deliver to their
 * callbacks. Song lookups by id share a process-wide track cache, and search keeps its latest job
 * so that only the newest response reaches its callback.
 */
package app.api

import android.util.Base64
import app.model2.CollectionType
import com.britenia.djlobo.client.CatalogOuterClass
import com.britenia.djlobo.client.CatalogServiceGrpc
import com.britenia.djlobo.client.Config
import com.britenia.djlobo.client.ConfigServiceGrpc
import com.britenia.djlobo.client.Feedback
import com.britenia.djlobo.client.FeedbackServiceGrpc
import com.britenia.djlobo.client.Search
import com.britenia.djlobo.client.SearchServiceGrpc
import com.britenia.djlobo.contracts.common.PlatformOuterClass
import com.britenia.djlobo.contracts.mobile.MixOuterClass
import com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass
import com.britenia.djlobo.models.UnmanagedTrack
import com.britenia.djlobo.services.mobile.MixServiceGrpc
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.util.Collections
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * Holds the host and the key store material as plain strings and char arrays; nothing is decoded
 * until a channel is built, so bad store data only shows up at call time, as a failed Result plus
 * a Crashlytics report.
 */
class ApiClient(private val host: String, private val trustStore: String, private val identityStore: String, private val trustStorePassword: Array<Char>, private val identityStorePassword: Array<Char>, private val certificatePassword: Array<Char>) {
    companion object {
        /**
         * Shared by every ApiClient instance and keyed by song id; it is synchronized because
         * fetchSong writes to it from IO coroutines while other calls read it on the caller's
         * thread.
         */
        private val trackCache: MutableMap<Int, List<UnmanagedTrack>> = Collections.synchronizedMap(mutableMapOf())

        /**
         * Returns the same synchronized map, not a copy, so changes are seen by all clients;
         * iterating it still needs a lock on the map, as Collections.synchronizedMap requires.
         */
        fun getTrackCache() = trackCache
        // Relative resources are served from the static content host.
        fun resolveUrl(resource: String) = if(resource.startsWith("https://") || resource.startsWith("http://")) resource else "https://content.example/static/$resource"
        /**
         * The key's string form is appended, so a key named FOO gives
         * "com.britenia.djlobo.config.FOO".
         */
        fun configPath(keyName: Config.ConfigKey) = "com.britenia.djlobo.config.$keyName"
        /**
         * Despite its name, this returns the full config path, the same string as configPath.
         */
        fun keyName(key: Config.ConfigKey) = configPath(key)
        fun buildUrl(resource: String) = resolveUrl(resource)
        fun pageUrl(resource: String) = resolveUrl(resource)
        val tracklists get() = trackCache
        /**
         * Gives access to the factory object through the companion.
         */
        val Factory get() = ApiClientFactory
    }

    object ApiClientFactory {
        val instance get() = this
        fun create2(debug: Boolean) = create(debug)
        /**
         * The trust store is always read from ApiConfig. The debug flag only switches the host,
         * the identity store and the identity and certificate passwords; the trust store password
         * comes from ApiConfig in both branches.
         */
        fun create(debug: Boolean): ApiClient{
            // Stores are kept as arrays of character codes.
            val trustStore = ApiConfig.getEncodedSalt().map { it.toChar() }.joinToString("")
            return if (debug) {
                val host = ApiConfigDebug.getHost()
                val identityStore = ApiConfigDebug.getEncodedPayload().map { it.toChar() }.joinToString("")
                val trustStorePassword = ApiConfig.getKeyA()
                val identityStorePassword = ApiConfigDebug.getKeyB()
                val certificatePassword = ApiConfigDebug.getKeyC()
                ApiClient(host, trustStore, identityStore, trustStorePassword, identityStorePassword, certificatePassword)
            } else {
                val host = ApiConfig.getHost()
                val identityStore = ApiConfig.getEncodedPayload().map { it.toChar() }.joinToString("")
                val trustStorePassword = ApiConfig.getKeyA()
                val identityStorePassword = ApiConfig.getKeyB()
                val certificatePassword = ApiConfig.getKeyC()
                ApiClient(host, trustStore, identityStore, trustStorePassword, identityStorePassword, certificatePassword)
            }
        }
    }

    private var fetchCall: Call? = null
    private var searchCall: Call? = null
    private var searchJob: Job? = null

    private fun buildConfigRequest(key: Config.ConfigKey, sessionId: String) = Config.ConfigRequest.newBuilder().setConfigKey(key).build()

    /**
     * Records the throwable in Crashlytics and wraps it as a failure of whatever type the caller
     * needs, so one helper serves every return type; callbacks that discard the Result use it only
     * for the report.
     */
    private fun <T> reportError(e: Throwable) : Result<T> {
        FirebaseCrashlytics.getInstance().recordException(e)
        return Result.failure(e)
    }

    /**
     * Each search hit becomes a track. The title is built as "songTitle - artistName", e.g. "Song
     * - Artist", and every ".mp3" is removed from the file name, so "a.mp3" becomes "a". A null
     * response gives an empty list.
     */
    private fun toTracks(response: Search.SearchResponse?) : List<UnmanagedTrack> {
        return response?.resultsList?.map {
            UnmanagedTrack(
                it.trackId,
                it.songId,
                "${it.songTitle} - ${it.artistName}",
                it.fileName?.replace(".mp3", ""),
                it.startPosition,
                it.coverArt?.large,
            )
        } ?: listOf()
    }

    // Runs the block, turning exceptions into a failed result, and always shuts the channel down.
    private suspend fun <R> runWithChannel(channel: ManagedChannel, block: suspend () -> R) : Result<R>{
        // CancellationException is also an Exception, so a cancelled call comes back here as a
        // failure instead of being rethrown.
        return try {
            Result.success(block())
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            // Shutdown is wrapped so that an error while closing cannot replace the block's
            // result.
            runCatching { channel.shutdown() }
        }
    }

    /**
     * Connects on port 443 with TLS. Any error while building the socket factory, such as invalid
     * Base64 or a wrong password, becomes a failure and is reported.
     */
    private fun createChannel(): Result<ManagedChannel> {
        return runCatching {
            OkHttpChannelBuilder.forAddress(host, 443).useTransportSecurity().sslSocketFactory(createSslSocketFactory()).build()
        }.onFailure { reportError<ManagedChannel>(it) }
    }

    /**
     * Both stores use the platform default key store type. The trust store decides which server
     * certificates are accepted, and the identity store supplies the client certificate for mutual
     * TLS.
     */
    private fun createSslSocketFactory(): SSLSocketFactory {
        val trustManagerFactoryAlgorithm = "PKIX"
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
        trustStore.load(decodeBase64Stream(this.trustStore), trustStorePassword.toCharArray())
        val trustManagerFactory = TrustManagerFactory.getInstance(trustManagerFactoryAlgorithm)
        trustManagerFactory.init(trustStore)
        val keyManagerFactory = KeyManagerFactory.getInstance(trustManagerFactoryAlgorithm)
        val identityKeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        identityKeyStore.load(decodeBase64Stream(identityStore), identityStorePassword.toCharArray())
        // identityStorePassword unlocks the store itself, while certificatePassword unlocks the
        // key entries inside it.
        keyManagerFactory.init(identityKeyStore, certificatePassword.toCharArray())
        val sslContext = SSLContext.getInstance("TLS")
        // Passing null lets the SSLContext choose its default source of randomness.
        sslContext.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, null)
        return sslContext.socketFactory
    }

    /**
     * The whole store is decoded into memory; Base64.DEFAULT also accepts line breaks in the text.
     */
    private fun decodeBase64Stream(s :String) : ByteArrayInputStream {
        return ByteArrayInputStream(Base64.decode(s, Base64.DEFAULT))
    }

    /**
     * If the channel cannot be built, this returns early with a reported failure; RPC errors come
     * back as failures from runWithChannel without a Crashlytics report.
     */
    suspend fun fetchBooleanConfig(key: Config.ConfigKey, sessionId: String): Result<Config.BooleanConfigResponse?> {
        val channel = createChannel().getOrElse { return reportError(it) }
        return runWithChannel(channel) {
            val service = ConfigServiceGrpc.newFutureStub(channel)
            service.fetchBooleanConfig(buildConfigRequest(key, sessionId)).await()
        }
    }

    /**
     * Same flow as fetchBooleanConfig, for numeric values.
     */
    suspend fun fetchNumberConfig(key: Config.ConfigKey, sessionId: String): Result<Config.NumberConfigResponse?> {
        val channel = createChannel().getOrElse { return reportError(it) }
        return runWithChannel(channel) {
            val service = ConfigServiceGrpc.newFutureStub(channel)
            service.fetchNumberConfig(buildConfigRequest(key, sessionId)).await()
        }
    }

    /**
     * Same flow as fetchBooleanConfig, for string values.
     */
    suspend fun fetchStringConfig(key: Config.ConfigKey, sessionId: String): Result<Config.StringConfigResponse?> {
        val channel = createChannel().getOrElse { return reportError(it) }
        return runWithChannel(channel) {
            val service = ConfigServiceGrpc.newFutureStub(channel)
            service.fetchStringConfig(buildConfigRequest(key, sessionId)).await()
        }
    }

    /**
     * Sends the caller's request unchanged over a new channel.
     */
    suspend fun fetchCatalog(request: CatalogOuterClass.CatalogRequest): Result<CatalogOuterClass.Catalog?> {
        val channel = createChannel().getOrElse { return reportError(it) }
        return runWithChannel(channel) {
            val service = CatalogServiceGrpc.newFutureStub(channel)
            service.fetchCatalog(request).await()
        }
    }

    /**
     * parentId is sent as the container id. Category and Artist each pick their own RPC; any other
     * collection type returns an empty Songs with no RPC, though a channel is still opened and
     * then shut down.
     */
    suspend fun fetchSongsForContainerId(parentId: Int, containerType: CollectionType, deviceId: String): Result<CatalogOuterClass.Songs?> {
        val channel = createChannel().getOrElse { return reportError(it) }
        val request = CatalogOuterClass.SongsForContainerRequest.newBuilder().setContainerId(parentId).build()
        return runWithChannel(channel) {
            val service = CatalogServiceGrpc.newFutureStub(channel)
            when (containerType) {
                CollectionType.Category -> service.fetchSongsForCategory(request).await()
                CollectionType.Artist -> service.fetchSongsForArtist(request).await()
                else -> CatalogOuterClass.Songs.getDefaultInstance()
            }
        }
    }

    /**
     * A cache hit calls done at once on the caller's thread. A miss searches with the id as text
     * under SONG_ID, caches the tracks and posts done on Main. A null id calls done with an empty
     * list. If the channel or the RPC fails, done is never called.
     */
    fun fetchSong(id: Int?, sessionId: String, done: ((List<UnmanagedTrack>) -> Unit)?) {
        fetchCall?.cancel()
        if(id != null && done != null) {
            if(trackCache.containsKey(id)) {
                done(trackCache[id]!!)
            } else {
                val request = Search.SearchRequest.newBuilder().setQuery(id.toString()).setSearchType(Search.SearchRequest.SearchType.SONG_ID).build()
                val background = CoroutineScope(Dispatchers.IO)
                val foreground = CoroutineScope(Dispatchers.Main)

                background.launch {
                    val channel = createChannel().getOrElse { reportError<Unit>(it); return@launch }

                    runWithChannel(channel) {
                        val service = SearchServiceGrpc.newFutureStub(channel)
                        val results = service.search(request).await()
                        val tracks = toTracks(results)

                        // A response with no hits is stored as an empty list and is served from
                        // the cache on later calls.
                        results?.let {
                            trackCache[id] = tracks
                        }

                        // The work runs on IO, but done is posted back to the Main dispatcher.
                        foreground.launch { done(tracks) }
                    }
                }
            }
        } else {
            done?.let { it(listOf()) }
        }
    }

    /**
     * Queries shorter than three characters, e.g. "ab", get null at once, before any earlier job
     * is cancelled.
     */
    fun search(searchRequest: Search.SearchRequest, done: (Search.SearchResponse?) -> Unit) {
        if(searchRequest.query.length < 3) {
            done(null)
            return
        }

        searchCall?.cancel()
        // Cancelling the previous job stops its await; that job can then no longer deliver,
        // because it no longer matches searchJob.
        searchJob?.cancel()

        val background = CoroutineScope(Dispatchers.IO)
        val foreground = CoroutineScope(Dispatchers.Main)

        searchJob = background.launch {
            // The coroutine keeps its own job handle so that Main can compare it with searchJob
            // later.
            val job = coroutineContext[Job]
            val channel = createChannel().getOrElse { reportError<Unit>(it); return@launch }

            runWithChannel(channel) {
                val service = SearchServiceGrpc.newFutureStub(channel)

                // RPC errors, cancellation and a null reply all become the default empty response,
                // so done never receives null from this path.
                val result = runCatching {
                    service.search(searchRequest).await()
                }.getOrNull() ?: Search.SearchResponse.getDefaultInstance()

                foreground.launch {
                    // Only the most recent search calls done; a slower, older reply that arrives
                    // later is dropped.
                    if (searchJob === job) done(result)
                }
                result
            }
        }
    }

    /**
     * done runs on the IO thread, not Main, and only after the RPC returns. A FAILURE status is
     * logged to Crashlytics but still calls done, while transport errors skip done.
     */
    fun submitFeedback(feedbackRequest: Feedback.FeedbackRequest, done: (() -> Unit)? = null) {
        val background = CoroutineScope(Dispatchers.IO)

        background.launch {
            val channel = createChannel().getOrElse { reportError<Unit>(it); return@launch }

            runWithChannel(channel) {
                val service = FeedbackServiceGrpc.newFutureStub(channel)
                val response = service.createFeedback(feedbackRequest).await()

                if(response.status == Feedback.ResponseStatus.FAILURE) {
                    FirebaseCrashlytics.getInstance().log("Error ${response.details} when persisting $feedbackRequest")
                }

                done?.invoke()
            }
        }
    }

    /**
     * Runs without a callback. Channel errors are reported, and RPC errors are dropped inside
     * runWithChannel.
     */
    fun updatePlayCount(mixId: Int) {
        val background = CoroutineScope(Dispatchers.IO)

        background.launch {
            val channel = createChannel().getOrElse { reportError<Unit>(it); return@launch }

            runWithChannel(channel) {
                val service = MixServiceGrpc.newFutureStub(channel)
                service.updateListenCount(MixOuterClass.ListenCountUpdateRequest.newBuilder().apply {
                    // For example, mixId 42 gives "lobo:mix:42", and the request is tagged with
                    // the Android platform.
                    urn = "lobo:mix:${mixId}"
                    platform = RequestMetadataOuterClass.RequestMetadata.newBuilder().apply {
                        platform = PlatformOuterClass.Platform.Android
                    }.build()
                }.build()).await()
            }
        }
    }
}
