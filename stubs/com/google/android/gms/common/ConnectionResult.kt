// Stand-in for Google Play services (not served here): the availability result.
package com.google.android.gms.common

object ConnectionResult {
    const val SUCCESS = 0
}
