// Stand-in for Firebase Crashlytics (a crash-reporting service that is not rebuilt): it logs what it is
// given and keeps the user id.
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

    fun setUserId(userId: String) {
        this.userId = userId
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
