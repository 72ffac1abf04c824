/*
 * Wraps Compose content in a Material theme with a fixed dark palette: black primary and
 * background, and white secondary.
 */
package app.artists

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DARK_COLORS =
  darkColors(
    primary = Color.Black,
    secondary = Color.White,
    background = Color.Black,
  )

@Composable
fun ThemedContent(content: @Composable () -> Unit) {
  MaterialTheme(colors = DARK_COLORS, content = content)
}
