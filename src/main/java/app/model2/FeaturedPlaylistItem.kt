/*
 * Immutable value holding a featured playlist's id, name, thumbnail URL and optional twitter
 * value, with equality based on all four fields.
 */
package app.model2

/**
 * Featured playlist entry shown in a list.
 */
class FeaturedPlaylistItem(
    private val id: Int,
    private val name: String,
    private val thumbnailUrl: String,
    private val twitter: String?
) {
    /**
     * twitter has no getter and is read only by equals, hashCode and toString.
     */
    fun getId(): Int {
        return id
    }

    fun getName(): String {
        return name
    }

    fun getThumbnailUrl(): String {
        return thumbnailUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeaturedPlaylistItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (twitter != other.twitter) return false

        return true
    }

    /**
     * Folds the fields in the same order equals checks them, using the multiplier 31; a null
     * twitter adds 0, so equal items always hash equally.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + (twitter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeaturedPlaylistListItem(id=$id, name=$name, thumbnailUrl=$thumbnailUrl, twitter=$twitter)"
    }
}
