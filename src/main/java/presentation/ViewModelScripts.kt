/*
 * Builds the JS source strings that bind view models and pairs them with destroy function names
 * into JsViewModelBinding bridges for web view, banner, fullscreen and browser models. Banner and
 * fullscreen both use the base ad model type and destroyBaseViewModel, and differ only in their
 * bind function.
 */
package presentation

import js.JsEngine

/**
 * For example, ("f", "p1") gives f('p1');
 */
fun buildViewModelCall(viewModel: String, placementName: String): String =
    "$viewModel('$placementName');"

fun buildBindWebViewScript(placementName: String, baseAdIdentifier: String, listenerName: String?): String {
    // A null or blank listener name is passed as JS undefined, so ("p", "a", null) yields
    // bindWebView('p', 'a', undefined);
    val arg = if (!listenerName.isNullOrBlank()) "'$listenerName'" else "undefined"
    return "HYPRPresentationController.bindWebView('$placementName', '$baseAdIdentifier', $arg);"
}

fun createWebViewBridge(
    jsEngine: JsEngine,
    placementName: String,
    baseAdIdentifier: String = "",
    listenerName: String? = null
): EventPublisher = JsViewModelBinding(
    jsEngine,
    ViewModelType.WEBVIEW_MODEL,
    buildBindWebViewScript(placementName, baseAdIdentifier, listenerName),
    "HYPRPresentationController.destroyWebView"
)

fun createBannerBridge(jsEngine: JsEngine, placementName: String): EventPublisher =
    JsViewModelBinding(
        jsEngine,
        ViewModelType.BASE_AD_MODEL,
        buildViewModelCall("HYPRPresentationController.bindBannerViewModel", placementName),
        "HYPRPresentationController.destroyBaseViewModel"
    )

fun createFullscreenBridge(jsEngine: JsEngine, placementName: String): EventPublisher =
    JsViewModelBinding(
        jsEngine,
        ViewModelType.BASE_AD_MODEL,
        buildViewModelCall("HYPRPresentationController.bindFullscreenViewModel", placementName),
        "HYPRPresentationController.destroyBaseViewModel"
    )

/**
 * Bound by ad id rather than placement name, and tagged as a browser view model in published
 * events.
 */
fun createBrowserBridge(jsEngine: JsEngine, baseAdId: String): EventPublisher =
    JsViewModelBinding(
        jsEngine,
        ViewModelType.BROWSER_VIEW_MODEL,
        "HYPRPresentationController.bindBrowserViewModel('$baseAdId');",
        "HYPRPresentationController.destroyBaseViewModel"
    )
