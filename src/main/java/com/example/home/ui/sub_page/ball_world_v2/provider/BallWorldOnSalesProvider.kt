/*
 * Binds one on-sale expert recommendation row in a multi-type recycler list from a
 * BallWordV2Model. The scheme type (1, 2 or 4) chooses which of the expert's statistics feed the
 * accuracy, recent-hit and streak fields. The sale type chooses the price label and icon. convert
 * stores the row position in item.uiPost, and the follow callback in toFollow later uses that
 * value to refresh the same row. Debounced clicks lead to the scheme detail page (login required),
 * the author profile, or the follow request.
 */
package com.example.home.ui.sub_page.ball_world_v2.provider

import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.arouter.nineRen
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ExpertRecommendInfo
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ItemColumn
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2Model
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Locale

/**
 * The adapter uses this provider for items whose view type equals BallWordV2Model.onSales, and
 * inflates the layout returned by getLayoutId.
 */
class BallWorldOnSalesProvider : JssBaseItemProvider<BallWordV2Model, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return BallWordV2Model.onSales
    }

    override fun getLayoutId(): Int {
        return R.layout.ball_word_v2_fragment_item_on_sales
    }

    override fun convert(helper: JssBaseViewHolder?, item: BallWordV2Model) {
        // The position is saved so the asynchronous follow callback can call notifyItemChanged on
        // this row; a null helper stores 0.
        item.uiPost = helper?.layoutPosition ?: 0
        val column = item.mColumn
        // Bracketed prefix for the type-4 title, e.g. sfcNum 14 gives "[14]". A missing value
        // interpolates as "[null]".
        val sfcNum = "[${column?.expertRecommendInfo?.sfcNum}]"
        // A null column or a scheme type other than 1, 2 or 4 yields "0". Example: type 2 reads
        // winningTwo, so 57 becomes "57".
        val winningNum = when (column?.expertRecommendInfo?.schemeType) {
            1 -> column.expertUserInfo?.expertInfo?.winningSingle.toIntValue().toString()
            2 -> column.expertUserInfo?.expertInfo?.winningTwo.toIntValue().toString()
            4 -> column.expertUserInfo?.expertInfo?.winningNine.toIntValue().toString()
            else -> "0"
        }
        // Current streak for the scheme type. A null result or any other type becomes "", which
        // hides the current-streak badge at the end of convert.
        val lhTimes = when (column?.expertRecommendInfo?.schemeType) {
            1 -> column.expertUserInfo?.expertInfo?.tagContinuity
            2 -> column.expertUserInfo?.expertInfo?.tagContinuityTwo
            4 -> column.expertUserInfo?.expertInfo?.tagContinuityNine
            else -> ""
        } ?: ""
        // Historical streak, chosen the same way. The badge logic only looks at it when the
        // current streak is not shown.
        val lianhongNumbers = when (column?.expertRecommendInfo?.schemeType) {
            1 -> column.expertUserInfo?.expertInfo?.tagContinuityHistory
            2 -> column.expertUserInfo?.expertInfo?.tagContinuityTwoHistory
            4 -> column.expertUserInfo?.expertInfo?.tagContinuityNineHistory
            else -> ""
        } ?: ""
        // Recent-hit text. When it is empty, the mRecent view is hidden just below.
        val recent = when (column?.expertRecommendInfo?.schemeType) {
            1 -> column.expertUserInfo?.expertInfo?.recentlyHitSingle
            2 -> column.expertUserInfo?.expertInfo?.recentlyHitTwo
            4 -> column.expertUserInfo?.expertInfo?.recentlyHitNine
            else -> ""
        } ?: ""
        // The safe-call chain stops as soon as helper is null. Further down it sets the accuracy
        // label, e.g. "57%" plus a second line, with "57" at size 16 and bold. It fills the nested
        // match list from column.item and hides the divider on the first row. It shows match_mSpot
        // only for types 1 and 2, and nineText (with the green sfcNum prefix) only for type 4.
        helper?.setText(R.id.tvUserName, column?.expertUserInfo?.userInfo?.userName ?: "")
            ?.setText(R.id.mTitle, column?.expertRecommendInfo?.recommendTitle)
            ?.setText(R.id.mRecent, recent)
            ?.setViewVisible(R.id.mRecent, recent.isNotEmpty())
            ?.setText(
                R.id.mVipFree,
                when (column?.expertRecommendInfo?.saleType) {
                    // Types 1 and 2 show fixed labels, type 3 shows salePriceUser, and any other
                    // value clears the text.
                    1 -> "免费"
                    2 -> "会员免费"
                    3 -> "${column.expertRecommendInfo?.salePriceUser}"
                    else -> ""
                }
            )
            ?.setImageRes(
                R.id.mVipFreeIcon,
                when (column?.expertRecommendInfo?.saleType) {
                    // The icon follows the same saleType cases. Unknown types get the empty_v
                    // drawable.
                    1 -> com.example.arouter.R.drawable.ic_plan_free_icon
                    2 -> com.example.arouter.R.mipmap.member_super_charge_lab_icon
                    3 -> com.example.home.R.mipmap.ball_icon
                    else -> com.example.arouter.R.drawable.empty_v
                }
            )
            ?.setText(
                R.id.correctRadio, JssSpannableString(context, "$winningNum%\n准确率").first(winningNum).size(16).bold()
            )?.setSubGirdViewAdapter<ItemColumn>(
                R.id.mListView,
                column?.item, R.layout.ball_world_match_line_item
            ) { subHelper: XQuickViewHolder?, columnItem: Any?, subPostion: Int ->
                val itemColumn = columnItem as ItemColumn?
                subHelper?.setText(R.id.mMatchTile, matchTile(itemColumn))?.setText(R.id.mTeamMatch, recommendDetails(itemColumn))
                    ?.setVisible(R.id.mLine, subPostion > 0)
            }
            ?.setViewVisible(
                R.id.match_mSpot,
                column?.expertRecommendInfo?.schemeType == 1 || column?.expertRecommendInfo?.schemeType == 2
            )
            ?.setText(
                R.id.nineText, JssSpannableString(context, "$sfcNum${column?.expertRecommendInfo?.recommendTitle}").first(sfcNum)
                    .textColor(com.example.arouter.R.color.color_green)
            )
            ?.setViewVisible(R.id.nineText, column?.expertRecommendInfo?.schemeType == 4)
            ?.setText(R.id.mPushTime, AppCommonUtils.getNewsPublishTime(column?.expertRecommendInfo?.createTime() ?: 0L))
            ?.setImageNetUrl(
                R.id.mUserAvatar,
                column?.expertUserInfo?.userInfo?.userFaceUrl,
                GlideOptions().placeholder(UserInfoManger.userIconDefault())
            )?.setText(R.id.mResults, " | 不中全返")
            ?.setViewVisible(R.id.mResults, column?.expertRecommendInfo?.enableRefund == 1)
            ?.setViewSelect(R.id.isFollowed, column?.expertUserInfo?.userInfo?.followStatus == 1)?.setViewClick(
                R.id.mPanel,
                View.OnClickListener {
                    // Taps that DebouncingUtils rejects are ignored, but
                    // SensorsDataAutoTrackHelper still records every tap.
                    if (DebouncingUtils.isValid(it)) {
                        toDetail(item)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            )?.setViewClick(
                R.id.mUserAvatar,
                View.OnClickListener {
                    // Same debounce rule as the panel click; this opens the author profile.
                    if (DebouncingUtils.isValid(it)) {
                        toAuthorDetail(item)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            )?.setViewClick(
                R.id.follow_status,
                View.OnClickListener {
                    // Same debounce rule; this starts the follow request for this row.
                    if (DebouncingUtils.isValid(it)) {
                        toFollow(item)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            )

        // Streak badge: the current streak wins, otherwise the historical one (both from 3 up)
        val  mLianHong = helper?.getView<TextView>(R.id.mLianHong)
        val  mLianHongHistory = helper?.getView<TextView>(R.id.mLianHongHistory)
        // Example: lhTimes "5" shows "5连红" and hides the history badge. "2" falls through to the
        // historical check.
        if (lhTimes.isNotEmpty() && lhTimes.toIntValue() != 0 && lhTimes.toIntValue() >= 3) {
            mLianHong.visible()
            mLianHongHistory.gone()
            mLianHong?.text = "${lhTimes}连红"
        } else {
            mLianHong.gone()
            // The history badge is reached only when the current badge is gone, so at most one
            // badge is visible. Example: lianhongNumbers "4" shows "4连红".
            if (lianhongNumbers.isNotEmpty() && lianhongNumbers.toIntValue() != 0 && lianhongNumbers.toIntValue() >= 3) {
                mLianHongHistory.visible()
                mLianHongHistory?.text = "${lianhongNumbers}连红"
            } else {
                mLianHongHistory.gone()
            }
        }
    }

    /**
     * Returns a fixed fallback text for null or empty input; otherwise returns the input
     * unchanged.
     */
    private fun onTagAchievement(tagAchievement: String?): String {
        if (tagAchievement.isNullOrEmpty()) {
            return "近0中0"
        }
        return tagAchievement
    }

    private fun toFollow(item: BallWordV2Model) {
        // The helper performs the request. Its callback writes the new status into the model as a
        // string and refreshes the row at the position saved in convert.
        HandleConcernCallHelper.holder
            .addConcernExpert(item, fun(follow: Int) {
                item.onSetStatus(follow.toString());
                adapter?.notifyItemChanged(item.uiPost)
            })
    }

    /**
     * Opens the author profile with the expert's user id and PAGE_TYPE 400. SCHEME_TYPE defaults
     * to 1 when the scheme type is missing.
     */
    private fun toAuthorDetail(item: BallWordV2Model) {
        val column = item.mColumn
        val uid = column?.expertUserInfo?.userInfo?.userId
        // Navigation needs the adapter's attached fragment; if there is none, nothing happens.
        adapter?.getAttachFragment()?.let {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", uid)
                .withInt("PAGE_TYPE", 400)
                .withInt("SCHEME_TYPE", item.mColumn?.expertRecommendInfo?.schemeType ?: 1)
                .startNavigation(it)
        }
    }

    private fun toDetail(item: BallWordV2Model) {
        // An empty cached token means the user is not logged in. A toast is shown, the login flow
        // starts, and the method returns without navigating.
        if (CacheUtils.getToken().isEmpty()) {
            adapter?.getAttachFragment()?.let {
                context.normalShortToast("请先登录")
                OauthUtils.getInstance(it).getLoginToken()
            }
            return
        }
        val column = item.mColumn
        val mRecommendInfo: ExpertRecommendInfo? = column?.expertRecommendInfo
        LogUtils.d("schemeType","schemeType ${mRecommendInfo?.schemeType}")
        // Types 1 and 2 share the schemeDetails path and type 4 uses nineRen. Any other type, or a
        // missing info object, opens nothing.
        when (mRecommendInfo?.schemeType) {
            2, 1 -> {
                adapter?.getAttachFragment()?.let {
                    // Both branches open the same route with the same bundle keys and title; only
                    // the web path differs.
                    ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                        .withBundle(
                            "ballWorldWebBundle", bundleOf(
                                "ballWorldWebTitle" to "方案详情",
                                "ballWorldWebPath" to schemeDetails(column.programmeId())
                            )
                        ).startNavigation(it)
                }
            }
            4 -> {
                adapter?.getAttachFragment()?.let {
                    ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                        .withBundle(
                            "ballWorldWebBundle", bundleOf(
                                "ballWorldWebTitle" to "方案详情",
                                "ballWorldWebPath" to nineRen(column.programmeId())
                            )
                        ).startNavigation(it)
                }
            }
        }
    }

    /**
     * Builds date, time and competition, each followed by a tab, including a trailing one.
     * Example: "03/07\t14:05\t<competition>\t".
     */
    private fun matchTile(item: ItemColumn?): String {
        val mMatch = item?.match
        // A missing match falls back to 0 millis, which formats as the epoch in the device's time
        // zone.
        val mMatchTime = mMatch?.matchTimer() ?: 0L
        var tile = ""
        tile += matchDate(mMatchTime) + "\t"
        tile += matchTime(mMatchTime) + "\t"
        tile += mMatch?.competition() + "\t"
        return tile
    }

    fun recommendDetails(itemColumn: ItemColumn?): String {
        val mMatch = itemColumn?.match
        // No spaces around "VS": home "A" and away "B" give "AVSB". A missing match prints
        // "nullVSnull".
        return "${mMatch?.homeName()}VS${mMatch?.wayName()}"
    }

    private fun matchTime(millis: Long): String {
        // %tR treats the Long as epoch millis and gives 24-hour "HH:MM", e.g. "14:05".
        return String.format(Locale.getDefault(), "%tR", millis)
    }

    private fun matchDate(millis: Long): String {
        // millis is passed twice because each %t conversion uses its own argument. The result is a
        // zero-padded "MM/DD", e.g. "03/07".
        return String.format(Locale.getDefault(), "%tm/%td", millis, millis)
    }

}
