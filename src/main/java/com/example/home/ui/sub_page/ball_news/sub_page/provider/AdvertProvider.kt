/*
 * Binds an article-style advert row: the title text, a cover image loaded from the advert URL with
 * the default news cover as placeholder, and a play button shown only for video adverts. The
 * entity is cast straight to AdvertModel, so the wrapper under this view type must hold one.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.view.View
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.AdvertModel
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R

/**
 * 文章式广告类型源类型
 */
class AdvertProvider :
    JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {

    override fun getItemViewType(): Int = AdvertModel.onItemType()

    override fun getLayoutId(): Int = R.layout.advert_provider

    override fun convert(
        helper: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<FootballNewsEntity>
    ) {
        val mEntity = item.entity as AdvertModel
        // The cover view is measured without size limits before loadSizeImgOp runs, so it already
        // has measured dimensions when the load starts.
        helper?.getView<View>(R.id.tvBack)?.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        helper?.setText(R.id.tvTitle, mEntity.title)
            ?.loadSizeImgOp(
                R.id.tvBack, mEntity.adUrl,
                GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
            )?.setViewVisible(R.id.playBtn, mEntity.isVideo)
    }


}
