/*
 * Builds the artist home screen in Jetpack Compose. LazyList stacks a sticky header, one tappable
 * row per navigation item, a featured block and, when the listener has items, a flowing grid of
 * image cards. Rows and cards both report taps through one ui.player.ArtistListener, which
 * defaults to ArtistRepository.artistsState. LazyList passes its listener on to CardList, so both
 * read the same state. TopBar, the sticky header and the featured block take their content from
 * lambdas held in ArtistListComposables.
 */
package app.artists

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Each card is 0.3125 of the available width, so three cards (3 × 0.3125 = 0.9375) plus their 2.dp
 * padding fit on one row. SpaceEvenly spreads the leftover width around them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardList(
    modifier: Modifier = Modifier,
    listener: ui.player.ArtistListener = ArtistRepository.artistsState
) {
    // Flow layout of the featured cards, evenly spaced
    FlowRow(
        modifier,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        listener.items.forEach { featuredItem ->
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .fillMaxWidth(0.3125f)
                    .clickable {
                        // Only the item's id goes back to the listener; what a selection does is
                        // up to the listener.
                        listener.onItemSelected(featuredItem.getId())
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Coil loads the thumbnail asynchronously and crossfades it in. The item name
                // doubles as the content description. The 70.dp minimum height keeps the card from
                // collapsing while the image has no size yet, and Crop fills that box.
                AsyncImage(
                    ImageRequest.Builder(LocalContext.current)
                        .data(featuredItem.getThumbnailUrl())
                        .crossfade(true)
                        .build(),
                    featuredItem.getName(),
                    Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 70.dp),
                    contentScale = ContentScale.Crop
                )
                // Drawn after the image, so the name sits on top of it, pinned to the bottom edge
                // over a shadow band. It is cut to a single line.
                Text(
                    text = featuredItem.getName(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(ThemeColors.getShadowColor()),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyList(
    listener: ui.player.ArtistListener = ArtistRepository.artistsState
) {
    // Items appear in declaration order: sticky header, navigation rows, featured block, then the
    // card grid.
    LazyColumn(
        modifier = Modifier
            .background(Color(0xFF0F0F0F))
            .fillMaxWidth()
    ) {
        stickyHeader(
            content = ArtistListComposables.stickyHeaderLambda
        )
        // Produces one ActionRow per navigation item through renderItem.
        items(listener.navigationItems) {
            renderItem(it)
        }
        item(
            content = ArtistListComposables.featuredItemLambda
        )
        // Skips the grid item entirely when there are no items, so no empty block with 10.dp
        // vertical padding is added.
        if (listener.items.isNotEmpty()) {
            item {
                CardList(
                    Modifier.padding(vertical = 10.dp),
                    listener = listener
                )
            }
        }
    }
}

@Composable
fun TopBar() {
    TopAppBar(
        title = ArtistListComposables.logoLambda,
        backgroundColor = Color.Black,
        elevation = 2.dp
    )
}

@Composable
fun ActionRow(@StringRes labelRes: Int, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 15.dp)
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = iconRes),
            stringResource(id = labelRes),
            modifier = Modifier
                .height(21.dp)
                .width(21.dp),
            tint = Color.White
        )
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier.padding(start = 8.dp),
            color = Color.White,
            fontSize = 21.sp
        )
    }
}

@Composable
private fun renderItem(
    artist: ui.player.ArtistListener.NavigationItem
) {
    // remember(artist) keeps the same click lambda across recompositions until the item changes.
    // Because action is nullable, tapping a row without an action does nothing.
    ActionRow(artist.title, artist.icon, onClick = remember(artist) { { artist.action?.invoke() } })
}
