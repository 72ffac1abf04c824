/*
 * Holds the Compose content for an empty favorites list, an EmptyState with the favorites strings.
 */
package ui.player

import androidx.compose.runtime.Composable
import app.artists.EmptyState
import com.britenia.djlobo.R

object NoFavoritesComposables {
    val content: @Composable () -> Unit = {
        EmptyState(R.string.no_favorites_title, R.string.no_favorites)
    }
}
