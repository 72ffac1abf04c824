/*
 * Declares main-thread callbacks for a drawable starting, loading and being cleared. A defaults
 * object offers static no-op versions that take the listener as an explicit owner, callable from
 * Java through @JvmStatic.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableListener {
    @MainThread
    fun onDrawableLoaded(drawable: Drawable)

    @MainThread
    fun onDrawableStarted(drawable: Drawable)

    @MainThread
    fun onDrawableCleared(drawable: Drawable)

    object DrawableListenerDefaults {

        @JvmStatic
        @MainThread
        fun onDrawableLoaded(owner: DrawableListener, drawable: Drawable) {}

        @JvmStatic
        @MainThread
        fun onDrawableStarted(owner: DrawableListener, drawable: Drawable) {}

        @JvmStatic
        @MainThread
        fun onDrawableCleared(owner: DrawableListener, drawable: Drawable) {}
    }
}
