/*
 * Shows a non-cancelable error alert whose message depends on whether the device reports a
 * connected active network. The last dialog is kept so that isShowing and dismiss can act on it. A
 * click on OK goes through onDialogClick, which dismisses the dialog before running the action
 * given to showError.
 */
package ad.cache

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import resources.R

internal class NetworkErrorDialog : InternetConnectionDialog {
    override fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    private var dialog: AlertDialog? = null

    override fun showError(
        activity: Activity,
        onClickAction: () -> Unit
    ) {
        // Check for internet connection
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        // When connected, the failure is put down to ad display; no network, or a disconnected
        // one, shows the internet error text.
        val errorMessage = if (networkInfo != null && networkInfo.isConnected)
            activity.getString(R.string.ad_display_error)
        else
            activity.getString(R.string.internet_error_message)

        // Set up the alert builder and create dialog
        val wvOptOutClickListener =
            DialogInterface.OnClickListener { dialog, _ -> onDialogClick(dialog, onClickAction) }

        val clickListener = WebViewEventFactory(wvOptOutClickListener)

        val alertDialog = AlertDialog.Builder(activity).apply {
            setMessage(errorMessage)
            setNegativeButton(activity.getString(android.R.string.ok), clickListener)
            setCancelable(false)
        }.create().apply {
            setCanceledOnTouchOutside(false)
            // Showing on a finishing activity is skipped, but the dialog is still stored, so
            // isShowing then reports false.
            if (!activity.isFinishing) {
                show()
            }
        }

        // The wrapper gets the dialog only after create(), because the builder needed the listener
        // before the dialog existed.
        clickListener.attach(alertDialog)
        dialog = alertDialog
    }

    private fun onDialogClick(dialog: DialogInterface, onClickAction: () -> Unit) {
        // Dismiss the dialog, then run the click action
        if (this.dialog?.isShowing == true) {
            dialog.dismiss()
        }
        dialog.dismiss()
        onClickAction()
    }
}
