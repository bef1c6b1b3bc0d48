/*
 * Renders a like-type system message as a row with the liker's avatar and name, a fixed "liked
 * your comment" label, the like total and the send time, and handles taps on that row. On a tap,
 * landscape picks an image or URL from the liked content object according to its objectType. A
 * null or empty result is taken to mean the content was deleted, and the tap only shows a toast.
 * Otherwise, content with a news id opens the news detail screen through the adapter's attached
 * fragment, and a fragment that implements AddReadMsg is told the message was read.
 */
package com.example.personalcenter.ui.message_notify.provider

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.SysMessageModel
import com.example.arouter.model.commone.BannerModelItem
import com.example.arouter.model.commone.ContentObject
import com.example.arouter.model.commone.FootBallNewsModelDataWrapper
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.normalShortToast
import com.example.personalcenter.R
import com.example.personalcenter.ui.message_notify.AddReadMsg

class MessageLikeProvider : JssBaseItemProvider<SysMessageModel,JssBaseViewHolder>() {
    /**
     * Type 1 sets like rows apart from comment rows (2) and plain notice rows (0).
     */
    override fun getItemViewType(): Int = 1
    override fun getLayoutId(): Int = R.layout.message_like_provider

    override fun convert(helper: JssBaseViewHolder?, item: SysMessageModel) {
        val mLike = item.mLike
        helper
            ?.setImageNetUrl(
                R.id.statusAvatar,
                mLike?.userInfo?.userFaceUrl,
                UserInfoManger.userIconDefault()
            )
            ?.setText(R.id.tvName, mLike?.userInfo?.userName)
            ?.setText(R.id.comment, "赞了你的评论")
            ?.setText(R.id.messageCommentReadCount, "${mLike?.contentObject?.likeTotal}")
            ?.setText(R.id.time, TimeUtils.millis2String(item.sendTime, "HH:mm"))
            ?.setViewVisible(R.id.messageCommentReadCount, (mLike?.contentObject?.likeTotal ?: 0) > 0)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: SysMessageModel, position: Int) {
        super.onClick(helper, view, data, position)
        val mLike = data.mLike
        val landscape = landscape(mLike?.contentObject)
        if (landscape.isNullOrEmpty()) {
            normalShortToast(
                context = context,
                msg = "内容已被删除"
            )
        } else {
            val fragment = adapter?.attachFragment
            // Content that passes the landscape check but has no news id navigates nowhere, yet it
            // is still marked read below.
            if (fragment != null && mLike?.contentObject?.news?.id != null) {
                // Content with a news id opens the news detail page, keyed by that id.
                val postcard = ARouter
                    .getInstance()
                    .build("/COMMENT_ROOT/NewsDetail")
                    .withString("newsId", "${mLike?.contentObject?.news?.id}")
                postcard.startNavigation(fragment)
            }

            //发送消息
            if (fragment is AddReadMsg) {
                fragment.onAddReadMsg(data)
            }
        }
    }

    /**
     * Acts as an existence check: it returns the image or link that belongs to the content type,
     * or null for an objectType outside the listed ones, for example 10.
     */
    private fun landscape(mContentObject: ContentObject?): String? {
        return when (mContentObject?.objectType) {
            //新闻
            0,1,5,4,6 -> { mContentObject.news?.fristImage }
            //比赛列表
            102 -> { landscapeFromGameList(mContentObject.matchList) }
            //单条比赛
            2 -> { mContentObject.match?.homeLogo() }
            //内容为外链Banner
            9 -> { landscapeFromBannerList(mContentObject.banner) }
            //AI仿真实
            3 -> { mContentObject.aidata?.homeLogo }
            //广告
            7 -> { mContentObject.adInfo?.adUrl }
            //世界杯活动外链
            8 -> { mContentObject.activity?.entity?.url }
            else -> { null }
        }
    }

    /**
     * Returns the first non-empty imageUrl. For items with URLs "", "a.png" and "b.png" it returns
     * "a.png"; when no URL is non-empty it returns the last item's value.
     */
    private fun landscapeFromBannerList(banner: List<BannerModelItem>?): String? {
        var landscape: String? = null
        if (!banner.isNullOrEmpty()) {
            for (item in banner) {
                landscape = item.imageUrl
                if (!landscape!!.isNullOrEmpty()) {
                    break
                }
            }
        }
        return landscape
    }

    /**
     * Returns the home logo of the first entry whose match is non-null, without checking that the
     * logo itself is non-empty, and returns null when no entry has a match.
     */
    private fun landscapeFromGameList(matchList: List<FootBallNewsModelDataWrapper>?): String? {
        var landscape: String? = null
        if (!matchList.isNullOrEmpty()) {
            for (item in matchList) {
                if (item.match != null) {
                    landscape = item.match!!.homeLogo()
                    break
                }
            }
        }
        return landscape
    }
}
