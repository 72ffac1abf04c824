/*
 * Looks up a collection by id, choosing the model class from the collection type and reading it
 * from the given Realm.
 */
package app.core

import app.model2.Artist
import app.model2.Category
import app.model2.CollectionType
import app.model2.Playlist
import app.model2.PlaylistModel
import io.realm.Realm

class PageFactory {

    companion object {

        fun createPage(
            collectionId: Int?,
            type: CollectionType?,
            realm: Realm,
        ): PlaylistModel? =
            when (type) {
                CollectionType.Category -> Category.findById(collectionId, realm)
                CollectionType.Artist -> Artist.findById(collectionId, realm)
                CollectionType.Playlist -> Playlist.findById(collectionId, realm)
                else -> null
            }
    }
}
