/*
 * Renders a playlist-group list in Jetpack Compose from a ListActions provider, which supplies the
 * items, icon resources, the enabled flag and the callbacks. PlaylistList picks between an
 * empty-state message and a lazy column; each row is a PlaylistItem followed by a PlaylistDivider.
 * The Fragment extension wraps PlaylistList in a ComposeView so a classic fragment can host it.
 */
package app.artists

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.model2.PlaylistGroupItem
import com.britenia.djlobo.R
import ui.player.ListActions

/**
 * Defaults to a 1dp line in the theme overlay colour with no indent, passed straight through to
 * Material Divider.
 */
@Composable
fun PlaylistDivider(
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.getOverlayColor(),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp
) = Divider(modifier, color, thickness, startIndent)

@Composable
fun PlaylistItem(item: PlaylistGroupItem, provider: ListActions) {
    // Padding comes before clickable, so the 8dp outer margin does not respond to taps; the rest
    // of the row opens the playlist.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 50.dp)
            .padding(8.dp)
            .clickable { provider.openPlaylist(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(provider.addIconRes),
            contentDescription = ""
        )
        // weight(1f) gives the title all leftover width, which pushes the count and delete icon to
        // the right edge.
        Text(
            text = item.title,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            textAlign = TextAlign.Left,
            style = TextStyle(color = Color.White, fontSize = 20.sp),
        )
        Text(
            text = "${item.count}",
            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
            textAlign = TextAlign.Right,
            style = TextStyle(color = Color.Gray, fontSize = 17.sp),
        )
        // The delete icon is only composed while enabledState is true. Its own clickable asks for
        // confirmation rather than deleting, and its tint is red for shuffled items and gray
        // otherwise.
        if (provider.enabledState.value)
            Icon(
                painter = painterResource(provider.deleteIconRes),
                contentDescription = "Shuffle",
                modifier = Modifier.clickable { provider.confirmDelete(item) },
                tint = if (item.shuffled.value) Color.Red else Color.Gray
            )
    }
}

@Composable
fun PlaylistList(@PreviewParameter(PlaylistViewModelProvider::class) provider: ListActions) {
    val playlists = provider.items
    // No list is built for an empty provider; the title and message string resources are shown
    // instead.
    if (playlists.isEmpty()) {
        EmptyState(R.string.no_playlist_title, R.string.no_playlist)
    } else {
        LazyColumn {
            items(playlists.size) { i ->
                PlaylistItem(playlists[i], provider)
                // A divider follows every row, including the last.
                PlaylistDivider()
            }
        }
    }
}

fun Fragment.toComposeView(provider: ListActions): ComposeView {
    // requireContext throws if the fragment is not attached, so call this only while attached,
    // e.g. from onCreateView.
    val local = requireContext()
    return ComposeView(local).also { it.setContent { PlaylistList(provider) } }
}
