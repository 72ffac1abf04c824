// Stand-in for Google Cast (not served here): implemented by the app and named in the manifest.
package com.google.android.gms.cast.framework

import android.content.Context

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions

    fun getAdditionalSessionProviders(context: Context): List<SessionProvider>?
}
