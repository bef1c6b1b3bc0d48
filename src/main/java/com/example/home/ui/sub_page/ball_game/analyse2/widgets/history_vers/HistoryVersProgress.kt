/*
 * Draws a fixed-height, full-width bar that splits a win/draw/win record into coloured segments,
 * each labelled with its count. A full-width rounded bar in the home colour is painted first. The
 * away segment is painted over it from the right edge, and when mHaveDraw is set a draw segment is
 * painted between them. Segment widths come from onRadio and are raised to minimum widths measured
 * from the label text. Every helper shares mRect, mPath and mPaint, so each step reads the
 * rectangle the step before it left behind.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers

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

class HistoryVersProgress : View {


    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        // Property initializers run before this body, so these values are not reset to 0 by the
        // field declarations below.
        mBordWidth = PixUtils.dp2px(context, 4)
        waveOffset = PixUtils.dp2px(context, 10)
        textOffset = PixUtils.dp2px(context, 16)

        // Sample counts shown until the setters replace them.
        homeWinnCount = 9
        drawCount = 3
        wayWinnCount = 7
        mHaveDraw = true


        homeWinnColor =
            ContextCompat.getColor(context, R.color.color_deep_red5)
        drawColor = ContextCompat.getColor(context, R.color.color_green)
        wayWinnColor =
            ContextCompat.getColor(context, R.color.color_deep_blued0)

        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mTxtPaint.isAntiAlias = true
        mTxtPaint.isDither = true
        mTxtPaint.color = Color.WHITE
        // Text is sp-scaled, so the label-based minimum widths grow with the font scale setting.
        mTxtPaint.textSize = SizeUtils.sp2px(14f).toFloat()
        mTxtPaint.textAlign = Paint.Align.CENTER
    }

    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mRect = RectF()
    private val textRect = Rect()
    private var mPath = Path()

    private var mViewWidth = 0
    private var mViewHeight = 0
    private var mBordWidth = 0
    private var waveOffset = 0
    private var textOffset = 0
    private var homeMinWidth = 0f
    private var drawMinWidth = 0f
    private var wayMinWidth = 0f

    private var homeWinnCount = 0
    private var drawCount = 0
    private var wayWinnCount = 0
    private var mHaveDraw = false
    private var homeWinnColor = 0
    private var drawColor = 0
    private var wayWinnColor = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is always 32dp, whatever the parent asks for; radius in the draw helpers is half
        // of this.
        setMeasuredDimension(widthMeasureSpec, PixUtils.dp2px(context, 32))
        // onDraw uses this spec size as the bar width.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = measuredHeight
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (mHaveDraw) {
            handleWithDraw(canvas)
        } else {
            handleWithoutDraw(canvas)
        }
    }

    /**
     * The setters only store a value and request no redraw, so a change shows on the next onDraw
     * pass.
     */
    fun setHaveDraw(haveDraw: Boolean) {
        mHaveDraw = haveDraw
    }

    fun setHomeWinCount(homeWinCount: Int) {
        this.homeWinnCount = homeWinCount
    }

    fun setWayWinCount(wayWinCount: Int) {
        this.wayWinnCount = wayWinCount
    }

    fun setDrawCount(drawCount: Int) {
        this.drawCount = drawCount
    }


    private fun handleWithoutDraw(canvas: Canvas?) {
        val homeWinnText = "${homeWinnCount}" + "胜"
        val wayWinnText = "${wayWinnCount}" + "胜"
        val startX = 0f
        val stopX = mViewWidth * 1.0f
        val radius = mViewHeight / 2f

        mRect.set(
            startX,
            0f,
            stopX,
            mViewHeight * 1.0f
        )
        mTxtPaint.getTextBounds(homeWinnText, 0, homeWinnText.length, textRect)
        // Smallest home width that still fits its label: text width plus the rounded end, padding
        // and the notch depth.
        homeMinWidth = textRect.width() + radius + textOffset + waveOffset
        mTxtPaint.getTextBounds(wayWinnText, 0, wayWinnText.length, textRect)
        wayMinWidth = textRect.width() + radius + textOffset + waveOffset


        // The home colour fills the whole bar; later segments paint over its right part, so home
        // keeps whatever is left.
        mPaint.color = homeWinnColor
        mPath.reset()
        mPath.moveTo(mRect.left, mRect.top)
        mPath.addRoundRect(
            mRect,
            setRadius(radius, radius, radius, radius),
            Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)
        mTxtPaint.getTextBounds(homeWinnText, 0, homeWinnText.length, textRect)
        canvas?.drawText(
            homeWinnText,
            mRect.left + radius + (textRect.left + textRect.right) / 2,
            mRect.centerY() - (textRect.top + textRect.bottom) / 2,
            mTxtPaint
        )
        //客胜
        mPaint.color = wayWinnColor
        // Width share for the away side; with counts 9/3/7 and no draw, the share is 7/16 ≈ 0.44,
        // or about 438px of a 1000px bar, raised to wayMinWidth if smaller.
        val wayWinnRadio = onRadio(wayWinnCount * 1f)
        var wayWinnStartX = wayWinnRadio * mViewWidth
        if (wayWinnStartX < wayMinWidth) {
            wayWinnStartX = wayMinWidth
        }

        // Turns the away width into the left x of the away segment, measured from the right edge.
        wayWinnStartX = mViewWidth - wayWinnStartX

        // Keeps room for home and draw labels on the left; drawMinWidth is not recomputed here, so
        // it keeps the value stored by the last handleWithDraw pass, or 0 before any.
        if (wayWinnStartX < drawMinWidth + homeMinWidth) {
            wayWinnStartX = drawMinWidth + homeMinWidth
        }

        mRect.set(
            wayWinnStartX,
            0f,
            mViewWidth * 1f,
            mViewHeight * 1f
        )

        mPath.reset()
        mPath.moveTo(mRect.left, mRect.top)
        // The left edge is cut into a notch pointing right by waveOffset, so home colour shows as
        // an arrow into the away segment.
        mPath.lineTo(mRect.left + waveOffset, mRect.centerY())
        mPath.lineTo(mRect.left, mRect.bottom)
        mPath.lineTo(mRect.right - mRect.height() / 2, mRect.bottom)
        // Sweeps from the bottom (90°) back through the right side to the top, giving a
        // semicircular right end of radius height/2.
        mPath.arcTo(
            mRect.right - mRect.height(),
            mRect.top,
            mRect.right,
            mRect.bottom,
            90f,
            -180f,
            false
        )
        mPath.close()
        canvas?.drawPath(mPath, mPaint)
        mTxtPaint.getTextBounds(wayWinnText, 0, wayWinnText.length, textRect)
        // With CENTER alignment the label sits one radius in from the right end, shifted by the
        // bounds' centre offset; the y term centres the glyphs vertically on the baseline.
        canvas?.drawText(
            wayWinnText,
            mRect.right - radius - (textRect.left + textRect.right) / 2,
            mRect.centerY() - (textRect.top + textRect.bottom) / 2,
            mTxtPaint
        )
        // mRect still holds the away rectangle here, so the white stripe traces its notched left
        // edge.
        onDrawAreaBordLeft(canvas)
    }


    private fun handleWithDraw(canvas: Canvas?) {
        val homeWinnText = "${homeWinnCount}" + "胜"
        val wayWinnText = "${wayWinnCount}" + "胜"
        val drawText = "${drawCount}" + "平"
        val startX = 0f
        val stopX = mViewWidth * 1.0f
        val radius = mViewHeight / 2f

        mRect.set(
            startX,
            0f,
            stopX,
            mViewHeight * 1.0f
        )

        mTxtPaint.getTextBounds(homeWinnText, 0, homeWinnText.length, textRect)
        homeMinWidth = textRect.width() + radius + textOffset + waveOffset
        mTxtPaint.getTextBounds(wayWinnText, 0, wayWinnText.length, textRect)
        wayMinWidth = textRect.width() + radius + textOffset + waveOffset
        mTxtPaint.getTextBounds(drawText, 0, drawText.length, textRect)
        // The draw label has padding on both sides and no rounded end.
        drawMinWidth = textRect.width() + textOffset * 2f


        mPaint.color = homeWinnColor
        mPath.reset()
        mPath.moveTo(mRect.left, mRect.top)
        mPath.addRoundRect(
            mRect,
            setRadius(radius, radius, radius, radius),
            Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)
        mTxtPaint.getTextBounds(homeWinnText, 0, homeWinnText.length, textRect)
        canvas?.drawText(
            homeWinnText,
            mRect.left + radius + (textRect.left + textRect.right) / 2,
            mRect.centerY() - (textRect.top + textRect.bottom) / 2,
            mTxtPaint
        )
        //客胜
        mPaint.color = wayWinnColor
        val wayWinnRadio = onRadio(wayWinnCount * 1f)
        var wayWinnStartX = wayWinnRadio * mViewWidth
        if (wayWinnStartX < wayMinWidth) {
            wayWinnStartX = wayMinWidth
        }

        wayWinnStartX = mViewWidth - wayWinnStartX

        if (wayWinnStartX < drawMinWidth + homeMinWidth) {
            wayWinnStartX = drawMinWidth + homeMinWidth
        }

        mRect.set(
            wayWinnStartX,
            0f,
            mViewWidth * 1f,
            mViewHeight * 1f
        )

        mPath.reset()
        mPath.moveTo(mRect.left, mRect.top)
        // Only the right corners are rounded; the draw segment later covers the square left edge.
        mPath.addRoundRect(
            mRect,
            setRadius(0f, radius, radius, 0f),
            Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)
        mTxtPaint.getTextBounds(wayWinnText, 0, wayWinnText.length, textRect)
        canvas?.drawText(
            wayWinnText,
            mRect.right - radius - (textRect.left + textRect.right) / 2,
            mRect.centerY() - (textRect.top + textRect.bottom) / 2,
            mTxtPaint
        )
        // Must run after the away label is drawn, because onDrawPingArea overwrites mRect with the
        // draw rectangle.
        onDrawPingArea(canvas, wayWinnStartX)
        mTxtPaint.getTextBounds(drawText, 0, drawText.length, textRect)
        // mRect is now the draw rectangle; the half-wave shift centres the label between its
        // notched left edge and its pointed right edge.
        canvas?.drawText(
            drawText,
            mRect.centerX() + waveOffset / 2,
            mRect.centerY() - (textRect.top + textRect.bottom) / 2,
            mTxtPaint
        )

    }


    private fun onDrawPingArea(canvas: Canvas?, wayWinnStartX: Float) {
        mPath.reset()
        mPaint.color = drawColor
        // The draw segment ends at the away segment's left edge, never left of the home minimum.
        var drawStartX = wayWinnStartX
        if (drawStartX < homeMinWidth) {
            drawStartX = homeMinWidth
        }
        // With counts 9/3/7 the draw share is 3/19 ≈ 0.16, about 158px on a 1000px bar, raised to
        // drawMinWidth if smaller.
        val drawRadio =
            onRadio(drawCount * 1f)
        var drawWidth = drawRadio * mViewWidth
        if (drawWidth < drawMinWidth) {
            drawWidth = drawMinWidth
        }

        // The end is pushed waveOffset into the away segment, so the pointed right edge overlaps
        // it and hides its square corner.
        val drawXEnd = drawStartX + waveOffset

        // Grows leftward from the end by drawWidth, but may not eat into the home label's minimum
        // width.
        drawStartX = drawXEnd - drawWidth
        if (drawStartX < homeMinWidth) {
            drawStartX = homeMinWidth
        }

        mRect.set(
            drawStartX,
            0f,
            drawXEnd,
            mViewHeight * 1f
        )
        // Notch on the left edge and point on the right edge, both waveOffset deep, so the segment
        // fits between its neighbours like a chevron.
        mPath.moveTo(mRect.left, mRect.bottom)
        mPath.lineTo(mRect.left + waveOffset, mRect.centerY())
        mPath.lineTo(mRect.left, mRect.top)
        mPath.lineTo(mRect.right, mRect.top)
        mPath.lineTo(mRect.right + waveOffset, mRect.centerY())
        mPath.lineTo(mRect.right, mRect.bottom)
        mPath.close()
        canvas?.drawPath(mPath, mPaint)

        // White stripes of width mBordWidth trace both chevron edges of the draw rectangle still
        // held in mRect.
        onDrawAreaBordLeft(canvas)
        onDrawAreaBordRight(canvas)
    }

    /**
     * Fills a band mBordWidth wide from mRect.left rightward, following the same notch line as the
     * segment edge.
     */
    private fun onDrawAreaBordLeft(canvas: Canvas?) {
        mPaint.color = Color.WHITE
        mPath.reset()
        val startX = mRect.left
        mPath.moveTo(startX, mRect.bottom)
        mPath.lineTo(startX + waveOffset, mRect.centerY())
        mPath.lineTo(startX, mRect.top)
        mPath.lineTo(startX + mBordWidth, mRect.top)
        mPath.lineTo(startX + waveOffset + mBordWidth, mRect.centerY())
        mPath.lineTo(startX + mBordWidth, mRect.bottom)
        mPath.close()
        canvas?.drawPath(mPath, mPaint)
    }

    /**
     * Mirror of the left stripe: the band lies inside mRect.right and follows its outward point.
     */
    private fun onDrawAreaBordRight(canvas: Canvas?) {
        mPaint.color = Color.WHITE
        mPath.reset()
        val right = mRect.right
        mPath.moveTo(right, mRect.bottom)
        mPath.lineTo(right + waveOffset, mRect.centerY())
        mPath.lineTo(right, mRect.top)
        mPath.lineTo(right - mBordWidth, mRect.top)
        mPath.lineTo(right + waveOffset - mBordWidth, mRect.centerY())
        mPath.lineTo(right - mBordWidth, mRect.bottom)
        mPath.close()
        canvas?.drawPath(mPath, mPaint)
    }


    /**
     * Returns teamCount divided by home + draw + away, where draw counts only when mHaveDraw is
     * set; with 9/3/7 and draw shown, away gets 7/19 ≈ 0.368.
     */
    private fun onRadio(teamCount: Float): Float {
        var totalNum = 0f
        // Zero counts become 1 so the total is never zero, and a side with no results still gets a
        // small share: counts 0/0/0 give each side 1/3.
        val safeDrawCount = if (drawCount > 0) drawCount else 1
        val safeDrawRadio = if (mHaveDraw) safeDrawCount else 0
        val safeHomeWinnCount = if (homeWinnCount > 0) homeWinnCount else 1
        val safeWayWinnCount = if (wayWinnCount > 0) wayWinnCount else 1
        val safeTeamCount = if (teamCount > 0) teamCount else 1f
        totalNum += safeHomeWinnCount + safeDrawRadio + safeWayWinnCount
        return safeTeamCount * 1f / totalNum
    }

    /**
     * Builds the eight-value radii array that Path.addRoundRect expects; every caller passes all
     * four corners.
     */
    private fun setRadius(
        leftTop: Float = 0f,
        rightTop: Float = 0f,
        rightBottom: Float = 0f,
        leftBottom: Float = 0f
    ): FloatArray {
        var mRadius = FloatArray(8)
        //每个圆角占两个值（x、y 半径），依次为左上、右上、右下、左下
        mRadius[0] = leftTop
        mRadius[1] = leftTop
        mRadius[2] = rightTop
        mRadius[3] = rightTop
        mRadius[4] = rightBottom
        mRadius[5] = rightBottom
        mRadius[6] = leftBottom
        mRadius[7] = leftBottom
        return mRadius
    }
}
