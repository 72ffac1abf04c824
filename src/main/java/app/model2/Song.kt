/*
 * A Realm song record that also serves as a RealmTrack, with helpers that sync songs from protobuf
 * messages. syncSongs snapshots stored songs by id and builds unmanaged songs for unseen ids. In
 * one transaction it copies those into Realm, links them into category and artist song lists, and
 * updates already stored songs in place. It then reloads the map. The toggle methods change the
 * cue queue or the favorites playlist.
 */
package app.model2

import com.britenia.djlobo.client.SongOuterClass

import app.core.EditAction
import app.core.Analytics
import app.core.HtmlFormatter

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class Song : RealmObject(), RealmTrack {
    var id: Int? = null
    var url: String? = null
    var title: String? = null
    var featured: Boolean? = null
    var artistId: Int? = null
    var category: Category? = null
    private var songs: RealmList<Song>? = null
    var duration = 0
    var enabled = true
    var artistOrdinal = 0
    var categoryOrdinal = 0

    /**
     * New songs start with featured false rather than null; fromProto then overwrites it.
     */
    init {
        this.featured = false
    }

    /**
     * With no cue for this song, or only a played one, the song is queued; otherwise its cue is
     * marked played. The result is re-read from the cues afterwards.
     */
    fun toggleFavorite(realm: Realm): Boolean {
        val cue: Cue? = realm.where(Cue::class.java)
            .equalTo("song.id", id)
            .findFirst()
        if (cue == null || cue.isPlayedValue()) {
            Analytics.logCueChange(this, EditAction.Add)
            Cue.enqueueSong(this, realm)
        } else {
            Analytics.logCueChange(this, EditAction.Remove)
            Cue.markSongPlayed(cue.id(), realm)
        }
        return isFavorite(realm)
    }

    fun toggleInList(realm: Realm) {
        // Nothing happens, and nothing is logged, when there is no favorites playlist.
        val playlist = Playlist.getFavorites(realm) ?: return
        val songs = playlist.songs
        realm.beginTransaction()
        // added is true when the song was already in the list and gets removed, so it is logged as
        // Remove.
        var added = false
        if (songs != null && songs.contains(this)) {
            added = true
            songs.remove(this)
        } else {
            songs?.add(this)
        }
        realm.commitTransaction()
        Analytics.logFavoritesChange(this, if (added) EditAction.Remove else EditAction.Add)
    }

    fun isFavorite(realm: Realm): Boolean {
        val cue = realm.where(Cue::class.java)
            .equalTo("song.id", id)
            .findFirst()
        // Counts as a favorite only while an unplayed cue exists and the song is enabled.
        return cue != null && !cue.isPlayedValue() && enabled
    }

    fun isInList(): Boolean {
        // Uses the Realm this song belongs to and reads the playlist whose id is -1.
        val playlist = realm
            .where(Playlist::class.java)
            .equalTo("id", -1)
            .findFirst()
        return playlist != null && playlist.songs
            ?.contains(this) == true && enabled
    }

    fun toUnmanagedArtist(): UnmanagedArtist {
        // The name is null when no artist matches artistId.
        return UnmanagedArtist(artistId, Artist.findById(artistId, realm)?.name)
    }

    object Factory {
        fun fromList(jsonSongs: List<SongOuterClass.Song>, folder: Map<Int, Category>, artist: Map<Int, Artist>, realm: Realm) = syncSongs(jsonSongs, folder, artist, realm)
    }

    companion object {

        /**
         * Songs without an id are skipped; for a repeated id, the later song wins.
         */
        private fun loadSongMap(realm: Realm): Map<Int, Song> {
            val songs = realm.where(Song::class.java)
                .findAll()
            val songMap = HashMap<Int, Song>()
            for (song in songs) {
                val id = song.id ?: continue
                songMap[id] = song
            }
            return songMap
        }

        /**
         * Runs inside syncSongs' transaction. The trailing toList is what forces the lazy
         * sequence, so every stored song in the list is updated; the returned list is discarded.
         */
        private fun saveSongs(
            newMixes: List<Song>,
            songsList: List<SongOuterClass.Song>,
            artistsMap: Map<Int, Artist>,
            mixesMap: Map<Int, Song>,
            categoriesMap: Map<Int, Category>,
            realm: Realm
        ) {
            // Links are made with the managed copies that copyToRealm returns, not with the
            // unmanaged inputs.
            val managedMixes = realm.copyToRealm(newMixes)

            for (newMix in managedMixes) {
                newMix.category?.songs?.add(newMix)
                newMix.artistId?.let { artistsMap[it]?.songs?.add(newMix) }
            }

            // songs that are already stored get updated from their protos
            songsList
                .asSequence()
                .filter { it.id in mixesMap }
                .map { updateFromProto(it, mixesMap, categoriesMap, artistsMap) }
                .toList()
        }

        private fun updateFromProto(
            song: SongOuterClass.Song,
            songMap: Map<Int, Song>,
            categoryMap: Map<Int, Category>,
            artistMap: Map<Int, Artist>
        ): Song? {
            // Returns null for a proto that has no stored song.
            val realmSong = songMap[song.id] ?: return null
            realmSong.url = song.url
            realmSong.title = song.title
            realmSong.featured = song.featured
            realmSong.duration = song.duration
            realmSong.enabled = song.enabled

            realmSong.categoryOrdinal = song.categoryOrdinal
            realmSong.artistOrdinal = song.artistOrdinal


            // Example: a stored song in category 4 whose proto says 7 leaves category 4's list,
            // points at category 7 and joins its list. If 7 is missing from the map, the category
            // becomes null.
            if (song.categoryId != realmSong.category?.id) {
                categoryMap[realmSong.category?.id]?.songs?.remove(realmSong)
                realmSong.category = categoryMap[song.categoryId]
                categoryMap[song.categoryId]?.songs?.add(realmSong)
            }

            // The same move for artists; the old list is only touched when an artist id was set.
            if (song.artistId != realmSong.artistId) {
                realmSong.artistId?.let { artistMap[it]?.songs?.remove(realmSong) }
                realmSong.artistId = song.artistId
                artistMap[song.artistId]?.songs?.add(realmSong)
            }

            return realmSong
        }

        fun syncSongs(
            songsList: List<SongOuterClass.Song>,
            categoriesMap: Map<Int, Category>,
            artistsMap: Map<Int, Artist>,
            realm: Realm
        ): Map<Int, Song> {
            // The snapshot taken before any insert decides which protos are new and which update
            // stored songs.
            val songMap = loadSongMap(realm)

            // Protos whose category id is missing from the map become songs with a null category.
            val newSongs = songsList
                .asSequence()
                .filter { it.id !in songMap }
                .map { fromProto(it, categoriesMap[it.categoryId]) }
                .toList()

            realm.executeTransaction {
                saveSongs(newSongs, songsList, artistsMap, songMap, categoriesMap, it)
            }
            // Reloaded after the transaction so the returned map also holds the newly inserted
            // managed songs.
            return loadSongMap(realm)
        }

        fun saveSongs(songsList: List<SongOuterClass.Song>, categoriesMap: Map<Int, Category>, artistsMap: Map<Int, Artist>, realm: Realm) = syncSongs(songsList, categoriesMap, artistsMap, realm)

        fun fromProto(songProto: SongOuterClass.Song, category: Category?): Song {
            return Song().apply {
                id = songProto.id
                url = songProto.url
                title = songProto.title
                featured = songProto.featured
                this.category = category
                artistId = songProto.artistId
                duration = songProto.duration
                enabled = songProto.enabled
                artistOrdinal = songProto.artistOrdinal
                categoryOrdinal = songProto.categoryOrdinal
            }

        }

        fun findById(id: Int?, realm: Realm): Song? {
            return realm
                .where(Song::class.java)
                .equalTo("id", id)
                .findFirst()
        }
    }

    // false only for songs in category 33
    override fun isFavorite(): Boolean {
        return category?.id != 33
    }

    override val trackNumber: Int
        get() = duration

    override val urlValue: String
        get() = url ?: ""

    /**
     * The title is converted to plain text, and is empty when null.
     */
    override val name: String get() = HtmlFormatter.toPlainText(title ?: "")
    /**
     * Songs always report 0; their length comes through trackNumber.
     */
    override val durationValue: Long get() = 0L
    /**
     * The artist text is the category title as plain text, not an artist name.
     */
    override val artist: String get() = HtmlFormatter.toPlainText(category?.getTitleValue() ?: "")

    override fun id(): Int? = id
}
