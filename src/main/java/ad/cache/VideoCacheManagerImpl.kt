/*
 * Holds the collaborators that video cache checks such as IsVideoPlayableCheck read, and acts as a
 * CoroutineScope by delegating to the supplied scope.
 */
package ad.cache

import android.content.Context
import app.cache.preload.DiskJournalStore
import app.presentation.ClientErrorController
import kotlinx.coroutines.CoroutineScope
import network.NetworkController

internal class VideoCacheManagerImpl(
    val context: Context,
    val clientErrorController: ClientErrorController,
    val networkRequestController: NetworkController,
    val diskLruCacheHelper: DiskJournalStore,
    private val scope: CoroutineScope
) : CoroutineScope by scope
