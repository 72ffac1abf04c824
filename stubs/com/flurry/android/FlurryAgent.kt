// Stand-in for the Flurry Analytics SDK (an analytics service that is not rebuilt): it keeps and logs the
// sessions and events it is given.
package com.flurry.android

import android.content.Context
import android.util.Log

object FlurryAgent {
    val events = mutableListOf<Pair<String, Map<String, String>>>()
    var apiKey: String? = null
        private set

    @JvmStatic
    fun logEvent(eventName: String, parameters: Map<String, String>, timed: Boolean) {
        events.add(eventName to parameters)
        Log.i("Flurry", "$eventName $parameters timed=$timed")
    }

    @JvmStatic
    fun endTimedEvent(eventName: String) {
        Log.i("Flurry", "end $eventName")
    }

    @JvmStatic
    fun onStartSession(context: Context) {
        Log.i("Flurry", "session start")
    }

    @JvmStatic
    fun onEndSession(context: Context) {
        Log.i("Flurry", "session end")
    }

    class Builder {
        fun withLogEnabled(enabled: Boolean) = this
        fun withCaptureUncaughtExceptions(enabled: Boolean) = this
        fun withIncludeBackgroundSessionsInMetrics(enabled: Boolean) = this
        fun build(context: Context, apiKey: String) {
            FlurryAgent.apiKey = apiKey
        }
    }
}
