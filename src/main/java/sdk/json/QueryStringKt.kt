/*
 * Turns a JSON string into a URL query string. It walks objects and arrays recursively and builds
 * bracketed parameter names, URL-encoding each name and value as UTF-8, then joins the pairs with
 * "&".
 */
package sdk.json

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private fun flattenParams(valueName: String?, value: Any): List<String> {
    val output: MutableList<String> = mutableListOf()
    if (value is JSONObject) {
        val keys = value.keys()
        for (k in keys) {
            val nestedValue = value[k]
            // Nested keys are wrapped in brackets after the parent name, so {"a":{"b":1}} produces
            // a[b]=1. Top-level keys are used as they are.
            val nestedValueName = if (valueName != null) String.format("%s[%s]", valueName, k) else k
            output.addAll(flattenParams(nestedValueName, nestedValue))
        }
    } else if (value is JSONArray) {
        val len = value.length()
        // Each array element repeats the name with "[]" appended, so {"ids":[1,2]} produces
        // ids[]=1&ids[]=2. Elements that are objects continue as ids[][key].
        val paramsName = String.format("%s[]", valueName)
        for (i in 0 until len) {
            val nestedKey = value.get(i)
            output.addAll(flattenParams(paramsName, nestedKey))
        }
    } else if (valueName != null) {
        val valueStr = value.toString()
        val keyStrEncoded = try {
            // A value that prints as "null" is emitted as the bare encoded name with no "=". If
            // the encoding fails, the parameter is dropped.
            if (valueStr != "null") String.format("%s=%s", URLEncoder.encode(valueName, "UTF-8"), URLEncoder.encode(valueStr, "UTF-8"))
            else URLEncoder.encode(valueName, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            null
        }

        keyStrEncoded?.let {
            output.add(keyStrEncoded)
        }
    }

    return output
}

/**
 * Converts a string value of query parameters to their proper query string format
 *
 * @return String formatted as a query string
 */
internal fun toQueryString(catalogFrameParams: String): String {
    // If the input is not a valid JSON object, the result is an empty string instead of an
    // exception.
    val queryString = try {
        val queryString = TextUtils.join("&", flattenParams(null, JSONObject(catalogFrameParams)))
        queryString
    } catch (e: JSONException) {
        ""
    }
    return queryString
}
