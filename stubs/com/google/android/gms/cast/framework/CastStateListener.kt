// Stand-in for Google Cast (not served here): told when the cast state changes.
package com.google.android.gms.cast.framework

fun interface CastStateListener {
    fun onCastStateChanged(state: Int)
}
