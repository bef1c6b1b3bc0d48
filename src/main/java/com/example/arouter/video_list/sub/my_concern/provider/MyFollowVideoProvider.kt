/*
 * Binds a followed-video row by handing the whole item to the VideoListFollowView in the layout.
 */
package com.example.arouter.video_list.sub.my_concern.provider

import com.example.arouter.R
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
import com.example.arouter.video_list.sub.my_concern.widgets.VideoListFollowView
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider

/**
 * 视频播放列表，我的关注列表
 */
class MyFollowVideoProvider : JssBaseItemProvider<MyVideoListModel, JssBaseViewHolder>() {


    override fun getLayoutId() = R.layout.video_list_my_concern_my_follow_video_provider

    override fun convert(helper: JssBaseViewHolder?, item: MyVideoListModel) {
        // Stores the row's layout position on the item, or 0 when there is no holder, before the
        // item reaches the view.
        item.setUiPos(helper?.layoutPosition ?: 0)
        helper?.findView22<VideoListFollowView>(R.id.mContentView)?.onUpModel(item)
    }

    /**
     * Makes the adapter route rows of the followed-video type to this provider.
     */
    override fun getItemViewType() = MyVideoListModel.MyFollowVideo
}
