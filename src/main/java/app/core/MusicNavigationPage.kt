/*
 * Pairs a Fragment with an Int icon value, one pair for each navigation page.
 */
package app.core

import androidx.fragment.app.Fragment

data class MusicNavigationPage(
    val fragment: Fragment,
    val icon: Int,
)
