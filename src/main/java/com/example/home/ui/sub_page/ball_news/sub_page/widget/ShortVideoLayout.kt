/*
 * Shows a horizontal strip of short-video cards followed by a footer, sized so that at most three
 * cards fill the screen width. It reports the chosen video through one callback. Callers install
 * the callback with setOnEnterVideo and push items with upData. The adapter binds each card, and
 * both a card tap and an over-scroll past the end go through toEnterVideo. The view's own height
 * is fixed at 196dp.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.BallNewsListModelVideo
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.overscroll_decor.OverScrollDecoratorHelper
import com.example.home.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ShortVideoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    JsViewFrame(context, attrs, defStyle) {
    /**
     * Backing list handed to the adapter at construction; it is a val, so upData refills it in
     * place rather than replacing it.
     */
    private val mData: MutableList<BallNewsListModelVideo> = arrayListOf()
    private var mRecycler: RecyclerView? = null
    private var mAdapter: JssBaseQuickAdapter<BallNewsListModelVideo>? = null
    /**
     * Receiver of the video to open; while it is null, taps and end over-scrolls do nothing.
     */
    private var onEnterVideo: ((BallNewsListModelVideo?) -> Unit)? = null

    init {
        inflate(context, R.layout.short_video_layout, this)
        mRecycler = findViewById(R.id.mRecyclerView)
        mRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter = object : JssBaseQuickAdapter<BallNewsListModelVideo>(R.layout.video_provider_v2_item, mData) {
            override fun convert(holder: JssBaseViewHolder?, item: BallNewsListModelVideo?) {

                // Width is recomputed on each bind from the current item count, so a change that
                // crosses three items resizes cards as they rebind.
                subItemViewLayoutParam(holder?.itemView, this@ShortVideoLayout.mData, ScreenUtils.getAppScreenWidth())

                holder?.setImageNetUrl(R.id.backGround, item?.vFrontCover, GlideOptions().placeholder(
                    UserInfoManger.videoIconDefault()))
                    ?.setText(R.id.title, "${item?.vTitle}\n")
                    ?.setViewClick(R.id.mVideo) { v ->
                        toEnterVideo(item)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }

            }
        }
        val footer = View.inflate(context, R.layout.short_video_layout_footer, null)
        mAdapter?.setFooterView(footer, orientation = LinearLayout.HORIZONTAL)
        mAdapter?.footerLayout?.gravity = Gravity.CENTER
        mRecycler?.adapter = mAdapter
        mRecycler?.setHasFixedSize(true)
        // Only the over-scroll state change from STATE_DRAG_END_SIDE to STATE_BOUNCE_BACK, with data
        // present, opens a video.
        OverScrollDecoratorHelper
            .setUpOverScroll(mRecycler, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
            .setOverScrollStateListener { decor, oldState, newState ->
                if (oldState == OverScrollDecoratorHelper.STATE_DRAG_END_SIDE && newState == OverScrollDecoratorHelper.STATE_BOUNCE_BACK) {
                    // overScroll finished
                    if (mData.isNotEmpty()) {
                        // 更正列表位置
                        mRecycler?.scrollBy(-PixUtils.dp2px(40), 0)
                        // The last item is opened because the drag happened at the end of the row.
                        toEnterVideo(mData[mData.size - 1])
                    }
                }
            }
    }

    fun setOnEnterVideo(onEnterVideo: ((BallNewsListModelVideo?) -> Unit)?) {
        this.onEnterVideo = onEnterVideo
    }

    private fun toEnterVideo(item: BallNewsListModelVideo?) {
        onEnterVideo?.invoke(item)
    }

    /**
     * Divides the screen width by the item count capped at three. With a 1080px screen and 5 items
     * each card is 360px wide; with 2 items it is 540px.
     */
    private fun subItemViewLayoutParam(itemView: View?, mData: MutableList<BallNewsListModelVideo>, mViewGroupWidth : Int) {

        val params = itemView?.layoutParams
        val itemCount = kotlin.math.min(mData.size, 3)
        params?.width = mViewGroupWidth / itemCount
        itemView?.layoutParams = params
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured height is replaced with 196dp whatever the height spec says, while the
        // width takes the spec's size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),PixUtils.dp2px(196))
    }

    fun upData(mLs: List<BallNewsListModelVideo>) {
        mData.clear()
        mData.addAll(mLs)
        mAdapter?.notifyDataSetChanged()
    }
}
