/*
 * Closed set of navigation outcomes, each with a label string used in logs; only a redirect
 * carries a target URL.
 */
package ad.cache

sealed class NavigationResult(val label: String) {
    object NavigationAllowed : NavigationResult("NAVIGATION_ALLOWED")
    object NavigationBlocked : NavigationResult("NAVIGATION_BLOCKED")
    object OpenOutsideApplication :
        NavigationResult("OPEN_OUTSIDE_APPLICATION")

    class NavigationRedirected(val url: String) :
        NavigationResult("NAVIGATION_REDIRECTED")
}
