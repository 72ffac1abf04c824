/*
 * Holds a Handler bound to the main looper. runOnUiThread posts its blocks through this Handler.
 */
package app.core

import android.os.Handler
import android.os.Looper

internal object MainThread2 {

    /**
     * Created when MainThread2 is first used, and then shared by every caller.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
