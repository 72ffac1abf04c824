/*
 * Adds a Snackbar action with a plain Kotlin lambda listener and an optional colour for the action
 * text.
 */
package app.core

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun Snackbar.setSnackbarAction(
    action: String,
    textColor: Int? = null,
    listener: (View) -> Unit,
) {
    setAction(action) {
        listener(it)
    }.apply {
        // The action text colour is set only when one is given; otherwise the Snackbar's default
        // is left in place.
        textColor?.let { setActionTextColor(it) }
    }
}
