/*
 * Places each BattleArrayCell at a position taken from its model's Location, scaled from the
 * Location grid to the view size. Home items fill the top half, and away items are mirrored up
 * from the bottom. onPreLayoutChildren computes one Rect per child into mChildrenRect and posts a
 * requestLayout; onLayout then applies those rects through onJsLayout. The rects are recomputed
 * after each adapter rebuild and on each size change, since they depend on mViewRect.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import com.blankj.utilcode.util.LogUtils
import com.example.framework.extentions.outRadius
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.Location

import kotlin.math.absoluteValue

class ZLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0,
) : ZBaseLineView<BattleArrayCellAdapter>(context, attrs, defStyle) {
    /**
     * Content area from paddingLeft/paddingTop to the full width and height, so its width is the
     * view width minus paddingLeft.
     */
    private val mViewRect = Rect()
    private var mChildrenRect: MutableList<Rect> = mutableListOf()
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The largest bottom overhang of an away item in the last pass, and the index of the item that
     * set it.
     */
    private var wayOffsetY = 0
    private var maxWayOffsetYIndex = -1

    companion object {
        const val leftTop = 0
        const val RightTop = 1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        mViewRect.set(paddingLeft, paddingTop, parentWidth, parentHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewRect.set(paddingLeft, paddingTop, w, h)
        // The rects depend on mViewRect, so a new size requires recomputing them.
        if (childCount > 0 && mAdapter != null) {
            onPreLayoutChildren()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // l-r and t-b are negated sizes, so absoluteValue recovers the view's width and height.
        mViewRect.set(paddingLeft, paddingTop, (l - r).absoluteValue, (t - b).absoluteValue)
        if (childCount > 0 && mAdapter != null) {
            onJsLayout()
        }
    }

    private fun onJsLayout() {
        LogUtils.dTag(
            "onPreLayoutChildren", "onJsLayout  childCount== $childCount"
        )
        // Child i takes mChildrenRect[i]; GONE children are not laid out.
        for (i in mChildrenRect.indices) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val childRect = mChildrenRect[i]
            LogUtils.dTag(
                "onPreLayoutChildren", "onJsLayout i =$i  childRect== $childRect"
            )
            child.layout(
                childRect.left,
                childRect.top,
                childRect.right,
                childRect.bottom
            )
        }
    }

    override fun resetLayout() {
        if (mAdapter == null) return
        // Unlike the base version, children are not made focusable, and the rects are recomputed
        // right after the rebuild.
        removeAllViews()
        val count: Int = mAdapter?.getCount() ?: 0
        for (i in 0 until count) {
            val view = mAdapter?.getView(i, this)
            addView(view)
        }
        onPreLayoutChildren()
    }

    fun onItemsInvalidate() {
        resetLayout()
    }

    private fun onPreLayoutChildren() {
        mChildrenRect.clear()
        wayOffsetY = 0
        maxWayOffsetYIndex = -1
        val startLeft = paddingLeft * 1.0F
        val startTop = paddingTop * 1.0F
        val left = startLeft
        val top = startTop
        val parentHeight = mViewRect.height()
        // 主队只占用上半部分
        val halfHeight = (parentHeight * 0.5F).toInt()
        val parentWidth = mViewRect.width()
        LogUtils.dTag("onPreLayoutChildren", "parentWidth== $parentWidth")
        LogUtils.dTag("onPreLayoutChildren", "parentHeight== $parentHeight")
        for (i in 0 until childCount) {
            val mCellAdapterItem = mAdapter?.getItem(i)
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val location = mCellAdapterItem?.location()
            // Measured unconstrained, so each cell keeps its own preferred size.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val childRadius = child.outRadius
            var x = location?.onX() ?: left
            var y = location?.onY() ?: top
            // 按比例换算到视图坐标
            x = (x * parentWidth) / Location.onXAllSize()
            y = (y * halfHeight) / Location.onYAllSize()
            // Example: onX() 3, onXAllSize() 6 and a width of 600 give x = 300; with childRadius
            // 30, the left edge becomes 270.
            val centerOffsetX = x.toInt()
            val centerOffsetY = y.toInt()
            val rectLeft = centerOffsetX - childRadius
            var rectTop = centerOffsetY - childRadius
            val isAwayTeam = mCellAdapterItem?.let { !it.isHomeTeam() } == true
            // 客队从底部向上翻转
            if (isAwayTeam) {
                // Example: with parentHeight 1000, a top of 170 becomes 830.
                rectTop = parentHeight - rectTop
            }
            val rectBottom = rectTop + childHeight
            // Home cells must end within the top half, and away cells within the full height.
            val bottomLimit = if (isAwayTeam) parentHeight else halfHeight
            // 完整展示
            val bottomOffsetY =
                if (rectBottom - bottomLimit > 0) (rectBottom - bottomLimit).absoluteValue else 0
            val rectRight = rectLeft + childWidth
            val rightOffsetX =
                if (rectRight - parentWidth > 0) (rectRight - parentWidth).absoluteValue else 0
            val leftRect = rectLeft.coerceAtLeast(startLeft.toInt())
            val topRect = rectTop.coerceAtLeast(startTop.toInt())
            // 设置这个rect
            val rect =
                Rect()
            rect.set(
                leftRect,
                topRect,
                rectRight,
                rectBottom
            )
            // 完整展示
            rect.offset(-rightOffsetX, -bottomOffsetY)
            // Example: an away cell ending at 1040 with parentHeight 1000 overhangs by 40 and has
            // been moved up 40. The largest such overhang and its index are kept, and a tie goes
            // to the later index.
            if (isAwayTeam) {
                wayOffsetY = wayOffsetY.coerceAtLeast(bottomOffsetY)
                if (wayOffsetY == bottomOffsetY) {
                    maxWayOffsetYIndex = i
                }
            }
            mChildrenRect.add(rect)
        }
        // Every other away item is raised by the same largest overhang, so the away group keeps
        // its spacing. The item that set it is skipped because its own offset already applied it.
        for (i in 0 until childCount) {
            val mCellAdapterItem = mAdapter?.getItem(i)
            if (mCellAdapterItem?.isHomeTeam() == true) {
                continue
            }
            if (maxWayOffsetYIndex != i) {
                val rect = mChildrenRect[i]
                rect.offset(0, -wayOffsetY)
            }
        }
        // Posted to the main looper so the request runs after the current measure or layout pass;
        // that pass then places the children through onJsLayout.
        mHandler.post {
            requestLayout()
        }
    }
}
