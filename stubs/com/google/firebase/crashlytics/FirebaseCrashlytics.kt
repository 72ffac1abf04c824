// Stand-in for Firebase Crashlytics (a crash-reporting service that is not rebuilt): it logs what it is
// given and keeps the user id. a_2 is its minified class name, a() getInstance and e(id) setUserId.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    var userId: String? = null
        private set

    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", "recordException", throwable)
    }

    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    fun e(userId: String) {
        this.userId = userId
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun a() = instance
    }
}

typealias a_2 = FirebaseCrashlytics
