package ad.cache

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.File
import java.io.FileOutputStream

internal class SaveToGalleryJob(val filePath: String, val context: Context) {

    /**
     * Saves the image stored at [filePath] as a JPEG into the Pictures directory of the
     * external storage. Returns [filePath] when the image was written, null otherwise.
     */
    fun save(): String? {
        // The result of mkdirs is not checked, so a failure to create the directory shows up as an
        // exception when the file is opened.
        val storagePath = Environment.getExternalStorageDirectory()
        val myDir = File(storagePath, "Pictures")

        if (!myDir.exists()) {
            myDir.mkdirs()
        }

        val fileObjectName = File(filePath).name
        var file: File?
        val localPath: String?

        try {
            // The copy keeps the source file's name, so an existing file in Pictures with that
            // name is overwritten.
            file = File(myDir, fileObjectName)
            val bitmap = checkNotNull(BitmapFactory.decodeFile(filePath))
            FileOutputStream(file).use { out ->
                // The image is re-encoded as JPEG at maximum quality whatever its original format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            HyprMXLog.e("Exception when trying to store a picture", e)
            file = null
        }

        // Record the image in the Android Gallery
        if (file == null) {
            localPath = null
        } else {
            localPath = filePath
            val contentUri = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                data = Uri.fromFile(File(localPath))
            }
            context.sendBroadcast(contentUri)
        }

        return localPath
    }
}
