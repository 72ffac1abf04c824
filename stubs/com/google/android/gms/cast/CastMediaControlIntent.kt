// Stand-in for Google Cast (not served here): the receiver id that CastOptionsProvider names.
package com.google.android.gms.cast

object CastMediaControlIntent {
    const val DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845"
}
