/*
 * Extension helpers that find a view in the holder by id and set its background color from a color
 * or int-array resource. Colors are resolved through the application context, and each helper
 * returns the holder so calls can be chained.
 */
package com.example.arouter.utils

import android.view.View

import androidx.core.content.ContextCompat

import com.example.framework.global.AppGlobals
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.ruffian.library.widget.iface.RHelper

fun JssBaseViewHolder.rViewBackgroundColor(viewId: Int, mColorId: Int) = apply {
    // The view must implement RHelper, or the cast throws ClassCastException.
    val backgroundColor = (getView<View>(viewId) as RHelper).helper
    backgroundColor.setBackgroundColorNormal(
        ContextCompat.getColor(
            AppGlobals.getApplication(),
            mColorId
        )
    )
}

fun JssBaseViewHolder.rViewBackgroundColorArrays(viewId: Int, mColorId: Int) = apply {
    val backgroundColor = (getView<View>(viewId) as RHelper).helper
    backgroundColor.setBackgroundColorNormalArray(
        AppGlobals.getApplication().resources.getIntArray(mColorId)
    )
}

/**
 * Uses LabShapeText.setPaintColor, which also picks a contrasting text color.
 */
fun JssBaseViewHolder.setLabShapeTextBackgroundColor(viewId: Int, mColorId: Int) = apply {
    (getView<View>(viewId) as LabShapeText).setPaintColor(
        ContextCompat.getColor(
            AppGlobals.getApplication(),
            mColorId
        )
    )
}
