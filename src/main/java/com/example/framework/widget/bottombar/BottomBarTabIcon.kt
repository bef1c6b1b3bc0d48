/*
 * Draws a bottom-bar tab icon that can rise above the bar. One image is shown either as a large or
 * as a normal icon, and when the large one is used, a filled circle with a shadowed arc outline is
 * painted behind the children. setContent supplies the image and the large-or-normal choice, and
 * setSelected swaps visibility and the optional tint. dispatchDraw paints the circle from the
 * child sizes measured in init and the width kept by onMeasure and onSizeChanged.
 */
package com.example.framework.widget.bottombar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.example.framework.R
import com.example.framework.widget.JsViewFrame
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.pow

class BottomBarTabIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaintStroke = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()
    private val mStrokePath = Path()
    private val targetRect = RectF()
    private var mStrokeWidth = 0.0f
    /**
     * Horizontal extent used to center the circle; set from the width spec in onMeasure and
     * replaced by the real width in onSizeChanged.
     */
    private var mViewWidth = 0
    private var mBorInfo: BottomBorInfo? = null
    /**
     * These hold color resource ids, not color values, since contentSelect resolves them through
     * ContextCompat.getColor; the setters below expect ids as well.
     */
    private var normalColor = R.color.PrimaryColor
    private var selectColor = R.color.text_color_22
    /**
     * Blur radius of the stroke's shadow; withDrawing also pulls the arc in by a third of it.
     */
    private var mShadowRadius = 10.0f
    private lateinit var mIconLayout: FrameLayout
    private lateinit var mSpace: View
    private var maxIconSize = 0
    private lateinit var maxIcon: ImageView
    private lateinit var normalIcon: ImageView
    private var useIconSelectColor = false
    private var normalIconLayoutTop = 0

    fun iconLayout(): FrameLayout {
        return mIconLayout
    }

    fun getIconMaxSize(): Int {
        return max(maxIcon.measuredWidth, maxIcon.measuredHeight)
    }

    private fun getIconNormalSize(): Int {
        return max(normalIcon.measuredWidth, normalIcon.measuredHeight)
    }

    fun getNormalIconLayoutTop(): Int {
        // Computed once, the first time the result is positive, then cached, so later size changes
        // do not update it. With the large icon visible its measured size is used, otherwise the
        // BottomBarMaxIcon dimension, so the offset is the size gap between the large and normal
        // icons.
        if (normalIconLayoutTop <= 0) {
            normalIconLayoutTop = if (maxIcon.visibility == View.VISIBLE) {
                top + abs(getIconMaxSize() - getIconNormalSize())
            } else {
                top + abs(maxIconSize - getIconNormalSize())
            }
        }
        return normalIconLayoutTop
    }

    fun getSpaceSize(): Int {
        return max(mSpace.measuredHeight, mSpace.measuredWidth)
    }

    fun getNormalIconLayoutBottom(): Int {
        return bottom - abs(getIconMaxSize() - getIconNormalSize())
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Painting before super puts the circle behind the child icons.
        withDrawing(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mViewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            mViewWidth = w
        }
    }

    init {
        // Turned off so the circle and a large icon may draw past this view's bounds.
        clipChildren = false
        clipToOutline = false
        FrameLayout.inflate(context, R.layout.bottom_bar_tab_icon, this)
        //<editor-fold desc="初始化画笔">

        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL

        mPaintStroke.isAntiAlias = true
        mPaintStroke.strokeJoin = Paint.Join.ROUND
        mPaintStroke.style = Paint.Style.STROKE

        //</editor-fold>

        mIconLayout = findViewById(R.id.mIconLayout)
        mSpace = findViewById(R.id.mSpace)
        maxIcon = findViewById(R.id.maxIcon)
        normalIcon = findViewById(R.id.normalIcon)

        maxIconSize = resources.getDimensionPixelSize(R.dimen.BottomBarMaxIcon)

        // Passing 0 is an UNSPECIFIED spec, so each child gets its natural size here, before any
        // layout pass; the size getters depend on these values.
        normalIcon.measure(0, 0)
        maxIcon.measure(0, 0)
        mSpace.measure(0, 0)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Re-applies visibility and tint, then redraws so the circle follows the new state.
        contentSelect(selected)
        invalidate()
    }

    private fun setImgRes(img: Int) {
        maxIcon.setImageResource(img)
        // Both icons share one image; only their visibility decides which size shows.
        normalIcon.setImageResource(img)
    }

    fun setContent(mBorInfo: BottomBorInfo?) {
        if (mBorInfo == null) return
        this.mBorInfo = mBorInfo
        // 设置图标
        setImgRes(mBorInfo.getIcon())
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.mStrokeWidth = strokeWidth
        mPaintStroke.strokeWidth = strokeWidth
    }

    fun setStokeColor(mStokeColor: Int) {
        mPaintStroke.color = mStokeColor
        mPaintStroke.setShadowLayer(mShadowRadius, 0F, 0F, Color.BLACK)
    }

    fun setFillColor(mFillColor: Int) {
        mPaint.color = mFillColor
    }

    fun setUseIconSelectColor(useIconSelectColor: Boolean) {
        this.useIconSelectColor = useIconSelectColor
    }

    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
    }

    fun setsSelectColor(selectColor: Int) {
        this.selectColor = selectColor
    }

    private fun contentSelect(isSelected: Boolean) {
        if (mBorInfo?.showMaxIcon == true) {
            maxIcon.visibility = View.VISIBLE
            normalIcon.visibility = View.INVISIBLE
            // Tint is applied only to the icon made visible; the hidden one keeps whatever filter
            // it had.
            if (useIconSelectColor) maxIcon.setColorFilter(ContextCompat.getColor(context, if (isSelected) selectColor else normalColor))
        } else {
            maxIcon.visibility = View.INVISIBLE
            normalIcon.visibility = View.VISIBLE
            if (useIconSelectColor) normalIcon.setColorFilter(ContextCompat.getColor(context, if (isSelected) selectColor else normalColor))
        }
    }

    private fun withDrawing(canvas: Canvas?) {
        // Drawing goes ahead when the large icon is requested or no content has been set yet.
        if (mBorInfo != null && mBorInfo?.showMaxIcon == false) return
        val space = getSpaceSize().toFloat()
        val strokeWidth = mStrokeWidth
        val top: Float = 1f * (this.top + strokeWidth)
        val bottom = 1f * getNormalIconLayoutBottom()
        val width = getIconMaxSize()
        val left: Float = 1f * (mViewWidth - width) / 2f
        val right: Float = 1f * (mViewWidth + width) / 2f
        targetRect.set(left, top, right, bottom)
        val a = targetRect.width() / 2f
        val b = targetRect.height()
        // r is the radius of the circle through the rectangle's top center and both bottom corners
        // (half-width a, rise b), widened by the space size. Example: a = 20, b = 10, space = 0
        // gives r = (400 + 100) / 20 = 25.
        val r: Float = (a.pow(2) + b.pow(2)) / (2f * b) + space
        val x: Float = mViewWidth / 2f
        // The center sits r below top minus stroke width, so the circle's highest point is at
        // this.top.
        val y: Float = top - strokeWidth + r

        // Paths are rebuilt on every draw
        mPath.reset()
        mStrokePath.reset()

        // 填充
        mPath.moveTo(x - r, y)
        mPath.addCircle(x, y, r, Path.Direction.CW)

        // 线
        val a1: Double = abs(y - (getNormalIconLayoutTop() + strokeWidth)).toDouble()
        val b1 = r * 1.0
        // a1 is the center's distance to the line at the normal icon top; acos(a1 / r) is half the
        // angle of the chord on that line, so arcDegress spans the part of the circle above it.
        // Example: a1 = 12.5, r = 25 gives 60.
        val arcDegress: Double = 2 * Math.toDegrees(acos(a1 / b1))
        mStrokePath.moveTo(x - r, y)
        // Inset so the stroke and its shadow sit slightly inside the fill edge.
        val r1 = r - mShadowRadius / 3
        // Angles run clockwise from 3 o'clock: the arc starts at -90 + θ/2 and sweeps -θ, so it is
        // centered on the top. With θ = 60 it runs from -60 to -120.
        mStrokePath.addArc(
            x - r1,
            y - r1,
            x + r1,
            y + r1,
            (-(180f - arcDegress) / 2f).toFloat(),
            -arcDegress.toFloat()
        )

        // Stroke first, then fill over it, so the fill hides the inner part of the stroke and its
        // shadow.
        canvas?.drawPath(mStrokePath, mPaintStroke)
        canvas?.drawPath(mPath, mPaint)
    }
}
