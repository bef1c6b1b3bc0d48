/*
 * Pull-to-refresh header built on SmartRefreshLayout's ClassicsHeader. It shows one string
 * resource for both the pulling and the release-ready state, uses one drawable as both arrow and
 * progress icon, and hides the last-refresh time.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet

import com.example.arouter.R
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 自定义刷新框架
 *
 */

class BallHeaderRefresh(context: Context, attrs: AttributeSet?) : ClassicsHeader(context, attrs) {
    init {
        @Suppress("RemoveRedundantQualifierName")
        val ball_header_refresh = R.layout.ball_header_refresh
        // Pulling and release share a resource, so the label does not change when the drag crosses
        // the release threshold.
        mTextPulling = context.getString(R.string.qiu_mi_ing)
        mTextRelease = context.getString(R.string.qiu_mi_ing)
        setArrowResource(R.drawable.loading_icon).setProgressResource(R.drawable.loading_icon)
            .setDrawableMarginRight(10.0F).setEnableLastTime(false)
    }

    constructor(context: Context) : this(context, null)

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        super.onStateChanged(refreshLayout, oldState, newState)

    }
}
