package com.example.framework.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp / sp to pixels, rounded, from the display metrics of the given context or of the system.
 */
object PixUtils {

    @JvmStatic
    fun dp2px(context: Context?, dp: Number): Int {
        val res = context?.resources ?: Resources.getSystem()
        return (dp.toFloat() * res.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(dp: Number): Int = dp2px(null, dp)

    @JvmStatic
    fun sp2px(sp: Number): Int =
        (sp.toFloat() * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels
}
