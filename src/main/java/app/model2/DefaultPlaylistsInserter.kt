/*
 * Realm transaction that seeds the built-in Favorites (-1) and Cue (-2) playlists when no
 * negative-id playlist exists yet.
 */
package app.model2

import io.realm.Realm

class DefaultPlaylistsInserter : Realm.Transaction {
    override fun execute(realm: Realm?) {
        if (realm != null) {
            val playlist =
                realm
                    .where(Playlist::class.java)
                    .lessThan("id", 0)
                    .findAll()

            // If either one already exists, neither is recreated, and a null realm does nothing.
            if (playlist.isEmpty()) {
                // insert default playlists; they use negative ids, apart from user playlists
                val favorites =
                    Playlist.buildPlaylist(-1, "Favorites", realm = realm)
                val cue =
                    Playlist.buildPlaylist(-2, "Cue", realm = realm)

                realm.copyToRealmOrUpdate(favorites)
                realm.copyToRealmOrUpdate(cue)
            }
        }
    }
}
