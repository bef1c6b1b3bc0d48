/*
 * A FrameLayout that inflates the z_linear_view layout into itself when constructed, so its
 * children come from that layout.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.example.home.R

class ZLinearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.z_linear_view, this)
    }
}
