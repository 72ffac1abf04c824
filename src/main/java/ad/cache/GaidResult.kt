/*
 * Result of an advertising ID lookup: the ID and tracking-limit flag, or NotFound.
 */
package ad.cache

sealed class GaidResult {
  class Available(val googleAdId: String, val limitAdTrackingEnabled: Boolean) : GaidResult()

  object NotFound : GaidResult()
}
