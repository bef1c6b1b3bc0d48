/*
 * Renders one recommended video in the followed-video list and, on tap, posts the tapped item on
 * the "MyVideoListEvent" bus channel. convert fills the row from the model, and onClick looks the
 * item up in the adapter by position and hands it to enterVideo.
 */
package com.example.arouter.video_list.sub.my_concern.provider

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.R
import com.example.arouter.ext.toLongValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider

/**
 * 视频播放列表，我的关注里面的，推荐视频列表
 */
class AdviseVideoProvider : JssBaseItemProvider<MyVideoListModel, JssBaseViewHolder>() {

    override fun getLayoutId() = R.layout.video_list_my_concern_advise_video_provider

    override fun convert(helper: JssBaseViewHolder?, item: MyVideoListModel) {
        // Only the single-cover layout is shown. The publish time is shown as a span relative to
        // now, and the cover uses the default news placeholder while loading.
        helper?.setViewVisible(R.id.mMulti, false)
            ?.setViewVisible(R.id.mSingle, true)
            ?.setText(R.id.mPublishTime, TimeUtils.getFriendlyTimeSpanByNow(item.createTime.toLongValue()))
            ?.setIconText(R.id.mHotText, "${item.hot}")
            ?.setText(R.id.mTitle, item.vTitle)
            ?.setImageNetUrl(R.id.mVideoCover, item.vFrontCover, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
    }

    /**
     * Makes the adapter route rows of the recommended-video type to this provider.
     */
    override fun getItemViewType() = MyVideoListModel.mAdviseVideo

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MyVideoListModel,
        position: Int
    ) {
        // The posted item is read from the adapter by position, not taken from the data argument.
        super.onClick(helper, view, data, position)

        //进入播放视频
        enterVideo(getAdapter()?.getItem(position))
    }

    /**
     * 进入视频播放
     */
    private fun enterVideo(mItem: MyVideoListModel?) {
        //通过LiveDataBus发送粘性事件
        LiveDataBus.get()
            .with("MyVideoListEvent")
            .postStickyData(mItem)
    }

}
