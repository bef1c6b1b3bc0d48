/*
 * Binds one published-news row in the author sub-page list and opens the news detail page on tap.
 * The adapter routes items whose type matches MyPublishNewsModel.onItemType here. convert fills
 * title, topic, hot count and cover from the model, and onClick passes the model id as newsId.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.provider

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.AuthorSubPageModel
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model.MyPublishNewsModel

class MyPublishNewsProvider : JssBaseItemProvider<AuthorSubPageModel, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return MyPublishNewsModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.news_list_page
    }

    override fun convert(helper: JssBaseViewHolder?, item: AuthorSubPageModel) {
        // The cast relies on the adapter sending only this view type here; any other model throws
        // ClassCastException.
        item as MyPublishNewsModel
        // The topic block is visible only when onTopic returns a non-empty string, so an item
        // without a topic hides it.
        helper?.setText(R.id.title,item.title)
            ?.setText(R.id.mTopicText,item.onTopic())
            ?.setViewVisible(R.id.mTopic,item.onTopic().isNotEmpty())
            ?.setIconText(R.id.hotIcon,"${item.hot}")
            ?.loadSizeImgOp(R.id.coverImg,item.fristImage,GlideOptions().placeholder(UserInfoManger.videoIconDefault()))
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: AuthorSubPageModel, position: Int) {
        super.onClick(helper, view, data, position)
        val item = data as MyPublishNewsModel
        // Navigation starts from the attached fragment itself; when the adapter or fragment is
        // null the tap does nothing.
        adapter?.attachFragment?.let {fragment->
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId",item.id)
                .startNavigation(fragment)
        }
    }
}
