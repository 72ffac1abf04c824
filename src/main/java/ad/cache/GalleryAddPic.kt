/*
 * Saves a file to the device gallery on the IO dispatcher, using the MediaStore path on Android Q
 * and above and SaveToGalleryJob below it.
 */
package ad.cache

import android.content.Context
import android.os.Build
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun galleryAddPic(
    filePath: String,
    context: Context,
) {
    val file = File(filePath)
    // A missing or zero-length file is logged and skipped before any save is attempted.
    if (!file.exists() || file.length() == 0L) {
        HyprMXLog.d("No file found to save.")
        return
    }

    val savePicUtility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        suspend {
            addToGalleryQandAbove(filePath, context)
        }
    } else {
        suspend {
            SaveToGalleryJob(filePath, context)
        }
    }

    withContext(Dispatchers.IO) {
        savePicUtility.invoke()
    }
}
