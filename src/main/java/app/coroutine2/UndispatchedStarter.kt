/*
 * Runs suspend blocks at once on the calling thread instead of dispatching them first.
 * startCoroutineUndispatched delivers the block's immediate result or exception to a completion
 * continuation. The other two functions run a block as the body of a scope coroutine and return
 * its result directly, or COROUTINE_SUSPENDED when the block suspends or children are still
 * running. undispatchedWithCatch differs only in how it treats a timeout of that same coroutine.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal object UndispatchedStarter {
    @Suppress("UNCHECKED_CAST")
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val actualCompletion = probeCoroutineCreated(completion)
        val value = try {
            val context = completion.context
            // Thread-context elements of completion are installed for the synchronous stretch up
            // to the first suspension; the finally block restores the old values even when the
            // block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // An exception thrown before the first suspension goes to the completion as a failure
            // instead of propagating to the caller.
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        // On suspension the block resumes the completion itself later, so nothing is done here; an
        // immediate value is delivered now.
        when (value) {
            COROUTINE_SUSPENDED -> {
            }
            else -> actualCompletion.resumeWith(Result.success(value as T))
        }
    }

    fun <T, R> undispatchedResult(
        coroutine: ScopeCoroutine<in T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // makeCompletingOnce returns COMPLETING_WAITING_CHILDREN while child jobs are still
        // active, and that case is reported to the caller as a suspension.
        val state = coroutine.makeCompletingOnce(result)
        if (state == COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) throw state.cause
        return state.unboxState()
    }

    fun <T, R> undispatchedWithCatch(
        coroutine: ScopeCoroutine<in T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        var result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        result = when {
            result == COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
            else -> {
                val state = coroutine.makeCompletingOnce(result)
                when {
                    state == COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                    state is CompletedExceptionally -> {
                        // A timeout of this very coroutine is not rethrown; the original result is kept
                        when (val cause = state.cause) {
                            is TimeoutCancellationException -> if (cause.coroutine !== coroutine) throw cause else {
                                // When the block itself failed, its own exception wins over the
                                // timeout; if it returned 5 while its own timeout fired, 5 is
                                // returned.
                                if (result is CompletedExceptionally) throw result.cause
                                else result
                            }
                            else -> throw cause
                        }
                    }
                    else -> state.unboxState()
                }
            }
        }
        return result
    }
}
