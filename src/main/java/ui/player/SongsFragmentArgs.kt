/*
 * Holds the two required integer navigation arguments for a songs screen, id and groupType.
 * fromBundle throws IllegalArgumentException if either key is absent.
 */
package ui.player

import android.os.Bundle
import androidx.navigation.NavArgs

data class SongsFragmentArgs(
    val id: Int,
    val groupType: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SongsFragmentArgs {
            // Sets the class loader before any value is read, so unparcelling uses this app's
            // classes.
            bundle.setClassLoader(SongsFragmentArgs::class.java.classLoader)

            return SongsFragmentArgs(
                id = if (bundle.containsKey("id")) bundle.getInt("id") else
                    throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue"),
                groupType = if (bundle.containsKey("groupType")) bundle.getInt("groupType") else
                    throw IllegalArgumentException("Required argument \"groupType\" is missing and does not have an android:defaultValue"),
            )
        }
    }

}
