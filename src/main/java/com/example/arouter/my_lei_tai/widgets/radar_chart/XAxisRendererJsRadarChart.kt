/*
 * Extends the library's radar x-axis renderer and keeps a reference to the chart. Both overrides
 * only call the base class, so labels are laid out and drawn exactly as the library does.
 */
package com.example.arouter.my_lei_tai.widgets.radar_chart

import android.graphics.Canvas
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler

class XAxisRendererJsRadarChart(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    private val chart: RadarChart
) : XAxisRendererRadarChart(viewPortHandler, xAxis, chart) {

    override fun renderAxisLabels(c: Canvas?) {
        super.renderAxisLabels(c)
    }


    /**
     * Passes every argument unchanged, including the anchor and the rotation angle.
     */
    override fun drawLabel(c: Canvas?, formattedLabel: String?,
                           x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
    }

}
