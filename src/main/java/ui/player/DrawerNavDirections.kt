/*
 * Builds NavDirections for two navigation actions: opening a featured artist by id and group type,
 * and opening a detail screen by layout and title resource. Each private class reports its R.id
 * action and packs its fields into a new Bundle every time arguments is read. The companion
 * functions are the only way to create them and return only the NavDirections interface. The keys
 * layout_res and title_res are the ones DetailListArgs.fromBundle requires.
 */
package ui.player

import android.os.Bundle
import androidx.navigation.NavDirections
import com.britenia.djlobo.R

class DrawerNavDirections {
    private class OpenFeaturedArtistDirections(
        private val id: Int,
        private val groupType: Int
    ) :
        NavDirections {
        /**
         * Navigation action id that this direction triggers.
         */
        override val actionId: Int get() = R.id.open_featured_artist

        /**
         * Builds a new Bundle on every read, so changes a caller makes to one result do not carry
         * into the next.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("id", id)
            result.putInt("groupType", groupType)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as OpenFeaturedArtistDirections
            if (id != that.id) return false
            // Equal only when both id and groupType match.
            return groupType == that.groupType
        }

        override fun hashCode(): Int {
            // Example: id 3 and groupType 1 hash to 3 * 31 + 1 = 94.
            return id * 31 + groupType
        }

        override fun toString(): String {
            return ("OpenFeaturedArtist(id=" + id + ", groupType=" + groupType + ")"
                    )
        }
    }

    private class OpenDetailsFragmentDirections(
        private val layoutRes: Int,
        private val titleRes: Int
    ) :
        NavDirections {
        override val actionId: Int get() = R.id.open_details_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // These keys must match the ones DetailListArgs.fromBundle checks, or reading the
            // arguments throws.
            result.putInt("layout_res", layoutRes)
            result.putInt("title_res", titleRes)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as OpenDetailsFragmentDirections
            if (layoutRes != that.layoutRes) return false
            return titleRes == that.titleRes
        }

        override fun hashCode(): Int {
            return layoutRes * 31 + titleRes
        }

        override fun toString(): String {
            return ("OpenDetailsFragment(layoutRes=" + layoutRes + ", titleRes=" + titleRes + ")"
                    )
        }
    }

    companion object {
        /**
         * Returns the interface type, so callers never see the private class.
         */
        fun openFeaturedArtist(id: Int, groupType: Int): NavDirections {
            return OpenFeaturedArtistDirections(id, groupType)
        }

        fun openDetails(layoutRes: Int, titleRes: Int): NavDirections {
            return OpenDetailsFragmentDirections(layoutRes, titleRes)
        }
    }
}
