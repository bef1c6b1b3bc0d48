/*
 * Draws a radar (spider-web) chart from a list of RadarEntity items, with one spoke per item.
 * replaceData stores the items and invalidates the view, and onSizeChanged records the view bounds
 * in mRect, from which every radius is derived. onDraw moves the origin to the view centre, then
 * draws the labels, the ringed web, and finally the filled value polygon with its dots, so each
 * later layer sits on top. Radii are recomputed on every draw from the text sizes of all labels,
 * and one Paint, one TextPaint, one Path and one RectF are shared and re-set by each step.
 */
package com.example.arouter.my_lei_tai.widgets.lei_radar_chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.example.arouter.R
import com.example.framework.utils.PixUtils
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class LeiRadarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Gap in pixels: the web radius loses twice this, and labels are pulled in by it once.
     */
    private val mSpace = PixUtils.dp2px(context, 10)

    /**
     * Start angle for spoke 0. With x = r·sin(q) and y = r·cos(q), q = -π gives (0, -r), so the
     * first spoke points straight up, and growing q moves the next spokes toward the left,
     * counter-clockwise on screen.
     */
    private val mOffsetAngle = -Math.PI

    /**
     *  蜘蛛网进行分几层进行绘制
     */
    private val mWebCount = 5

    /**
     * Ring fills alternate between this colour and the next one by ring index parity, and odd
     * indices take this one.
     */
    private val mWebFillColor0 = ContextCompat.getColor(context, R.color.color_FFEAE6)
    private val mWebFillColor1 = ContextCompat.getColor(context, R.color.white)
    private val mWebLineColor = ContextCompat.getColor(context, R.color.color_FFABAB)

    /**
     * Fill and outline of the value polygon drawn over the web.
     */
    private val mWebLayerColor = ContextCompat.getColor(context, R.color.color_2eFF2F0C)
    private val mWebLayerLineColor = ContextCompat.getColor(context, R.color.color_FF2F0C)
    private val mWebLineWidth = 1F

    private val mCirclePointRadius = PixUtils.dp2px(context, 2) * 1F
    private val mCirclePointFillColor = ContextCompat.getColor(context, R.color.white)
    private val mCirclePointStrokeColor = ContextCompat.getColor(context, R.color.color_FF2F0C)

    private val mLabelColor = ContextCompat.getColor(context, R.color.color_deep_red5)
    private val mLabelTextSize = PixUtils.sp2px(14F)
    // 文字
    private val mSubLabelColor = ContextCompat.getColor(context, R.color.color_666666)
    private val mSubLabelTextSize = PixUtils.sp2px(10F)

    /**
     * Only replaceData fills this, and an empty list makes onDraw draw nothing.
     */
    private val mData = mutableListOf<RadarEntity>()

    /**
     * Angle between neighbouring spokes, 2π / item count, set at the start of each onDraw before
     * any helper reads it; for example, 5 items give 72°.
     */
    private var mAngle: Double = 0.toDouble()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintText = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val mWebPath = Path()
    private val mRect = RectF()
    private val mTextRect = RectF()
    /**
     * Web outer radius, refreshed by both onDrawWeb and onDrawWebLayer.
     */
    private var mOutRadarRadius = 0F

    /**
     * Distance of the label centres from the origin, set by onDrawLabel before drawLabel uses it.
     */
    private var mLabelRadius = 0F

    fun getWebCount(): Int {
        return mWebCount
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Returning here also avoids dividing 2π by zero below; the later steps draw around (0,0)
        // once the canvas is moved to the centre of mRect.
        if (mData.isEmpty()) {
            return
        }

        // center
        canvas?.translate(mRect.centerX(), mRect.centerY())
        // 平均角度
        mAngle = 2 * Math.PI / mData.size

        // 绘制label
        onDrawLabel(canvas)
        // 绘制网格
        onDrawWeb(canvas)
        // 绘制网格内容layer
        onDrawWebLayer(canvas)
    }

    /**
     * 绘制网格内容
     * @param canvas Canvas?
     */
    private fun onDrawWebLayer(canvas: Canvas?) {
        mOutRadarRadius = onWebRadius()
        mWebPath.reset()

        for ((i, d) in mData.withIndex()) {
            val q = mOffsetAngle + mAngle * i.toDouble()
            // A max below 1 is treated as 1, and the ratio is capped at 1, so values above max
            // stop at the outer ring; for example, current 3 with max 5 gives 0.6 of the radius.
            var max = max(1F, d.maxVale)
            val current = min(1F, d.currentVale / max)

            val offset = mOutRadarRadius * current
            val x = offset * sin(q).toFloat()
            val y = offset * cos(q).toFloat()
            // The first vertex starts the contour, and close() later joins the last vertex back to
            // it.
            if (i == 0) {
                mWebPath.moveTo(x, y)
            } else {
                mWebPath.lineTo(x, y)
            }
        }
        mWebPath.close()
        // The path is filled first and then stroked, so the outline is not covered by the fill.
        paint.color = mWebLayerColor
        paint.style = Paint.Style.FILL
        canvas?.drawPath(mWebPath, paint)

        paint.color = mWebLayerLineColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mWebLineWidth
        canvas?.drawPath(mWebPath, paint)

        // 绘制圆点
        for ((i, d) in mData.withIndex()) {
            // Same vertex maths as the polygon loop, repeated so the dots are drawn after, and
            // above, both the fill and the outline.
            val q = mOffsetAngle + mAngle * i.toDouble()
            var max = max(1F, d.maxVale)
            val current = min(1F, d.currentVale / max)

            val offset = mOutRadarRadius * current
            val x = offset * sin(q).toFloat()
            val y = offset * cos(q).toFloat()

            paint.style = Paint.Style.FILL
            paint.color = mCirclePointFillColor
            canvas?.drawCircle(x, y, mCirclePointRadius, paint)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = mWebLineWidth
            paint.color = mCirclePointStrokeColor
            canvas?.drawCircle(x, y, mCirclePointRadius, paint)
        }
    }


    /**
     * 绘制蜘蛛网
     * @param canvas Canvas?
     */
    private fun onDrawWeb(canvas: Canvas?) {
        mOutRadarRadius = onWebRadius()
        // Ring spacing: with 5 rings and radius 100, rings sit at 100, 80, 60, 40, 20 and 0.
        val layer = mOutRadarRadius / mWebCount
        val size = mData.size
        // The outermost ring is drawn first so each smaller ring's fill paints over the middle of
        // the larger one, leaving bands; i = 0 collapses to a point.
        for (i in mWebCount.downTo(0)) {
            // 外层
            val offset = layer * i

            mWebPath.reset()
            // 外循环
            val q0 = mOffsetAngle + mAngle * 0
            val x0 = offset * sin(q0).toFloat()
            val y0 = offset * cos(q0).toFloat()
            // Starts at spoke 0's vertex; the loop then visits every spoke, including spoke 0
            // again, before close().
            mWebPath.moveTo(x0, y0)

            // 内循环
            for (j in 0 until size) {
                val q = mOffsetAngle + mAngle * j
                val x = offset * sin(q).toFloat()
                val y = offset * cos(q).toFloat()
                mWebPath.lineTo(x, y)
            }

            mWebPath.close()

            if (i % 2 != 0) {
                paint.color = mWebFillColor0
            } else {
                paint.color = mWebFillColor1
            }
            paint.style = Paint.Style.FILL
            canvas?.drawPath(mWebPath, paint)

            paint.style = Paint.Style.STROKE
            paint.color = mWebLineColor
            paint.strokeWidth = mWebLineWidth
            canvas?.drawPath(mWebPath, paint)
        }

        // Spokes run from the centre to each outer vertex and are drawn after all rings, so the
        // fills do not hide them.
        for (i in 0 until size) {
            val q = mOffsetAngle + mAngle * i
            // 外坐标点
            val outX = mOutRadarRadius * sin(q).toFloat()
            val outY = mOutRadarRadius * cos(q).toFloat()

            paint.style = Paint.Style.STROKE
            paint.color = mWebLineColor
            paint.strokeWidth = mWebLineWidth
            mWebPath.reset()
            // move to 默认原点（0,0）
            mWebPath.moveTo(0F, 0F)
            mWebPath.lineTo(outX, outY)
            canvas?.drawPath(mWebPath, paint)
        }
    }

    /**
     * 绘制标签
     * @param canvas Canvas?
     */
    private fun onDrawLabel(canvas: Canvas?) {
        // The label radius must be computed before the loop because drawLabel reads mLabelRadius.
        mLabelRadius = measureLabelRadius()
        for ((i, d) in mData.withIndex()) {
            drawLabel(canvas, d, i)
        }
    }

    private fun onWebRadius(): Float {
        // Example: an outer radius of 150 and a widest label box of 80 px give 70, minus 2·mSpace.
        return measureRadarRadius() - mSpace * 2
    }

    /**
     * 测量雷达半径
     * @return Float
     */
    private fun measureRadarRadius(): Float {
        // Each item's text box is its widest line by the sum of both line heights. The item's
        // radius is the outer radius minus the box's larger side, and the loop keeps the smaller
        // value once a nonzero one is stored, so the largest label sets the web size.
        var maxRadius = 0F
        val onOutRadius = onOutRadius()
        mTextRect.setEmpty()

        for (d in mData) {
            // The paint must be set before measuring because width and height come from its
            // current text size.
            setLabelPaint()
            val tw0 = textWidth(d.label)
            val th0 = textHeight()

            setSubLabelPaint()
            val tw1 = textWidth(d.subLabel)
            val th1 = textHeight()

            mTextRect.set(0F, 0F, max(tw1, tw0), th0 + th1)
            val radius = onOutRadius - max(mTextRect.height(), mTextRect.width())

            if (maxRadius != 0F) {
                maxRadius = min(radius, maxRadius)
            } else {
                maxRadius = radius
            }

        }
        return maxRadius
    }

    /**
     * 测量label 半径
     * @return Float
     */
    private fun measureLabelRadius(): Float {
        var maxRadius = 0F
        val onOutRadius = onOutRadius()
        mTextRect.setEmpty()

        for (d in mData) {
            setLabelPaint()
            val tw0 = textWidth(d.label)
            val th0 = textHeight()

            setSubLabelPaint()
            val tw1 = textWidth(d.subLabel)
            val th1 = textHeight()

            mTextRect.set(0F, 0F, max(tw1, tw0), th0 + th1)
            // Subtracts only half the box's larger side, so labels sit outside the web: with an
            // outer radius of 150 and an 80 by 50 box this gives 110, against a web radius below
            // 70.
            val radius = onOutRadius - max(mTextRect.centerX(), mTextRect.centerY())

            if (maxRadius != 0F) {
                maxRadius = min(radius, maxRadius)
            } else {
                maxRadius = radius
            }

        }
        mTextRect.setEmpty()
        return maxRadius
    }

    /**
     * 外圆半径
     * @return Float
     */
    private fun onOutRadius(): Float {
        // Half the shorter side of the view, which is the largest circle that fits around the
        // centre.
        return min(mRect.width(), mRect.height()) * 0.5F
    }

    /**
     * 绘制label
     * @param canvas Canvas?
     * @param d RadarEntity
     * @param angleIndex Int
     */
    private fun drawLabel(
        canvas: Canvas?,
        d: RadarEntity,
        angleIndex: Int
    ) {
        // Pulled in by mSpace from the measured label radius.
        val labelRadius = mLabelRadius - mSpace
        val q = angleIndex * mAngle + mOffsetAngle

        val startX = sin(q).toFloat() * labelRadius
        val startY = labelRadius * cos(q).toFloat()

        setLabelPaint()
        val tw0 = textWidth(d.label)
        val th0 = textHeight()

        setSubLabelPaint()
        val tw1 = textWidth(d.subLabel)
        val th1 = textHeight()

        val tW = max(tw1, tw0) * 0.5F
        val tH = th0 * 0.5F
        // Only the centre of this rect is used: centreX is startX and centreY is startY, so the
        // label baseline sits on the spoke point and centred alignment centres it horizontally.
        mTextRect.set(startX - tW, startY + tH, startX + tW, startY - tH)

        setLabelPaint()
        canvas?.drawText(d.label, mTextRect.centerX(), mTextRect.centerY(), paintText)

        // Moves the sub-label baseline down by its own line height plus 10 px.
        mTextRect.offset(0F, th1 + 10)
        setSubLabelPaint()
        canvas?.drawText(d.subLabel, mTextRect.centerX(), mTextRect.centerY(), paintText)
    }

    private fun setUnitPaint() {
        paintText.color = Color.BLACK
        paintText.style = Paint.Style.FILL
        paintText.textSize = PixUtils.sp2px(4F) * 1F
        paintText.textAlign = Paint.Align.CENTER
        paintText.isFakeBoldText = false
    }

    private fun setLabelPaint() {
        paintText.color = mLabelColor
        paintText.style = Paint.Style.FILL
        paintText.textSize = mLabelTextSize * 1F
        paintText.textAlign = Paint.Align.CENTER
        paintText.isFakeBoldText = true
    }

    private fun setSubLabelPaint() {
        paintText.color = mSubLabelColor
        paintText.style = Paint.Style.FILL
        paintText.textSize = mSubLabelTextSize * 1F
        paintText.textAlign = Paint.Align.CENTER
        paintText.isFakeBoldText = false
    }

    private fun textWidth(text: String): Float {
        return paintText.measureText(text)
    }

    private fun textHeight(): Float {
        val size = paintText.fontMetrics
        // Ascent is negative in font metrics, so this is the full line height at the current text
        // size.
        return size.descent - size.ascent
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds used for the centre and all radii; they stay empty until the first size change.
        mRect.set(0F, 0F, w * 1F, h * 1F)
    }

    fun replaceData(mChartData: List<RadarEntity>) {
        // Copies the elements into the view's own list, so later changes to the caller's list are
        // not drawn until replaceData is called again.
        mData.clear()
        mData.addAll(mChartData)
        invalidate()
    }
}
