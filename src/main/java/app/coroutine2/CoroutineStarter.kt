/*
 * Starts coroutines through the interceptor of their context, resuming them in a
 * cancellation-aware way. If interception or resumption throws, the error is first delivered as a
 * failure to a continuation and then rethrown to the caller.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal object CoroutineStarter {
    private fun resumeWithException(continuation: Continuation<*>, e: Throwable): Unit {
        continuation.resumeWith(Result.failure(e))
        throw e
    }

    /**
     * completion is an already created coroutine that only needs to be intercepted and resumed
     * with Unit; a failure is reported to caller, not to completion.
     */
    fun startCoroutineCancellable(completion: Continuation<Unit>, caller: Continuation<*>): Unit = try {
        val dispatched = completion.intercepted()
        dispatched.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(caller, e)
    }

    fun <R, T> startCoroutineWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((Throwable) -> Unit)? = null
    ) {
        try {
            // Creates the coroutine for block on receiver without interception, then wraps it with
            // the context's interceptor; onCancellation is handed on to resumeCancellableWith.
            val dispatched = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            dispatched.resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }
}
