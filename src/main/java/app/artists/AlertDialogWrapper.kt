/*
 * Builds an AlertDialog with a custom view, a Cancel button and optional Save and Preview buttons,
 * then wraps it so callers show it and receive the dialog back. Save clicks go through a
 * DialogClickListener, which gets its callback first and the built dialog after create(). Preview
 * gets its click handler from a show listener.
 */
package app.artists

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.playback.DialogClickListener
import com.britenia.djlobo.R

open class AlertDialogWrapper(private val alertDialog: AlertDialog) {

  /**
   * The callback runs only after show(), so it works on the dialog in its shown state.
   */
  fun show(callback: (AlertDialog) -> Unit) {
    alertDialog.show()
    callback.invoke(alertDialog)
  }

  companion object AlertDialogFactory {

    fun create(
      context: Context,
      layout: View,
      title: String?,
      positiveCallback: ((AlertDialog) -> Unit)? = null,
      neutralCallback: ((AlertDialog) -> Unit)? = null,
    ): AlertDialogWrapper {
      val builder =
        AlertDialog
          .Builder(context, R.style.AlertDialogCustom)
          .setTitle(title)
          .setView(layout)
          .setNegativeButton("Cancel", null)

      val listener = DialogClickListener()

      if (positiveCallback != null) {
        builder.setPositiveButton("Save", listener)
        listener.setPositiveCallback(positiveCallback)
      }

      if (neutralCallback != null) {
        builder.setNeutralButton("Preview", null)
      }

      val dialog = builder.create()
      // Runs on each show; with no neutralCallback, bindPreviewButton does nothing and no neutral
      // button exists.
      dialog.setOnShowListener { bindPreviewButton(neutralCallback, dialog, it) }

      // This must come after create(), because the listener needs the built dialog, which does not
      // exist while the builder is being set up.
      listener.setAlertDialog(dialog)
      return AlertDialogWrapper(dialog)
    }

    // Bound once shown so a click on Preview does not dismiss the dialog.
    private fun bindPreviewButton(
      callback: ((AlertDialog) -> Unit)?,
      alertDialog: AlertDialog,
      di: DialogInterface,
    ) {
      if (callback != null) {
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
          .setOnClickListener { onPreviewClicked(callback, alertDialog, it) }
      }
    }

    private fun onPreviewClicked(
      callback: (AlertDialog) -> Unit,
      alertDialog: AlertDialog,
      view: View,
    ) {
      callback.invoke(alertDialog)
    }
  }
}
