/*
 * Draws a horizontal strength-comparison bar 32dp tall: a full-width pill in the home colour with
 * the home count at its left cap, overlaid on the right by an away-coloured segment whose width
 * follows the away share of the two counts, with the away count at its right cap. The away
 * segment's left edge has a notch pointing right, and a white strip mBordWidth wide just left of
 * that edge separates the two colours. onMeasure must run before onDraw, since drawing reads
 * mViewWidth and mViewHeight; the count setters only change fields that the next onDraw reads.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.comprehensive_strength

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.example.arouter.R
import com.example.framework.utils.PixUtils

/**
 *
 * des: 自定义View-----实力对比View
 *
 */
class ComprehensiveStrengthProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    // 画笔
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTxtPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 填充矩形
    private val mRect = RectF()
    /**
     * Shared text-bounds buffer; each getTextBounds call overwrites it, so bounds must be taken
     * for the text about to be drawn.
     */
    private val textRect = Rect()
    /**
     * Reused for all three shapes and reset before each one.
     */
    private var mPath = Path()

    /**
     * Width of the white separator strip, in pixels.
     */
    private var mBordWidth = 0
    /**
     * Horizontal depth of the notch on the away segment's left edge.
     */
    private var waveOffset = 0
    /**
     * Extra padding added to each minimum segment width beyond the text.
     */
    private var textOffset = 0
    private var homeWinnCount = 0
    private var wayWinnCount = 0
    private var homeWinnColor = 0
    private var wayWinnColor = 0
    /**
     * Stays 0 here, so the away segment's left edge is clamped by homeMinWidth alone.
     */
    private var drawMinWidth = 0F
    /**
     * Narrowest home area that still fits its cap, count text and padding; recomputed in every
     * onDraw from the current text.
     */
    private var homeMinWidth = 0F
    private var wayMinWidth = 0F
    private var mViewHeight = 0
    private var mViewWidth = 0

    init {
        mBordWidth = PixUtils.dp2px(context, 4)
        waveOffset = PixUtils.dp2px(context, 10)
        textOffset = PixUtils.dp2px(context, 16)
        // Default counts drawn until the setters replace them.
        homeWinnCount = 9
        wayWinnCount = 7
        homeWinnColor = ContextCompat.getColor(context, R.color.color_green)    //绿色
        wayWinnColor = ContextCompat.getColor(context, R.color.color_deep_blued0)

        mPaint.isAntiAlias = true //抗锯齿
        mPaint.isDither = true

        mTxtPaint.isAntiAlias = true //抗锯齿
        mTxtPaint.isDither = true
        mTxtPaint.color = Color.WHITE
        // sp2px returns an Int; multiplying by 1f gives the Float that textSize takes.
        mTxtPaint.textSize = SizeUtils.sp2px(14f) * 1f
        mTxtPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is fixed at 32dp whatever heightMeasureSpec asks for.
        setMeasuredDimension(widthMeasureSpec, PixUtils.dp2px(context, 32))
        //获取宽/高尺寸，单位像素
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Read back after setMeasuredDimension, so it equals the fixed 32dp height.
        mViewHeight = measuredHeight
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val txtHomeCount = homeWinnCount.toString()
        val txtWayCount = wayWinnCount.toString()
        // 设置背景矩形的尺寸
        mRect[0F, 0F, mViewWidth * 1f] = mViewHeight * 1f
        // 文本的尺寸
        mTxtPaint.getTextBounds(txtHomeCount, 0, txtHomeCount.length, textRect)
        // Half the height is the cap radius. Example: height 32px, text 10px wide, textOffset
        // 16px, waveOffset 10px gives 16 + 10 + 16 + 10 = 52px.
        homeMinWidth = mViewHeight / 2f + textRect.width() + textOffset + waveOffset

        // This overwrites textRect, which is why the home bounds are measured again before the
        // home text is drawn.
        mTxtPaint.getTextBounds(txtWayCount, 0, txtWayCount.length, textRect)
        wayMinWidth = mViewHeight / 2f + textRect.width() + textOffset + waveOffset

        // 设置背景的颜色
        mPaint.color = homeWinnColor

        ////------------画笔----start-----
        mPath.reset()
        mPath.moveTo(mRect.left, mRect.top)  // 描画的起点
        //画一个圆角矩形
        mPath.addRoundRect(
            //画一个矩形
            mRect,
            //创建一个 float 类型的数组
            setRadius(
                mViewHeight / 2f, mViewHeight / 2f,
                mViewHeight / 2f, mViewHeight / 2f
            ),
            Path.Direction.CW
        )
        // The whole width is painted in the home colour; the away segment is drawn over its right
        // part, so the home share is whatever stays uncovered.
        canvas?.drawPath(mPath, mPaint)
        ////------------画笔----end-----
        //---------- Home文本 start 处理
        //文本的尺寸
        mTxtPaint.getTextBounds(txtHomeCount, 0, txtHomeCount.length, textRect)
        //主榜文本
        canvas?.drawText(
            //文本
            txtHomeCount,
            //x轴偏移
            mRect.left + mViewHeight / 2f + (textRect.left + textRect.right) / 2,
            //y轴偏移,textRect.height()=(textRect.buttom-textRect.top)=textHeight 文字的高度
            mRect.centerY() - (textRect.top + textRect.bottom) / 2,
            //画笔
            mTxtPaint
        )
        //---------- Home文本 end
        ////-------- 矩形 画笔--guest start
        //客队背景
        mPaint.color = wayWinnColor
        // Example: width 1000px, counts 9 and 7: 1000 * 7/16 = 437.5px, kept unless below
        // wayMinWidth, giving a left edge at 562.5px; the last step moves the edge right if that
        // leaves less than homeMinWidth for the home side. When both minimums cannot fit, the home
        // minimum wins because it is applied last.
        val wayFinalWidth = (mViewWidth * onRadio(wayWinnCount * 1f))
            .let { if (it < wayMinWidth) wayMinWidth else it }
            .let { mViewWidth - it }
            .let { if (it < (drawMinWidth + homeMinWidth)) (drawMinWidth + homeMinWidth) else (it) }
        // From here mRect holds the away segment, which the away text and white strip below are
        // placed against.
        mRect.set(
            //left
            wayFinalWidth,
            0F,
            //right
            mViewWidth * 1f,
            mViewHeight * 1f
        )
        mPath.reset()
        // Outline: in to the notch tip, back out to bottom-left, along the bottom, round the right
        // cap, then close to the start.
        mPath.moveTo(mRect.left, mRect.top)// 描画的起点
        //--1画第一条线
        mPath.lineTo(mRect.left + waveOffset, mRect.centerY())
        //--2向下画到底部
        mPath.lineTo(
            //底部left
            mRect.left,
            //bottom
            mRect.bottom
        )
        //3--底部线条  宽-圆的半径
        mPath.lineTo(
            //right
            mRect.right - mRect.height() / 2,
            //bottom
            mRect.bottom
        )
        //4 -弧
        mPath.arcTo(
            //left
            mRect.right - mRect.height(),
            //top
            mRect.top,
            //right
            mRect.right,
            //bottom
            mRect.bottom,
            //起始角度
            90f,
            //扫描-180°
            -180f,
            //forceMoveTo
            false
        )
        // The arc runs from the bottom of the right cap through its right end to the top; close
        // draws the top edge back to the top-left.
        mPath.close()
        canvas?.drawPath(mPath, mPaint)
        //end

        //---------- guest文本 start 处理
        mTxtPaint.getTextBounds(txtWayCount, 0, txtWayCount.length, textRect)
        // x centres the count half a height in from the right end, mirroring the home text at the
        // left end.
        canvas?.drawText(
            txtWayCount,
            // 矩形的宽度
            mRect.right - mViewHeight / 2f - (textRect.left + textRect.right) / 2,
            //y轴
            mRect.centerY() - (textRect.top + textRect.bottom) / 2,
            mTxtPaint
        )
        //---------- guest文本 end
        ////-------- 矩形 画笔--guest end
        ///------------白色画笔线 start-----
        //白色
        mPaint.color = Color.WHITE
        mPath.reset()

        // White band of mBordWidth just left of the away edge: it follows the same notch, shifted
        // left, so both borders of the join stay parallel.
        mPath.moveTo(mRect.left, mRect.top)
        mPath.lineTo(mRect.left - mBordWidth, mRect.top)
        mPath.lineTo(
            //left
            mRect.left - mBordWidth + waveOffset,
            //centerY
            mRect.centerY()
        )
        mPath.lineTo(
            //left
            mRect.left - mBordWidth,
            //bottom
            mRect.bottom
        )
        mPath.lineTo(
            //left
            mRect.left,
            //bottom
            mRect.bottom
        )
        mPath.lineTo(
            //left
            mRect.left + waveOffset,
            //centerY
            mRect.centerY()
        )
        mPath.close()
        canvas?.drawPath(mPath, mPaint)
        ////------------白色画笔线 end------
    }

    /**
     * Returns count as a fraction of the home+way total; a total of zero or less divides by 1
     * instead, so counts 0 and 0 give 0 and the segment falls back to wayMinWidth.
     */
    private fun onRadio(count: Float): Float {
        val divide = homeWinnCount + wayWinnCount
        val realDivide = if (divide <= 0) 1 else divide
        return count / realDivide
    }

    // mLeftTop ，mRightTop ，mRightBottom ，mLeftBottom
    // mLeftTop 左上角的角 半径
    @Suppress("SameParameterValue")
    private fun setRadius(
        mLeftTop: Float = 0F,
        mRightTop: Float = 0F,
        mRightBottom: Float = 0F,
        mLeftBottom: Float = 0F
    ): FloatArray {
        // Round-rect radii come as x,y pairs per corner in the order top-left, top-right,
        // bottom-right, bottom-left.
        val radius = FloatArray(8)

        //左上角的角 半径
        radius[0] = mLeftTop
        radius[1] = mLeftTop

        //右上角的角 半径
        radius[2] = mRightTop
        radius[3] = mRightTop

        //右下角的角 半径
        radius[4] = mRightBottom
        radius[5] = mRightBottom

        //左下角的角 半径
        radius[6] = mLeftBottom
        radius[7] = mLeftBottom

        return radius
    }

    // 设置主榜进度
    fun setHomeProgress(homeWinnCount: Int) {
        // Only stores the value; it takes effect the next time onDraw runs.
        this.homeWinnCount = homeWinnCount
    }

    // 设置Guest进度
    fun setWayProgress(wayWinnCount: Int) {
        this.wayWinnCount = wayWinnCount
    }

}
