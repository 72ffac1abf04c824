/*
 * Says which library section a playback came from. toString gives the label, which Analytics sends
 * as the "source" parameter.
 */
package app.core

enum class LibrarySection(
    private val label: String,
) {
    Category("Category"),
    Playlist("Playlist"),
    Favorites("Favorites"),
    Bookmarks("Bookmarks"),
    Cue("Cue"),
    Search("Search"),
    FeaturedArtist("FeaturedArtist"),
    Unknown("Unknown");

    override fun toString(): String =
        label
}
