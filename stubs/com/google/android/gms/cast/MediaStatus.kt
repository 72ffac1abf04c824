// Stand-in for Google Cast (not served here): why the cast device's player went idle.
package com.google.android.gms.cast

object MediaStatus {
    const val IDLE_REASON_NONE = 0
    const val IDLE_REASON_FINISHED = 1
    const val IDLE_REASON_CANCELED = 2
}
