/*
 * Supplies the Cast framework's options: sessions target the default media receiver, and no extra
 * session providers are added.
 */
package com.britenia.djlobo.cast

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {

	override fun getCastOptions(context: Context): CastOptions {
		val receiverApplicationId = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID

		return CastOptions.Builder()
			.setReceiverApplicationId(receiverApplicationId)
			.build()
	}

	/**
	 * Returning null adds no session providers beyond the Cast framework's own.
	 */
	override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
