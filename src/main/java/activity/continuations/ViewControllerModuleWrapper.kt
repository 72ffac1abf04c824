/*
 * Picks and builds the view controller for an ad from adConfig.type. Through `by` delegation,
 * every unqualified property here, such as eventBus, adConfig, placementName, scope and storage,
 * is read from the wrapped ViewComponent. Each builder gets the same listener, saved state and
 * placement state flow. The web traffic and VAST builders each create a new AdWebView. The MRAID
 * builder reuses a preloaded web view from storage when there is one.
 */
package activity.continuations

import android.os.Bundle
import app.controller.ViewComponent
import app.model.WebTrafficConfig
import app.state.PlacementState
import app.webview.AdWebView
import com.hyprmx.android.sdk.activity.HyprMXBaseFullScreenWebViewController
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity
import com.hyprmx.android.sdk.activity.HyprMXVastViewController
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import kotlinx.coroutines.flow.Flow

/**
 * Wrapper for the view controller module that also creates the view controllers.
 */
internal class ViewControllerModuleWrapper(private val viewControllerModule: ViewComponent) :
    AdController,
    ViewComponent by viewControllerModule {
    /**
     * Matching is on the exact type string. For example, "vast_video" yields a
     * HyprMXVastViewController. Any other value, including an unknown or differently cased one,
     * falls through to the MRAID builder.
     */
    override fun createViewController(
        activity: HyprMXOfferViewerActivity,
        savedInstanceState: Bundle?,
        viewControllerListener: HyprMXBaseViewController.b_2
    ): HyprMXBaseViewController {
        // The flow for placementName is fetched once, before the type check, and passed to
        // whichever builder is chosen.
        val placementStateFlow = eventBus.stateFlowFor(placementName)
        return when (adConfig.type) {
            "web_traffic" -> {
                createWebTrafficViewController(
                    activity,
                    savedInstanceState,
                    viewControllerListener,
                    placementStateFlow
                )
            }
            "vast_video" -> {
                createVastViewController(
                    activity,
                    savedInstanceState,
                    viewControllerListener,
                    placementStateFlow
                )
            }
            else -> {
                createMRAIDViewController(activity, viewControllerListener, savedInstanceState, placementStateFlow)
            }
        }
    }

    /**
     * If adConfig is not a WebTrafficConfig, the cast throws ClassCastException. A new AdWebView
     * is built on activity with adConfig.webViewId for each call.
     */
    private fun createWebTrafficViewController(
        activity: HyprMXOfferViewerActivity,
        savedInstanceState: Bundle?,
        viewControllerListener: HyprMXBaseViewController.b_2,
        placementState: Flow<PlacementState>
    ) = HyprMXWebTrafficViewController(
            activity = activity,
            savedInstanceState = savedInstanceState,
            publisherId = publisherId,
            applicationId = applicationId,
            adConfig = adConfig as WebTrafficConfig,
            viewControllerListener = viewControllerListener,
            presenter = eventController,
            imageCacheManager = imageCacheManager,
            hyprMXWebView = AdWebView(activity, webViewId = adConfig.webViewId),
            clientErrorController = clientErrorController,
            adRequest = adRequest,
            placementName = placementName,
            creativeId = creativeId,
            sessionController = sessionController,
            eventFlow = eventFlow,
            analyticsSink = analyticsSink,
            powerSaveModeListener = powerSaveModeListener,
            loadListener = adProgressTracker,
            renderer = renderer,
            threadAssert = threadAssert,
            viewModel = viewModel,
            scope = scope,
            adStateTracker = adStateTracker,
            jsEngine = jsEngine,
            placementState = placementState
        )

    /**
     * sessionId must be non-null here, or the `!!` throws NullPointerException. tracker is passed
     * as catalogFrameParams, and a new AdWebView is built on activity for each call.
     */
    @Suppress("LongMethod")
    private fun createVastViewController(
        activity: HyprMXOfferViewerActivity,
        savedInstanceState: Bundle?,
        viewControllerListener: HyprMXBaseViewController.b_2,
        placementState: Flow<PlacementState>
    ) = HyprMXVastViewController(
            activity = activity,
            savedInstanceState = savedInstanceState,
            adConfig = adConfig,
            presenter = eventController,
            cacheController = cacheController,
            viewControllerListener = viewControllerListener,
            clientErrorController = clientErrorController,
            adRequest = adRequest,
            placementName = placementName,
            catalogFrameParams = tracker,
            sessionController = sessionController,
            sessionId = sessionId!!,
            eventFlow = eventFlow,
            adProgressTracker = adProgressTracker,
            networkController = networkController,
            powerSaveModeListener = powerSaveModeListener,
            scope = scope,
            threadAssert = threadAssert,
            viewModel = viewModel,
            renderer = renderer,
            hyprMXWebView = AdWebView(activity, webViewId = adConfig.webViewId),
            adStateTracker = adStateTracker,
            jsEngine = jsEngine,
            placementState = placementState,
            creativeId = creativeId
        )

    @Suppress("LongMethod")
    private fun createMRAIDViewController(
        activity: HyprMXOfferViewerActivity,
        viewControllerListener: HyprMXBaseViewController.b_2,
        savedInstanceState: Bundle?,
        placementState: Flow<PlacementState>
    ): HyprMXBaseFullScreenWebViewController {
        // A preloaded view is reused only when isPreloaded is exactly true. For example, a missing
        // entry gives null, `null == true` is false, and a new AdWebView is built from the
        // delegated context rather than from activity.
        val preloadedAd = storage.preloadedAds[placementName]
        // The pair holds the web view and a flag that is true only when a new view was created.
        val (preloadAd, newWebView) = if (preloadedAd?.isPreloaded == true) {
            // Use the preloaded MRAID full screen web view.
            preloadedAd.webView to false
        } else {
            AdWebView(context, webViewId = adConfig.webViewId) to true
        }
        // Tell the storage whether a new web view had to be created for this placement.
        storage.notifyWebViewUsed(placementName, newWebView)
        // The arguments are positional and must follow the constructor's order. Note that
        // savedInstanceState comes before viewControllerListener here, even though this method
        // takes them the other way round.
        return HyprMXBaseFullScreenWebViewController(
            activity,
            savedInstanceState,
            adConfig,
            viewControllerListener,
            preloadAd,
            clientErrorController,
            adRequest,
            placementName,
            creativeId,
            sessionController,
            powerSaveModeListener,
            adProgressTracker,
            threadAssert,
            scope,
            renderer,
            viewModel,
            adStateTracker,
            jsEngine,
            placementState
        )
    }
}
