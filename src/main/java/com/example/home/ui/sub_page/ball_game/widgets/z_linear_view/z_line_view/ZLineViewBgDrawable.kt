/*
 * Draws the line markings of a football pitch as a drawable. setBounds insets the area by mOffset,
 * and setRectSize derives every marking size from it. draw moves the origin to the centre and
 * calls onDrawing twice, the second time rotated 180 degrees, so one half-pitch routine paints
 * both halves. onDrawing builds shapes in the shared mPath and mPaint, flushes them with drawPath
 * at fixed points, and resets both at the end, so each pass starts again from retSetPaintColor.
 * Every shape is stroked in a resource colour except the centre spot, which is filled.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.example.arouter.R

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

class ZLineViewBgDrawable(val context: Context) : Drawable() {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()
    private var viewRect = RectF()
    /**
     * Radius of the frame's two outer corners; each corner arc also uses it for its outer corner
     * so the two curves line up.
     */
    private var viewRectRadius = SizeUtils.dp2px(10f) * 1f // 边框圆角
    /**
     * Inset applied on every side in setBounds.
     */
    private var mOffset = SizeUtils.dp2px(10f) * 1f // 与父View的间距
    private var subRectF = RectF()
    /**
     * x is half the box width and y its depth from the goal line; both are set in setRectSize.
     */
    private val mPenaltyArea = PointF(0f, 0f)   //罚球区
    private val mYardBox = PointF(0f, 0f) //球门区
    /**
     * Replaced in setRectSize with 5% of the inner width.
     */
    private var mAngleAcr = SizeUtils.dp2px(40f) * 1f
    /**
     * A negative value leaves the resource colour's own alpha; retSetPaintColor applies it only
     * when it is 0 or more.
     */
    private var malpha = -1
    private var mPenaltyRadius: Float = 0F
    /**
     * Only the two top corners are listed; the bottom corners come from the 180-degree pass in
     * draw.
     */
    private val fourAngle: IntArray = intArrayOf(leftTop, RightTop)

    companion object {
        const val leftTop = 0
        const val RightTop = 1
    }

    init {
        retSetPaintColor()
    }


    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        val height = abs(top - bottom)
        val width = abs(left - right)
        // Built from width and height only, so viewRect starts at (mOffset, mOffset) whatever the
        // bounds' left and top are.
        viewRect.set(mOffset, mOffset, (width.toFloat() - mOffset), (height.toFloat() - mOffset))
        setRectSize()

    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)

        val height = bounds.height()
        val width = bounds.width()
        viewRect.set(mOffset, mOffset, (width.toFloat() - mOffset), (height.toFloat() - mOffset))
        setRectSize()

    }

    /**
     *@Description 设置比例大小
     */
    private fun setRectSize() {

        // Example for a 300 x 500 inner rect: corner 15, penalty area half-width 90 and depth 75,
        // goal area half-width 40.5 and depth 22.5, penalty radius 45.
        mAngleAcr = viewRect.width() * 0.5f * 0.1F

        mPenaltyArea.y = viewRect.height() * 0.5f * 0.3f
        mPenaltyArea.x = viewRect.width() * 0.3f

        mYardBox.x = mPenaltyArea.x * 0.45f
        mYardBox.y = mPenaltyArea.y * 0.3f

        mPenaltyRadius = mPenaltyArea.y * 0.6f
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // 坐标由图片的左上角，移动到中心区域
        canvas.translate(viewRect.centerX(), viewRect.centerY())
        // Draws the top half, from y = -height/2 to the halfway line at y = 0.
        onDrawing(canvas)
        canvas.save()
        // Rotating about the new origin mirrors the same shapes onto the bottom half.
        canvas.rotate(180F)
        onDrawing(canvas)
        canvas.restore()
        canvas.restore()

    }

    /**
     *@Description draw
     */
    private fun onDrawing(canvas: Canvas) {


        // Needed on every pass because the previous pass ended with mPaint.reset() and mCenterArea
        // switches the style to FILL_AND_STROKE.
        retSetPaintColor()
        // 矩形边框
        rectFrame(canvas)
        // -2- 四角直线
        fourAngleDraw(canvas)
        // -3- 罚球区
        mPenaltyAreaFrame(canvas)
        // -4- 球门区
        mYardBoxFrame(canvas)
        // -5- 罚球点圆弧
        mPenaltySpotArc(canvas)
        // -6- 中心线一半+中心圆
        mCenterArea(canvas)

        // By now mPath holds only the small centre spot, so this call fills it.
        canvas?.drawPath(mPath, mPaint)

        mPath.reset()
        mPaint.reset()

    }

    /**
     *@Description 初始化画笔
     */
    private fun retSetPaintColor() {
        mPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.color_ffe121)
            if (malpha >= 0) {
                this.alpha = malpha
            }
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = SizeUtils.dp2px(1f) * 1f
        }
    }


    /**
     *@Description 中心线一半+中心圆
     */
    private fun mCenterArea(canvas: Canvas) {
        // The bottom edge is y = 0, so both circles are centred on the origin, the middle of the
        // halfway line.
        subRectF.set(
            -viewRect.width() * 0.5f,
            -viewRect.height() * 0.5f,
            viewRect.width() * 0.5f,
            0f
        )

        mPath.moveTo(subRectF.centerX(), subRectF.bottom)
        mPath.addCircle(
            subRectF.centerX(),
            subRectF.bottom,
            mPenaltyRadius,
            Path.Direction.CW
        )

        // Strokes the penalty area, goal area, spot arc and centre circle before the style changes
        // to fill.
        canvas?.drawPath(mPath, mPaint)
        mPath.reset()

        mPath.moveTo(subRectF.centerX(), subRectF.bottom)

        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPath.addCircle(
            subRectF.centerX(),
            subRectF.bottom,
            mPenaltyRadius * 0.1f,
            Path.Direction.CW
        )
    }

    /**
     *@Description 罚球点圆弧
     */
    private fun mPenaltySpotArc(canvas: Canvas) {
        // sin(PI/4) is about 0.707, so with radius 45 the arc spans x from -31.8 to 31.8.
        val sin45 = mPenaltyRadius * sin(PI / 4f)
        val y = -viewRect.height() * 0.5f + mPenaltyArea.y
        mPath.moveTo((-sin45).toFloat(), y)
        // The control point lies sin45 below the penalty area edge, so the curve's lowest point is
        // half that, about 15.9 for radius 45.
        mPath.quadTo(0f, (y + sin45).toFloat(), sin45.toFloat(), y)
    }

    /**
     *@Description 球门区
     */
    private fun mYardBoxFrame(canvas: Canvas) {
        // The box is 2 * mYardBox.x wide, centred, and reaches mYardBox.y down from the frame's
        // top edge.
        subRectF.set(
            -mYardBox.x,
            -viewRect.height() * 0.5f,
            mYardBox.x,
            -viewRect.height() * 0.5f + mYardBox.y
        )

        mPath.moveTo(subRectF.left, subRectF.top)
        val radius = SizeUtils.dp2px(2f).toFloat()
        mPath.apply {
            // Only the bottom corners are rounded, by 2dp; the top edge lies on the frame.
            addRoundRect(subRectF, setRadius(mRightBottom = radius, mLeftBottom = radius), Path.Direction.CW)
        }
    }

    /**
     *@Description 罚球区
     */
    private fun mPenaltyAreaFrame(canvas: Canvas) {
        // Same shape as the goal area, sized by mPenaltyArea.
        subRectF.set(
            -mPenaltyArea.x,
            -viewRect.height() * 0.5f,
            mPenaltyArea.x,
            -viewRect.height() * 0.5f + mPenaltyArea.y
        )

        mPath.moveTo(subRectF.left, subRectF.top)
        val radius = SizeUtils.dp2px(2f).toFloat()
        mPath.apply {
            addRoundRect(subRectF, setRadius(mRightBottom = radius, mLeftBottom = radius), Path.Direction.CW)
        }
    }

    // 矩形边框
    private fun rectFrame(canvas: Canvas) {
        // Top half of the inner rect; its bottom edge forms the halfway line.
        subRectF.set(
            -viewRect.width() * 0.5f, -viewRect.height() * 0.5f,
            viewRect.width() * 0.5f, 0f
        )

        mPath.moveTo(subRectF.left, subRectF.top)
        mPath.apply {
            // Positional arguments: only top-left and top-right get viewRectRadius.
            addRoundRect(subRectF, setRadius(viewRectRadius, viewRectRadius), Path.Direction.CW)
        }


    }

    // -2- 四角直线
    private fun fourAngleDraw(canvas: Canvas) {
        fourAngle.forEach {
            onFourAngleDraw(it, canvas)
        }
    }

    /**
     * Each corner mark is a square of side mAngleAcr. The outer corner is rounded like the frame
     * and the inner corner by the full side, which gives the curved corner mark.
     */
    private fun onFourAngleDraw(mType: Int, canvas: Canvas) {
        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f

        var tlR = 0f
        var trR = 0f
        var blR = 0f
        var brR = 0f
        when (mType) {
            leftTop -> {
                left = -viewRect.width() / 2f
                top = -viewRect.height() / 2f
                right = left + mAngleAcr
                bottom = top + mAngleAcr

                tlR = viewRectRadius
                // Example: with mAngleAcr 15, the square runs from (-150, -250) to (-135, -235)
                // for a 300 x 500 inner rect.
                brR = mAngleAcr
            }
            RightTop -> {
                left = viewRect.width() / 2f - mAngleAcr
                top = -viewRect.height() / 2f
                right = viewRect.width() / 2f
                bottom = top + mAngleAcr

                trR = viewRectRadius
                blR = mAngleAcr
            }
            else -> {}
        }
        subRectF.set(left, top, right, bottom)
        mPath.moveTo(subRectF.left, subRectF.top)

        mPath.apply {
            addRoundRect(
                subRectF,
                setRadius(tlR, trR, brR, blR),
                Path.Direction.CW
            )
        }
        // The first call also strokes the frame that rectFrame left in mPath.
        canvas?.drawPath(mPath, mPaint)
        mPath.reset()

    }

    /**
     * 设置圆角矩形的四个角的半径
     */
    private fun setRadius(
        mLeftTop: Float = 0f,
        mRightTop: Float = 0f,
        mRightBottom: Float = 0f,
        mLeftBottom: Float = 0f
    ): FloatArray {
        // Eight values as x/y pairs, ordered top-left, top-right, bottom-right, bottom-left, as
        // Path.addRoundRect expects.
        val mRadius = floatArrayOf(
            0F, 0F, 0F, 0F,
            0F, 0F, 0F, 0F
        )
        mRadius[0] = mLeftTop
        mRadius[1] = mLeftTop
        mRadius[2] = mRightTop
        mRadius[3] = mRightTop
        mRadius[4] = mRightBottom
        mRadius[5] = mRightBottom
        mRadius[6] = mLeftBottom
        mRadius[7] = mLeftBottom
        return mRadius
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
        // Sets the alpha only on mPaint.
        invalidateSelf()     //调用 Drawable 的 invalidateSelf 方法来重新绘制覆写的 Drawable 显示内容
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
