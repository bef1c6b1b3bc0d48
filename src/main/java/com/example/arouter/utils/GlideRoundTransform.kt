/*
 * Glide bitmap transformation that redraws a loaded image with rounded corners. transform hands
 * the source to roundCrop, which paints it through a clamped BitmapShader into a same-size
 * ARGB_8888 bitmap from the pool, clipped to a rounded rectangle. The corner radius is the
 * constructor's dp value scaled to pixels. outWidth and outHeight are not used, so the output
 * keeps the source size.
 */
package com.example.arouter.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideRoundTransform(dp: Float) : BitmapTransformation() {
    var dp: Float = 0f

    init {
        this.dp = dp
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        return roundCrop(pool, toTransform)
    }

    private fun roundCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        var result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        // Falls back to a newly created bitmap of the same size if the pool returns none.
        if (result == null) {
            result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(result!!)
        val paint = Paint()
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //抗锯齿
        paint.isAntiAlias = true
        // Converts dp to pixels with the system display density. For example, 8 dp at density 3.0
        // gives a 24 px radius on both axes.
        val roundPx = dp * Resources.getSystem().displayMetrics.density
        canvas.drawRoundRect(
                RectF(
                        0f,
                        0f,
                        source.width.toFloat(),
                        source.height.toFloat()
                ), roundPx, roundPx, paint
        )
        return result
    }

    public override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
