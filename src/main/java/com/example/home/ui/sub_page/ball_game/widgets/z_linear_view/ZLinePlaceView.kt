/*
 * Inflates a layout that holds a ZLineView (spot) and a background FrameLayout drawn with
 * ZLineViewBgDrawable at 60% opacity. The match_screen attribute makes this view take the screen
 * height instead of the height its parent offers. onItemsInvalidate resizes the spot view and then
 * asks it to refresh its items. If this view has not been measured yet, that work waits until
 * SizeUtils reports the size.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view.ZLineView
import com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view.ZLineViewBgDrawable

class ZLinePlaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    private val spot: ZLineView
    private val backGround: FrameLayout

    // 是否按屏幕高度测量
    private var matchScreen = false

    init {
        inflate(context, R.layout.z_line_place_view, this)
        spot = findViewById(R.id.spot)
        // 背景view,主要是背景灰色透明
        backGround = findViewById(R.id.backGround)
        // 设置背景
        backGround.background = ZLineViewBgDrawable(context)
        // 透明度
        backGround.alpha = 0.6f
        // 获取自定义属性
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ZLinePlaceView)
        // If the attribute is absent, the default false is kept, so normal measurement applies.
        matchScreen = typedArray.getBoolean(
            R.styleable.ZLinePlaceView_match_screen,
            matchScreen
        )
        // The typed array is recycled only after every attribute has been read from it.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width keeps the size from the spec, while height is replaced by the full screen height.
        if (matchScreen) {
            val height = ScreenUtils.getScreenHeight()
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (matchScreen) {
            val height = ScreenUtils.getScreenHeight()
            setMeasuredDimension(w, height)
        }
    }

    fun getSpotView(): ZLineView {
        return spot
    }

    // 重新调整场地线视图的尺寸
    fun onItemsInvalidate() {
        // When the view is already measured, the spot's height is taken from the screen height.
        // The deferred branch instead uses the height measured by forceGetViewSize.
        if (measuredHeight > 0 && measuredWidth > 0) {
            getSpotView().layoutParams = getSpotView().layoutParams.apply {
                height = ScreenUtils.getScreenHeight()
                width = measuredWidth
            }
            getSpotView().onItemsInvalidate()
        } else {
            // This block runs once the view's size becomes available, then applies the same resize
            // and refresh.
            SizeUtils.forceGetViewSize(this) {
                getSpotView().layoutParams = getSpotView().layoutParams.apply {
                    height = it.measuredHeight
                    width = it.measuredWidth
                }
                getSpotView().onItemsInvalidate()
            }
        }
    }
}
