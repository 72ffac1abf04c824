/*
 * Holds the composable pieces of the artist list: a sticky header that calls TopBar, a bold gray
 * caption in capitals for featured artists, and a full-width centred logo. Each piece lives in its
 * own object and is exposed as a stored lambda value, created once with the enclosing object
 * rather than on each use.
 */
package app.artists

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.britenia.djlobo.R

internal object ArtistListComposables {

  object StickyHeaderContent {
    @Composable
    fun LazyItemScope.Content() {
      TopBar()
    }
  }

  object FeaturedItemContent {
    @Composable
    fun LazyItemScope.Content() {
      // uppercase() runs on the resolved string, so the caption is in capitals in every locale.
      Text(
        text = stringResource(R.string.featured_artists).uppercase(),
        modifier = Modifier.padding(vertical = 10.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        color = Color.Gray,
      )
    }
  }

  object LogoContent {
    @Composable
    fun Content() {
      Image(
        painter = painterResource(id = R.drawable.logo),
        contentDescription = stringResource(id = R.string.app_name),
        modifier = Modifier.fillMaxWidth(),
        alignment = Alignment.Center,
      )
    }
  }

  /**
   * The Content extension is in scope only inside with(StickyHeaderContent), which is why the
   * lambda wraps the call this way.
   */
  val stickyHeaderLambda: @Composable LazyItemScope.() -> Unit =
    { with(StickyHeaderContent) { Content() } }

  val featuredItemLambda: @Composable LazyItemScope.() -> Unit =
    { with(FeaturedItemContent) { Content() } }

  val logoLambda: @Composable () -> Unit =
    { LogoContent.Content() }
}
