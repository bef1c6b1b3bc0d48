/*
 * Draws a slim two-sided comparison bar, with the home value filling the left half toward the
 * center and the away value filling the right half outward from the center. The two setters store
 * a fraction and recolour both sides so that the larger one gets colorMax. onDraw paints the left
 * half and then the right half. Both halves share one RectF, Path and Paint, which are reset and
 * reconfigured before each shape. Each half draws a rounded background track first and then the
 * coloured bar on top.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.small_progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.utils.PixUtils

class SmallProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * This is the full gap between the halves: the left half ends at (w - gap) / 2 and the right
     * half starts at (w + gap) / 2, so each side stays gap / 2 away from the true center.
     */
    private val centerGap: Int = PixUtils.dp2px(context, 4)
    private val mRect: RectF = RectF()
    private var mPath: Path = Path()
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var bgColor: Int = ContextCompat.getColor(context, R.color.color_ffe121)
    private val colorMax: Int = ContextCompat.getColor(context, R.color.color_green)
    private val colorMin: Int = ContextCompat.getColor(context, R.color.color_b5bfd1)

    private var homeColor: Int = colorMax
    private var wayColor: Int = colorMin

    /**
     * Fractions of each half's track, expected in 0..1 but not clamped. The defaults make home
     * larger, which matches the initial homeColor = colorMax.
     */
    private var homeProgress = 0.6f
    private var wayProgress = 0.4f

    private var mViewWidth = 0
    private var mViewHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The height is fixed at 6 dp whatever the height spec says. The width and height cached
        // below are the only sizes onDraw lays out against.
        setMeasuredDimension(widthMeasureSpec, PixUtils.dp2px(context, 6))

        mViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = measuredHeight
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        onLeft(canvas)
        onRight(canvas)
    }

    /**
     * Strictly larger wins colorMax. On a tie this setter gives colorMax to away, while
     * setWayProgress gives it to home, so a tie is coloured by whichever setter ran last.
     */
    fun setHomeProgress(homeProgress: Float) {
        this.homeProgress = homeProgress
        if (homeProgress - wayProgress > 0) {
            wayColor = colorMin
            homeColor = colorMax
        } else {
            wayColor = colorMax
            homeColor = colorMin
        }
    }

    fun setWayProgress(wayProgress: Float) {
        this.wayProgress = wayProgress
        if (wayProgress - homeProgress > 0) {
            wayColor = colorMax
            homeColor = colorMin
        } else {
            wayColor = colorMin
            homeColor = colorMax
        }
    }

    // Right half: background track, then the away bar growing from the center to the right
    private fun onRight(canvas: Canvas?) {
        mPath.reset()
        // Example: width 200 and gap 8 give splitX = 104, so the track runs from 104 to 200 and is
        // 96 wide.
        val splitX = (mViewWidth + centerGap) * 0.5f
        mRect.set(splitX, 0f, mViewWidth * 1.0f, mViewHeight * 1.0f)
        mPaint.color = bgColor
        mPath.addRoundRect(
            mRect,
            setRadius(0f, mRect.height() * 0.5f, mRect.height() * 0.5f, 0f),
            Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)

        mPath.reset()
        mPaint.color = wayColor
        // mRect.width() must be read before mRect.set below, because it still holds the track
        // width. With 96 and 0.4, right = 104 + 38.4 = 142.4.
        val right = splitX + mRect.width() * wayProgress
        mRect.set(splitX, 0f, right, mViewHeight * 1.0f)

        // Only the outer (right) corners are rounded, by half the height, which gives a pill end.
        // The edge at the center stays square.
        mPath.addRoundRect(
            mRect,
            setRadius(0f, mRect.height() * 0.5f, mRect.height() * 0.5f, 0f),
            Path.Direction.CW
        )

        canvas?.drawPath(mPath, mPaint)

    }

    // Left half: background track, then the home bar ending at the center
    private fun onLeft(canvas: Canvas?) {
        mPath.reset()
        // Example: width 200 and gap 8 give splitX = 96, so the left track is 96 wide.
        val splitX = (mViewWidth - centerGap) * 0.5f
        mRect.set(0f, 0f, splitX, mViewHeight * 1.0f)
        mPaint.color = bgColor
        mPath.addRoundRect(
            mRect,
            setRadius(mRect.height() * 0.5f, 0f, 0f, mRect.height() * 0.5f),
            Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)

        mPath.reset()
        mPaint.color = homeColor
        // The bar grows leftward from splitX. With 96 and 0.6, left = 96 * 0.4 = 38.4, so the bar
        // spans 38.4 to 96. Reading the width must come before mRect.set.
        val left = mRect.width() * (1 - homeProgress)
        mRect.set(left, 0f, splitX, mViewHeight * 1.0f)
        mPath.addRoundRect(
            mRect,
            setRadius(mRect.height() * 0.5f, 0f, 0f, mRect.height() * 0.5f),
            Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)
    }

    // Corner radii as (x, y) pairs: top-left, top-right, bottom-right, bottom-left
    private fun setRadius(
        mLeftTop: Float = 0f,
        mRightTop: Float = 0f,
        mRightBottom: Float = 0f,
        mLeftBottom: Float = 0f
    ): FloatArray {
        return floatArrayOf(
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
        ).apply {
            this[0] = mLeftTop
            this[1] = mLeftTop
            this[2] = mRightTop
            this[3] = mRightTop
            this[4] = mRightBottom
            this[5] = mRightBottom
            this[6] = mLeftBottom
            this[7] = mLeftBottom
        }
    }
}
