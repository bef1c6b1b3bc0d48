/*
 * Binds one expert-plan row in a multi-type recycler list. convert casts the shared list model to
 * ExpertModel, stores the holder's position on it, and fills every view through one chained holder
 * call. Which labels show depends on saleType, schemeType, enableRefund and followStatus. Avatar
 * taps open the author profile. Follow taps go to the concern helper, whose callback updates the
 * model and redraws the row at the stored position. A tap on the whole row opens plan details, or
 * starts login when no token is cached. Every click path first passes a debounce check.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import android.annotation.SuppressLint
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.ExpertModel
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.JssSpannableString
import com.example.home.R

class ExpertRoutingProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        // The list routes items with this view type to this provider, and convert casts without
        // checking, so only ExpertModel items may report this type.
        return ExpertModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.expert_routing_provider_v2
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: JssBaseViewHolder?, item: BallNewsListModelController) {
        // Any other model type arriving here throws a ClassCastException.
        val mItem = item as ExpertModel
        // uiPost is the index toFollow later passes to notifyItemChanged; with a null holder it
        // falls back to 0.
        mItem.uiPost = holder?.layoutPosition ?: 0
        val winningSingle = mItem.winningSingle
        // The bracketed count is both the prefix of nineText and the span target for the green
        // colour, so the prefix must stay identical to sfcNumText.
        val sfcNumText = "[${mItem.sfcNum}]"

        // With a null holder nothing is bound, and the chain stops at any setter that returns
        // null.
        holder?.run {
            setViewVisible(R.id.mContentItem, !mItem.isNull())
                ?.setText(R.id.tvUserName, mItem.userName)
                ?.setText(R.id.mTitle, mItem.recommendTitle)
                ?.setText(R.id.mLianHong, "${mItem.tagContinuity.toIntValue()}连红")
                ?.setText(R.id.mRecent, onTagAchievement(mItem.tagAchievement))
                ?.setText(
                    R.id.mVipFree, when (mItem.saleType) {
                        // saleType picks both this label and the icon below. For example, 3 shows
                        // salePriceUser beside ball_icon, while any unlisted value gives empty
                        // text and the empty_v drawable.
                        1 -> "免费"
                        2 -> "会员免费"
                        3 -> "${mItem.salePriceUser}"
                        else -> ""
                    }
                )?.setImageRes(
                    R.id.mVipFreeIcon, when (mItem.saleType) {
                        1 -> com.example.arouter.R.drawable.ic_plan_free_icon
                        2 -> com.example.arouter.R.mipmap.member_super_charge_lab_icon
                        3 -> R.mipmap.ball_icon
                        else -> com.example.arouter.R.drawable.empty_v
                    }
                )?.setText(
                    R.id.correctRadio, JssSpannableString(context, "$winningSingle%\n准确率%")
                        .first(winningSingle)
                        .size(16)
                        .bold()
                )?.setSubGirdViewAdapter(R.id.mListView, mItem.matchInfoList, R.layout.expert_routing_provider_v2_item_sub) { viewHolder, data, position ->
                    viewHolder?.setText(R.id.mMatchTile, data)
                }?.setViewVisible(R.id.match_mSpot, mItem.schemeType == 1 || mItem.schemeType == 2)
                ?.setText(
                    R.id.nineText, JssSpannableString(context, sfcNumText + mItem.recommendTitle)
                        .first(sfcNumText).textColor(com.example.arouter.R.color.color_green)
                )?.setViewVisible(R.id.nineText, mItem.schemeType == 4)
                ?.setText(
                    R.id.mPushTime, AppCommonUtils.getNewsPublishTime(mItem.onCreateTime())
                )
                ?.setImageNetUrl(
                    R.id.mUserAvatar, mItem.userFaceUrl, GlideOptions()
                        .placeholder(UserInfoManger.userIconDefault())
                )?.setText(R.id.mResults, "| 不中全返")
                ?.setViewVisible(R.id.mResults, mItem.enableRefund == 1)
                ?.setViewSelect(
                    R.id.isFollowed,
                    mItem.followStatus == 1
                )?.setViewClick(R.id.mUserAvatar) {
                    //个人中心
                    if (DebouncingUtils.isValid(it)) {
                        // Opening the profile only happens when the debounce check accepts this
                        // tap.
                        toAuthorCenter(mItem)
                    }
                }?.setViewClick(R.id.follow_status) {
                    //关注
                    if (DebouncingUtils.isValid(it)) {
                        toFollow(mItem)
                    }
                }
        }
    }

    // 关注博主
    private fun toFollow(mItem: ExpertModel) {
        HandleConcernCallHelper.holder.addConcernExpert(mItem) {
            // The callback result is stored as a string status. Rebinding the row then lets
            // setViewSelect show the new follow state.
            mItem.onSetStatus(it.toString())
            adapter?.notifyItemChanged(mItem.uiPost)
        }
    }

    private fun onTagAchievement(tagAchievement: String?): String {
        if (tagAchievement.isNullOrEmpty()) {
            // A null or empty record shows a zero-hit placeholder instead of a blank label.
            return "近0中0"
        }
        return tagAchievement
    }

    //博主个人中心
    private fun toAuthorCenter(mItem: ExpertModel) {
        // Navigation needs the adapter to be attached to a fragment; without one the tap does
        // nothing.
        adapter?.attachFragment?.let {
            ARouter.getInstance()
                .build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", "${mItem.userId}")
                .withInt("PAGE_TYPE", 400)
                .startNavigation(it)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BallNewsListModelController, position: Int) {
        // The base handling runs before the debounce and login checks.
        super.onClick(helper, view, data, position)
        var mItem = data as ExpertModel
        //方案详情
        if (DebouncingUtils.isValid(view)) {
            // An empty cached token sends the user to login instead of opening the plan, and
            // nothing reopens the plan afterwards, so the row must be tapped again.
            if (CacheUtils.getToken().isEmpty()) {
                adapter?.attachFragment?.let { OauthUtils.getInstance(it).getLoginToken() }
            } else {
                toBallWorld(mItem)
            }
        }
    }

    private fun toBallWorld(mItem: ExpertModel) {
        adapter?.attachFragment?.let {
            // The target page gets a fixed title and a path built by schemeDetails from the plan's
            // programmeId, both packed into one bundle.
            ARouter.getInstance()
                .build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle",
                    bundleOf("ballWorldWebTitle" to "方案详情", "ballWorldWebPath" to schemeDetails(mItem.programmeId()))
                )
                .startNavigation(it)
        }
    }
}
