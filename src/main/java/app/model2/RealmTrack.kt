/*
 * Describes a stored track; album defaults to name unless implementations override it.
 */
package app.model2

interface RealmTrack {
    val trackNumber: Int
    val album: String get() = name
    fun id(): Int?
    val name: String
    val urlValue: String
    val durationValue: Long
    val artist: String
    fun isFavorite(): Boolean
}
