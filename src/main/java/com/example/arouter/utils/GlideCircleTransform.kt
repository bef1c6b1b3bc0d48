/*
 * A Glide bitmap transformation that crops the image to its centred square and paints that square
 * as a circle onto a bitmap taken from Glide's pool. Equality, hash code and disk-cache key all
 * derive from one constant, so every instance counts as the same transformation for caching.
 */
package com.example.arouter.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Cuts the largest centred circle out of the image.
 */
class GlideCircleTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        // For example, a 300×200 image gives a size of 200, an x of 50 and a y of 0, cutting out
        // the middle 200×200.
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        val squared = Bitmap.createBitmap(toTransform, x, y, size, size)
        // The output is size × size, whatever the requested outWidth and outHeight.
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val r = size / 2f
        // Draws a circle whose radius is half the side, centred, filled from the square through
        // the shader.
        Canvas(result).drawCircle(r, r, r, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key depends only on the constant, so cached results are shared across all instances.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is GlideCircleTransform

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.example.arouter.utils.GlideCircleTransform"
    }
}
