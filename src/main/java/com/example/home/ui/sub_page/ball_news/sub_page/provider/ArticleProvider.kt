/*
 * Binds one article row in a multi-type news list and routes taps on it. convert casts the
 * wrapper's entity to ArticleModel and fills in the title, topic label, comment count and cover
 * image, hiding the topic view when the topic is empty. Tapping the topic opens the topic page
 * with a TopicParam. Tapping the row itself opens the news detail page with the article id. Both
 * navigations start from the fragment the adapter is attached to, so neither runs when
 * getAttachFragment returns null.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.TopicParam
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.news.ArticleModel
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R

class ArticleProvider :
    JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return ArticleModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.article_provider
    }

    override fun convert(
        helper: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<FootballNewsEntity>
    ) {
        // The cast assumes the adapter only routes items whose type matched getItemViewType here;
        // any other entity type throws ClassCastException.
        val model = item.entity as ArticleModel
        helper?.setText(R.id.title, model.title)
            ?.setText(R.id.mTopicText, model.onTopic().orEmpty())
            ?.setViewVisible(R.id.mTopic, model.onTopic().orEmpty().isNotEmpty())
            ?.setIconText(R.id.commentTv, item.outerData?.commentTotal())
            ?.loadSizeImgOp(
                R.id.coverImg, model.onContentImage() ?: "",
                GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
            )
            ?.setViewClick(R.id.mTopic) {
                // The topic is read again when the click happens rather than captured at bind
                // time, so a null topic makes the click do nothing.
                model.onTopic()?.let { it1 -> toTopic(it1) }
            }

    }

    private fun toTopic(mTopic: String) {
        adapter?.getAttachFragment()?.run {
            ARouter.getInstance().build("/HOME_Root/NewsTopic")
                .withParcelable("TopicParam", TopicParam(mTopic))
                .startNavigation(this)
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: FootballNewsEntityWrapper<FootballNewsEntity>,
        position: Int
    ) {
        // The super call runs before the detail navigation.
        super.onClick(helper, view, data, position)
        val model = data.entity as ArticleModel
        adapter?.getAttachFragment()?.run {
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", model.id)
                .startNavigation(this)
        }
    }
}
