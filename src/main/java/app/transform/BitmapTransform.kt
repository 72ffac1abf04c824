package app.transform

import android.graphics.Bitmap
import app.image.TransformOptions

/**
 * [BitmapTransform] to process [android.graphics.Bitmap]s.
 */
internal interface BitmapTransform {
    /**
     * The [BitmapTransform]'s CacheKey, used for avoiding collisions between the
     * same cached asset with different transformations applied.
     */
    val cacheKey: String

    /**
     * Transform the original [android.graphics.Bitmap].
     *
     * @param transformationParams [TransformOptions] used to aid implementations in
     *                             transformations.
     **/
    suspend fun transform(bitmap: Bitmap, transformationParams: TransformOptions): Bitmap
}
