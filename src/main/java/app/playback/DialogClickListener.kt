/*
 * Routes alert-dialog button clicks to stored callbacks. The callbacks receive the dialog given to
 * setAlertDialog, not the DialogInterface passed to onClick.
 */
package app.playback

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogClickListener: DialogInterface.OnClickListener {

    private var positiveCallback: ((AlertDialog) -> Unit)? = null
    private var negativeCallback: ((AlertDialog) -> Unit)? = null
    /**
     * Must be set before a button that has a callback is clicked, because onClick reads this
     * lateinit field.
     */
    private lateinit var alertDialog: AlertDialog

    override fun onClick(selectedDialog: DialogInterface?, selectedButton: Int) {
        if (selectedButton == DialogInterface.BUTTON_POSITIVE) {
            positiveCallback?.invoke(alertDialog)
        }
        if (selectedButton == DialogInterface.BUTTON_NEUTRAL) {
            negativeCallback?.invoke(alertDialog)
        }
    }

    fun setAlertDialog(alertDialog: AlertDialog) {
        this.alertDialog = alertDialog
    }

    fun setPositiveCallback(callback: ((AlertDialog) -> Unit)?) {
        this.positiveCallback = callback
    }
}
