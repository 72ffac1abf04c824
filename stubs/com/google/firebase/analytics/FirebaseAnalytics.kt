// Stand-in for Firebase Analytics (an analytics service that is not rebuilt): it keeps and logs the events
// it is given.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle>>()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to (params ?: Bundle()))
        Log.i("FirebaseAnalytics", "$name $params")
    }

    object Event {
        const val APP_OPEN = "app_open"
    }

    object Param {
        const val VALUE = "value"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
