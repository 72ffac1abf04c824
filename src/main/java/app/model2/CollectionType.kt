/*
 * Gives each of the four collection kinds a fixed integer code, converts codes back to kinds, and
 * tells whether a kind is browsable.
 */
package app.model2

enum class CollectionType(private val browsable: Boolean) {
    Artist(browsable = true),
    Category(browsable = true),
    Playlist(browsable = false),
    Favorites(browsable = false);

    val code: Int
        get() = when (this) {
            Artist -> 0
            Category -> 1
            Playlist -> 2
            Favorites -> 3
        }

    companion object CollectionTypeFactory {
        /**
         * Inverse of code; any value outside 0 to 3, such as 4 or -1, yields null.
         */
        fun fromCode(code: Int): CollectionType? {
            return when (code) {
                0 -> Artist
                1 -> Category
                2 -> Playlist
                3 -> Favorites
                else -> null
            }
        }
    }

    fun isBrowsable(): Boolean {
        return browsable
    }
}
