/*
 * Read view shared by playlist entities: id, display text, and enabled songs as Realm results.
 */
package app.model2

import io.realm.RealmModel
import io.realm.RealmResults

interface PlaylistModel : RealmModel {
    fun id(): Int?
    val displayName: String
    val description: String?
    val subtitle: String?
    fun getEnabledSongs(): RealmResults<Song>
}
