/*
 * Casts to JsEvent.SavePhoto, which throws for other event types, and hands the photo to
 * u.savePhoto.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import jsbridge.JsEvent

internal suspend fun HyprMXBaseViewController.savePhotoCoroutine(event: JsEvent) {
    val saveImageJSEvent = event as JsEvent.SavePhoto
    u.savePhoto(saveImageJSEvent.photo)
}
