/*
 * Treats WebView as installed exactly when WebViewCompat reports a current WebView package.
 */
package app.webview

import android.content.Context
import androidx.webkit.WebViewCompat

class WebViewChecker : SystemWebViewAvailability {
    override fun isWebViewInstalled(context: Context): Boolean {
        return WebViewCompat.getCurrentWebViewPackage(context) != null
    }
}
