/*
 * Parses a JSON string into a NavigationResult; malformed JSON or a missing decision key yields
 * NavigationAllowed.
 */
package ad.cache

import org.json.JSONException
import org.json.JSONObject

fun String.parseNavigationDecision(): NavigationResult {
    return try {
        val json = JSONObject(this)
        val decision = json.getString("decision")
        val redirectUrl = json.getStringOrNull("url")
        when (decision) {
            "NAVIGATION_REDIRECTED" -> {
                // A redirect with no url, or an unknown decision, gives null here and falls
                // through to NavigationAllowed.
                redirectUrl?.let { url ->
                    NavigationResult.NavigationRedirected(url)
                }
            }
            "NAVIGATION_BLOCKED" -> NavigationResult.NavigationBlocked
            "OPEN_OUTSIDE_APPLICATION" -> NavigationResult.OpenOutsideApplication
            else -> null
        } ?: NavigationResult.NavigationAllowed
    } catch (e: JSONException) {
        NavigationResult.NavigationAllowed
    }
}
