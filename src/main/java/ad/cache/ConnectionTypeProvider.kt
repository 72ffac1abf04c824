/*
 * Labels the active network as "WIFI", "roaming", a cellular subtype name, another transport name,
 * or "Undetermined". It logs the label before returning it.
 */
package ad.cache

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.hyprmx.android.sdk.utility.HyprMXLog

internal class ConnectionTypeProvider(
    private val context: Context
) : ConnectionInfo {

    override fun getConnectionType(): String {
        var connectionType: String? = null
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.let { connectivityManager ->
            val actNw = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            actNw?.let {
                // A transport label is given only when the network reports both internet access
                // and validation. Any other case leaves the value null, which becomes
                // "Undetermined".
                if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ) {
                    // Transports are checked in this order and the first match wins, so a network
                    // carrying both WIFI and VPN transports reports "WIFI".
                    connectionType = when {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            "WIFI"
                        }
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)
                            // Roaming is checked before the subtype name. A missing
                            // TelephonyManager counts as not roaming.
                            if (telephonyManager?.isNetworkRoaming == true) {
                                "roaming"
                            } else {
                                // The subtype comes from the older NetworkInfo API and may be
                                // null, which also ends up as "Undetermined".
                                connectivityManager.activeNetworkInfo?.subtypeName
                            }
                        }
                        it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                        it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> "Wifi Aware"
                        it.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> "Lowpan"
                        else -> null
                    }
                }
            }
        }
        if (connectionType == null) {
            connectionType = "Undetermined"
        }
        HyprMXLog.d("Connection Type:$connectionType")
        // This cannot be null here, because the check above replaces null.
        return connectionType!!
    }
}
