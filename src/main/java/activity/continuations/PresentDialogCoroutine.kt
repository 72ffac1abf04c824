/*
 * Turns a JSON string into DialogData and asks the controller's y to show it. Any JSONException
 * stops run before anything is shown.
 */
package activity.continuations

import ad.cache.getStringOrNull
import app.model.DialogData
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class PresentDialogCoroutine (
        private val jsonString: String,
        private val hyprMXBaseViewController: HyprMXBaseViewController
){

    fun run() {
        HyprMXLog.d("presentDialog")

        val dialogData: DialogData = try {
            val json = JSONObject(jsonString)
            val title = json.getStringOrNull("title")
            val message = json.getStringOrNull("message")
            // When "buttons" is missing or is not an array, optJSONArray yields null and
            // DialogData gets null buttons. An element that is not an object throws JSONException
            // from getJSONObject, and that drops the whole dialog.
            val parseButtons = json.optJSONArray("buttons")?.run {
                ArrayList<DialogData.Button>().apply {
                    for (i in 0 until length()) {
                        val buttonJson = getJSONObject(i)
                        val name = buttonJson.getStringOrNull("name")
                        val script = buttonJson.getStringOrNull("script")
                        add(DialogData.Button(name, script))
                    }
                }
            }
            DialogData(title, message, parseButtons)
        } catch (e: JSONException) {
            HyprMXLog.e(e.message)
            return
        }

        // Parsing finishes first, and the dialog is skipped when a.isFinishing is true.
        if (!hyprMXBaseViewController.a.isFinishing) {
            hyprMXBaseViewController.y.showDialog(hyprMXBaseViewController.a, dialogData)
        }
    }
}
