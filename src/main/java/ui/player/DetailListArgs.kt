/*
 * Holds the two integer navigation arguments of a detail list screen, a layout resource and a
 * title resource, with value equality and a factory that reads them back from a Bundle.
 */
package ui.player

import android.os.Bundle
import androidx.navigation.NavArgs

class DetailListArgs(
    val layoutRes: Int,
    val titleRes: Int,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as DetailListArgs
        if (layoutRes != that.layoutRes) return false
        // Equal only when both layoutRes and titleRes match.
        return if (titleRes != that.titleRes) false else true
    }

    override fun hashCode(): Int {
        // Example: layoutRes 2 and titleRes 5 hash to 2 * 31 + 5 = 67.
        return layoutRes * 31 + titleRes
    }

    override fun toString(): String {
        return ("DetailListFragmentArgs("
                + "layoutRes=" + layoutRes
                + ", titleRes=" + titleRes
                + ")")
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailListArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(DetailListArgs::class.java.classLoader)
            // Both keys are required. A missing key throws instead of falling back to the 0 that
            // getInt would return.
            if (!bundle.containsKey("layout_res")) {
                throw IllegalArgumentException("Required argument \"layout_res\" is missing and does not have an android:defaultValue")
            }
            val layoutRes = bundle.getInt("layout_res")
            if (!bundle.containsKey("title_res")) {
                throw IllegalArgumentException("Required argument \"title_res\" is missing and does not have an android:defaultValue")
            }
            val titleRes = bundle.getInt("title_res")
            val __result = DetailListArgs(
                layoutRes,
                titleRes
            )
            return __result
        }
    }
}
