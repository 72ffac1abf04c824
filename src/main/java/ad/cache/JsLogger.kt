/*
 * Routes JavaScript console calls to HyprMXLog. Construction registers this object with the engine
 * as HYPRLogger. initialize then defines a console whose warn, log, error and debug call the
 * matching method here. Each method logs under the HyprMXCore tag at its own level.
 */
package ad.cache

import js.JsEngine
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.utility.HyprMXLog

/**
 * Used to log messages from the javascript engine on a console interface in Android
 */
internal class JsLogger(private val jsEngine: JsEngine) : ConsoleLog {

    /**
     * Registration happens at construction, so it always comes before initialize, whose script
     * reads HYPRLogger.
     */
    init {
        jsEngine.registerInterface(this, "HYPRLogger")
    }

    override suspend fun initialize() {
        jsEngine.evaluate("""
            const Logger = {
              warn: HYPRLogger.warn,
              log: HYPRLogger.log,
              error: HYPRLogger.error,
              debug: HYPRLogger.debug
            };
            const console = Object.create(Logger);
        """.trimIndent())
    }

    @RetainMethodSignature
    fun debug(message: String) {
        HyprMXLog.longDebugLog("HyprMXCore", message)
    }

    @RetainMethodSignature
    fun error(message: String) {
        HyprMXLog.e("HyprMXCore", message)
    }

    @RetainMethodSignature
    fun log(message: String) {
        HyprMXLog.i("HyprMXCore", message)
    }

    @RetainMethodSignature
    fun warn(message: String) {
        HyprMXLog.w("HyprMXCore", message)
    }
}
