/*
 * Applies the same parent-interception rule as InterceptFrame, but takes the direction from the
 * LinearLayoutManager's orientation. A move along the scroll axis beyond half the touch slop keeps
 * the parent from intercepting, and any other move lets it. RecyclerView's own interception still
 * decides what this view returns.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

// 事件拦截的 RecyclerView
class InterceptRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    // 检测是否为拖拽操作
    private var mIsDrag = false
    // 触摸的 x y
    private var mStartX = 0f
    private var mStartY = 0f
    // 最小检测宽度
    private var mTouchSlop = 0

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = event.x
                mStartY = event.y
                // The parent is held off from the down event until a move says otherwise.
                mIsDrag = true
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val disX = abs(x - mStartX)
                val disY = abs(y - mStartY)
                (layoutManager as? LinearLayoutManager)?.also {
                    // With a layout manager that is not a LinearLayoutManager, this check is
                    // skipped and the flag set on down stays true until up or cancel clears it.
                    when (it.orientation) {
                        RecyclerView.HORIZONTAL -> mIsDrag = disX > mTouchSlop && disX > disY
                        RecyclerView.VERTICAL -> mIsDrag = disY > mTouchSlop && disY > disX
                    }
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
