package app.model2

/**
 * A read-only track shape. The id() method may return null.
 */
interface RealmTrack {
    val trackNumber: Int
    val album: String?
    fun id(): Int?
    val name: String?
    val duration: Long
    val artist: String?
    val isFavorite: Boolean
}
