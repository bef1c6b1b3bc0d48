/*
 * Inserts an image file into the MediaStore's external images collection and copies the file's
 * bytes into the new entry.
 */
package com.example.framework.utils

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File

object ImgUtils {
    /**
     * Copies an image file into the device's picture gallery; true when it was written.
     */
    @JvmStatic
    fun saveImageToGallery(context: Context, file: File?): Boolean {
        if (file == null || !file.exists()) return false
        return try {
            val values = ContentValues().apply {
                // The entry gets a time-based name and a JPEG type, whatever the source file's own
                // name or format.
                put(MediaStore.Images.Media.DISPLAY_NAME, "img_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                ?: return false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
