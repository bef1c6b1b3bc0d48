/*
 * Binds a recommended-author card in a multi-type list: author name, avatar, a relative time taken
 * from the first video, a follow button label and a grid of that author's videos. The view type
 * matches AdviseVideoModel.onItemType(), which is how the adapter routes those items here. A
 * follow tap goes through HandleConcernCallHelper, and its callback stores the new status in the
 * item and rebinds the row. Avatar and grid-cell taps navigate with ARouter from the adapter's
 * attached fragment and do nothing when no fragment is attached.
 */
package com.example.home.ui.sub_page.ball_show.sub_page.provider

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.ball_show.sub_page.model.AdviseVideoModel
import com.example.home.ui.sub_page.ball_show.sub_page.model.GeneralVideoModel
import com.example.home.ui.sub_page.ball_show.sub_page.model.VideoInfo

class AdviseVideoProvider : JssBaseItemProvider<GeneralVideoModel, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return AdviseVideoModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.advise_video_provider
    }

    override fun convert(helper: JssBaseViewHolder?, item: GeneralVideoModel) {
        // The cast throws if an item of another model type ever reaches this provider.
        val item = item as AdviseVideoModel
        // An empty or null video list leaves the date text empty; otherwise only the first video's
        // createTime is used.
        val data = if (item.videoInfoList.isNullOrEmpty()) "" else
            TimeUtils.getFriendlyTimeSpanByNow(item.videoInfoList!![0].createTime)
        helper?.setText(R.id.authorName, item.userName)
            ?.loadSizeImgOp(
                R.id.avatars, item.userFaceUrl,
                GlideOptions().error(UserInfoManger.userIconDefault())
            )?.setText(R.id.data, data)
            ?.setText(R.id.addConcern, if (item.onStatus() == "1") R.string.concerned else R.string.concern)
            ?.setSubGirdViewAdapter<VideoInfo>(
                R.id.mGrid, item.videoInfoList,
                R.layout.advise_video_provider_item,
                { holder, subItem, pos ->
                    val time = if (subItem.createTime.isNotEmpty() && TextUtils.isDigitsOnly(subItem.createTime))
                        subItem.createTime.toLong() else 0L
                    holder?.loadSizeImgOp(R.id.mVideoCover, subItem.vFrontCover,GlideOptions().placeholder(UserInfoManger.videoIconDefault()))
                        ?.setText(
                            R.id.mVideoDes, subItem.vTitle
                        )?.setText(
                            R.id.mVideoWatched,
                            "0次观看\t\t ${TimeUtils.millis2String(time, "HH:mm")}"
                        )?.setOnClickListener(
                            R.id.subItem
                        ) {
                            enterVideo(subItem)
                        }

                }
            )?.setViewClick(R.id.addConcern) {
                // layoutPosition is read when the click happens, so the refresh targets the row
                // where the item currently sits.
                handleConcern(item, helper.layoutPosition)
            }?.setViewClick(R.id.avatars) {
                enterAuthorProfile(item)
            }


    }

    private fun handleConcern(item: AdviseVideoModel, position: Int) {
        // The callback's status value is converted to text; onSetStatus keeps the old state if
        // that text is not all digits. notifyItemChanged then rebinds the row, which redraws the
        // follow label.
        HandleConcernCallHelper.getHolder().onAddConcern(item) {
            item.onSetStatus(it.toString())
            adapter?.notifyItemChanged(position)
        }
    }

    private fun enterAuthorProfile(item: AdviseVideoModel) {
        // With no attached fragment there is nothing to navigate from, so the tap is ignored.
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", item.userId)
                .startNavigation(it)
        }
    }

    /**
     * Each field falls back to an empty string when subItem is null; the title is passed both as
     * the title and as mCategory.
     */
    private fun enterVideo(subItem: VideoInfo?) {
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                .withParcelable(
                    "VideoDetailParams",
                    VideoDetailParams(
                        subItem?.id ?: "",
                        subItem?.vTitle ?: "",
                        mCategory = subItem?.vTitle ?: ""
                    )
                ).startNavigation(
                    it
                )
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: GeneralVideoModel,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        val item = data as AdviseVideoModel
    }
}
