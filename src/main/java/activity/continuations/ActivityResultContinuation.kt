package activity.continuations

import android.content.Intent
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

/**
 * Continuation for the onActivityResult function of [HyprMXBaseViewController]
 * @property controller: [HyprMXBaseViewController]
 * @property requestCode: Int
 * @property resultCode: Int
 * @property data: [Intent]
 */
class ActivityResultContinuation(
    private val controller: HyprMXBaseViewController,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?
) {
    suspend fun onActivityResult() {
        with(controller) {
            // Passes a's application context rather than a itself, the unchanged request and
            // result codes, the possibly null data, and the controller.
            v.onActivityResult(
                a.applicationContext,
                requestCode,
                resultCode,
                data,
                this
            )
        }
    }
}
