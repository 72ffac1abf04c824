/*
 * A Realm record that pins a song with its own id, title and saved duration. It answers the
 * RealmTrack properties by reading through to the linked song. createBookmark builds an unmanaged
 * bookmark, fills it, then inserts it in one transaction. remove deletes the bookmark in a
 * transaction of its own.
 */
package app.model2

import com.britenia.djlobo.utilities.Duration

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults

open class Bookmark : RealmObject(), RealmTrack {
    private var id: Int? = null
    private var title: String? = null
    private var song: Song? = null
    private var duration: Long? = null

    companion object {

        // highest stored id, or -1 when there are no bookmarks
        private fun countBookmarks(realm: Realm): Int {
            return realm.where(Bookmark::class.java).max("id")?.toInt() ?: -1
        }

        fun createBookmark(title: String, song: RealmTrack, duration: Duration, realm: Realm): Bookmark {
            val bookmark = Bookmark()
            // The new id is one above the current maximum: with ids 0 to 4 stored the new id is 5,
            // and on an empty table it is 0.
            bookmark.setBookmarkId(countBookmarks(realm) + 1)
            bookmark.setBookmarkTitle(title)
            // The stored song is the managed Song found by the track's id, not the object passed
            // in; if no song matches, the link is null and the read-through properties fall back
            // to empty values.
            bookmark.setBookmarkSong(Song.findById(song.id(), realm))
            bookmark.setBookmarkDuration(duration.toLong())

            realm.executeTransaction {
                it.insert(bookmark)
            }

            return bookmark
        }

        fun findAllBookmarks(realm: Realm): RealmResults<Bookmark> {
            return realm.where(Bookmark::class.java).findAll()
        }
    }

    fun remove(realm: Realm) {
        realm.executeTransaction {
            // deleteFromRealm needs a managed bookmark, so only one read back from Realm can be
            // removed this way.
            deleteFromRealm()
        }
    }

    override fun id(): Int? = song?.id()

    /**
     * The name comes from the linked song's title; the bookmark's own title is reachable only
     * through titleValue.
     */
    override val name: String
        get() = this.song?.title ?: ""

    override val artist: String
        get() = song?.category?.getTitleValue() ?: ""

    override val trackNumber: Int
        get() = song?.trackNumber ?: 0

    override val urlValue: String
        get() = song?.url ?: ""

    override fun isFavorite(): Boolean {
        return song?.isFavorite() ?: false
    }

    /**
     * durationValue turns a missing duration into 0, while storedDuration still shows it as null.
     */
    override val durationValue: Long get() = duration ?: 0L
    val storedDuration: Long? get() = duration
    val songValue: Song? get() = song
    val titleValue: String? get() = title

    fun setBookmarkId(id: Int?) {
        this.id = id
    }

    fun setBookmarkTitle(title: String?) {
        this.title = title
    }

    fun setBookmarkSong(song: Song?) {
        this.song = song
    }

    fun setBookmarkDuration(duration: Long?) {
        this.duration = duration
    }


}
