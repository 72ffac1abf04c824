/*
 * Helpers for launching a URI as an activity, reading a HyprMXView's ad size and placement name
 * from its XML attributes, listing the app's requested permissions, and checking URL strings. Both
 * attribute readers obtain the styled attributes, read one value and recycle the array before
 * returning, then log and return null when the attribute is absent.
 */
package ad.cache

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.webkit.URLUtil
import com.hyprmx.android.sdk.R
import com.hyprmx.android.sdk.banner.HyprMXBannerSize
import com.hyprmx.android.sdk.utility.HyprMXLog

fun launchUri(context: Context, url: String): Boolean {
    // Both intent: and android-app: URIs are accepted; FLAG_ACTIVITY_NEW_TASK lets startActivity
    // work when the context is not an Activity.
    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME or Intent.URI_ANDROID_APP_SCHEME)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        HyprMXLog.d("Starting Activity for intent $intent")
        context.startActivity(intent)
        true
    } catch (exception: ActivityNotFoundException) {
        HyprMXLog.d("Unable to start activity for intent $intent")
        false
    }
}

fun parseAdSize(context: Context, attrs: AttributeSet): HyprMXBannerSize? {
    val styledAttributes = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.HyprMXView,
        0,
        0
    )

    // Integer.MIN_VALUE is the default returned when the adSize attribute is not set, so it marks
    // "not defined".
    val adSizeValue = styledAttributes.getInteger(R.styleable.HyprMXView_adSize, Integer.MIN_VALUE)
    styledAttributes.recycle()
    return if (adSizeValue == Integer.MIN_VALUE) {
        HyprMXLog.d("HyprMXAdSize not defined in XML")
        null
    } else {
        // Maps the attribute's integer to a size, e.g. 2 gives MediumRectangle; 5 gives a custom
        // size of 0 by 0, and any other number is logged and yields null.
        when (adSizeValue) {
            0 -> HyprMXBannerSize.HyprMXAdSizeShort
            1 -> HyprMXBannerSize.HyprMXAdSizeBanner
            2 -> HyprMXBannerSize.HyprMXAdSizeMediumRectangle
            3 -> HyprMXBannerSize.HyprMXAdSizeLeaderboard
            4 -> HyprMXBannerSize.HyprMXAdSizeSkyScraper
            5 -> HyprMXBannerSize.HyprMXAdSizeCustom(0, 0)
            else -> {
                HyprMXLog.d("Could not determine HyprMXAdSize from attributes")
                null
            }
        }
    }
}

fun getRequestedPermissions(context: Context): List<String> {
    val requestedPermissionsList = mutableListOf<String>()
    // Reads this app's own package info; requestedPermissions is null when the manifest requests
    // none, which leaves the returned list empty.
    val requestedPermissions = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        .requestedPermissions

    requestedPermissions?.forEach {
        requestedPermissionsList.add(it)
    }

    return requestedPermissionsList
}

fun String.isValidUrl(): Boolean = URLUtil.isValidUrl(this)

fun parsePlacementName(context: Context, attrs: AttributeSet): String? {
    val styledAttributes = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.HyprMXView,
        0,
        0
    )
    val placementName = styledAttributes.getString(R.styleable.HyprMXView_placementName)
    styledAttributes.recycle()
    // Make sure we've actually got a placement name.
    if (placementName == null) {
        HyprMXLog.d("HyprMXPlacementName not defined in XML")
    }
    return placementName
}
