/*
 * Builds the presenters and view models for banner, web view and ad placements. Each one is wired
 * to an event bus filter, a JS bridge, a lifecycle adapter and a filtered collector on the shared
 * coroutine scope. Banner and web view presenters are created fresh on every call. Ad view models
 * and AdWebViews are cached by identifier until the matching remove method drops them.
 */
package presentation

import android.content.Context
import js.JsEngine
import ad.cache.DefaultURLFilter
import app.webview.AdWebView
import app.webview.WebViewCallbacks
import app.webview.WebViewListener
import app.webview.WebViewPresenter
import banner.BannerPresenter
import banner.BannerView
import banner.HyprMXBannerPresenter
import lifecycle.LifecycleEventAdapter
import viewmodel.AdViewModel
import viewmodel.AdViewModelOwner
import viewmodel.DefaultAdViewModel
import kotlinx.coroutines.CoroutineScope
import events.EventBus
import events.FilteredCollectorFactory

class PresentationViewModelFactory(
    private val eventBus: EventBus,
    private val jsEngine: JsEngine,
    private val coroutineScope: CoroutineScope
) : PresenterFactory {

    /**
     * AdWebViews keyed by view model identifier, kept across getViewModel calls until
     * removeViewModel drops them.
     */
    private val viewModels  = mutableMapOf<String, AdWebView>()
    /**
     * Ad view models keyed by base ad id, kept until removeAdViewModel drops them.
     */
    private val adViewModels = mutableMapOf<String, AdViewModel>()

    /**
     * Each call builds a new banner bridge, which binds a new view model in JS, so two presenters
     * for one placement get separate bridges.
     */
    override fun createBrowserViewModel(bannerView: BannerView?, placementName: String): BannerPresenter {
        val filter   = eventBus.banner(placementName)
        val eventPub = createBannerBridge(jsEngine, placementName)
        return HyprMXBannerPresenter(
            bannerView, placementName, filter, jsEngine, coroutineScope, eventPub,
            LifecycleEventAdapter(eventPub, coroutineScope),
            FilteredCollectorFactory.create(filter, coroutineScope)
        )
    }

    /**
     * The web view bridge, URL filter, lifecycle adapter and collector are created for this
     * presenter alone and share one event publisher.
     */
    override fun createPlacementView(view: WebViewListener, placementName: String, baseViewModelIdentifier: String): WebViewCallbacks {
        val filter      = eventBus.webView(placementName)
        val eventPub    = createWebViewBridge(
            jsEngine,
            placementName = placementName,
            baseAdIdentifier = baseViewModelIdentifier)
        val urlFilter   = DefaultURLFilter(eventPub, coroutineScope)
        val lifecycle   = LifecycleEventAdapter(eventPub, coroutineScope)
        val collector   = FilteredCollectorFactory.create(filter, coroutineScope)
        return WebViewPresenter(
            view, placementName, baseViewModelIdentifier, filter,
            jsEngine, coroutineScope, eventPub, urlFilter, lifecycle, collector
        )
    }

    /**
     * Only the first call for a baseAdId builds the model and binds a browser view model in JS.
     * Later calls return the cached model, even when they pass a different owner or placement
     * name.
     */
    override fun getAdViewModel(viewModelOwner: AdViewModelOwner?, placementName: String, baseAdId: String): AdViewModel {
        return adViewModels.getOrPut(baseAdId) {
            val filter      = eventBus.ad(placementName)
            val eventPub    = createBrowserBridge(jsEngine, baseAdId)
            val lifecycle   = LifecycleEventAdapter(eventPub, coroutineScope)
            val collector   = FilteredCollectorFactory.create(filter, coroutineScope)
            DefaultAdViewModel(
                viewModelOwner, placementName, filter, baseAdId,
                jsEngine, coroutineScope, eventPub, lifecycle, collector
            )
        }
    }

    /**
     * A repeat call with the same identifier returns the existing AdWebView and ignores the new
     * context and placement name.
     */
    override fun getViewModel(context: Context, placementName: String, viewModelIdentifier: String): AdWebView {
        return viewModels.getOrPut(viewModelIdentifier) {
            AdWebView(context).apply { bindPlacement(placementName, viewModelIdentifier) }
        }
    }

    /**
     * Only drops the cache entry; nothing is called on the removed model here.
     */
    override fun removeAdViewModel(viewModelIdentifier: String) {
        adViewModels.remove(viewModelIdentifier)
    }

    override fun removeViewModel(viewModelIdentifier: String, destroyWebView: Boolean) {
        // The web view is destroyed before its entry is removed, because after removal the factory
        // no longer holds it. With destroyWebView false the view is only forgotten.
        if (destroyWebView) viewModels[viewModelIdentifier]?.destroyWebView()
        viewModels.remove(viewModelIdentifier)
    }
}
