/*
 * Builds a rounded horizontal row of labelled icons each time show runs. The row is measured first
 * and then placed in a focusable PopupWindow just above the target. Items keep the order they were
 * added in. dismiss drops the window, so isShowing then answers false.
 */
package com.example.arouter.widget.selecttext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * A row of actions (icon over label) shown above [targetView]; tapping one runs it and closes the
 * row. [isText] marks a text target (the row then stays inside the text's width).
 */
class CustomPop(
    private val context: Context,
    private val targetView: View,
    private val isText: Boolean
) {
    interface onSeparateItemClickListener {
        fun onClick()
    }

    private val items = mutableListOf<Triple<Int, String, onSeparateItemClickListener>>()
    private var window: PopupWindow? = null

    fun addItem(@DrawableRes drawable: Int, text: String, listener: onSeparateItemClickListener): CustomPop {
        items.add(Triple(drawable, text, listener))
        return this
    }

    fun show() {
        val density = context.resources.displayMetrics.density
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#4C4C4C"))
                cornerRadius = 8 * density
            }
        }
        items.forEach { (icon, label, listener) ->
            row.addView(TextView(context).apply {
                text = label
                setTextColor(Color.WHITE)
                textSize = 12f
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
                val pad = (10 * density).toInt()
                setPadding(pad, pad, pad, pad)
                // The item's action runs before the row closes.
                setOnClickListener {
                    listener.onClick()
                    dismiss()
                }
            })
        }
        // Measuring with UNSPECIFIED gives the row's natural width and height before the window is
        // placed.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // A focusable, outside-touchable window closes when the user taps outside it.
        window = PopupWindow(row, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            val location = IntArray(2).also { targetView.getLocationInWindow(it) }
            // A text target aligns the row's left edge with the target's; any other target is
            // centred. A target at x 100 and 300 wide, with a 200-wide row, gives 100 + 50 = 150.
            val x = if (isText) location[0] else location[0] + (targetView.width - row.measuredWidth) / 2
            // The row sits its own height above the target's top, and both coordinates are clamped
            // at 0 so it never starts off the window's top or left.
            showAtLocation(targetView, Gravity.NO_GRAVITY, maxOf(x, 0), maxOf(location[1] - row.measuredHeight, 0))
        }
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }

    fun isShowing(): Boolean = window?.isShowing == true
}
