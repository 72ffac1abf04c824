package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

internal class AdChromeClient(private val client: WebViewCallbacks) : WebChromeClient() {

    override fun getDefaultVideoPoster(): Bitmap {
        // Falls back to a blank 10x10 bitmap when the platform supplies no poster, so a non-null
        // value is always returned.
        return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        userGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // This WebView only catches the new window's first navigation and hands its url to the
        // client; it is never added to a layout.
        val newWebView = WebView(view.context)
        newWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // hand the url of the new window to the client instead of loading it here
                client.openUrl(url)
                return true
            }
        }
        // The platform sends a WebViewTransport in resultMsg.obj; setting its webView and sending
        // the message completes the window creation.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()
        // True tells the WebView that a window was created.
        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // The first argument is true for alerts and false for confirm dialogs.
        return client.showJsDialog(true, url, message, result)
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return client.showJsDialog(false, url, message, result)
    }

    /**
     * Permission requests are left entirely to the client.
     */
    override fun onPermissionRequest(request: PermissionRequest) =
        client.handlePermissionRequest(request)

    /**
     * Handle the input trigger in the [ad webview][AdWebView].
     *
     * @param webView the [WebView] in which the dialog will be shown.
     * @param filePathCallback a [ValueCallback] instance which is the response to the dialog.
     * @param fileChooserParams the parameters for the file chooser intent.
     * @return the result reported by the client.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        return client.showFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
