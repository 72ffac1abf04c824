/*
 * Sends the app's analytics events to Flurry. Each public method turns one app object, such as a
 * track, bookmark, playlist, promo or search, into an event name and a map of string parameters,
 * then goes through logEvent to FlurryAgent.logEvent. "playSong" and "onAir" are timed events:
 * they are started with timed set to true and closed by name through FlurryAgent.endTimedEvent. So
 * logPlaySong and logStopSong close any open "playSong" timer before they log, and logOnAirState
 * closes "onAir" when playback goes off.
 */
package app.core

import android.util.Log
import app.model2.Bookmark
import app.model2.Playlist
import app.model2.PlaylistGroupItem
import app.model2.PlaylistModel
import app.model2.RealmTrack
import app.model2.Song
import app.model2.UnmanagedPromo
import com.britenia.djlobo.client.Search.SearchRequest
import com.britenia.djlobo.client.Search.SearchRequest.SearchType
import com.britenia.djlobo.utilities.Duration
import com.flurry.android.FlurryAgent

object Analytics {
    /**
     * Returns the same singleton, so callers can write Analytics.instance as well as Analytics.
     */
    val instance get() = this

    /**
     * Builds the shared base parameters for playSong and stopSong. The map is mutable so those
     * callers can add keys to it. songId comes from the track id, mixTitle from album and category
     * from artist.
     */
    private fun songParams(
        track: RealmTrack,
    ): MutableMap<String, String> {
        return mutableMapOf(
            "songId" to "${track.id()}",
            "mixTitle" to track.album,
            "category" to track.artist,
            "duration" to Duration.fromMillis(track.trackNumber * 1000L).toString(),
        )
    }

    /**
     * A missing song logs the songId "null" and empty strings, a missing title an empty string, and a
     * missing duration 0 ms.
     */
    fun logBookmarkChange(bookmark: Bookmark, state: EditAction) {
        val eventName = when (state) {
            EditAction.Add -> "createBookmark"
            EditAction.Remove -> "removeBookmark"
        }

        logEventWithParams(
            eventName,
            mapOf(
                "songId" to "${bookmark.songValue?.id}",
                "boookmarkName" to (bookmark.titleValue ?: ""),
                "bookmarkTime" to Duration.fromMillis(bookmark.storedDuration ?: 0L).toString(),
                "category" to (bookmark.songValue?.artist ?: ""),
                "mixTitle" to (bookmark.songValue?.album ?: "")
            )
        )
    }

    fun logNamedEvent(eventName: String) =
        logEvent(eventName, emptyMap(), false)

    fun logEventWithParams(
        eventName: String,
        params: Map<String, String>,
    ) = logEvent(eventName, params, false)

    /**
     * Every event goes out through here. A timed event stays open in Flurry until endTimedEvent is
     * called with the same name.
     */
    private fun logEvent(
        eventName: String,
        parameters: Map<String, String>,
        timed: Boolean,
    ) {

        FlurryAgent.logEvent(
            eventName,
            parameters,
            timed
        )
    }

    fun logFeaturedArtist(artist: PlaylistModel) =
        logEventWithParams(
            "featuredArtistTwiterTab",
            mapOf(
                "artist" to artist.displayName,
                "artistId" to "${artist.id()}"
            ),
        )

    /**
     * Positions 1 to 4 have their own event names; 0, negative numbers and anything above 4 all
     * log "viewCategories".
     */
    fun logViewScreen(position: Int) {
        val eventName = when (position) {
            1 -> "viewCue"
            2 -> "viewFavorites"
            3 -> "viewPlaylists"
            4 -> "viewBookmarks"
            else -> "viewCategories"
        }

        logNamedEvent(eventName)
    }

    fun logOnAirState(state: PlaybackState) {
        // Going on air starts a timed "onAir" event with action "play".
        if (state == PlaybackState.On) {
            logEvent(
                "onAir",
                mapOf(
                    "action" to state.toString()
                ),
                true
            )
        } else {
            // The timer is closed first, and then a plain "onAir" event is logged with action
            // "stop".
            FlurryAgent.endTimedEvent("onAir")

            logEvent(
                "onAir",
                mapOf(
                    "action" to state.toString()
                ),
                false
            )
        }
    }

    fun logPlaySong(
        track: RealmTrack?,
        section: LibrarySection?,
        state: PlaybackTrigger?,
        vararg extras: Pair<String, String>,
    ) {
        // A null track logs nothing, and it also leaves any running playSong timer open.
        if (track == null) {
            return
        }

        // Closes the previous song's timed event before this one starts, so that only one
        // "playSong" timer is open.
        endPlaySongTimer()

        val parameters = songParams(track)

        section?.let {
            parameters["source"] = it.toString()
        }

        // PlaybackTrigger.SongEnded turns into an empty action string, because its value is "".
        state?.let {
            parameters["action"] = state.toString()
        }

        // Extras are applied last, so they replace a key that is already set. For example, an
        // extra "source" to "x" overrides the section label.
        extras.forEach { extra ->
            parameters[extra.first] = extra.second
        }

        // Writes the parameters as "key | value" pairs joined by ", ", for example "songId | 7,
        // source | Cue".
        Log.i("com.example.Flurry", parameters.toList().joinToString { "${it.first} | ${it.second}" })

        logEvent(
            "playSong",
            parameters,
            true
        )
    }

    fun logPlaylistChange(playlist: Playlist, state: EditAction) {
        val eventName = when (state) {
            EditAction.Add -> "createPlaylist"
            EditAction.Remove -> "removePlaylist"
        }

        logEventWithParams(
            eventName,
            mapOf(
                "playlistName" to playlist.displayName
            )
        )
    }

    /**
     * Logs the same event names as logPlaylistChange, but takes the name from a PlaylistGroupItem
     * title.
     */
    fun logPlaylistSummaryChange(playlist: PlaylistGroupItem, state: EditAction) {
        val eventName = when (state) {
            EditAction.Add -> "createPlaylist"
            EditAction.Remove -> "removePlaylist"
        }

        logEventWithParams(
            eventName,
            mapOf(
                "playlistName" to playlist.title
            )
        )
    }

    fun logSongPlaylistChange(playlist: Playlist, song: Song, state: EditAction) {
        val eventName = when (state) {
            EditAction.Add -> "addToPlaylist"
            EditAction.Remove -> "removePlaylist"
        }

        logEventWithParams(
            eventName,
            mapOf(
                "songId" to "${song.id}",
                "playlistName" to playlist.displayName,
                "numberOfSongsInPlaylist" to playlist.getEnabledSongs().size.toString(),
                "category" to (song.category?.displayName ?: ""),
                "mixTitle" to (song.album)
            )
        )
    }

    fun logPromoTap(promo: UnmanagedPromo) {
        logEventWithParams(
            "tappedMainImagePromo",
            mapOf(
                "advertismentUrl" to (promo.adUrl ?: ""),
                "imageURL" to (promo.image ?: ""),
                "isAdvertisment" to if (promo.isAd) "Yes" else "No"
            )
        )
    }

    /**
     * A null searchType falls into the else branches, the same as any type other than ARTIST or
     * FILE_NAME, so it logs as a song-title search.
     */
    fun logSearch(text: String?, searchType: SearchRequest.SearchType?) {
        val type = when (searchType) {
            SearchType.ARTIST -> "Artist"
            SearchType.FILE_NAME -> "Mix Name"
            else -> "Song Title"
        }

        val eventName = when (searchType) {
            SearchType.ARTIST -> "searchByArtist"
            SearchType.FILE_NAME -> "searchByMixName"
            else -> "searchBySongTitle"
        }

        logEventWithParams(
            eventName,
            mapOf(
                "searchType" to type,
                "searchText" to (text ?: "")
            )
        )
    }

    fun logShuffle(shuffle: Int) {
        // 1 maps to "On", 2 to "All", and every other value to "Off".
        val shuffleMode = when (shuffle) {
            1 -> "On"
            2 -> "All"
            else -> "Off"
        }

        logEventWithParams(
            "shuffle",
            mapOf(
                "action" to shuffleMode
            )
        )
    }

    fun logStopSong(song: RealmTrack?, progress: Long, shuffle: Int) {
        if (song == null) {
            return
        }

        endPlaySongTimer()

        val parameters = songParams(song)
        parameters["progress"] = Duration.fromMillis(progress).toString()
        // Sends the raw shuffle number, for example "2", and not the label that logShuffle uses.
        parameters["isShuffleEnabled"] = "$shuffle"

        logEvent(
            "stopSong",
            parameters,
            false
        )
    }

    fun logCueChange(song: Song, state: EditAction) {
        logEventWithParams(
            when (state) {
                EditAction.Add -> "addCue"
                EditAction.Remove -> "removeCue"
            },
            mapOf(
                "songId" to "${song.id}",
                "category" to (song.artist),
                "mixTitle" to (song.album)
            )
        )
    }

    fun logFavoritesChange(song: Song, state: EditAction) {
        logEventWithParams(
            when (state) {
                EditAction.Add -> "addFavorites"
                EditAction.Remove -> "removeFavorites"
            },
            mapOf(
                "songId" to "${song.id}",
                "category" to (song.artist),
                "mixTitle" to (song.album)
            )
        )
    }

    private fun endPlaySongTimer() {
        FlurryAgent.endTimedEvent("playSong")
    }
}
