/*
 * Context helpers for reading a string preference, showing a short toast, running code on the main
 * thread, and turning a nullable Editable into a String.
 */
package app.core

import android.content.Context
import android.os.Looper
import android.text.Editable
import android.widget.Toast
import androidx.preference.PreferenceManager

/**
 * The key is the string resource text. A missing value gives "".
 */
fun Context.getStringPreference(resId: Int): String =
    PreferenceManager.getDefaultSharedPreferences(this).getString(
        resources.getString(resId),
        ""
    ).orEmpty()

fun Context.showToast(message: String) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        show()
    }

fun Context.runOnUiThread(
    f: Context.() -> Unit,
) {
    // On the main thread the block runs at once. From any other thread it is posted and runs
    // later, after the caller has returned.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        this.f()
    } else {
        MainThread2.mainHandler.post { f() }
    }
}

fun Editable?.toStringOrEmpty(): String =
    this?.toString() ?: ""
