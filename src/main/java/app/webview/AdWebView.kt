package app.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import app.controller.ConfigDefaults
import app.jsinterface.MraidJsInterface
import app.jsinterface.OfferViewerJsInterface
import app.res.DialogStrings
import com.hyprmx.android.sdk.utility.HyprMXLog
import ad.cache.pxToDp
import kotlinx.coroutines.CoroutineScope
import presentation.PresenterFactory

/**
 * A [FrameLayout] which wraps a [WebView].
 *
 * @param context the [Context] of the current activity.
 * @param attrs the [AttributeSet] (optional).
 * @param defStyleAttr the style attribute.
 * @param adString not used by the view (optional).
 * @param webView the [WebView] in which to load the ad.
 */
class AdWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    adString: String? = null,
    val webView: WebView = createWebView(context),
) : FrameLayout(context, attrs, defStyleAttr), WebViewListener {
    /**
     * Re-read from the global config on every access; null when there is no session.
     */
    private val presenterFactory: PresenterFactory?
        get() = ConfigDefaults.defaultConfig.session?.services?.presenterFactory()

    private val scope: CoroutineScope?
        get() = ConfigDefaults.defaultConfig.session?.services?.scope()

    /**
     * Needed to show JavaScript dialogs; cleared in destroyWebView.
     */
    var containingActivity: Activity? = null

    /**
     * The current url.
     */
    val currentUrl: String?
        get() = webView.url

    /**
     * The loading progress from 0 to 100.
     */
    val progress: Int
        get() = webView.progress

    /**
     * Invoked once when the page becomes ready.
     */
    internal var readyCallback: (() -> Unit)? = null

    /**
     * Set by bindPresenter and cleared by destroyWebView; JavaScript interfaces are attached only
     * while it is non-null.
     */
    private var presenter: AdWebViewPresenter? = null

    /**
     * Set by onPageFinished and never reset here.
     */
    var pageReady: Boolean = false

    init {
        // The WebView passed in, or the default one, becomes the full-size child.
        addWebView(webView)
    }

    companion object {
        /**
         * The button index is ignored; the dialog is dismissed before the result is answered.
         */
        fun cancelJsResult(jsResult: JsResult, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            jsResult.cancel()
        }

        /**
         * Answers the JsResult when the dialog is dismissed without a button, so the page's dialog
         * call returns.
         */
        fun cancelOnDismiss(jsResult: JsResult, dialog: DialogInterface) {
            jsResult.cancel()
        }

        fun confirmJsResult(jsResult: JsResult, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            jsResult.confirm()
        }

        /**
         * A touch listener that returns true consumes the event, so only ACTION_MOVE is swallowed
         * and other actions reach the WebView.
         */
        fun isMoveEvent(view: View, event: MotionEvent) = event.action == MotionEvent.ACTION_MOVE
    }

    /**
     * Clear out and destroy the WebView when visibility is no longer needed.
     */
    fun destroyWebView() {
        removeJsInterfaces()
        presenter?.release()
        presenter = null
        containingActivity = null
        // Replacing both clients before loading about:blank keeps page callbacks away from the
        // released presenter during teardown.
        webView.webChromeClient = null
        webView.webViewClient = WebViewClient()
        webView.loadUrl("about:blank")
        webView.destroy()
    }

    /**
     * Remove JavaScript interfaces from the WebView.
     */
    override fun removeJsInterfaces() {
        HyprMXLog.d("Removing JS Interfaces")
        // Mirrors attachJsInterfaces, which adds these two names only when a presenter exists.
        if (presenter != null) {
            webView.removeJavascriptInterface("AndroidOfferViewerJavascriptInterface")
            webView.removeJavascriptInterface("mraidJSInterface")
        }
    }

    /**
     * Evaluate JavaScript in the WebView without a result callback (> API-18).
     *
     * @param script the JavaScript to be evaluated in the WebView.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun evaluateScript(script: String) {
        // With a null callback, any result of the script is discarded.
        webView.evaluateJavascript(script, null)
    }

    /**
     * Call [WebView.loadUrl] with additional parameters for userAgent and JavaScript interfaces.
     *
     * @param url the url to load in the WebView.
     * @param userAgent the userAgent to load in the WebView instance.
     */
    override fun loadUrl(url: String, userAgent: String?) {
        // Interfaces added through addJavascriptInterface become visible to the page on its next
        // load, so they are attached before loadUrl.
        attachJsInterfaces()
        HyprMXLog.d("loadUrl($url) with userAgent = $userAgent")
        // A null or blank user agent keeps the one already set.
        if (!userAgent.isNullOrBlank()) {
            webView.settings.userAgentString = userAgent
        }
        webView.loadUrl(url)
    }

    /**
     * Load ad HTML content using [WebView.loadDataWithBaseURL].
     *
     * @param url the base url.
     * @param data The HTML content to load in the WebView.
     * @param mimeType the content MIME type.
     * @param encoding the data encoding i.e. "utf-8".
     */
    override fun loadDataWithBaseURL(
        url: String,
        data: String,
        mimeType: String,
        encoding: String,
    ) {
        HyprMXLog.d("loadData $data")
        webView.loadDataWithBaseURL(url, data, mimeType, encoding, null)
    }

    /**
     * Pause the [WebView].
     */
    override fun pauseWebView() {
        webView.onPause()
    }

    /**
     * Handle a JavaScript dialog triggered in the [WebView].
     *
     * @param showCancel whether the cancel button should be shown.
     * @param message the message text in the warning dialog.
     * @param jsResult the result sent by the dialog.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun showJsDialog(
        showCancel: Boolean,
        message: String,
        jsResult: JsResult,
    ) {
        // Without an activity no dialog is shown and jsResult is not answered.
        containingActivity?.let { containingActivity ->
            val alertBuilder =
                AlertDialog.Builder(containingActivity)
                    .setMessage(message)
                    .setPositiveButton(
                        DialogStrings.positiveButtonLabel,
                        DialogInterface.OnClickListener { dialog, which ->
                            confirmJsResult(jsResult, dialog, which)
                        },
                    )
                    .setOnCancelListener { dialog ->
                        cancelOnDismiss(jsResult, dialog)
                    }
            // Only confirm dialogs get a cancel button; alerts have just the positive button.
            if (showCancel) {
                alertBuilder
                    .setNegativeButton(
                        DialogStrings.negativeButtonLabel,
                        DialogInterface.OnClickListener { dialog, which ->
                            cancelJsResult(jsResult, dialog, which)
                        },
                    )
                    .setCancelable(true)
            }
            val alert = alertBuilder.create()
            // Touching outside cancels the dialog, which reaches cancelOnDismiss.
            alert.setCanceledOnTouchOutside(true)
            alert.show()
        }
    }

    /**
     * Detach all views in the [FrameLayout].
     */
    override fun clearChildViews() {
        HyprMXLog.d("Removing webview {${webView.hashCode()}")
        removeAllViews()
    }

    /**
     * Apply settings to the [WebView].
     *
     * @param overScrollEnabled whether over scroll is enabled.
     * @param supportZoom whether zooming is enabled.
     * @param javaScriptCanOpenWindowsAutomatically not applied to the WebView.
     * @param javaScriptEnabled whether JavaScript is enabled.
     * @param domStorageEnabled whether DOM storage is enabled.
     * @param loadWithOverviewMode whether to setup the WebView in overview mode.
     * @param useWideViewPort set the WebView to use the wide viewport.
     * @param displayZoomControls whether the zoom controls should be displayed.
     * @param builtInZoomControls whether built in zoom controls are enabled.
     * @param supportMultipleWindows Enable multiple windows.
     */
    override fun applyWebViewSettings(
        touchIsBlocked: Boolean,
        overScrollEnabled: Boolean,
        supportZoom: Boolean,
        javaScriptCanOpenWindowsAutomatically: Boolean,
        javaScriptEnabled: Boolean,
        domStorageEnabled: Boolean,
        loadWithOverviewMode: Boolean,
        useWideViewPort: Boolean,
        displayZoomControls: Boolean,
        builtInZoomControls: Boolean,
        supportMultipleWindows: Boolean,
        backgroundColor: String,
        userAgent: String?,
        mediaPlaybackRequiresUserGesture: Boolean,
    ) {
        setTouchBlocked(touchIsBlocked)
        webView.apply {
            // backgroundColor is given without the leading '#', e.g. "FF0000" or "80FF0000";
            // Color.parseColor throws IllegalArgumentException on a malformed value.
            setBackgroundColor(Color.parseColor("#$backgroundColor"))
            overScrollMode = if (overScrollEnabled) {
                OVER_SCROLL_ALWAYS
            } else {
                OVER_SCROLL_NEVER
            }
            // An empty or null user agent keeps the current one; unlike loadUrl, a whitespace-only
            // value is applied.
            if (userAgent.isNullOrEmpty().not()) {
                settings.userAgentString = userAgent
            }
            with(settings) {
                setJavaScriptEnabled(javaScriptEnabled)
                setDomStorageEnabled(domStorageEnabled)
                setLoadWithOverviewMode(loadWithOverviewMode)
                setUseWideViewPort(useWideViewPort)
                setSupportZoom(supportZoom)
                setDisplayZoomControls(displayZoomControls)
                setBuiltInZoomControls(builtInZoomControls)
                setSupportMultipleWindows(supportMultipleWindows)
                setMediaPlaybackRequiresUserGesture(mediaPlaybackRequiresUserGesture)
            }
        }
    }

    /**
     * Implement back mapping to the internal [webView].
     */
    override fun goBack() {
        webView.goBack()
    }

    /**
     * Implement forward mapping to the internal [webView].
     */
    override fun goForward() {
        webView.goForward()
    }

    /**
     * Attach JavaScript interfaces to the [WebView].
     */
    override fun attachJsInterfaces() {
        HyprMXLog.d("Attaching JS Interfaces")
        // Local copy so the null check holds for the mutable property.
        val presenter = presenter
        if (presenter != null) {
            webView.addJavascriptInterface(
                OfferViewerJsInterface(presenter),
                "AndroidOfferViewerJavascriptInterface",
            )
            webView.addJavascriptInterface(MraidJsInterface(presenter), "mraidJSInterface")
        }
    }

    /**
     * Handle adding the [WebView] to the [FrameLayout].
     *
     * @param webView the WebView to be attached as a child view.
     */
    fun addWebView(webView: WebView) {
        webView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(webView)
    }

    /**
     * Resume the [WebView] paused when backgrounded.
     */
    override fun resumeWebView() {
        webView.onResume()
    }

    /**
     * Bind a presenter to the [AdWebView].
     *
     * @param placementName the name of the desired placement.
     * @param parentViewModelIdentifier the identifier of the parent view model.
     * @param customUserAgent the user agent to apply when not blank.
     */
    fun bindPresenter(
        placementName: String,
        parentViewModelIdentifier: String,
        customUserAgent: String?,
    ) {
        // A custom user agent is applied even when no presenter can be created.
        if (customUserAgent.isNullOrBlank().not()) {
            webView.settings.userAgentString = customUserAgent
        }

        // Without a session no presenter is made, the clients stay unchanged and
        // attachJsInterfaces adds nothing.
        val factory = presenterFactory
        if (factory != null) {
            val presenter =
                factory.createPresenter(this, placementName, parentViewModelIdentifier)
            HyprMXLog.d("Updating webview with chrome, client, download, js listeners")
            // The presenter receives the page, chrome and download callbacks.
            webView.webViewClient = AdWebViewClient(presenter)
            webView.webChromeClient = AdChromeClient(presenter)
            webView.setDownloadListener(presenter)
            // Stored before attachJsInterfaces, which adds interfaces only while presenter is set.
            this.presenter = presenter
        }
        attachJsInterfaces()
    }

    /**
     * Set the webView to pageReady state and invoke callback waiting for a valid webView.
     */
    override fun onPageFinished() {
        pageReady = true
        // The callback runs on the first page finish after it is set and is then cleared, so it
        // fires once.
        readyCallback?.invoke()
        readyCallback = null
    }

    /**
     * Send a post request to specified URL.
     *
     * @param url the url to post to.
     * @param postData the post data to pass in the request.
     * @param callback the callback.
     */
    fun postUrl(
        url: String,
        postData: ByteArray,
        callback: () -> Unit,
    ) {
        webView.postUrl(url, postData)
        // Replaces any callback still waiting; it runs on the next onPageFinished.
        readyCallback = callback
    }

    /** 
     * Set the baseAdIdentifier in the presenter.
     */
    fun setBaseAdIdentifier(baseAdIdentifier: String) {
        presenter?.setBaseAdIdentifier(baseAdIdentifier)
    }


    /**
     * Set [View.setOnTouchListener] to block touches to the [WebView] when necessary.
     */
    fun setTouchBlocked(blocked: Boolean) {
        if (!blocked) {
            webView.setOnTouchListener(null)
        } else {
            webView.setOnTouchListener(::isMoveEvent)
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
    }

    override fun onAttachedToWindow() {
        HyprMXLog.d("onAttachedToWindow ${presenter?.describe()}")
        // The presenter hears of attachment before the view's own handling and of detachment after
        // it.
        presenter?.onEvent("onAttachedToWindow")
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        HyprMXLog.d("onDetachedFromWindow ${presenter?.describe()}")
        super.onDetachedFromWindow()
        presenter?.onEvent("onDetachedFromWindow")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without a presenter the size is dropped and is only reported on the next size change.
        val presenter = presenter ?: return
        // The presenter receives the size in dp, not pixels.
        val widthDp = w.pxToDp(context)
        val heightDp = h.pxToDp(context)
        presenter.setViewSize(widthDp, heightDp)
    }
}
