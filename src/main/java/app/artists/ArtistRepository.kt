/*
 * Serves a fixed demo set of featured artists from memory. Each image address becomes one
 * FeaturedPlaylistItem whose id is its list index, with a name and twitter handle built from that
 * index. The items are copied into a snapshot state list and exposed through an ArtistListener, so
 * Compose readers see changes made to that list.
 */
package app.artists

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.model2.FeaturedPlaylistItem
import ui.player.ArtistListener

object ArtistRepository {

  private val imageUrls = listOf(
    "https://picsum.photos/id/0/367/267",
    "https://picsum.photos/id/1/367/267",
    "https://picsum.photos/id/10/367/267",
    "https://picsum.photos/id/100/367/267",
    "https://picsum.photos/id/1000/367/267",
    "https://picsum.photos/id/1001/367/267",
    "https://picsum.photos/id/1002/367/267",
    "https://picsum.photos/id/1003/367/267",
    "https://picsum.photos/id/1004/367/267",
    "https://picsum.photos/id/1005/367/267",
    "https://picsum.photos/id/1006/367/267",
    "https://picsum.photos/id/1008/367/267",
    "https://picsum.photos/id/1009/367/267",
    "https://picsum.photos/id/101/367/267",
    "https://picsum.photos/id/1010/367/267",
    "https://picsum.photos/id/1011/367/267",
    "https://picsum.photos/id/1012/367/267",
    "https://picsum.photos/id/1013/367/267",
    "https://picsum.photos/id/1014/367/267",
    "https://picsum.photos/id/1015/367/267",
    "https://picsum.photos/id/1016/367/267",
    "https://picsum.photos/id/1018/367/267",
    "https://picsum.photos/id/1019/367/267",
  )

  /**
   * This is read as soon as the object initialises, because artistsState uses it. Example: the
   * third address (index 2) gives id 2, "Artist 2" and "Twitter2".
   */
  private val artists by lazy {
    imageUrls.mapIndexed { index, it ->
      FeaturedPlaylistItem(
        id = index,
        name = "Artist $index",
        thumbnailUrl = it,
        twitter = "Twitter$index",
      )
    }
  }

  /**
   * Changes to this copy notify Compose readers, and the artists list it was copied from stays
   * unchanged.
   */
  val artistsState = createObserver(artists.toMutableStateList())

  // Only the backing list is supplied; the rest comes from the interface's defaults.
  private fun createObserver(list: SnapshotStateList<FeaturedPlaylistItem>): ArtistListener {
    return object : ArtistListener {
      override val items: SnapshotStateList<FeaturedPlaylistItem> = list
    }
  }
}
