package app.model2

import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults

/**
 * Represents a song queued for playback in the Cue list.
 *
 * This is a Realm RealmObject that represents the playback queue:
 * - song: Reference to the actual Song object to play
 * - order: Position in the queue (lower numbers play first)
 * - played: Whether this song has already been played
 */
open class Cue : RealmObject(), RealmTrack {

    companion object CueQueries {

        // Add or queue a song to the end of the unplayed cues
        fun enqueueSong(song: Song, realm: Realm) {
            // Reusing the existing entry keeps each song in the queue at most once. Queuing it
            // again moves it to the end and marks it unplayed.
            val existingEntry =
                    realm.where(Cue::class.java).equalTo("song.id", song.id).findFirst()
            val cuedItem = existingEntry ?: Cue()

            // Add the cue, or move an existing one to the end as unplayed
            realm.executeTransaction { insertCue(cuedItem, song, realm, it) }
        }

        private fun insertCue(
                cuedItem: Cue,
                song: Song,
                realm: Realm,
                it: Realm
        ) {
            cuedItem.apply {
                setSongValue(song)
                // nextOrder runs inside the transaction, so it sees earlier cues from the same
                // realm. A re-queued entry that already holds the max still moves to max + 1.
                setOrderValue(nextOrder(realm))
                setPlayedValue(false)
            }
            realm.insertOrUpdate(cuedItem)
        }

        // Get the next order position for a newly queued song (max order + 1)
        private fun nextOrder(realm: Realm): Int {
            // An empty queue gives -1 + 1 = 0. A max of 4 gives 5. Played entries hold -1, so when
            // every cue is played the next order is 0.
            return (realm.where(Cue::class.java).max("order")?.toInt() ?: -1) + 1
        }

        // Query all unplayed songs in the Cue list, sorted by queue order
        fun getUnplayedCues(realm: Realm): OrderedRealmCollection<Cue> {
            return realm.where(Cue::class.java)
                    .equalTo("played", false)
                    .sort("order") // Unplayed songs sorted by order field
                    .findAll()
        }

        // Query all entries in the Cue list
        fun getAllCues(realm: Realm): RealmResults<Cue> {
            return realm.where(Cue::class.java).findAll()
        }

        // Mark a queued song as played
        fun markSongPlayed(songId: Int?, realm: Realm) {
            // Find the existing entry for this song in the Cue list
            val cuedItem = realm.where(Cue::class.java).equalTo("song.id", songId).findFirst()
            // A song that is not queued is ignored, and no transaction is opened.
            if (cuedItem == null) return

            realm.executeTransaction { markPlayed(cuedItem, it) }
        }

        private fun markPlayed(
                cuedItem: Cue,
                realm: Realm
        ) {
            // Update in queue to indicate it has been played
            cuedItem.apply {
                setPlayedValue(true)
                // An order of -1 takes the entry out of the numbering. Unplayed listing also
                // filters on played, so -1 never shows up there.
                setOrderValue(-1)
            }
            realm.insertOrUpdate(cuedItem)
        }
    }

    private var order: Int? = null // Position in the play queue (0-indexed, lower plays first)
    private var song: Song? = null // Reference to the actual Song to play
    private var played: Boolean = false // Whether this entry has been played

    fun isPlayedValue(): Boolean {
        return played
    }

    fun getSongValue(): Song? {
        return song
    }

    fun setOrderValue(order: Int?) {
        this.order = order
    }

    fun setSongValue(song: Song?) {
        this.song = song
    }

    fun setPlayedValue(played: Boolean) {
        this.played = played
    }

    override fun id(): Int? {
        return song?.id
    }

    override val name: String get() {
        return song?.name?:""
    }

    override val artist: String get() {
        return song?.artist?:""
    }

    override val durationValue: Long get() {
        return 0L
    }

    override val trackNumber: Int get() {
        return song?.duration?:0
    }

    override fun isFavorite(): Boolean {
        return true
    }

    override val album: String get() {
        return  song?.album?:""
    }

    override val urlValue: String get() = song?.urlValue ?: ""
}
