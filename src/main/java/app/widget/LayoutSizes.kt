/*
 * Provides helpers for sizing and loading images in Compose. They clamp a width or height into
 * layout constraints, map a ContentScale to a Coil Scale, turn any model into an ImageRequest, and
 * round a float Size to whole pixels.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import coil.size.Scale
import kotlin.math.roundToInt

/**
 * Example: 500f against minWidth 0 and maxWidth 320 returns 320f. An unbounded maximum becomes a
 * very large float, so the value passes through unchanged.
 */
fun Constraints.clampWidth(width: Float): Float =
  width.coerceIn(minWidth.toFloat(), maxWidth.toFloat())

fun Constraints.clampHeight(height: Float): Float =
  height.coerceIn(
    minHeight.toFloat(),
    maxHeight.toFloat(),
  )

// Fit and Inside keep the whole image visible; everything else fills.
@Stable
fun ContentScale.toFitMode(): Scale =
  when (this) {
    ContentScale.Fit,
    ContentScale.Inside -> Scale.FIT
    else -> Scale.FILL
  }

// Wraps any other model in a request built with the current context.
@Composable
@ReadOnlyComposable
fun Any?.asLoader(): ImageRequest =
  (this as? ImageRequest)
    ?: ImageRequest.Builder(LocalContext.current)
      .data(this)
      .build()

/**
 * Each side is rounded on its own: 10.5 by 3.4 becomes 11 by 3.
 */
fun Size.toIntSize(): IntSize = IntSize(width.roundToInt(), height.roundToInt())

/**
 * Because min and max are both zero, clamping any width or height against these constraints
 * returns 0f.
 */
val ZERO_CONSTRAINTS = Constraints.fixed(width = 0, height = 0)
