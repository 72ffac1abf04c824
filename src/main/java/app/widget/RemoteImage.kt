/*
 * Gives a thin Compose wrapper over Coil's AsyncImage that forwards every display option
 * unchanged. Its defaults are Fit scaling, centre alignment, full opacity and no colour filter.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader

// Loads the model with the image loader taken from the composition.
@Composable
fun RemoteImage(
  model: Any?,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
  onState: ((AsyncImagePainter.State) -> Unit)? = null,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = 1f,
  colorFilter: ColorFilter? = null,
  filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
  // This is read during composition, so a loader provided higher in the tree decides which loader
  // this image uses.
  val loader = LocalImageLoader.current
  // The arguments are positional, so their order must match AsyncImage's parameters for the
  // overload that takes a loader. Reordering them would bind values to the wrong parameters.
  AsyncImage(
    model,
    contentDescription,
    loader,
    modifier,
    transform,
    onState,
    alignment,
    contentScale,
    alpha,
    colorFilter,
    filterQuality,
  )
}
