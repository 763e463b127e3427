package com.xf.sandu.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * 头像图片: downscale the picked file, then Base64 for the upload.
 */
object PhotoHelper {

    /**
     * Decodes the file at most 480 x 800 px, halving the sample size until it fits. Null if the
     * file is not an image.
     */
    fun getSmallBitmap(path: String): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        while (options.outWidth / sampleSize > 480 || options.outHeight / sampleSize > 800) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    // JPEG (quality 80) as Base64 text without line breaks
    fun imgToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
