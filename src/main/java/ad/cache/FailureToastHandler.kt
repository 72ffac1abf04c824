/*
 * Shows a short toast with the failure_toast string. It switches to the main dispatcher because a
 * Toast must be created and shown on the main thread.
 */
package ad.cache

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.R

/**
 * Implementation of [ToastHandler] which shows a failure toast.
 */
internal class FailureToastHandler : ToastHandler {

    override suspend fun showFailureToast(context: Context) {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                context,
                context.getString(R.string.failure_toast),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
