/*
 * Handles the lifecycle of an interstitial ad. Failed loads are retried after a growing delay, and
 * each display is logged to analytics and advances a play counter kept in default shared
 * preferences. Hiding the ad, or failing to show it, resumes playback and loads the next ad.
 * retryAttempts is shared by the load back-off and the display-failure retry limit, and only a
 * successful load resets it.
 */
package app.playback

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.britenia.djlobo.services.PlaybackServiceHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class InterstitialAdListener(private val context: Context,
                             private val analytics: FirebaseAnalytics,
                             private val playbackService: PlaybackServiceHelper,
                             private val interstitialAd: MaxInterstitialAd
): MaxAdListener {

    private var retryAttempts = 0.0

    override fun onAdLoaded(ad: MaxAd) {
        retryAttempts = 0.0
    }

    override fun onAdLoadFailed(adUnitId: String?, e: MaxError?) {
        // Worked delay: the first failure waits 2^1 = 2 s and the third waits 2^3 = 8 s. From the
        // sixth failure on, the exponent stays at 6, so the delay is 64 s.
        retryAttempts++
        // Exponential back-off, capped at 2^6 seconds
        val delayMillis = TimeUnit.SECONDS
            .toMillis(2.0.pow(min(6.0, retryAttempts)).toLong())
        
        // The retry is posted to the main looper, so the reload runs on the main thread whichever
        // thread reported the failure.
        Handler(Looper.getMainLooper()).postDelayed({
            reloadAd(this)
        }, delayMillis)
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        analytics.logEvent(
            "INTERSTITIAL_AD_SHOWN",
            Bundle.EMPTY
        )
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val playCount = preferences.getLong("PlayCountForAds", 0)
        val playWindow = PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "interstitial_window",
            10
        )
        // A stored window of zero or less falls back to 5.
        val playWindow2 = if (playWindow <= 0) 5 else playWindow
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // The counter wraps. With a window of 10 it goes 0, 1, …, 10, and the display after 10
        // writes 0 again.
        editor.putLong(
            "PlayCountForAds",
            if (playCount < playWindow2) playCount + 1 else 0
        )
        editor.apply()
    }

    override fun onAdHidden(ad: MaxAd) {
        playbackService.resumePlaying()
        interstitialAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, e: MaxError?) {
        playbackService.resumePlaying()

        val analyticsBundle = Bundle()
        analyticsBundle.putInt(
            "ERROR_CODE",
            if (e != null) e.code else -9999
        )

        analyticsBundle.putString(
            "ERROR_MESSAGE",
            e?.message ?: ""
        )

        analytics.logEvent(
            "INTERSTITIAL_AD_SHOW_FAILED",
            analyticsBundle
        )

        // A reload happens only while fewer than five attempts came before this one. Because the
        // counter is shared, earlier load failures also use up this allowance.
        val previousAttempts = retryAttempts
        retryAttempts++
        if (previousAttempts < 5) this.interstitialAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {}

    private fun reloadAd(listener: InterstitialAdListener) {
        listener.interstitialAd.loadAd()
    }
}
