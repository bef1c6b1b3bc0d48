/*
 * Draws a single-line chart of a match's attack heartbeat, with an x axis along its bottom. upData
 * sets the team names and upDataHeatBeat sets the values and the axis end; both only store and
 * invalidate. onDraw lays out the axis, names, middle line and path from the current size on each
 * frame.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.example.framework.utils.PixUtils
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.FootballOutsInfo
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.HeatBeatModel

/**
 * The match's attack heartbeat: the home side's pressure above the middle line, the away side's below, over the
 * minutes of the x axis ([HeartbeatChartXAxis]). The heartbeat data is [minute, value] pairs.
 */
class HeartbeatChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val xAxis = HeartbeatChartXAxis(context)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = PixUtils.dp2px(context, 1).toFloat()
        color = Color.parseColor("#FF1E88E5")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF757575")
        textSize = PixUtils.sp2px(11f) * 1f
    }
    private val path = Path()
    private var homeName = ""
    private var awayName = ""
    /**
     * A flat list: even indices are minutes and odd indices are values.
     */
    private var points: List<Float> = emptyList()

    init {
        minimumHeight = PixUtils.dp2px(context, 120)
    }

    /** The team names for the two halves. */
    fun upData(info: FootballOutsInfo) {
        homeName = info.homeTeamInfo?.nameZh.orEmpty()
        awayName = info.awayTeamInfo?.nameZh.orEmpty()
        invalidate()
    }

    /** The heartbeat values; the chart's time runs to the last minute given, 90 at least. */
    fun upDataHeatBeat(model: HeatBeatModel) {
        points = model.onList()
        // Takes the largest minute: [10, 3, 45, -2, 80, 5] gives 80, so the axis ends at 90. An
        // empty list gives 0, which also yields 90.
        val lastMinute = points.filterIndexed { i, _ -> i % 2 == 0 }.maxOrNull()?.toInt() ?: 0
        xAxis.setMaxTime(maxOf(90, lastMinute))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val axisHeight = xAxis.textHeight() * 1.5f
        xAxis.setBounds(0, (height - axisHeight).toInt(), width, height)
        xAxis.draw(canvas)
        val top = textPaint.textSize
        // Halfway between the name at the top and the axis: height 300, axisHeight 30 and top 30
        // give mid 150.
        val mid = top + (height - axisHeight - top) / 2f
        canvas.drawText(homeName, 0f, top, textPaint)
        canvas.drawText(awayName, 0f, height - axisHeight - 2f, textPaint)
        canvas.drawLine(0f, mid, width.toFloat(), mid, textPaint)
        if (points.size < 2) return
        // The largest absolute value is used, so the peak on either side reaches the edge. All
        // zeros fall back to 1 to keep the scale finite.
        val max = points.filterIndexed { i, _ -> i % 2 == 1 }.maxOf { Math.abs(it) }.takeIf { it > 0f } ?: 1f
        val xPerMinute = (width - xAxis.endExtra()) / xAxis.getMaxTime().toFloat()
        // With mid 150, top 30 and max 5, a value of 5 lands at y 30 and -5 lands at y 270, the
        // axis top.
        val yPerValue = (mid - top) / max
        path.reset()
        path.moveTo(xAxis.startMargin(), mid)
        // An odd-length list drops its last unpaired entry: with 5 entries, i takes only 0 and 2.
        for (i in 0 until points.size - 1 step 2) {
            path.lineTo(xAxis.startMargin() + points[i] * xPerMinute, mid - points[i + 1] * yPerValue)
        }
        canvas.drawPath(path, linePaint)
    }
}
