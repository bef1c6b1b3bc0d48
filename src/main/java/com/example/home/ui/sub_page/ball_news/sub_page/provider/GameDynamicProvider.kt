/*
 * Renders one match-updates card in a multi-type news list. The card has a header built from the
 * wrapper's outerData title and from the topic and creation time of the first entry in ls. Below
 * it is a horizontal nested RecyclerView with one cell per GameDynamic. convert copies ls into a
 * typed list, takes the header values from its first element, then passes that same list to the
 * nested adapter. Each cell's width depends on how many entries the list holds.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.news.GameDynamic
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.LogUtils
import com.example.home.R

import java.util.ArrayList
import kotlin.math.min

class GameDynamicProvider : JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {


    override fun getItemViewType(): Int = GameDynamic.onItemType()

    override fun getLayoutId(): Int = R.layout.game_dynamic_provider

    override fun convert(helper: JssBaseViewHolder?, item: FootballNewsEntityWrapper<FootballNewsEntity>) {

        val ls = item.ls
        // The topic comes only from the first entry. A null or empty ls gives an empty string,
        // which later hides the topic row. The cast throws if that element is not a GameDynamic.
        val topic = ls?.run {
            if (!isNullOrEmpty()) {
                (get(0) as GameDynamic).onTopic()
            }else{
                ""
            }
        } ?: ""

        val outerData = item.outerData

        LogUtils.d("GameDynamic", "ls $ls")
        LogUtils.d("GameDynamic", "outerData $outerData")

        val gameDynamics = ArrayList<GameDynamic>()


        // Each element is cast the same way, and this typed list feeds both the header time and
        // the nested adapter.
        item.ls?.forEach {
            gameDynamics.add(it as GameDynamic)
        }

        // 0 means there is no entry, and the time row is shown only when the value is above 0.
        val commonTime = if (gameDynamics.isEmpty()) {
            0L
        } else {
            gameDynamics[0].createTime()
        }




        helper?.run {
            findView22<RecyclerView>(R.id.mRecyclerView)
        }?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)



        helper?.
        setText(R.id.mTitle, outerData?.title())
            ?.setText(R.id.mTopicText, topic)?.setViewVisible(R.id.mTopic, topic.isNotEmpty())
            ?.setText(R.id.mTime, TimeUtils.getFriendlyTimeSpanByNow(commonTime))
            ?.setViewVisible(R.id.mTime, commonTime > 0)
            ?.setSubRecyclerViewLayout(
                R.id.mRecyclerView, LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
            )
            ?.setSubRecyclerViewAdapter(R.id.mRecyclerView, gameDynamics, R.layout.game_dynamic_provider_item) { helper, data ->
                val dynamic = data as GameDynamic

                // The cell width is based on the app screen width, not on the nested
                // RecyclerView's own measured width.
                val mRecyclerViewWidth = ScreenUtils.getAppScreenWidth()
                val view = helper.itemView

                // Each sub item takes the full width, or half of it when there are several
                subItemViewLayoutParam(view, gameDynamics, mRecyclerViewWidth)



                // The timer text gets an apostrophe appended, so a value of 35 shows as 35'. The
                // cover uses the user-level default news cover as its placeholder.
                helper?.setText(R.id.title, dynamic.title)
                    ?.setText(R.id.timer, dynamic.matchDynamicTime().plus("'"))
                    ?.setIconText(R.id.commentTv, dynamic.commentTotal.toString())
                    ?.setImageNetUrl(R.id.mCover, dynamic.onContentImage(), GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
                    ?.setViewClick(R.id.masked) { v ->
                        if (DebouncingUtils.isValid(v)) {
                            // DebouncingUtils.isValid rejects repeat clicks on the same view
                            // within its debounce window, so a quick double tap opens the detail
                            // page once.
                            enterDetail(dynamic)
                        }
                    }

            }


    }


    /**
     * Opens the detail route with the entry's id, or an empty id when the entry or its id is null.
     * Nothing happens without an adapter or attached fragment, because navigation starts from that
     * fragment.
     */
    private fun enterDetail(item: GameDynamic?) {
        adapter?.attachFragment?.run {
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", item?.id ?: "")
                .startNavigation(this)
        }
    }


    private fun subItemLayoutParamMargin(mView:View,mData: MutableList<GameDynamic>, layoutPosition:Int) {
        val layoutParams: ViewGroup.LayoutParams? = mView.layoutParams
        layoutParams as FrameLayout.LayoutParams

        if (mData.size <= 1) { //只有一个的情况
            layoutParams.marginEnd = SizeUtils.dp2px(0F)
            layoutParams.marginStart = SizeUtils.dp2px(0F)
        } else if (layoutPosition >= mData.size - 1) { //最后一个
            layoutParams.marginEnd = SizeUtils.dp2px(0F)
            layoutParams.marginStart = SizeUtils.dp2px(8F)
        } else if (layoutPosition == 0) { //第一个
            layoutParams.marginEnd = SizeUtils.dp2px(8F)
            layoutParams.marginStart = SizeUtils.dp2px(0F)
        } else {
            layoutParams.marginEnd = SizeUtils.dp2px(4F)
            layoutParams.marginStart = SizeUtils.dp2px(4F)
        }

        mView.layoutParams = layoutParams

    }

    /**
     * Divides the width by the list size capped at 2. On a 1080 px screen, one entry gets 1080 and
     * two or more get 540 each, so later cells scroll horizontally. It runs only while binding a
     * cell, so the divisor is 1 or 2.
     */
    private fun subItemViewLayoutParam(itemView: View, mData: MutableList<GameDynamic>, mViewGroupWidth: Int) {
        val itemWidth = mViewGroupWidth / min(mData.size, 2)
        val localLayoutParams = itemView.layoutParams
        localLayoutParams.width = itemWidth
        itemView.layoutParams = localLayoutParams
    }

}
