/*
 * Decides, gesture by gesture, whether the parent may take touch events from this container. It
 * records the down point, checks each move against half the system touch slop along the
 * orientation read from the touchOrientation attribute, and passes the result to
 * requestDisallowInterceptTouchEvent. Its own interception result is left to the base class.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.example.arouter.R
import com.example.framework.widget.JsViewFrame
import kotlin.math.abs

// 事件拦截的 FrameLayout
class InterceptFrame @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    companion object {
        const val HORIZONTAL = 1
        const val VERTICAL = 2
    }

    // 检测是否为拖拽操作
    private var mIsDrag = false
    // 触摸的 x y
    private var mStartX = 0f
    private var mStartY = 0f
    // 方向
    private var touchOrientation = VERTICAL
    // 最小检测宽度
    private var mTouchSlop = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.InterceptFrame)
        touchOrientation = array.getInt(R.styleable.InterceptFrame_touchOrientation, touchOrientation)
        array.recycle()

        // Integer division halves the scaled slop (for example, 15 becomes 7), so a shorter move
        // already counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = event.x
                mStartY = event.y
                // Until the first move is judged, the parent is kept from intercepting.
                mIsDrag = true
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val disX = abs(x - mStartX)
                val disY = abs(y - mStartY)
                when (touchOrientation) {
                    // Example: with slop 7, a move of dx 10 and dy 3 gives true, while dx 5 gives
                    // false and lets the parent intercept. Any orientation value other than 1 or 2
                    // keeps the flag set on down.
                    HORIZONTAL -> mIsDrag = disX > mTouchSlop && disX > disY
                    VERTICAL -> mIsDrag = disY > mTouchSlop && disY > disX
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                mIsDrag = false
            }
        }
        // 检测 父容器 是否拦截事件
        parent.requestDisallowInterceptTouchEvent(mIsDrag)
        return super.onInterceptTouchEvent(event)
    }
}
