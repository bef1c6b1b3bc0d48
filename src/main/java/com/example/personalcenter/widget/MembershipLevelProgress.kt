/*
 * Draws a horizontal level progress bar with a background track and a filled segment up to the
 * current percent. A dot image marks the end of the fill, the current-level label sits above the
 * line near the dot, and the next-level label sits below the line at the right end. setPercent
 * stores the values and invalidates the view. onDraw then derives every position from the measured
 * size and those stored values.
 */
package com.example.personalcenter.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.example.arouter.R

class MembershipLevelProgress : View {

    private var mViewWidth = 0
    private var mViewHeight = 0
    /**
     * Treated as a fraction of the width from 0 to 1.
     */
    private var mPercent = 0f
    private var mCurLevelExp = ""
    private var mNextLevelExp = ""
    private lateinit var mPaint: Paint
    private lateinit var mBehindPaint: Paint
    private lateinit var mTxtPaint: Paint
    private lateinit var mTxt1Paint: Paint


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {

        // Draws the filled part of the line, on top of the full track drawn by mBehindPaint.
        mPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = dp2px(context, 3f).toFloat();
        }

        mBehindPaint = Paint().apply {
            color = ContextCompat.getColor(context, com.example.personalcenter.R.color.color_E6B98F)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = dp2px(context, 2f).toFloat();
        }

        mTxtPaint = Paint().apply {
            color = ContextCompat.getColor(context, com.example.personalcenter.R.color.color_E6B98F)
            style = Paint.Style.FILL
            isAntiAlias = true
            // Text size is in raw pixels and is not scaled by density.
            textSize = 28f
            strokeWidth = dp2px(context, 50f).toFloat();
        }

        mTxt1Paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
            isAntiAlias = true
            textSize = 28f
            strokeWidth = dp2px(context, 50f).toFloat();
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec sizes directly, and these are the only dimensions onDraw uses.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec)


    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        //进度点
        var mBitmap = BitmapFactory.decodeResource(
            resources,
            com.example.personalcenter.R.drawable.ic_membership_big_dot
        )

        //点的高度
        val imgHeight = mBitmap.height
        //等级的宽度
        val mCurLevelExpWidth = mTxtPaint.measureText(mCurLevelExp)

        //等级的宽度
        val mNextLevelExpWidth = mTxtPaint.measureText(mNextLevelExp)

        //字体高度 baseline y值基准点
        val fontMetrics = mTxtPaint.fontMetrics
        val fontHeight = fontMetrics.bottom - fontMetrics.top

        // For example, width 600 and percent 0.5 give x = 300.
        var x = mViewWidth * mPercent

        // Zero progress still puts the fill end 10 px in, where the track starts. At 0.95 or above
        // the fill end is pinned 20 px from the right edge, so a width of 600 gives x = 580.
        if (x == 0f) {
            x = 10f
        } else {
            if (mPercent >= 0.95) {
                x = (mViewWidth - 20).toFloat()
            }
        }

        // Keeps the current label inside the view. With an 80 px label, x = 30 draws it at the 10
        // px left inset. An x within 40 px of the right edge right-aligns it 10 px in, and any
        // other x centers it on x.
        if (x <= mCurLevelExpWidth / 2 ) {
            // The baseline sits one font height above the line.
            canvas.drawText(mCurLevelExp, 10f, (mViewHeight / 2 - fontHeight), mTxt1Paint)
        } else {
            if (mViewWidth - x <= mCurLevelExpWidth / 2 ) {
                canvas.drawText(
                    mCurLevelExp,
                    mViewWidth - mCurLevelExpWidth - 10,
                    (mViewHeight / 2 - fontHeight),
                    mTxt1Paint
                )
            } else {
                canvas.drawText(
                    mCurLevelExp,
                    x - mCurLevelExpWidth / 2 ,
                    (mViewHeight / 2 - fontHeight),
                    mTxt1Paint
                )
            }
        }


        // Right-aligned 10 px from the edge, with its baseline one font height plus 6 px below the
        // line.
        canvas.drawText(
            mNextLevelExp,
            mViewWidth - mNextLevelExpWidth - 10,
            (mViewHeight / 2 + fontHeight ) + 6,
            mTxtPaint
        )

        // Drawing order matters here: the fill goes over the full track, and the dot is drawn last
        // so it covers the end of the fill.
        canvas.drawLine(10f, (mViewHeight / 2).toFloat(), (mViewWidth - 10).toFloat(), (mViewHeight / 2).toFloat(), mBehindPaint)
        canvas.drawLine(10f, (mViewHeight / 2).toFloat(), x, (mViewHeight / 2).toFloat(), mPaint)

        // Draws the dot 8 px left of x, centered vertically on the line.
        canvas.drawBitmap(mBitmap, x - 8, (mViewHeight / 2 - imgHeight / 2).toFloat(), null)

    }

    fun setPercent(percent: Float, curLevelExp: String, nextLevelExp: String) {
        mPercent = percent
        mCurLevelExp = curLevelExp
        mNextLevelExp = nextLevelExp
        invalidate()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 2.75 gives 8.25 + 0.5 = 8.75, so 8 px.
        return (dpValue * scale + 0.5f).toInt()
    }


}
