/*
 * Binds a grouped match-update card: a title from the wrapper's parent model, a topic tag and a
 * publish time taken from the first update, and a horizontal list of updates. Each update shows
 * its title, minute tag, hot count and cover image. Tapping the topic opens the topic page, and
 * tapping an update's mask opens news detail; both taps are filtered by a debounce check. When
 * there is more than one update, each list item is resized so that two fit the screen width.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.MatchDynamicModel
import com.example.arouter.model.MatchDynamicModelWrapper
import com.example.arouter.model.TopicParam
import com.example.arouter.utils.AppCommonUtils
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R

/**
 * @desc 数据为List<MatchDynamicModel>
 */
class MatchDynamicProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return MatchDynamicModelWrapper.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.match_dynamic_provider_v2
    }

    override fun convert(helper: JssBaseViewHolder?, item: BallNewsListModelController) {
        // The cast throws for any other model type; the provider is registered under
        // MatchDynamicModelWrapper's item type.
        val mItem = item as MatchDynamicModelWrapper
        val parentModel = mItem.parentModel

        var topic = ""
        var createTime = ""
        val mList = mItem.mList
        mList?.let{
            if(it.isNotEmpty()){
                // Topic and time come only from the first update; when the list is null or empty,
                // both stay empty strings and their views are hidden.
                val firstModel = it[0] as MatchDynamicModel
                firstModel.onTopic().run {
                        if(isNotEmpty()) {
                            topic= this[0]
                        }
                }
                createTime = AppCommonUtils.getNewsPublishTime(firstModel.onCreateTime())
            }
        }
        helper?.setText(R.id.mTitle, parentModel?.title)?.setText(R.id.mTopicText, topic)
            ?.setViewVisible(R.id.mTopic, topic.isNotEmpty())
            ?.setText(R.id.mTime, createTime)
            ?.setViewVisible(R.id.mTime, createTime.isNotEmpty())
            ?.setSubRecyclerViewLayout(R.id.mRecyclerView, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            ?.setViewClick(R.id.mTopic) {
        // DebouncingUtils.isValid rejects repeated taps on the same view within its interval, so a
        // double tap opens only one topic page.
        if(DebouncingUtils.isValid(it)) {
          toTopic(mItem, topic)
        }
      }
            ?.setSubRecyclerViewAdapter(R.id.mRecyclerView, mItem.mList, R.layout.match_dynamic_provider_v2_item) { holder: JssBaseViewHolder?, model: MatchDynamicModel ->
                val mViewGroupWidth = ScreenUtils.getAppScreenWidth()
                // This is the size of the whole wrapper list, not of the bound item, so every item
                // gets the same width.
                val mListSize = if(mList != null) mList.size else 0
                if (mListSize > 1) {
                    // A single update keeps its layout width from the item layout; only lists of
                    // two or more are resized.
                    subItemViewLayoutParam(holder!!.itemView, mList, mViewGroupWidth)
                }
                holder?.setText(R.id.title, model.title)
                    ?.setText(R.id.timer, "${model.matchDynamicTimeTagText}'")
                    ?.setIconText(R.id.mHotTv, model.hot.toString())
                    ?.setImageNetUrl(R.id.mCover, model.fristImage, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
                    ?.setViewClick(R.id.masked) {
                      if(DebouncingUtils.isValid(it)) {
                        enterDetail(model)
                      }
                    }
            }
    }

  private fun toTopic(mItem: MatchDynamicModelWrapper, mTopic: String) {
    // On a topic page, tapping the topic does nothing, even when the attached fragment exists.
    if(mItem.isAtTopicPage) return
    val fragment = getAdapter()?.attachFragment
    if (fragment != null) {
      ARouter.getInstance().build("/HOME_Root/NewsTopic")
              .withParcelable("TopicParam",
                      TopicParam(topic = mTopic, columnId = mItem.parentModel?.mColumnId ?: ""))
              .startNavigation(fragment)
    }
  }

  private fun enterDetail(mEntity: MatchDynamicModel?) {
    val fragment = getAdapter()?.attachFragment
    if (fragment != null) {
      // A null model sends an empty newsId.
      ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
        .withString("newsId", mEntity?.id ?: "")
        .startNavigation(fragment)
    }
  }

    //单条新闻宽度计算，一屏最多显示2个item
    private fun subItemViewLayoutParam(itemView: View, mData: List<MatchDynamicModel>?, mViewGroupWidth: Int) {
        // The divisor is at most 2 and the caller only reaches here with two or more items; e.g. a
        // 1080 px screen with 3 updates gives 1080 / 2 = 540 px per item.
        val itemWidth: Int = mViewGroupWidth / kotlin.math.min(mData?.size ?: 0, 2)
        val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
        layoutParams.width = itemWidth
        itemView.layoutParams = layoutParams
    }
}
