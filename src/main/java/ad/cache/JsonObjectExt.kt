package ad.cache

import org.json.JSONException
import org.json.JSONObject

/**
 * Gets the value for the key, or null if the key does not exist or the value is null.
 */
@Throws(JSONException::class)
internal fun JSONObject.getStringOrNull(key: String): String? {
    // isNull is true both for a missing key and for JSONObject.NULL; getString turns a non-string
    // value such as 5 into "5".
    return if (isNull(key)) {
        null
    } else {
        getString(key)
    }
}
