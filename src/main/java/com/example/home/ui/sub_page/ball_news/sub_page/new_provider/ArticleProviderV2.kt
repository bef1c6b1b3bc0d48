/*
 * Binds a BallNewsModel entry of a multi-type news list to one layout that holds two alternative
 * sections. When qualityAuthorText is non-empty, the author section (avatar, name, date, follow
 * toggle) is shown and the normal section is hidden; otherwise the normal section (title, cover,
 * first topic) is shown. Every navigation goes through ARouter from the adapter's attached
 * fragment and silently does nothing when that fragment is null. A follow tap goes through
 * HandleConcernCallHelper and rebinds the row from its callback.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.BallNewsModel
import com.example.arouter.model.TopicParam
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R

/**
 *  @Description:    文章部分的数据
 */
class ArticleProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {

    override fun getItemViewType(): Int {
        // Must return the same type BallNewsModel reports, so the adapter sends those items to
        // this provider.
        return BallNewsModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.article_provider_v2
    }

    override fun convert(helper: JssBaseViewHolder?, item: BallNewsListModelController) {

        // Unchecked cast: any other controller type registered under this view type would throw
        // ClassCastException.
        val mItem = item as BallNewsModel
        if (mItem.qualityAuthorText.isNotEmpty()) {
            renderBest(helper, mItem)
        } else {
            renderNormal(helper, mItem)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun renderBest(helper: JssBaseViewHolder?, mItem: BallNewsModel) {

        // Both sections' visibility is set on every bind because holders are recycled; dropping
        // either call could leave a reused row showing both sections.
        helper?.setText(R.id.authorName, mItem.userName)
                ?.setText(R.id.mTitle, mItem.title)
                ?.setText(R.id.data, AppCommonUtils.getNewsPublishTime(mItem.onCreateTime()))
                ?.setIconText(R.id.mHotTv2, mItem.hot.toString())
                ?.setImageNetUrl(R.id.mContentImg, mItem.fristImage, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
                ?.setImageNetUrl(R.id.avatars, mItem.userFaceUrl, GlideOptions().placeholder(UserInfoManger.userIconDefault()))
                ?.setViewSelect(R.id.llFollow, (mItem.onStatus() == "1"))
                ?.setViewClick(R.id.llFollow) {
                    // helper.layoutPosition is read when the tap happens, not when the row was
                    // bound, so it reflects the holder's current position.
                    toConcern(mItem,helper.layoutPosition )
                }
                ?.setViewClick(R.id.avatars) {
                    enterAuthorProfile(mItem)
                }
                ?.setViewVisible(R.id.normal, false)
                ?.setViewVisible(R.id.mBestContent, true)


        val ivFollow = helper?.getView<ImageView>(R.id.ivFollow)
        val tvFollow = helper?.getView<TextView>(R.id.tvFollow)
        // Only the exact string "1" counts as followed; any other value, including empty, shows
        // the unfollowed label, grey colour and icon. This matches the selected state set on
        // llFollow above.
        if (mItem.onStatus() == "1") {
            tvFollow?.text = "已关注"
            tvFollow?.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
            ivFollow?.showNormalImage(com.example.arouter.R.drawable.ic_foot_game_remind)
        } else {
            tvFollow?.text = "关注"
            tvFollow?.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_999999))
            ivFollow?.showNormalImage(com.example.arouter.R.drawable.ic_foot_game_remind1)
        }

    }

    //进入 作者主页
    private fun enterAuthorProfile(item: BallNewsModel) {
        // Without an attached fragment the avatar tap is ignored.
        val mFragment = adapter?.attachFragment
        if (mFragment != null) {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                    .withString("USE_ID", item.userId.toString())
                    .withInt("PAGE_TYPE", 10)
                    .startNavigation(mFragment)
        }
    }

    //关注相关，完成后刷新当前 item
    private fun toConcern(mItem: BallNewsModel, layoutPosition: Int) {
        HandleConcernCallHelper.holder.onAddConcern(mItem) {
            // Rebinding the row makes renderBest read onStatus again, so the label, colour and
            // icon are redrawn from the model.
            adapter?.notifyItemChanged(layoutPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderNormal(helper: JssBaseViewHolder?, mItem: BallNewsModel) {
        val topics = mItem.onTopic()
        // Only the first topic is shown; an empty list yields "", which hides the topic view in
        // the chain below.
        val mTopic: String = if (topics.isEmpty()) {
            ""
        } else {
            topics[0]
        }
        helper?.setText(R.id.title, mItem.title)
                ?.setText(R.id.mTopicText, mTopic)
                ?.setViewVisible(R.id.mTopic, !(mTopic.isEmpty()))
                ?.setIconText(R.id.mHotTv, mItem.hot.toString())
                ?.setImageNetUrl(R.id.coverImg, mItem.fristImage, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
                ?.setViewVisible(R.id.normal, true)
                ?.setViewVisible(R.id.mBestContent, false)
                ?.setViewClick(R.id.mTopic) { view ->
                    if (DebouncingUtils.isValid(view)) {
                        toTopic(mItem, mTopic)
                    }
                }

    }

    private fun toTopic(mItem: BallNewsModel, mTopic: String) {
        //如果已在话题详情页，就不再跳转
        if (mItem.isAtTopicPage) {
            return
        }
        val mFragment = adapter?.attachFragment
        if (mFragment != null) {
            ARouter.getInstance().build("/HOME_Root/NewsTopic")
                    .withParcelable("TopicParam", TopicParam.createParam(mTopic, mItem.parentModel?.mColumnId
                            ?: ""))
                    .startNavigation(mFragment)
        }
    }


    /**
     * A tap on the row itself opens the news detail page using the item id. super runs first, so
     * any base-class click handling still happens.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BallNewsListModelController, position: Int) {
        super.onClick(helper, view, data, position)
        val mItem = data as BallNewsModel
        val mFragment = adapter?.attachFragment
        if (mFragment != null) {
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                    .withString("newsId", mItem.id)
                    .startNavigation(mFragment)
        }
    }

}
