// Stand-in for Google Cast (not served here): built once per application from the
// OptionsProvider that the manifest names, like the real framework.
package com.google.android.gms.cast.framework

import android.content.Context
import android.content.pm.PackageManager

class CastContext private constructor(private val context: Context, private val castOptions: CastOptions) {
    private val castStateListeners = mutableListOf<CastStateListener>()

    val sessionManager = SessionManager(this)

    fun addCastStateListener(listener: CastStateListener) {
        castStateListeners.add(listener)
    }

    fun removeCastStateListener(listener: CastStateListener) {
        castStateListeners.remove(listener)
    }

    internal fun updateCastState(state: Int) {
        castStateListeners.toList().forEach { it.onCastStateChanged(state) }
    }

    companion object {
        const val OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"

        private var shared: CastContext? = null

        /**
         * Unlike the real CastContext, which throws IllegalStateException when called off the main
         * thread, this stub never checks the calling thread.
         */
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext {
            val app = context.applicationContext
            shared?.takeIf { it.context === app }?.let { return it }
            val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
            val providerName = metaData?.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY)
                ?: throw IllegalStateException("The manifest names no cast OptionsProvider")
            val provider = Class.forName(providerName).getDeclaredConstructor().newInstance() as OptionsProvider
            return CastContext(app, provider.getCastOptions(app)).also { shared = it }
        }
    }
}
