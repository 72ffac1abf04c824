/*
 * Gives JavaScript one-shot timers. Each call to startNativeTimer launches a job in coroutineScope
 * that evaluates the callback script after the delay, unless stopTimer cancels it first.
 */
package ad.cache

import js.JsEngine
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers with the [JsEngine] to provide timer functionality to JavaScript.
 */
internal class NativeTimerBridge(private val jsEngine: JsEngine, private val coroutineScope: CoroutineScope) : TimerController {

    private val timers = HashMap<String, Job>()

    init {
        jsEngine.registerInterface(this, "HYPRNativeTimer")
    }

    @RetainMethodSignature
    fun startNativeTimer(id: String, timeoutMillis: Long, callback: String) {
        val handler = coroutineScope.launch {
            delay(timeoutMillis)
            jsEngine.evaluate(callback)
            // The entry is removed only if it still holds this job, so a newer timer started under
            // the same id stays tracked.
            if (timers[id] === coroutineContext[Job]) timers.remove(id)
        }
        timers[id] = handler
    }

    @RetainMethodSignature
    fun stopTimer(id: String) {
        timers[id]?.cancel()
        timers.remove(id)
    }
}
