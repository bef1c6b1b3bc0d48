/*
 * Swaps the library radar chart's data renderer and x-axis label renderer for local subclasses.
 */
package com.example.arouter.my_lei_tai.widgets.radar_chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.RadarChart

class JsmRadarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    RadarChart(context, attrs, defStyle) {
    override fun init() {
        super.init()
        // Both replacements run after super.init(), so they overwrite the renderers that the base
        // setup has just created.
        mRenderer = RadarChartRenderer(this, mAnimator, mViewPortHandler)
        mXAxisRenderer = XAxisRendererJsRadarChart(mViewPortHandler, xAxis, this)

    }
}
