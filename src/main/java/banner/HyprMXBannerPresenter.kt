/*
 * Routes banner events from the collector to calls on a nullable banner view, and sends view
 * signals such as load requests, size changes and visibility changes out as named published
 * events. The presenter registers itself as a listener when it is constructed, so events arrive at
 * onEvent. Each outgoing event is published in a launched coroutine, so callers never wait for it.
 * Once cleanup or detachView nulls the view, later view calls do nothing.
 */
package banner

import android.view.View
import com.hyprmx.android.sdk.banner.HyprMXBannerSize
import com.hyprmx.android.sdk.core.HyprMXErrors
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.x_2
import kotlinx.coroutines.launch
import js.JsEngine
import presentation.EventPublisher
import lifecycle.LifecycleHandler
import collector.FilteredCollector
import collector.FilteredListener

/**
 * Publishing, lifecycle, collecting and coroutine scope are delegated to the constructor
 * arguments, so launch and publishEventSuspend resolve to those objects.
 */
class HyprMXBannerPresenter(
    private var view: BannerView?,
    private val placementName: String,
    bannerFlow: x_2<BannerEvent>,
    jsEngine: JsEngine,
    private val coroutineScope: CoroutineScope,
    private val eventPublisher: EventPublisher,
    private val lifecycleEventAdapter: LifecycleHandler,
    private val filteredCollector: FilteredCollector<BannerEvent>
) : BannerPresenter,
    EventPublisher by eventPublisher,
    LifecycleHandler by lifecycleEventAdapter,
    FilteredCollector<BannerEvent> by filteredCollector,
    CoroutineScope by coroutineScope,
    FilteredListener<BannerEvent> {

    init {
        addEventListener(this, identifier)
    }

    override fun onEvent(event: BannerEvent) {
        // Every click-like case calls onAdClicked before its specific view action.
        when (event) {
            is BannerEvent.NoFill -> {
                view?.loadAdFailure(HyprMXErrors.NO_FILL)
            }
            is BannerEvent.Loaded -> {
                view?.loadAdSuccess()
            }
            is BannerEvent.ShowBrowser -> {
                view?.onAdClicked()
                view?.showHyprMXBrowser(placementName, event.url)
            }
            is BannerEvent.ShowPlatformBrowser -> {
                view?.onAdClicked()
                view?.showPlatformBrowser(event.url)
                // The clear request is published in a coroutine so that onEvent itself never
                // suspends.
                launch {
                    publishEventSuspend("clearBrowserRequest")
                }
            }
            is BannerEvent.OpenOutsideApplication -> {
                view?.onAdClicked()
                view?.openOutsideApplication(event.url)
            }
            is BannerEvent.UnknownJsEvent -> launch {
                HyprMXLog.e("Unknown JS Interface event received: ${event.message}")
            }
            is BannerEvent.CreateCalendarEvent -> {
                view?.onAdClicked()
                view?.createCalendarEvent(event.calendarEvent)
            }
            is BannerEvent.SavePhoto -> {
                view?.onAdClicked()
                // The view is read only when the coroutine runs, so a detach before then skips the
                // save.
                launch {
                    view?.savePhoto(event.url)
                }
            }
            is BannerEvent.Clicked -> view?.onAdClicked()
            is BannerEvent.BrowserClosed -> view?.hyprMXBrowserClosed()
            is BannerEvent.Error -> {
                // A render error reports AD_FAILED_TO_RENDER and reloads, but unlike Reset it
                // leaves the presenter registered.
                HyprMXLog.e("There was an error displaying the ad: ${event.message}")
                view?.loadAdFailure(HyprMXErrors.AD_FAILED_TO_RENDER)
                view?.reloadWebView()
            }
            // The view calls come before cleanup because cleanup nulls the view, and afterwards
            // they would be skipped.
            BannerEvent.Reset -> {
                view?.removePresenter()
                view?.reloadWebView()
                cleanup()
            }
        }
    }

    override fun cleanup() {
        this.clearCollector()
        // Destroy is launched rather than awaited, so the view is dropped before the publisher
        // finishes tearing down.
        launch { eventPublisher.destroy() }
        view = null
    }

    override fun detachView(bannerView: BannerContainerView?) {
        // The argument is ignored, and any detach drops the current view.
        view = null
    }

    override fun visibilityChanged(visibility: Int) {
        launch {
            // Only View.VISIBLE maps to true, so INVISIBLE and GONE both publish false.
            val eventDetails = mapOf("visible" to (visibility == View.VISIBLE))
            publishEventSuspend("containerVisibleChange", eventDetails)
        }
    }

    override fun onParentViewChanged(isHyprMXView: Boolean) {
        launch {
            val eventDetails = mapOf("parentView" to isHyprMXView)
            publishEventSuspend("onParentViewChangeEvent", eventDetails)
        }
    }

    override fun loadAd(definedSize: HyprMXBannerSize, width: Float, height: Float) {
        launch {
            // For example, loadAd(size, 320f, 50f) publishes the size's map together with
            // actualSize {width=320.0, height=50.0}.
            val eventDetails = mapOf(
                "definedSize" to definedSize.toMap(),
                "actualSize" to mapOf("width" to width, "height" to height)
            )
            publishEventSuspend("loadAd", eventDetails)
        }
    }

    override fun onContainerSizeChanged(width: Float, height: Float) {
        launch {
            val eventDetails = mapOf("width" to width, "height" to height)
            publishEventSuspend("containerSizeChange", eventDetails)
        }
    }
}
