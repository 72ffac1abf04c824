// Stand-in for the OneSignal push SDK (a push service that is not rebuilt). It keeps what it is given; no
// device ever registers, so the device state has no ids. N1 is a boolean setting under its minified name,
// which the app doesn't show the meaning of.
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
    fun initWithContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun setAppId(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun N1(value: Boolean) {
        flag = value
    }

    /** Null before initialisation. */
    @JvmStatic
    fun getDeviceState(): OSDeviceState? = if (context != null) OSDeviceState() else null
}

class OSDeviceState internal constructor() {
    val userId: String? = null
    val pushToken: String? = null
}
