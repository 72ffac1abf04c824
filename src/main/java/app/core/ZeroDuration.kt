/*
 * A single shared Duration built with both arguments set to 0.
 */
package app.core

import com.britenia.djlobo.utilities.Duration

object ZeroDuration {
val zeroDuration = Duration(0, 0)
}
