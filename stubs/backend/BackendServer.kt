// Stands in for the app's gRPC backend, which cannot be had: a gRPC server on this machine, TLS with
// client certificates on the app's port, answering the RPCs the app calls from the request and from
// the data file backend-data.json beside it (songs with their track lists, categories, artists,
// promos, config values). server.p12 holds its key (for "localhost"); clients.p12 the app's client
// certificates that it accepts.
package backend

import com.britenia.djlobo.client.CatalogOuterClass
import com.britenia.djlobo.client.CatalogServiceGrpc
import com.britenia.djlobo.client.Config
import com.britenia.djlobo.client.ConfigServiceGrpc
import com.britenia.djlobo.client.Feedback
import com.britenia.djlobo.client.FeedbackServiceGrpc
import com.britenia.djlobo.client.PromoOuterClass
import com.britenia.djlobo.client.Search
import com.britenia.djlobo.client.SearchServiceGrpc
import com.britenia.djlobo.contracts.mobile.MixOuterClass
import com.britenia.djlobo.services.mobile.MixServiceGrpc
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.britenia.djlobo.client.ArtistOuterClass.Artist as ArtistProto
import com.britenia.djlobo.client.CategoryOuterClass.Category as CategoryProto
import com.britenia.djlobo.client.SongOuterClass.Song as SongProto
import io.grpc.Server
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.netty.shaded.io.netty.handler.ssl.ClientAuth
import io.grpc.netty.shaded.io.netty.handler.ssl.SslContextBuilder
import io.grpc.stub.StreamObserver
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory

class Track(val id: Int = 0, val title: String = "", val artist: String = "", val start: Long = 0, val cover: String = "")

class SongData(
    val id: Int = 0, val title: String = "", val url: String = "", val duration: Int = 0, val featured: Boolean = false,
    val categoryId: Int = 0, val artistId: Int = 0, val enabled: Boolean = true, val artistOrdinal: Int = 0,
    val categoryOrdinal: Int = 0, val updated: Long = 0, val tracks: List<Track> = listOf(),
) {
    val fileName get() = url.substringAfterLast('/')
}

class CategoryData(val id: Int = 0, val title: String = "", val order: Int = 0, val enabled: Boolean = true, val updated: Long = 0)

class ArtistData(
    val id: Int = 0, val name: String = "", val image: String = "", val thumbnail: String = "", val playerImage: String = "",
    val order: Int = 0, val twitter: String = "", val enabled: Boolean = true, val updated: Long = 0,
)

class PromoData(val image: String = "", val adUrl: String = "", val isAd: Boolean = false, val order: Int = 0, val updated: Long = 0)

class BackendData(
    val songs: List<SongData> = listOf(), val categories: List<CategoryData> = listOf(), val artists: List<ArtistData> = listOf(),
    val promos: List<PromoData> = listOf(), val config: Map<String, JsonPrimitive> = mapOf(),
) {
    // The newest change in the data: what FetchCatalog returns as lastUpdated.
    val lastUpdated get() = (songs.map { it.updated } + categories.map { it.updated } + artists.map { it.updated } + promos.map { it.updated }).maxOrNull() ?: 0
}

class BackendServer(private val dataFile: File = File("stubs/backend/backend-data.json"), private val port: Int = 443) {
    val data: BackendData = Gson().fromJson(dataFile.readText(), BackendData::class.java)
    /** Every feedback request received, in order. */
    val feedback = CopyOnWriteArrayList<Feedback.FeedbackRequest>()
    /** Listens reported per song id. */
    val listenCounts = ConcurrentHashMap<Int, Int>()
    private lateinit var server: Server

    fun start(): BackendServer {
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store("server.p12"), PASSWORD) }
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store("clients.p12")) }
        val sslContext = GrpcSslContexts.configure(SslContextBuilder.forServer(keyManagers))
            .trustManager(trustManagers).clientAuth(ClientAuth.REQUIRE).build()
        server = NettyServerBuilder.forAddress(InetSocketAddress(InetAddress.getLoopbackAddress(), port)).sslContext(sslContext)
            .addService(catalog.bindService()).addService(config.bindService()).addService(feedbackService.bindService())
            .addService(search.bindService()).addService(mixes.bindService())
            .build().start()
        return this
    }

    fun stop() {
        server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS)
    }

    private fun store(name: String) = KeyStore.getInstance("PKCS12").apply { File(dataFile.parentFile, name).inputStream().use { load(it, PASSWORD) } }

    // Sends the block's answer, or its StatusException as the call's error.
    private fun <T> StreamObserver<T>.answer(block: () -> T) {
        try {
            onNext(block())
            onCompleted()
        } catch (e: StatusException) {
            onError(e)
        }
    }

    private fun SongData.toProto() = SongProto.newBuilder().setId(id).setTitle(title).setUrl(url).setDuration(duration)
        .setFeatured(featured).setCategoryId(categoryId).setArtistId(artistId).setEnabled(enabled)
        .setArtistOrdinal(artistOrdinal).setCategoryOrdinal(categoryOrdinal).build()

    private fun songs(filter: (SongData) -> Boolean) = CatalogOuterClass.Songs.newBuilder().addAllSongs(data.songs.filter(filter).map { it.toProto() }).build()

    private val catalog = object : CatalogServiceGrpc.CatalogServiceImplBase() {
        // Only what changed after the request's lastUpdated.
        override fun fetchCatalog(request: CatalogOuterClass.CatalogRequest, responseObserver: StreamObserver<CatalogOuterClass.Catalog>) = responseObserver.answer {
            val since = request.lastUpdated
            CatalogOuterClass.Catalog.newBuilder()
                .addAllSongs(data.songs.filter { it.updated > since }.map { it.toProto() })
                .addAllCategories(data.categories.filter { it.updated > since }.map { category ->
                    CategoryProto.newBuilder().setId(category.id).setTitle(category.title).setOrder(category.order)
                        .setTotalSongs(data.songs.count { it.categoryId == category.id }).setEnabled(category.enabled).build()
                })
                .addAllArtists(data.artists.filter { it.updated > since }.map {
                    ArtistProto.newBuilder().setId(it.id).setName(it.name).setImage(it.image).setThumbnail(it.thumbnail)
                        .setPlayerImage(it.playerImage).setOrder(it.order).setTwitter(it.twitter).setEnabled(it.enabled).build()
                })
                .addAllPromos(data.promos.filter { it.updated > since }.map {
                    PromoOuterClass.Promo.newBuilder().setImage(it.image).setAdUrl(it.adUrl).setIsAd(it.isAd).setOrder(it.order).build()
                })
                .setLastUpdated(maxOf(since, data.lastUpdated))
                .build()
        }

        override fun fetchSongsForCategory(request: CatalogOuterClass.SongsForContainerRequest, responseObserver: StreamObserver<CatalogOuterClass.Songs>) =
            responseObserver.answer { songs { it.categoryId == request.containerId } }

        override fun fetchSongsForArtist(request: CatalogOuterClass.SongsForContainerRequest, responseObserver: StreamObserver<CatalogOuterClass.Songs>) =
            responseObserver.answer { songs { it.artistId == request.containerId } }
    }

    // The data's value for the requested key, if it has one of the asked kind; else NOT_FOUND.
    private fun configValue(request: Config.ConfigRequest, kind: (JsonPrimitive) -> Boolean) =
        data.config[request.configKey.name]?.takeIf(kind)
            ?: throw StatusException(Status.NOT_FOUND.withDescription("no such config value: ${request.configKey}"))

    private val config = object : ConfigServiceGrpc.ConfigServiceImplBase() {
        override fun fetchStringConfig(request: Config.ConfigRequest, responseObserver: StreamObserver<Config.StringConfigResponse>) = responseObserver.answer {
            Config.StringConfigResponse.newBuilder().setConfigValue(configValue(request) { it.isString }.asString).build()
        }

        override fun fetchBooleanConfig(request: Config.ConfigRequest, responseObserver: StreamObserver<Config.BooleanConfigResponse>) = responseObserver.answer {
            Config.BooleanConfigResponse.newBuilder().setConfigValue(configValue(request) { it.isBoolean }.asBoolean).build()
        }

        override fun fetchNumberConfig(request: Config.ConfigRequest, responseObserver: StreamObserver<Config.NumberConfigResponse>) = responseObserver.answer {
            Config.NumberConfigResponse.newBuilder().setConfigValue(configValue(request) { it.isNumber }.asInt).build()
        }
    }

    private val feedbackService = object : FeedbackServiceGrpc.FeedbackServiceImplBase() {
        override fun createFeedback(request: Feedback.FeedbackRequest, responseObserver: StreamObserver<Feedback.FeedbackResponse>) = responseObserver.answer {
            feedback.add(request)
            println("Feedback #${feedback.size} received from ${request.email}: ${request.details}")
            Feedback.FeedbackResponse.newBuilder().setStatus(Feedback.ResponseStatus.SUCCESS).setDetails("feedback #${feedback.size} stored").build()
        }
    }

    private val search = object : SearchServiceGrpc.SearchServiceImplBase() {
        // SONG_ID lists that song's tracks; the other types match the query, ignoring case, in the
        // track's artist, the track's title or the song's file name.
        override fun search(request: Search.SearchRequest, responseObserver: StreamObserver<Search.SearchResponse>) = responseObserver.answer {
            val query = request.query.trim()
            val hits = data.songs.flatMap { song -> song.tracks.map { song to it } }.filter { (song, track) ->
                when (request.searchType) {
                    Search.SearchRequest.SearchType.SONG_ID -> song.id.toString() == query
                    Search.SearchRequest.SearchType.ARTIST -> track.artist.contains(query, ignoreCase = true)
                    Search.SearchRequest.SearchType.SONG_TITLE -> track.title.contains(query, ignoreCase = true)
                    Search.SearchRequest.SearchType.FILE_NAME -> song.fileName.contains(query, ignoreCase = true)
                    else -> false
                }
            }
            Search.SearchResponse.newBuilder().addAllResults(hits.map { (song, track) ->
                Search.SongSearchResult.newBuilder().setTrackId(track.id).setSongId(song.id).setSongTitle(track.title)
                    .setArtistName(track.artist).setFileName(song.fileName).setStartPosition(track.start)
                    .setCoverArt(Search.CoverArt.newBuilder().setSmall("${track.cover}-small.jpg")
                        .setMedium("${track.cover}-medium.jpg").setLarge("${track.cover}-large.jpg"))
                    .build()
            }).build()
        }
    }

    private val mixes = object : MixServiceGrpc.MixServiceImplBase() {
        // Counts a listen of the song named by the urn "lobo:mix:<song id>" and answers that song.
        override fun updateListenCount(request: MixOuterClass.ListenCountUpdateRequest, responseObserver: StreamObserver<MixOuterClass.Mix>) = responseObserver.answer {
            val song = data.songs.find { request.urn == "lobo:mix:${it.id}" }
                ?: throw StatusException(Status.NOT_FOUND.withDescription("no such mix: ${request.urn}"))
            listenCounts.merge(song.id, 1, Int::plus)
            MixOuterClass.Mix.newBuilder().setUrn(request.urn).setTitle(song.title).setUrl(song.url).setDuration(song.duration.toLong()).build()
        }
    }

    companion object {
        private val PASSWORD = "standin-server".toCharArray()

        /** Arguments: [data file, default stubs/backend/backend-data.json] [port, default 443]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(File(args.getOrElse(0) { "stubs/backend/backend-data.json" }), args.getOrNull(1)?.toInt() ?: 443).start()
            println("Stand-in backend listening on localhost:${args.getOrNull(1) ?: 443}")
            server.server.awaitTermination()
        }
    }
}
