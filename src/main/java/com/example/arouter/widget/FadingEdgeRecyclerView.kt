/*
 * RecyclerView that paints no overscroll glow and reports a fixed strength for all four fading
 * edges.
 */
package com.example.arouter.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.EdgeEffect

import androidx.recyclerview.widget.RecyclerView

import com.example.framework.utils.PixUtils

class FadingEdgeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    init {
        // Every edge effect's draw paints nothing and returns false, which tells the RecyclerView
        // that no further glow frames are needed.
        edgeEffectFactory = object : EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                return object : EdgeEffect(context) {
                    override fun draw(canvas: Canvas): Boolean {
                        return false
                    }
                }
            }
        }
    }

    /**
     * The same dp2px(40) value, as a float, is returned for the top, bottom, left and right edges.
     */
    @Suppress("DEPRECATION")
    override fun getTopFadingEdgeStrength() = PixUtils.dp2px(40) * 1f

    @Suppress("DEPRECATION")
    override fun getBottomFadingEdgeStrength() = PixUtils.dp2px(40) * 1f

    @Suppress("DEPRECATION")
    override fun getLeftFadingEdgeStrength() = PixUtils.dp2px(40) * 1f

    @Suppress("DEPRECATION")
    override fun getRightFadingEdgeStrength() = PixUtils.dp2px(40) * 1f
}
