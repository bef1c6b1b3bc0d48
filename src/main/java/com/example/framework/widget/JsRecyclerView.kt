/*
 * RecyclerView that decides when its parent may intercept touches. Every event first goes to an
 * optional callback, which can pass it to handleDispatchTouchEvent: downs and mainly vertical
 * moves keep the parent out, mainly horizontal moves let it intercept only when this list can't
 * scroll that way, and up or cancel release it. A flag stored from this view's own
 * requestDisallowInterceptTouchEvent overrides the scroll check.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 *
 * RecyclerView 解决嵌套滚动
 */
class JsRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var mDispatchTouchEvent: WithHandleDispatchTouchEvent? = null
    private var startX = 0
    private var startY = 0
    private var disallowIntercept = false //是否拦截事件

    fun setDispatchTouchEvent(mDispatchTouchEvent: WithHandleDispatchTouchEvent?) {
        this.mDispatchTouchEvent = mDispatchTouchEvent
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        mDispatchTouchEvent?.onHandleDispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }


    fun handleDispatchTouchEvent(event: MotionEvent?) {
        // Null events and other actions leave the parent untouched.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x.toInt()
                startY = event.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX: Int = event.x.toInt()
                val endY: Int = event.y.toInt()
                //以横向滑动为主时，按能否横向滚动决定是否让父布局拦截
                if (abs(endX - startX) > abs(endY - startY)) {
                    if (disallowIntercept) parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                    else parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                } else parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        this.disallowIntercept = disallowIntercept
    }


    /**
     * 处理分发机制,处理事件冲突
     */
    interface WithHandleDispatchTouchEvent {
        fun onHandleDispatchTouchEvent(event: MotionEvent?)
    }
}
