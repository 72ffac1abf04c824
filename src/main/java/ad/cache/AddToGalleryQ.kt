/*
 * Copies an image file into the shared Pictures collection through MediaStore, re-encoding it from
 * the decoded bitmap. The entry is inserted with IS_PENDING set to 1, written through the returned
 * URI, then updated to IS_PENDING 0. Any exception along the way is logged and swallowed.
 */
package ad.cache

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment.DIRECTORY_PICTURES
import android.provider.MediaStore
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.File

suspend fun addToGalleryQandAbove(
    filePath: String,
    context: Context,
) {
    try {
        val file = File(filePath)
        val compressionFormat: Bitmap.CompressFormat
        val mimeType: String

        // Only a png extension, compared case-insensitively, keeps PNG; every other extension,
        // including none, is written as JPEG.
        if (file.extension.equals("png", true)) {
            compressionFormat = Bitmap.CompressFormat.PNG
            mimeType = "image/png"
        } else {
            compressionFormat = Bitmap.CompressFormat.JPEG
            mimeType = "image/jpeg"
        }
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, DIRECTORY_PICTURES + "/")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val collection =
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        // A null URI from insert means no row was created, so the function ends without writing
        // anything.
        val uri = resolver.insert(collection, values) ?: return

        resolver.openOutputStream(uri).use { outputStream ->
            val bitmap = BitmapFactory.decodeFile(filePath)
            // Quality 100 is passed; PNG is lossless and ignores it.
            bitmap.compress(compressionFormat, 100, outputStream)
        }
        values.clear()
        values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
    } catch (e: Exception) {
        HyprMXLog.e("Exception when trying to store a picture (Q and Above)", e)
    }
}
