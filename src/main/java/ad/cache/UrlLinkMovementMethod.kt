/*
 * Routes taps on URL links in a TextView to a UrlHandler: a press highlights the touched link and
 * a release passes its URL on. Touches outside links, and other actions, get standard
 * LinkMovementMethod handling.
 */
package ad.cache

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlLinkMovementMethod(private val urlHandler: UrlHandler) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        return if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            // Touch coordinates are shifted into layout space by removing padding and adding
            // scroll, so the offset lookup matches the text under the finger.
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x - widget.totalPaddingLeft + widget.scrollX)
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                when (action) {
                    // Only the first span at the offset is used; a ClickableSpan that is not a
                    // URLSpan is consumed on release without notifying the handler.
                    MotionEvent.ACTION_UP -> if (links[0] is URLSpan) {
                        val span = links[0] as URLSpan
                        val url = span.url
                        urlHandler.onLinkedClicked(url)
                    }
                    MotionEvent.ACTION_DOWN -> Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                }
                true
            } else {
                Selection.removeSelection(buffer)
                super.onTouchEvent(widget, buffer, event)
            }
        } else {
            super.onTouchEvent(widget, buffer, event)
        }
    }
}
