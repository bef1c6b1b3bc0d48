/*
 * Paints the radar web background as nested filled polygons, one for each y-axis label level,
 * alternating a resource colour and white. The library then draws its own web lines on top.
 * drawExtras runs the fill pass first and the base pass second. The fill pass reuses one Path and
 * one pooled point across all levels.
 */
package com.example.arouter.my_lei_tai.widgets.radar_chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import com.example.arouter.R
import com.example.framework.global.AppGlobals
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class RadarChartRenderer(chart: RadarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    com.github.mikephil.charting.renderer.RadarChartRenderer(chart, animator, viewPortHandler) {

    //奇数层画的颜色
    private val mainColor: Int =
        ContextCompat.getColor(AppGlobals.getApplication(), R.color.color_FFECE5)

    //偶数层画的颜色
    private val mainColor0: Int = Color.WHITE

    private val mPath: Path = Path()

    override fun drawExtras(c: Canvas?) {
        drawExtrasV2(c)
        // Order matters: drawing the fills after super.drawExtras would paint over the web lines.
        super.drawExtras(c)
    }


    private fun drawExtrasV2(c: Canvas?) {
        mWebPaint.strokeWidth = mChart.webLineWidth
        mWebPaint.style = Paint.Style.FILL_AND_STROKE
        val alpha: Int = mChart.webAlpha
        mWebPaint.alpha = alpha
        val mostEntryCount: Int = mChart.yAxis.mEntryCount
        val factor = mChart.factor
        val center = mChart.centerOffsets
        val sliceAngle: Float = mChart.sliceAngle
        val rotationAngle: Float = mChart.rotationAngle
        val pOut: MPPointF = MPPointF.getInstance(0f, 0f)
        var count = mChart.data.entryCount
        // Levels run from the outermost inward, so each smaller polygon covers the middle of the
        // previous one and leaves a visible ring.
        for (j in mostEntryCount - 1 downTo 0) {
            if (j % 2 == 0) {
                mWebPaint.color = mainColor
            } else {
                mWebPaint.color = mainColor0
            }
            // Radius in pixels for this level; for example, a level of 60 with yChartMin 0 and
            // factor 2 gives r = 120.
            val r = (mChart.yAxis.mEntries[j] - mChart.yChartMin) * factor
            mPath.reset()
            // Walks count+1 corners down to angle 0. With one data set of 5 entries and 72°
            // slices, the angles are 360°, 288°, … 0°, so the last corner meets the first and
            // closes the shape.
            for (i in count downTo 0) {
                Utils.getPosition(
                    center,
                    r,
                    sliceAngle * i + rotationAngle,
                    pOut
                )
                if (i == mChart.data.entryCount) {
                    mPath.moveTo(pOut.x, pOut.y)
                }
                mPath.lineTo(pOut.x, pOut.y)
            }
            count = mChart.data.entryCount
            c?.drawPath(mPath, mWebPaint)
        }
        // Returns the pooled point only after every level has used it.
        MPPointF.recycleInstance(pOut)
    }
}
