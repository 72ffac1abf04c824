/*
 * A detached pair of artist id and name, as built by toUnmanagedArtist.
 */
package app.model2

data class UnmanagedArtist(
    val id: Int?,
    val name: String?,
)
