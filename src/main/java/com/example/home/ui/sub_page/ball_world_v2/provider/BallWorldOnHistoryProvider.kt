/*
 * Binds one row of an expert recommendation list for view type BallWordV2Model.onHistory. convert
 * reads the item's mColumn and picks the scheme-specific expert fields for scheme types 1, 2 and
 * 4. It then fills the row through the holder's chained setters and wires click handlers. Clicks
 * lead to toDetail, toAuthorDetail or toFollow, which either navigate with ARouter from the
 * adapter's attached fragment or follow the expert and refresh the row. convert must record
 * item.uiPost first, because the follow callback uses it to rebind the correct row; matchTile and
 * recommendDetails format each nested match line.
 */
package com.example.home.ui.sub_page.ball_world_v2.provider

import android.widget.TextView

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.arouter.nineRen
import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.extentions.gone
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
 * Binds list rows of view type BallWordV2Model.onHistory using the on_history item layout.
 */
class BallWorldOnHistoryProvider : JssBaseItemProvider<BallWordV2Model, JssBaseViewHolder>() {
    override fun getLayoutId(): Int = R.layout.ball_word_v2_fragment_item_on_history

    override fun getItemViewType(): Int = BallWordV2Model.onHistory

    override fun convert(
        helper: JssBaseViewHolder?,
        item: BallWordV2Model
    ) {
        // The bound position is kept on the item so that toFollow's callback can later call
        // notifyItemChanged for this row; a null holder stores 0.
        item.uiPost = helper?.layoutPosition ?: 0
        val mColumn = item.mColumn
        val schemeType = mColumn?.expertRecommendInfo?.schemeType
        val expertInfo = mColumn?.expertUserInfo?.expertInfo
        // Each scheme type has its own accuracy field, which is passed through toIntValue and
        // rendered as text. For example, schemeType 2 with winningTwo 65 gives "65", and any other
        // scheme type shows "0".
        val winningPercentage = when (schemeType) {
            //单关
            1 -> expertInfo?.winningSingle.toIntValue().toString()
            //双关
            2 -> expertInfo?.winningTwo.toIntValue().toString()
            //九人组
            4 -> expertInfo?.winningNine.toIntValue().toString()
            else -> "0"
        }
        // The current streak count for the scheme type; for any other type it stays empty, which
        // later hides both streak views.
        val tag = when(schemeType){
            1 -> expertInfo?.tagContinuity.orEmpty()
            2 -> expertInfo?.tagContinuityTwo.orEmpty()

            4 -> expertInfo?.tagContinuityNine.orEmpty()
            else -> ""
        }
        // The historical streak for the same scheme type, which is only consulted when the current
        // streak does not qualify for display.
        val historyContinuity = when(schemeType){
            1 -> expertInfo?.tagContinuityHistory.orEmpty()
            2 -> expertInfo?.tagContinuityTwoHistory.orEmpty()

            4 -> expertInfo?.tagContinuityNineHistory.orEmpty()
            else -> ""
        }

        // The recent-hits text; when it is empty, mRecent is hidden in the binding chain below.
        val lasTenTime = when(schemeType){
            1 -> expertInfo?.recentlyHitSingle.orEmpty()
            2 -> expertInfo?.recentlyHitTwo.orEmpty()
            4 -> expertInfo?.recentlyHitNine.orEmpty()
            else -> ""
        }
        // The bracketed sfcNum becomes the green prefix of nineText for type 4; a null sfcNum is
        // interpolated as the text "[null]".
        val nineLabel = "[${mColumn?.expertRecommendInfo?.sfcNum}]"
        val saleType = mColumn?.expertRecommendInfo?.saleType
        // saleType 1 and 2 give fixed labels, and 3 shows salePriceUser as text. Any other value
        // leaves the price label empty.
        val lookPrice = when (saleType) {
            1 -> "免费"
            2 -> "会员免费"
            3 -> "${mColumn?.expertRecommendInfo?.salePriceUser}"
            else -> ""
        }
        // The icon follows the same saleType cases as the price label; unmatched types fall back
        // to the empty_v drawable.
        val saleIcon = when(saleType){
            1 -> com.example.arouter.R.drawable.ic_plan_free_icon
            2 -> com.example.arouter.R.mipmap.member_super_charge_lab_icon
            3 -> R.mipmap.ball_icon
            else -> com.example.arouter.R.drawable.empty_v
        }

        // The accuracy text has two lines, for example "65%\n准确率"; the spannable below sizes the
        // part matched by first(winningPercentage) to 16 and makes it bold.
        val modelName = "$winningPercentage%\n准确率"
        val mContext = context
        // Each setter returns the holder, so a null helper skips the whole chain. The sub grid
        // binds one match line per entry in mColumn.item and hides the divider on the first line
        // (pos 0). match_mSpot shows for scheme types 1 and 2 or for an empty match list, while
        // nineText shows only for type 4. mResults appears when enableRefund is 1. The selection
        // states of isFollowed and mTargetIcon mirror followStatus == 1 and targetStatus().
        helper?.setViewVisible(R.id.mLabeled, item.isShowLab)
            ?.setText(R.id.tvUserName, mColumn?.expertUserInfo?.userInfo?.userName.orEmpty())
            ?.setText(R.id.mTitle, mColumn?.expertRecommendInfo?.recommendTitle)
            ?.setText(R.id.mRecent,lasTenTime)
            ?.setViewVisible(R.id.mRecent,lasTenTime.isNotEmpty())
            ?.setText(R.id.mVipFree, lookPrice)
            ?.setImageRes(R.id.mVipFreeIcon, saleIcon)
            ?.setText(
                R.id.correctRadio,
                JssSpannableString(mContext,modelName)
                    .first(winningPercentage)
                    .size(16)
                    .bold()
            )
            ?.setSubGirdViewAdapter(
                R.id.mListView,
                mColumn?.item,
                R.layout.ball_world_match_line_item
            ) { holder: XQuickViewHolder?, bean: ItemColumn?,pos ->
                holder
                    ?.setText(R.id.mMatchTile, matchTile(bean))
                    ?.setText(R.id.mTeamMatch, recommendDetails(bean))
                    ?.setVisible(R.id.mLine,pos>0)
            }
            ?.setViewVisible(
                R.id.match_mSpot,
                ( mColumn?.expertRecommendInfo?.schemeType == 1 || mColumn?.expertRecommendInfo?.schemeType == 2) || mColumn?.item?.isEmpty() == true
            )
            ?.setText(R.id.nineText,JssSpannableString(mContext, nineLabel.plus(mColumn?.expertRecommendInfo?.recommendTitle))
                .first(nineLabel)
                .textColor(com.example.arouter.R.color.color_green)
            )
            ?.setViewVisible(R.id.nineText,mColumn?.expertRecommendInfo?.schemeType == 4)
            ?.setText(
                R.id.mPushTime,
                AppCommonUtils.getNewsPublishTime(
                    mColumn?.expertRecommendInfo?.createTime() ?: 0L
                )
            )
            ?.setImageNetUrl(
                R.id.mUserAvatar,
                mColumn?.expertUserInfo?.userInfo?.userFaceUrl,
                GlideOptions().placeholder(UserInfoManger.userIconDefault())
            )
            ?.setText(R.id.mResults, "| 不中全返")
            ?.setViewVisible(R.id.mResults, mColumn?.expertRecommendInfo?.enableRefund == 1)
            //是否关注
            ?.setViewSelect(R.id.isFollowed,mColumn?.expertUserInfo?.userInfo?.followStatus == 1)
            ?.setViewSelect(R.id.mTargetIcon,mColumn?.targetStatus() == true)
            //详情
            ?.setViewClick(R.id.mPanel) {
                // The panel click opens the detail without the debounce check that the avatar and
                // follow clicks use.
                toDetail(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setViewClick(R.id.mUserAvatar) {
                // DebouncingUtils.isValid drops rapid repeat clicks on the same view, but the
                // click is still reported to SensorsDataAutoTrackHelper either way.
                if (DebouncingUtils.isValid(it)){
                    toAuthorDetail(item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setViewClick(R.id.follow_status) {
                if (DebouncingUtils.isValid(it)){
                    toFollow(item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

        //连红
        val tvTagContinuity = helper?.getView<TextView>(R.id.mLianHong)
        val tvTagContinuityHistory = helper?.getView<TextView>(R.id.mLianHongHistory)
        // The current streak wins when it is at least 3; otherwise the historical streak is shown
        // if it is at least 3, and otherwise both views are hidden. For example, tag "2" with
        // history "5" shows only mLianHongHistory with "5连红".
        if (tag.isNotEmpty() && tag.toIntValue() != 0 && tag.toIntValue() >= 3) {
            tvTagContinuity.visible()
            tvTagContinuityHistory.gone()
            tvTagContinuity?.text = "${tag}连红"
        } else {
            tvTagContinuity.gone()
            if (historyContinuity.isNotEmpty() && historyContinuity.toIntValue() != 0 && historyContinuity.toIntValue() >= 3){
                tvTagContinuityHistory.visible()
                tvTagContinuityHistory?.text = "${historyContinuity}连红"
            }else{
                tvTagContinuityHistory.gone()
            }
        }
    }

    /**
     * 关注
     */
    private fun toFollow(item: BallWordV2Model){
        // After the follow request, the callback passes its result to item.onSetStatus as a string
        // and then rebinds the row at the position saved by convert.
        HandleConcernCallHelper.getHolder()
            .addConcernExpert(item) {
                item.onSetStatus(it.toString())
                adapter?.notifyItemChanged(item.uiPost)
            }
    }

    /**
     * 专家详情
     */
    private fun toAuthorDetail(item: BallWordV2Model){
        val mColumn = item.mColumn
        val userId: String? = mColumn?.expertUserInfo?.userInfo?.userId
        // Navigation happens only while the adapter has an attached fragment; otherwise the click
        // does nothing. SCHEME_TYPE defaults to 1 when the recommendation or its scheme type is
        // missing.
        val fragment = adapter?.attachFragment
        if (fragment != null) {
            startNavigation(
                ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                    .withString("USE_ID",userId)
                    .withInt("PAGE_TYPE", 400)
                    .withInt("SCHEME_TYPE",item.mColumn?.expertRecommendInfo?.schemeType ?: 1)
                ,
                fragment
            )
        }
    }


    /**
     * 方案详情
     */
    private fun toDetail(item: BallWordV2Model) {
        // Without a token, the user sees a toast and a login request, but only when a fragment is
        // attached. The method returns in both cases, so no detail page opens.
        if (CacheUtils.getToken().isEmpty()) {
            val fragment = adapter?.attachFragment
            if (fragment != null) {
                normalShortToast(context, "请先登录")
                OauthUtils.getInstance(fragment).getLoginToken()
            }
            return
        }
        val mColumn = item.mColumn
        val scanInfo: ExpertRecommendInfo? = mColumn?.expertRecommendInfo
        LogUtils.d("schemeType", "schemeType ${scanInfo?.schemeType}")
        // Types 1 and 2 build the page URL with schemeDetails and type 4 with nineRen, and both
        // open the same web route titled 方案详情. Any other or null type does nothing. mColumn is
        // non-null in these branches because the schemeType was read through it.
        when (scanInfo?.schemeType) {
            //单关、双关
            1, 2 -> {
                val fragment = adapter?.attachFragment
                if (fragment != null) {
                    val sourceUrl = schemeDetails(mColumn!!.programmeId())
                    startNavigation(
                        ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                            .withBundle(
                                "ballWorldWebBundle", bundleOf(
                                    "ballWorldWebTitle" to "方案详情"
                                    , "ballWorldWebPath" to sourceUrl
                                )
                            ),
                        fragment
                    )
                }
            }
            //九人组
            4 -> {
                val fragment = adapter?.attachFragment
                if (fragment != null) {
                    val sourceUrl: String = nineRen(mColumn!!.programmeId())
                    startNavigation(
                        ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                            .withBundle(
                                "ballWorldWebBundle", bundleOf(
                                    "ballWorldWebTitle" to "方案详情"
                                    , "ballWorldWebPath" to sourceUrl
                                )
                            ),
                        fragment
                    )
                }
            }
        }
    }


    /**
     * 推荐比赛信息
     */
    private fun matchTile(mColumn: ItemColumn?): String = buildString {

        val sGameMode = mColumn?.match

        // A missing match uses time 0. The line reads date, time and competition, each followed by
        // a tab, where %tm/%td gives a zero-padded month/day and %tR a 24-hour HH:MM, both in the
        // default time zone. A null competition is appended as "null".
        val time = sGameMode?.matchTimer() ?: 0L
        append(matchDate(time))
            .append("\t")
            .append(matchTime(time))
            .append("\t")
            .append(sGameMode?.competition())
            .append("\t")
    }

    //主队 VS 客队
    fun recommendDetails(mColumn: ItemColumn?): String = buildString {
        val sGameMode = mColumn?.match
        // The home and away names are joined with "VS" and no spaces; a missing match yields
        // "nullVSnull".
        append("${sGameMode?.homeName()}VS${sGameMode?.wayName()}")
    }

    //比赛开始时间
    private fun matchTime(millis: Long) =
        String.format(Locale.getDefault(), "%tR", millis)

    //比赛日期
    private fun matchDate(millis: Long) =
        String.format(Locale.getDefault(), "%tm/%td", millis, millis)
}
