/*
 * Creates a Handler on the main Looper the first time getMainHandler is called, then returns that
 * stored instance on later calls.
 */
package app.handler

import android.os.Handler
import android.os.Looper

internal object MainHandlerHolder {

    private object MainHandlerInitializer : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    private val handlerLazy: Lazy<Handler> =
        lazy(LazyThreadSafetyMode.NONE, MainHandlerInitializer)

    fun getMainHandler() = handlerLazy.value
}
