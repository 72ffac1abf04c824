// Stand-in for the OneSignal push SDK (a push service that is not rebuilt), under the minified names the app
// calls: L0 = initWithContext, y1 = setAppId, N1 = a boolean setting. It keeps what it is given; no device
// ever registers, so the device state (p2_2.X()) has no ids.
package com.onesignal

import android.content.Context

object OneSignal {
    var context: Context? = null
        private set
    var appId: String? = null
        private set
    var flag: Boolean = false
        private set

    @JvmStatic
    fun L0(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun y1(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun N1(value: Boolean) {
        flag = value
    }
}

/** The device state (minified): b() the player id, a() the push token; null before initialisation. */
class p2_2 private constructor() {
    fun b(): String? = null
    fun a(): String? = null

    companion object {
        @JvmStatic
        fun X(): p2_2? = if (OneSignal.context != null) p2_2() else null
    }
}
