/*
 * Binds a single MyConcernAuthor news entry to a card showing its title, topic label, comment
 * count and cover image. It also wires up two navigations, and both start from the adapter's
 * attached fragment. Tapping the topic label opens the topic page for that topic. A click on the
 * item itself, handled by onClick, opens the news detail page for the entry's id.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.TopicParam
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.MyConcernAuthor
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MyConcernAuthorProvider : JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {

    override fun getItemViewType(): Int = MyConcernAuthor.onItemType()

    override fun getLayoutId(): Int = R.layout.my_concern_author_provider

    override fun convert(helper: JssBaseViewHolder?, item: FootballNewsEntityWrapper<FootballNewsEntity>) {
        val data = item.entity
        // The wrapper's entity must be a MyConcernAuthor. The cast throws otherwise, and it
        // smart-casts data for the rest of the method.
        data as MyConcernAuthor
        // The topic row is hidden when onTopic is empty. A missing image or url is passed to the
        // loader as an empty string.
        helper?.setText(R.id.title, data.title)?.setText(R.id.mTopicText,data.onTopic())
            ?.setViewVisible(R.id.mTopic, data.onTopic().isNotEmpty())
            ?.setIconText(R.id.commentTv,data.commentTotal.toString())
            ?.loadSizeImgOp(R.id.coverImg,data.onContentImage()?.imagesUrl
                ?:"",GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))?.setViewClick(R.id.mTopic){ view ->
                toTopic(data.onTopic())
                // Reports the click to the Sensors Analytics SDK after the topic navigation has
                // started.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
    }

    /**
     * Sends a TopicParam keyed by its class's simple name. It does nothing when there is no
     * adapter or attached fragment.
     */
    private fun toTopic(mTopic: String)  {
        adapter?.attachFragment?.run {
            ARouter.getInstance().build("/HOME_Root/NewsTopic")
                .withParcelable(TopicParam::class.simpleName, TopicParam(mTopic,""))
                .startNavigation(this)
        }
    }


    override fun onClick(helper: BaseViewHolder, view: View, data: FootballNewsEntityWrapper<FootballNewsEntity>, position: Int) {
        // The base click handling runs before the detail page is opened. The entity is cast to
        // MyConcernAuthor just as in convert.
        super.onClick(helper, view, data, position)
        val article = data.entity
        article as MyConcernAuthor
        adapter?.attachFragment?.run {
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId",article.id).startNavigation(this)
        }
    }

}
