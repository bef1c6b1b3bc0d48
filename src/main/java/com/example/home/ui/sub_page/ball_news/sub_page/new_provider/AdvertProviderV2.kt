/*
 * Binds an advert row in the same multi-type list. The item is cast to AdInfoModel, and its title
 * goes through the text extension. Its adUrl image loads into tvBack with the default news cover
 * as placeholder, and the play button shows only when isVideo is true.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.AdInfoModel
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.text
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R

class AdvertProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {
    override fun getItemViewType() = AdInfoModel.onItemType()
    override fun getLayoutId() = R.layout.advert_provider_v2
    override fun convert(helper: JssBaseViewHolder?, item: BallNewsListModelController) {
        // The cast assumes the adapter routes only AdInfoModel items here by view type.
        val entity = item as AdInfoModel
        helper?.setText(
            R.id.tvTitle,
            entity.text(entity.title)
        ) ?.loadSizeImgOp(
            R.id.tvBack,
            entity.adUrl,
            GlideOptions().placeholder(
                UserInfoManger.newsCoverDefault()
            )
        )?.setViewVisible(
            R.id.playBtn, entity.isVideo()
        )
    }
}
