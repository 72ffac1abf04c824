/*
 * Wraps a Context in a ConnectionTypeProvider and returns it as ConnectionInfo.
 */
package ad.cache

import android.content.Context

fun create(context: Context): ConnectionInfo {
  return ConnectionTypeProvider(context)
}
