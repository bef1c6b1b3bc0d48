/*
 * Shows a football match's news items as a horizontal, scrollable strip of cards. upData refills
 * the shared list, refreshes the adapter and shows the view only when there is at least one item.
 * While binding each card, the adapter sizes it from the list length and sets margins from its
 * position. A debounced tap on a card's masked layer passes that item to the callback registered
 * through setOnEnterDetail.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.news.GameDynamic
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.FootballOutsInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.min

class MatchOutsDynamic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    private val mRecyclerView: RecyclerView
    /**
     * The adapter is built on this list, and the sizing and margin helpers read its size, so
     * upData changes it in place.
     */
    private var mData: MutableList<GameDynamic> = mutableListOf()
    private var mAdapter: BaseQuickAdapter<GameDynamic, JssBaseViewHolder>? = null
    private var onEnterDetail: ((GameDynamic) -> Unit)? = null
    init {
        inflate(context, R.layout.match_outs_dynamic, this)
        mRecyclerView = findViewById(R.id.mRecyclerView)

        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.setHasFixedSize(true)

        mAdapter = object :
            BaseQuickAdapter<GameDynamic, JssBaseViewHolder>(R.layout.match_outs_dynamic_list_item, mData) {
            override fun convert(
                holder: JssBaseViewHolder,
                item: GameDynamic
            ) {
                // Width and margins are set again on every bind, because they depend on the
                // current item count and not just on the layout file.
                subItemViewLayoutParam(holder.itemView)
                holder.findView22<View?>(R.id.masked)?.let {
                    subItemLayoutParamMargin(it,holder.layoutPosition)
                }
                holder.setText(R.id.title,item.title)
                    ?.setText(R.id.timer,"${item.matchDynamicTime()}'")
                    ?.setIconText(R.id.commentTv,"${item.commentTotal}")
                    ?.setImageNetUrl(R.id.mCover,item.onContentImage(), GlideOptions()
                        .placeholder(UserInfoManger.newsCoverDefault()))
                    ?.setViewClick(R.id.masked, View.OnClickListener {
                        // Rapid repeat taps are dropped by the debounce check, but the tracking
                        // call below runs for every tap.
                        if (DebouncingUtils.isValid(it)){
                            enterDetail(item)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    })
            }
        }
        mRecyclerView.adapter = mAdapter

        // The view stays hidden until upData supplies at least one item.
        gone()
    }
    fun setOnEnterDetail(onEnterDetail: ((GameDynamic) -> Unit)?) {
        this.onEnterDetail = onEnterDetail
    }
    private fun enterDetail(item: GameDynamic){
        onEnterDetail?.invoke(item)
    }
    /**
     * The outer edges get no margin and each inner edge gets 8dp, so neighbouring cards sit 16dp
     * apart. With 3 items, position 0 gets end 8, position 1 gets start 8 and end 8, and position
     * 2 gets start 8.
     */
    private fun subItemLayoutParamMargin(mView: View, layoutPosition: Int){

        // The cast requires the masked view's parent to be a FrameLayout.
        val params = mView.layoutParams as FrameLayout.LayoutParams
        if (mData.size <= 1){
            params.setMarginEnd(SizeUtils.dp2px(0F))
            params.marginStart = SizeUtils.dp2px(0F)
        }else{
            // The last position is checked before position 0, so with two items position 1 takes
            // the last-item margins.
            if(layoutPosition >= mData.size-1){
                params.marginEnd = SizeUtils.dp2px(0F)
                params.setMarginStart(SizeUtils.dp2px(8F))
            }else if(layoutPosition == 0){
                params.marginEnd = SizeUtils.dp2px(8F)
                params.setMarginStart(SizeUtils.dp2px(0F))
            }else{
                params.marginEnd = SizeUtils.dp2px(8F)
                params.setMarginStart(SizeUtils.dp2px(8F))
            }
        }
        mView.layoutParams = params
    }
    private fun subItemViewLayoutParam(itemView: View){
        val mLayoutParams = itemView.layoutParams
        // One item fills the screen width, and two or more each take half of it. For example, 3
        // items on a 1080px screen are 540px wide each, so two are visible and the third scrolls
        // in.
        val sizeMin = min(mData.size, 2)
        mLayoutParams.width = (ScreenUtils.getAppScreenWidth() / sizeMin)
        itemView.layoutParams = mLayoutParams
    }
    fun upData(mOutsInfo: FootballOutsInfo) {
        mData.clear()
        // A null news list counts as empty, which hides the view below.
        mData.addAll(mOutsInfo.dynamicNews ?: emptyList())
        mAdapter?.notifyDataSetChanged()
        if (mData.isEmpty()) {
            gone()
        } else {
            visible()
        }
    }

}
