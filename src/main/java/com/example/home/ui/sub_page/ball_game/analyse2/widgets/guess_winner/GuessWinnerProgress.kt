/*
 * Draws a fixed-height horizontal bar that splits its width between home win, draw and away win
 * shares, each labelled with a whole percentage. Callers store raw ratios and the draw flag
 * through the setters, and onDraw then picks haveDraw or haveNotDraw. Both paint a full-width
 * rounded home pill first and then paint the draw and away regions over it, so home keeps whatever
 * width is left. computerText turns the ratios into percentages that total 100, and label widths
 * set a minimum width for each region. The shared mRect and mPath are reset and reused by every
 * step, so helpers that read mRect depend on the caller having just set it.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner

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
import kotlin.math.abs
import kotlin.math.roundToInt

class GuessWinnerProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var mViewWidth = 0
    private var mViewHeight = 0
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused bounds for the region being drawn; onDrawAreaBordLeft, onDrawAreaBordRight and the
     * draw label read whatever region the last step set here.
     */
    private val mRect = RectF()
    private val textRect = Rect()
    private var mPath = Path()
    private var mBordWidth = 0 //到左右边华丽边的宽度

    /**
     * Horizontal run of each slanted wave edge: a wave goes from x at the bottom to x + waveOffset
     * at the top.
     */
    private var waveOffset = 0
    /**
     * Padding added to a label's width when computing the minimum width of its region.
     */
    private var textOffset = 0

    /**
     * Minimum region widths so each label fits, recomputed from text bounds while drawing;
     * haveNotDraw does not recompute drawMinWidth, so it keeps the value from the last haveDraw
     * pass, or 0 if none ran.
     */
    private var homeMinWidth = 0.0f
    private var wayMinWidth = 0.0f
    private var drawMinWidth = 0.0f

    private var haveDraw = false

    private var drawRadio = 0.0f
    private var homeWinnRadio = 0.0f
    private var wayWinnRadio = 0.0f

    private var homeWinnColor = 0
    private var drawColor = 0
    private var wayWinnColor = 0


    init {
        mBordWidth = PixUtils.dp2px(context, 6)
        waveOffset = PixUtils.dp2px(context, 10)
        textOffset = PixUtils.dp2px(context, 16)

        // These defaults make an unconfigured bar show home at 100%, with a draw region at its
        // minimum width.
        homeWinnRadio = 100.0f
        haveDraw = true

        homeWinnColor = ContextCompat.getColor(context, R.color.color_deep_red5)
        drawColor = ContextCompat.getColor(context, R.color.color_green)
        wayWinnColor = ContextCompat.getColor(context, R.color.color_deep_blued0)

        mPaint.isAntiAlias = true
        mPaint.isDither = true

        mTxtPaint.isAntiAlias = true
        mTxtPaint.isDither = true
        mTxtPaint.color = Color.WHITE
        mTxtPaint.textSize = 1f * SizeUtils.sp2px(14f)
        mTxtPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is fixed at 32dp. mViewWidth, read from the spec, and mViewHeight, the fixed
        // height, drive all the drawing geometry.
        setMeasuredDimension(widthMeasureSpec, PixUtils.dp2px(context, 32))

        mViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = PixUtils.dp2px(context, 32)
    }

    /**
     * Chooses the three-region or two-region layout from haveDraw; both read mViewWidth and
     * mViewHeight as set in onMeasure.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPath.reset()
        if (haveDraw) {
            haveDraw(canvas)
        } else {
            haveNotDraw(canvas)
        }
    }

    /**
     * 没有draw的时候绘制
     */
    private fun haveNotDraw(canvas: Canvas?) {
        val drawDrawWidth = mViewWidth.toFloat()
        val drawDrawHeight = mViewHeight.toFloat()

        // Non-positive ratios fall back to 1, so the away share below never divides by zero; with
        // both at 0 each side gets half.
        val mWay = if (wayWinnRadio > 0) wayWinnRadio * 1.0f else 1.0f

        val mHome = if (homeWinnRadio > 0) homeWinnRadio * 1.0f else 1.0f

        // Percentages are shares of all three ratios, so a drawRadio left set while haveDraw is
        // false still lowers these two labels.
        val list = computerText()

        val mHomeText = "${list[0]}%"
        val mWayText = "${list[1]}%"

        val mLayoutHalfHeight = drawDrawHeight * 0.5f

        //---------------------------------------------------> 左边主胜

        //主胜绘制范围
        mRect.set(0f, 0f, drawDrawWidth * 1f, drawDrawHeight * 1f)

        mTxtPaint.getTextBounds(mHomeText, 0, mHomeText.length, textRect)

        // Home needs the left cap radius, the label and padding; the extra waveOffset leaves room
        // for the wave edge of the region to its right.
        val homeWinnAreaWith = mLayoutHalfHeight + textRect.width() + textOffset

        homeMinWidth = homeWinnAreaWith + waveOffset

        //客胜文字绘制
        mTxtPaint.getTextBounds(mWayText, 0, mWayText.length, textRect)

        wayMinWidth = mLayoutHalfHeight + textRect.width() + textOffset + waveOffset

        mPaint.color = homeWinnColor

        //绘制
        mPath.reset()
        mPath.moveTo(mRect.left, mRect.top)
        // The home colour fills a full-width pill; later regions are painted over it, so its
        // visible width is what they leave.
        mPath.addRoundRect(
            mRect, setRadius(
                mLayoutHalfHeight, mLayoutHalfHeight,
                mLayoutHalfHeight, mLayoutHalfHeight
            ), Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)

        //文字绘制
        mTxtPaint.getTextBounds(mHomeText, 0, mHomeText.length, textRect)
        // textRect.top is negative for glyphs above the baseline, so subtracting half of
        // top+bottom puts the glyphs' vertical centre on centerY; half of left+right is the
        // label's half-width, and with centre alignment the label starts just after the rounded
        // cap.
        val mHomeFHeight = textRect.top + textRect.bottom
        val mHomeFWidth = textRect.left + textRect.right

        canvas?.drawText(
            mHomeText,
            mRect.left + mLayoutHalfHeight + mHomeFWidth / 2,
            mRect.centerY() - mHomeFHeight / 2,
            mTxtPaint
        )

        //---------------------------------------------------> 右边客胜

        //客胜区域宽度
        val wayWinnAreaWith = drawDrawWidth * ((mWay) / (mHome + mWay))

        //客胜区域起点，客胜区域不小于最小宽度
        var updateWayWinnStartX =
            drawDrawWidth - (if (wayWinnAreaWith < wayMinWidth) wayMinWidth else wayWinnAreaWith)

        //起点不小于平局的最小宽度+主胜的最小宽度
        if (updateWayWinnStartX < drawMinWidth + homeMinWidth) {
            // Room for the home and draw minimums wins over the away minimum, so on a narrow bar
            // the away region shrinks below wayMinWidth. Example: width 300, home 60, way 40 gives
            // an away share of 120, so with small minimums the region spans x 180 to 300.
            updateWayWinnStartX = drawMinWidth + homeMinWidth
        }

        //客胜绘制范围
        mRect.set(updateWayWinnStartX, 0f, drawDrawWidth * 1f, drawDrawHeight * 1f)

        //客胜区域的颜色
        mPaint.color = wayWinnColor

        mPath.reset()

        //画左侧波浪
        mPath.moveTo(mRect.left, mRect.bottom)
        // The left edge is a cubic from (left, bottom) to (left + waveOffset, top) whose control
        // points at 80% and 20% of the height give it an S-shaped slant.
        mPath.cubicTo(
            mRect.left + (3 * waveOffset) / 4f,
            mRect.height() * 0.8f,
            mRect.left + (1 * waveOffset) / 4f,
            mRect.height() * 0.2f,
            mRect.left + waveOffset,
            mRect.top
        )

        // 右侧圆角
        mPath.lineTo(mRect.right - mRect.height() / 2, mRect.top)
        // The arc runs over the square of side height at the right end, sweeping from the top
        // through the right side to the bottom to form a semicircular cap; close() then returns
        // along the bottom.
        mPath.arcTo(mRect.right - mRect.height(), mRect.top, mRect.right, mRect.bottom, -90f, 180f, false)

        mPath.close()

        // 绘制矩形
        canvas?.drawPath(mPath, mPaint)

        // 客胜文字绘制
        mTxtPaint.getTextBounds(mWayText, 0, mWayText.length, textRect)
        // The label is placed against the cap: its centre sits half a height plus half its width
        // in from the right end.
        val mWayFHeight = textRect.top + textRect.bottom
        val mWayFWidth = textRect.left + textRect.right

        canvas?.drawText(
            mWayText,
            mRect.right - mLayoutHalfHeight - mWayFWidth / 2,
            mRect.centerY() - mWayFHeight / 2,
            mTxtPaint
        )

        //---------------------------------------------- 绘制左右分界线
        onDrawAreaBordLeft(canvas)
    }

    /**
     * 有draw的时候绘制
     */
    private fun haveDraw(canvas: Canvas?) {

        val drawDrawWidth = mViewWidth.toFloat()
        val drawDrawHeight = mViewHeight.toFloat()

        //客胜+主胜+draw
        var mSum: Float = wayWinnRadio + homeWinnRadio + drawRadio
        // Clamped to at least 1 so all-zero ratios divide safely; the away share is then 0 and
        // falls back to wayMinWidth.
        mSum = Math.max(1f, mSum)

        val list = computerText()

        val mHomeText = "${list[0]}%"
        val mWayText = "${list[1]}%"
        val mDrawText = "${list[2]}%"

        val mLayoutHalfHeight = drawDrawHeight * 0.5f

        //---------------------------------------------------> 左边主胜

        //主胜绘制范围
        mRect.set(0f, 0f, drawDrawWidth * 1f, drawDrawHeight * 1f)

        mTxtPaint.getTextBounds(mHomeText, 0, mHomeText.length, textRect)

        val homeWinnAreaWith = mLayoutHalfHeight + textRect.width() + textOffset

        homeMinWidth = homeWinnAreaWith + waveOffset

        //客胜文字绘制
        mTxtPaint.getTextBounds(mWayText, 0, mWayText.length, textRect)

        wayMinWidth = mLayoutHalfHeight + textRect.width() + textOffset + waveOffset

        //draw文字绘制
        mTxtPaint.getTextBounds(mDrawText, 0, mDrawText.length, textRect)
        // The draw label is centred in its region, so it gets padding on both sides and no cap or
        // wave allowance.
        drawMinWidth = textRect.width() + 2f * textOffset

        mPaint.color = homeWinnColor

        //绘制
        mPath.reset()
        mPath.moveTo(mRect.left, mRect.top)
        mPath.addRoundRect(
            mRect, setRadius(
                mLayoutHalfHeight, mLayoutHalfHeight,
                mLayoutHalfHeight, mLayoutHalfHeight
            ), Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)

        //文字绘制
        mTxtPaint.getTextBounds(mHomeText, 0, mHomeText.length, textRect)
        val mHomeFHeight = textRect.top + textRect.bottom
        val mHomeFWidth = textRect.left + textRect.right

        canvas?.drawText(
            mHomeText,
            mRect.left + mLayoutHalfHeight + mHomeFWidth / 2,
            mRect.centerY() - mHomeFHeight / 2,
            mTxtPaint
        )

        //---------------------------------------------------> 右边客胜

        mPaint.color = wayWinnColor

        //客胜区域宽度
        val wayWinnAreaWith = drawDrawWidth * (wayWinnRadio / mSum)

        //客胜区域起点，客胜区域不小于最小宽度
        var updateWayWinnStartX =
            drawDrawWidth - (if (wayWinnAreaWith < wayMinWidth) wayMinWidth else wayWinnAreaWith)

        //起点不小于平局的最小宽度+主胜的最小宽度
        if (updateWayWinnStartX < drawMinWidth + homeMinWidth) {
            // Example: homeMinWidth 80 and drawMinWidth 60 force the away region to start at x 140
            // or later, whatever its share.
            updateWayWinnStartX = drawMinWidth + homeMinWidth
        }

        //客胜绘制范围
        mRect.set(updateWayWinnStartX, 0f, drawDrawWidth * 1f, drawDrawHeight * 1f)

        //绘制
        mPath.reset()
        mPath.moveTo(mRect.left, mRect.top)
        // Only the right corners are rounded; the square left edge is covered by the draw region's
        // slanted right side.
        mPath.addRoundRect(
            mRect, setRadius(
                0f, mLayoutHalfHeight, mLayoutHalfHeight,
                0f
            ), Path.Direction.CW
        )
        canvas?.drawPath(mPath, mPaint)

        // 客胜文字绘制
        mTxtPaint.getTextBounds(mWayText, 0, mWayText.length, textRect)
        val mWayFHeight = textRect.top + textRect.bottom
        val mWayFWidth = textRect.left + textRect.right

        canvas?.drawText(
            mWayText,
            mRect.right - mLayoutHalfHeight - mWayFWidth / 2,
            mRect.centerY() - mWayFHeight / 2,
            mTxtPaint
        )

        //---------------------------------------------- 绘制平局区域及左右分界线
        onDrawPingArea(canvas, updateWayWinnStartX)

        //---------------------------------------------- draw绘制
        // 平局文字绘制
        mTxtPaint.getTextBounds(mDrawText, 0, mDrawText.length, textRect)
        // onDrawPingArea left mRect on the draw region, so this label centres there; it must
        // follow that call, which both sets mRect and paints over this area.
        val mDrawFHeight = textRect.top + textRect.bottom

        canvas?.drawText(
            mDrawText,
            mRect.centerX(),
            mRect.centerY() - mDrawFHeight / 2,
            mTxtPaint
        )
    }

    /**
     * 计算三个值
     */
    private fun computerText(): MutableList<Int> {
        // Returns whole percentages in the order home, away, draw.
        val list = mutableListOf<Int>()

        //客胜+主胜+draw
        var mSum: Float = wayWinnRadio + homeWinnRadio + drawRadio
        mSum = Math.max(1f, mSum)

        // Each value is rounded on its own, so the three may total 99 or 101; equal ratios, for
        // example, give 33 each.
        list.add(((homeWinnRadio / mSum) * 100).roundToInt())
        list.add(((wayWinnRadio / mSum) * 100).roundToInt())
        list.add(((drawRadio / mSum) * 100).roundToInt())

        var mIndex = 0

        //三个数字总和
        var mSu = 0

        var mMax = list[0]

        list.forEach {
            mMax = Math.max(it, mMax)
            mSu += it
        }

        // Finds the first index holding the largest value, so ties go to home, then away.
        for ((index, i) in list.withIndex()) {
            if (mMax == i) {
                mIndex = index
                break
            }
        }

        // The rounding remainder goes to the largest share: 33, 33, 33 becomes 34, 33, 33; with
        // all ratios zero every value is 0 and home receives the full 100.
        val mSub = 100 - mSu

        // Both branches add mSub, which is negative when rounding overshoots 100.
        if (mSub > 0)
            list[mIndex] += mSub
        else
            list[mIndex] -= abs(mSub)

        return list
    }

    /**
     * 绘制平局区域
     */
    private fun onDrawPingArea(canvas: Canvas?, wayWinnStartX: Float) {
        mPath.reset()

        //平局区域颜色
        mPaint.color = drawColor

        // The draw region never starts left of the home minimum, even if wayWinnStartX sits there.
        val mMinX = if (wayWinnStartX < homeMinWidth) {
            homeMinWidth
        } else {
            wayWinnStartX
        }

        //主胜+draw+客胜
        var mSum: Float = homeWinnRadio + drawRadio + wayWinnRadio
        mSum = Math.max(1f, mSum)

        //平局区域右边界
        val mRight = mMinX + waveOffset

        //平局区域宽度
        var ppWidth = (mViewWidth) * (drawRadio / mSum)

        // Example: width 300 with ratios 50/20/30 gives 300 * 20 / 100 = 60; with drawMinWidth 70
        // the width becomes 70.
        ppWidth = if (ppWidth < drawMinWidth) {
            drawMinWidth
        } else {
            ppWidth
        }

        // The region is laid out leftward from its right edge and then clipped at homeMinWidth, so
        // the home label stays uncovered even when that leaves the draw region narrower than
        // ppWidth.
        val mLeft = mRight - ppWidth

        val mReLeft = if (mLeft < homeMinWidth) {
            homeMinWidth
        } else {
            mLeft
        }

        // mRight lies waveOffset past the away start, so the right edge slants from mRight at the
        // top down to the away start at the bottom, covering the away region's square corner.
        mRect.set(mReLeft, 0f, mRight, mViewHeight * 1f)

        mPath.moveTo(mRect.left, mRect.bottom) //左下角
        mPath.cubicTo(
            mRect.left + (3 * waveOffset) / 4f,
            mRect.height() * 0.8f,
            mRect.left + (1 * waveOffset) / 4f,
            mRect.height() * 0.2f,
            mRect.left + waveOffset,
            mRect.top
        )

        //上面
        mPath.lineTo(mRect.right, mRect.top)

        //矩形右侧
        mPath.cubicTo(
            mRect.right - (3 * waveOffset) / 4f,
            mRect.height() * 0.2f,
            mRect.right - (1 * waveOffset) / 4f,
            mRect.height() * 0.8f,
            mRect.right - waveOffset,
            mRect.bottom
        )

        // The contour closes along the bottom back to the start of the left wave.
        mPath.close()

        canvas?.drawPath(mPath, mPaint)

        //---------------------------------------------- 绘制左右分界线
        onDrawAreaBordLeft(canvas)
        // Both borders read mRect, so they must run while it still holds this draw region.
        onDrawAreaBordRight(canvas)
    }


    /**
     * Paints a white strip along the right wave edge of mRect: one wave starts mBordWidth inside
     * the edge, the top runs to the right corner, and a second wave follows the region's right
     * edge down to the bottom; the default fill style closes the open contour.
     */
    private fun onDrawAreaBordRight(canvas: Canvas?) {
        mPaint.color = Color.WHITE
        mPath.reset()

        val mLeftRX = mRect.right - mBordWidth
        val mLeftLY = mRect.bottom
        val mAreaLeft = mLeftRX + (3 * waveOffset) / 4f
        val mAreaLeftY = mRect.height() * 0.8f
        val mAreaLeft2 = mLeftRX + (1 * waveOffset) / 4f
        val mAreaLeft2Y = mRect.height() * 0.2f
        val mAreaTop = mLeftRX + waveOffset
        val mAreaTopY = mRect.top

        val mRightTX = mRect.right
        val mRightTY = mRect.top
        val mAreaRight = mRightTX - (3 * waveOffset) / 4f
        val mAreaRightY = mRect.height() * 0.2f
        val mAreaRight2 = mRightTX - (1 * waveOffset) / 4f
        val mAreaRight2Y = mRect.height() * 0.8f
        val mAreaBottom = mRightTX - waveOffset
        val mAreaBottomY = mRect.bottom

        //画左侧波浪
        mPath.moveTo(mLeftRX, mLeftLY)
        mPath.cubicTo(
            mAreaLeft,
            mAreaLeftY,
            mAreaLeft2,
            mAreaLeft2Y,
            mAreaTop,
            mAreaTopY
        )

        mPath.lineTo(mRightTX, mRightTY)

        mPath.cubicTo(
            mAreaRight,
            mAreaRightY,
            mAreaRight2,
            mAreaRight2Y,
            mAreaBottom,
            mAreaBottomY
        )

        canvas?.drawPath(mPath, mPaint)
    }

    /**
     * Paints a white strip on the wavy left edge of mRect, mBordWidth wide along the top; the
     * first wave matches the region's own left edge, so the strip lies over the boundary with the
     * region beside it.
     */
    private fun onDrawAreaBordLeft(canvas: Canvas?) {
        mPaint.color = Color.WHITE
        mPath.reset()
        //画左侧波浪
        mPath.moveTo(mRect.left, mRect.bottom)
        mPath.cubicTo(
            mRect.left + (3 * waveOffset) / 4f,
            mRect.height() * 0.8f,
            mRect.left + (1 * waveOffset) / 4f,
            mRect.height() * 0.2f,
            mRect.left + waveOffset,
            mRect.top
        )

        mPath.lineTo(mRect.left + mBordWidth, mRect.top)

        mPath.cubicTo(
            (mRect.left + mBordWidth) - (3 * waveOffset) / 4f,
            mRect.height() * 0.2f,
            (mRect.left + mBordWidth) - (1 * waveOffset) / 4f,
            mRect.height() * 0.8f,
            (mRect.left + mBordWidth) - waveOffset,
            mRect.bottom
        )

        canvas?.drawPath(mPath, mPaint)
    }

    /**
     * 是否有平局
     */
    fun setHaveDraw(haveDraw: Boolean) {
        // Only stores the value; nothing here requests a redraw, so the change shows on the next
        // draw pass.
        this.haveDraw = haveDraw
    }

    /**
     * 设置平局的比例值
     */
    fun setDraw(radio: Float) {
        // Ratios are relative weights, not percentages; computerText and the width math divide
        // them by the sum of all three.
        drawRadio = radio
    }

    /**
     * 设置主胜的比例值
     */
    fun setHome(radio: Float) {
        homeWinnRadio = radio
    }

    /**
     * 设置客胜的比例值
     */
    fun setWay(radio: Float) {
        wayWinnRadio = radio
    }

    /**
     * 顺时针
     *
     * @param mLeftTop     左上圆角
     * @param mRightTop    右上圆角
     * @param mRightBottom 右下圆角
     * @param mLeftBottom  左下圆角
     */
    private fun setRadius(
        mLeftTop: Float = 0f,
        mRightTop: Float = 0f,
        mRightBottom: Float = 0f,
        mLeftBottom: Float = 0f
    ): FloatArray {
        // Path.addRoundRect reads x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so each corner's value is written twice.
        var array: FloatArray = FloatArray(8)
        array[0] = mLeftTop
        array[1] = mLeftTop
        array[2] = mRightTop
        array[3] = mRightTop
        array[4] = mRightBottom
        array[5] = mRightBottom
        array[6] = mLeftBottom
        array[7] = mLeftBottom
        return array
    }

}
