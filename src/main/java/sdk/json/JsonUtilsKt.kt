/*
 * Copies every key of another JSON object into the receiver, overwriting any keys that are already
 * present.
 */
package sdk.json

import org.json.JSONObject

internal fun JSONObject.mergeInto(jsonToAdd: JSONObject?) {
    if (jsonToAdd == null || jsonToAdd.length() <= 0) {
        return
    }
    for (key in jsonToAdd.keys()) {
        put(key, jsonToAdd.get(key))
    }
}
