/*
 * Builds the device and app JSON payload. It collects build fields, usable screen size, connection
 * type, package details, manifest and runtime permissions, an identifier and SIM carrier data into
 * one JSONObject. The gaid and adIdOptedOut fields are filled in from outside by
 * GaidFetchCoroutine. For GAID to be sent, that fetch has to finish before buildPayload runs. If
 * it hasn't, or the user is age restricted, androidId is sent instead.
 */
package sdk.json

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import ad.cache.AdUtils
import ad.cache.ConnectionInfo
import ad.cache.FetchGaidImpl
import ad.cache.GaidProvider
import app.controller.ConfigDefaults
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONArray
import org.json.JSONObject

internal class DeviceInfoPayload(
    private val context: Context,
    private val distributorID: String,
    private val userID: String,
    val gaidController: GaidProvider = FetchGaidImpl,
    private val connectionInfo: ConnectionInfo,
    private val ageRestricted: Boolean = ConfigDefaults.defaultConfig.isAgeRestrictedUser()
) : JsonPayloadSource {

    @Volatile
    var gaid: String? = null

    @Volatile
    var adIdOptedOut: Boolean = false

    /**
     * This is read once, when the object is constructed. A null from Settings becomes an empty
     * string, so the android_id value is never null.
     */
    var androidId: String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The mobile_js_version key is added only when this is set before buildPayload runs.
     */
    var mobileJsVersion: Int? = null

    @Suppress("DEPRECATION")
    override suspend fun buildPayload(): JSONObject {

        val payload = JSONObject().apply {

            put("distributor_id", distributorID)
            put("uid", userID)
            put("msdkv", 322)
            put("sdk_version", "6.0.2")
            put("device_os_version", Build.VERSION.RELEASE)
            put("device_type", "android")
            put("device_model", Build.MODEL)

            put("device_fingerprint", Build.FINGERPRINT)
            put("device_manufacturer", Build.MANUFACTURER)
            put("device_brand", Build.BRAND)
            put("device", Build.DEVICE)
            put("device_product", Build.PRODUCT)

            var deviceWidth = 0
            var deviceHeight = 0
            val density = context.resources.displayMetrics.density
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { wm ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and higher, the size is the window bounds minus the system bar
                    // insets, whether or not the bars are visible. For example, bounds of
                    // 1080x2400 with a 63 px top bar and a 126 px bottom bar give 1080x2211.
                    val metrics = wm.currentWindowMetrics
                    val systemBars = metrics.windowInsets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.systemBars()
                    )
                    deviceWidth =
                        metrics.bounds.width() - systemBars.left - systemBars.right
                    deviceHeight =
                        metrics.bounds.height() - systemBars.top - systemBars.bottom
                } else {
                    // Before API 30, the raw default display metrics in pixels are used, with no
                    // inset subtraction.
                    val displayMetrics = DisplayMetrics()
                    wm.defaultDisplay.getMetrics(displayMetrics)
                    deviceWidth = displayMetrics.widthPixels
                    deviceHeight = displayMetrics.heightPixels
                }
            }
            put("device_width", deviceWidth)
            put("device_height", deviceHeight)
            // pxratio is the display density factor, for example 2.75 on a 440 dpi screen, so the
            // receiver can convert the pixel sizes to dp.
            put("pxratio", density)

            var connectionType = connectionInfo.getConnectionType()
            put("connection_type", connectionType)

            val contextPackageName = context.packageName
            put("bundle_id", contextPackageName)

            val packageManager = context.packageManager

            val packageInfo = packageManager.getPackageInfo(
                contextPackageName,
                PackageManager.GET_ACTIVITIES
            )
            put("bundle_version", packageInfo.versionName)

            put("cleartext_traffic_permitted", NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted)

            // If the package lookup fails, target_sdk_version is simply left out and the rest of
            // the payload is still built.
            try {
                val appInfo =
                    context.packageManager.getApplicationInfo(context.packageName, 0)
                put("target_sdk_version", appInfo.targetSdkVersion)
            } catch (e: PackageManager.NameNotFoundException) {
                // do nothing
            }

            // If getRequestedPermissions throws, both permissions and user_permissions are
            // missing, because the exception skips everything after it in this block.
            try {
                val manifestPermissions = AdUtils.getRequestedPermissions(context)
                put("permissions", JSONArray(manifestPermissions))

                val permissions = JSONObject()

                // Every AndroidPermission entry is reported under its jsonKey with the GRANTED or
                // DENIED value, so the object lists a fixed set of permissions regardless of the
                // manifest.
                for (permission in AndroidPermission.values()) {
                    val permissionGranted = ContextCompat.checkSelfPermission(context, permission.manifestName) == PackageManager.PERMISSION_GRANTED
                    val permissionState = if (permissionGranted) PermissionState.GRANTED else PermissionState.DENIED
                    permissions.put(permission.jsonKey, permissionState.value)
                }
                put("user_permissions", permissions)

            } catch (e: PackageManager.NameNotFoundException) {
                HyprMXLog.d("Unable to get list of permissions from Android Manifest")
            }

            put("age_restricted_user", ageRestricted)

            // Exactly one identifier is sent. Age-restricted users, or a missing GAID, get
            // android_id, and put(null) removes persistent_id from the object. Otherwise gaid is
            // sent with its opt-out flag and is reused as persistent_id.
            if (ageRestricted || gaid == null) { // determine whether we should send androidId
                put("android_id", androidId)
                put("persistent_id", null)
            } else {
                put("gaid", gaid)
                put("ad_id_opted_out", adIdOptedOut)
                put("persistent_id", gaid)
            }

            mobileJsVersion?.let { version ->
                put("mobile_js_version", version)
            }

            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let { telephonyManager ->
                if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                    // networkOperator is the MCC followed by the MNC, so "12345" splits into mcc
                    // "123" and mnc "45". When it is empty, both stay null and putting null leaves
                    // those keys out.
                    var carrierName = telephonyManager.networkOperatorName
                    val carrierString = telephonyManager.networkOperator
                    var mcc: String? = null
                    var mnc: String? = null
                    if (!TextUtils.isEmpty(carrierString)) {
                        mcc = carrierString.substring(0, 3)
                        mnc = carrierString.substring(3)
                    }
                    val carrierData = JSONObject()
                    carrierData.put("carrier_name", carrierName)
                    carrierData.put("mobile_country_code", mcc)
                    carrierData.put("mobile_network_code", mnc)
                    put("carrier_data", carrierData)
                }
            }
        }

        return payload
    }
}
