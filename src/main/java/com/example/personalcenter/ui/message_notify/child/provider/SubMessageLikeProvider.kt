/*
 * Renders one like-notification row in a multi-type list and opens a detail screen when the row is
 * tapped. convert takes the like record from the model, picks a thumbnail url with landscape,
 * keyed by objectType, and a description from mTvDes, keyed by showType. When
 * isContentDeleteByShowType reports that the content is missing, the row shows item.title instead
 * and hides the thumbnail. onClick uses the same check first, then sends news and video targets to
 * openNewsDetail or openVideoDetail; these navigate only when the adapter has an attached
 * fragment.
 */
package com.example.personalcenter.ui.message_notify.child.provider

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.BannerModelItem
import com.example.arouter.model.commone.ContentObject
import com.example.arouter.model.commone.FootBallNewsModelDataWrapper
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.personalcenter.R
import com.example.personalcenter.ui.message_notify.child.model.SubMessageModel

class SubMessageLikeProvider : JssBaseItemProvider<SubMessageModel, JssBaseViewHolder>() {
    /**
     * View type 1 keeps these rows apart from the plain notification rows, which use type 0.
     */
    override fun getItemViewType(): Int = 1

    override fun getLayoutId(): Int = R.layout.sub_message_like_provider

    override fun convert(helper: JssBaseViewHolder?, item: SubMessageModel) {
        val mLike = item.mLike
        LogUtils.d("convert", "item = ${item}")

        val mTvImg = landscape(mLike?.contentObject)
        // A null like record gives showType -100, but isContentDeleteByShowType already returns
        // true for it, so item.title is shown; showType 1 with a video present gives the video
        // description text.
        val mTvDes = if (isContentDeleteByShowType(item)) item.title else mTvDes(mLike?.showType ?: -100)

        helper?.setText(R.id.tvName, mLike?.userInfo?.userName)
            ?.setText(R.id.mTvTime, TimeUtils.getFriendlyTimeSpanByNow(item.sendTime))
            ?.setText(R.id.mTvDes, mTvDes)
            ?.setViewVisible(R.id.isConcerned, mLike?.userInfo != null)
            ?.setViewVisible(R.id.tvName, mLike?.userInfo != null)
            ?.setImageNetUrl(
                R.id.statusAvatar,
                mLike?.userInfo?.userFaceUrl,
                GlideOptions().placeholder(UserInfoManger.userIconDefault())
            )
            ?.setText(
                R.id.isConcerned,
                if (mLike?.onStatus() == "1") com.example.arouter.R.string.concerned else com.example.arouter.R.string.concern
            )
            ?.setViewVisible(R.id.isConcerned, mLike?.onStatus() == "1")
            ?.setImageNetUrl(R.id.landscape, mTvImg, GlideOptions().placeholder(UserInfoManger.videoIconDefault()))
            ?.setViewVisible(R.id.landscape, !isContentDeleteByShowType(item))
    }

    private fun landscape(mContentObject: ContentObject?): String? {
        // The thumbnail choice goes by objectType, while the description and the deletion check go
        // by showType, so the two can point at different fields.
        return when (mContentObject?.objectType) {
            0, 4, 5, 6 -> mContentObject?.news?.fristImage
            1 -> mContentObject?.video?.vFrontCover
            2 -> mContentObject?.match?.homeLogo()
            3 -> mContentObject?.aidata?.homeLogo
            7 -> mContentObject?.adInfo?.adUrl
            8 -> mContentObject?.activity?.entity?.url
            9 -> landscapeFromBannerList(mContentObject?.banner)
            102 -> landscapeFromGameList(mContentObject?.matchList)
            else -> null
        }
    }

    // First non-empty image url; if every url is empty, the last one is returned
    private fun landscapeFromBannerList(
        banner: List<BannerModelItem>?,
    ): String? {
        var imageUrl: String? = null
        // A null or empty banner list leaves imageUrl null.
        if (!banner.isNullOrEmpty()) {
            for (bannerItem in banner) {
                imageUrl = bannerItem.imageUrl
                if (imageUrl.isNotEmpty()) break
            }
        }
        return imageUrl
    }

    // Home logo of the first entry that has a match
    private fun landscapeFromGameList(
        mContentObject: List<FootBallNewsModelDataWrapper>?,
    ): String? {
        // A null or empty list gives null, and entries without a match are skipped rather than
        // stopping the search.
        return mContentObject?.takeIf { it.isNotEmpty() }?.mapNotNull { it.match }?.firstOrNull()?.homeLogo()
    }

    /**
     * Any showType not listed, including the -100 used for a missing like record, maps to an empty
     * description.
     */
    private fun mTvDes(showType: Int): String {
        return when (showType) {
            0 -> "赞了这篇文章"
            1 -> "赞了这条视频"
            2 -> "赞了这场比赛"
            3 -> "赞了这次AI预测"
            4 -> "赞了你的评论"
            5 -> "赞了你的发出的比赛动态"
            6 -> "赞了你的发出的朋友圈消息"
            7 -> "赞了这篇广告"
            8 -> "赞了本次世界杯"
            9 -> "赞了轮播图"
            102 -> "赞了赛事集"
            else -> ""
        }
    }

    /**
     * Returns true when the like record is null, when showType is unlisted, or when the field tied
     * to that showType is null; for example, showType 4 with a null comment counts as deleted.
     */
    private fun isContentDeleteByShowType(data: SubMessageModel): Boolean {
        val mLike = data.mLike
        val contentObject = mLike?.contentObject

        val hasContent = when (mLike?.showType) {
            // Types 0, 5 and 6 all count as present when the news field is set.
            0, 5, 6 -> contentObject?.news != null
            4 -> contentObject?.comment != null
            2 -> contentObject?.match != null
            1 -> contentObject?.video != null
            102 -> contentObject?.matchList != null
            9 -> contentObject?.banner != null
            3 -> contentObject?.aidata != null
            7 -> contentObject?.adInfo != null
            8 -> contentObject?.activity != null
            else -> false
        }

        return !hasContent
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: SubMessageModel, position: Int) {
        super.onClick(helper, view, data, position)

        val mLike = data.mLike

        LogUtils.d("convert", "onClick data = ${data}")
        // The deletion check runs before dispatch, so the toast matches rows whose thumbnail
        // convert has hidden.
        if (isContentDeleteByShowType(data)) {
            context.normalShortToast("内容已被删除")
            return
        }
        val contentObject = mLike?.contentObject
        if (contentObject == null) {
            context.normalShortToast("内容已被删除")
            return
        }
        // Only objectTypes 0, 1 and 4 navigate; every other objectType shows the same toast as the
        // failure paths above.
        when (contentObject.objectType) {
            0 -> openNewsDetail(contentObject)
            1 -> openVideoDetail(contentObject)
            // For a comment, the comment's own showType picks the target; any other comment
            // showType does nothing and shows no toast.
            4 -> {
                when (contentObject.comment?.showType) {
                    0 -> openNewsDetail(contentObject)
                    1 -> openVideoDetail(contentObject)
                }
            }

            else -> {
                context.normalShortToast("内容已被删除")
            }
        }
    }

    private fun openVideoDetail(contentObject: ContentObject) {
        // Without an adapter or an attached fragment the tap is dropped silently.
        val attachFragment = adapter?.attachFragment ?: return
        // A missing video turns into empty id and title strings instead of a skipped navigation;
        // the title fills two slots, with 0 between them.
        ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
            .withParcelable(
                "VideoDetailParams", VideoDetailParams(
                    contentObject.video?.id ?: "",
                    contentObject.video?.vTitle ?: "",
                    0,
                    contentObject.video?.vTitle ?: ""
                )
            )
            .startNavigation(attachFragment.onGetSuperFragment())
    }

    private fun openNewsDetail(contentObject: ContentObject) {
        val attachFragment = adapter?.attachFragment ?: return
        // newsId is passed as is and may be null when the news field is absent.
        ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
            .withString("newsId", contentObject.news?.id)
            .startNavigation(attachFragment)
    }
}
