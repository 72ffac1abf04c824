/*
 * Turns HTML into plain text, using the flagged Html.fromHtml call on API 24 and above and the
 * deprecated call below that.
 */
package app.core

import android.os.Build
import android.text.Html

class HtmlFormatter {
    companion object {
        fun toPlainText(str: String): String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(str).toString()
            }
    }
}
