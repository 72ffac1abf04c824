/*
 * Helpers for converting between dp and pixels and for parsing color strings.
 */
package ad.cache

import android.content.Context
import android.graphics.Color

fun dpToPx(dp: Int, context: Context?): Int {
    if (context == null) return 0
    var px = 0f
    if (dp > 0) {
        val displayMetrics = context.resources.displayMetrics
        px = displayMetrics.density * dp
    }
    // Adding 0.5 before truncating rounds half up: density 1.5 and 3 dp give 4.5, returned as 5,
    // and a dp of zero or less gives 0.
    return (px + 0.5f).toInt()
}

fun pxToDp(px: Int, context: Context): Float {
    if (px <= 0) return 0f
    val displayMetrics = context.resources.displayMetrics
    return px.toFloat() / displayMetrics.density
}

fun parseColor(backgroundColor: String): Int {
    var color = backgroundColor
    // An 8-character RRGGBBAA value is reordered to AARRGGBB for Color.parseColor, so FF000080
    // becomes 80FF0000.
    if (color.length == 8) {
        val transparency = color.substring(6)
        color = "$transparency${color.substring(0, 6)}"
    }
    return Color.parseColor("#$color")
}
