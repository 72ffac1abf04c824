/*
 * Realm-stored playlist entity with static helpers that query, create, extend and delete
 * playlists. Ids split the table: non-negative ids are user playlists, which getAllPlaylists,
 * getAllGroupItems and findPlaylistsWithoutSong return, while negative ids are kept for built-in
 * lists such as Favorites (-1). A new user id is the current maximum id plus one. addSong,
 * createPlaylistWithSong, deletePlaylist and removeSongFromPlaylistById open and commit their own
 * transactions. Realm does not allow nested transactions, so these must not be called while one is
 * already open on the same realm.
 */
package app.model2

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import io.realm.annotations.PrimaryKey

open class Playlist() : RealmObject(), PlaylistModel {
    /**
     * Primary key, so copyToRealmOrUpdate with an existing id overwrites that row rather than
     * adding a second one.
     */
    @PrimaryKey
    open var id: Int? = null
    open var playlistName: String? = null
    open var songs: RealmList<Song>? = null

    override fun toString(): String {
        return playlistName.orEmpty()
    }

    override val subtitle: String? get() = null
    override val description: String? get() = null
    override val displayName: String
        get() = playlistName.orEmpty()

    override fun id(): Int? = id

    /**
     * Gives enabled songs with the highest id first. With no song list, an always-false query
     * yields an empty result rather than null.
     */
    override fun getEnabledSongs(): RealmResults<Song> {
        val list = songs
        return list?.where()
            ?.equalTo("enabled", true)
            ?.findAll()?.sort("id", Sort.DESCENDING)
            ?: this.realm.where(Song::class.java).alwaysFalse().findAll()
    }

    /**
     * A null id maps to 0 and a missing song list to a count of 0.
     */
    fun toGroupItem(): PlaylistGroupItem {
        return PlaylistGroupItem(id ?: 0, playlistName.orEmpty(), songs?.size ?: 0)
    }

    /**
     * The song is appended even if it is already in the list, and copyToRealmOrUpdate writes the
     * whole playlist back under its id.
     */
    fun addSong(song: Song, realm: Realm) {
        realm.beginTransaction()
        val songs = songs
        if (songs != null) {
            songs.add(song)
        } else {
            this.songs = RealmList(song)
        }
        realm.copyToRealmOrUpdate(this)
        realm.commitTransaction()
    }

    companion object {
        /**
         * The lookup runs before the transaction opens, and an unknown id deletes nothing.
         */
        fun deletePlaylist(id: Int, realm: Realm) {
            val playlist = findById(id, realm)
            realm.executeTransaction { transactionRealm ->
                deletePlaylistFromRealm(playlist, transactionRealm)
            }
        }

        fun buildPlaylist(
            id: Int?,
            name: String,
            songs: RealmList<Song> = RealmList(),
            realm: Realm,
        ): Playlist {
            // A null id takes the next free one: with stored ids -2, -1 and 3 the maximum is 3, so
            // the playlist gets 4. The object is unmanaged and is not written until the caller
            // copies it in.
            val playlistId = id ?: nextPlaylistId(realm) + 1

            return Playlist().let {
                it.id = playlistId
                it.playlistName = name
                it.songs = songs
                it
            }
        }

        fun createPlaylistWithSong(
            name: String?,
            song: Song,
            realm: Realm,
        ): Playlist? {
            // An empty table, or one holding only -1 and -2, gives a maximum of -1, so the first
            // user playlist gets id 0.
            val playlistId = nextPlaylistId(realm) + 1
            val playlist =
                Playlist().let {
                    it.id = playlistId
                    it.playlistName = name
                    it.songs = RealmList(song)
                    it
                }
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(playlist)
            realm.commitTransaction()

            // Re-reads the row so the caller gets the stored copy rather than the unmanaged object
            // built above.
            return findById(playlist.id, realm)
        }

        fun getAllGroupItems(realm: Realm): List<PlaylistGroupItem> {
            return getAllPlaylists(realm).toList().map(Playlist::toGroupItem)
        }

        fun findById(id: Int?, realm: Realm): Playlist? {
            return realm.where(Playlist::class.java).equalTo("id", id).findFirst()
        }

        fun getAllPlaylists(realm: Realm): RealmResults<Playlist> {
            return realm.where(Playlist::class.java).greaterThanOrEqualTo("id", 0).findAll()
        }

        /**
         * Songs are matched by id in memory, not in the query, and built-in playlists are never
         * returned.
         */
        fun findPlaylistsWithoutSong(song: Song, realm: Realm): List<Playlist> {
            val realmResults = realm
                .where(Playlist::class.java)
                .greaterThanOrEqualTo("id", 0)
                .findAll()
            return realmResults.filter {
                it.songs?.filter { item -> item.id == song.id }.orEmpty().isEmpty()
            }
        }

        fun getFavorites(realm: Realm): Playlist? {
            val realmResults = realm
                .where(Playlist::class.java)
                .equalTo("id", -1)
                .findFirst()
            return realmResults
        }

        private fun removeSongFromPlaylist(
            playlist: Playlist?,
            song: Song,
            realm: Realm,
            transactionRealm: Realm,
        ) {
            // Only the first entry with a matching id is removed, and no match leaves the playlist
            // unchanged.
            val toRemove = playlist?.songs?.find { it.id == song.id }
            if (playlist != null && toRemove != null) {
                playlist.songs?.remove(toRemove)
                realm.copyToRealmOrUpdate(playlist)
            }
        }

        /**
         * A null id does nothing.
         */
        fun removeSongFromPlaylistById(id: Int?, song: Song, realm: Realm) {
            id?.let {
                val playlist = findById(id, realm)

                realm.executeTransaction { transactionRealm ->
                    removeSongFromPlaylist(playlist, song, realm, transactionRealm)
                }
            }
        }

        private fun deletePlaylistFromRealm(playlist: Playlist?, realm: Realm) {
            playlist?.deleteFromRealm()
        }

        /**
         * Takes the maximum over every id, built-in negatives included, or -1 when the table is
         * empty.
         */
        private fun nextPlaylistId(realm: Realm): Int {
            return realm
                .where(Playlist::class.java)
                .max("id")
                ?.toInt() ?: -1
        }
    }
}
