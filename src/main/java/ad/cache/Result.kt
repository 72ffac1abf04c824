/*
 * Generic success-or-failure wrapper; a Failure carries a message, a code and an optional cause,
 * and logs its code and message when constructed.
 */
package ad.cache

import com.hyprmx.android.sdk.utility.HyprMXLog

sealed class Result<out T> {

    class Success<out T>(val value: T) : Result<T>()

    class Failure(val message: String, val code: Int, val cause: Throwable?) :
        Result<Nothing>() {
        init {
            HyprMXLog.d("Failure( code = $code, message = $message )")
        }
    }
}
