package app.artists

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ui.player.ListActions

/**
 * The preview parameter of PlaylistList; it offers no sample lists.
 */
class PlaylistViewModelProvider : PreviewParameterProvider<ListActions> {
    override val values: Sequence<ListActions> = emptySequence()
}
