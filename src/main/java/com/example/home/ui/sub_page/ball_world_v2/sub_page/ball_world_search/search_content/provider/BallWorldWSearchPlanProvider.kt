/*
 * Renders one plan entry among search results and routes its taps. convert treats the item as a
 * SearchContentPlan and stores its adapter position in uiPos. It picks the hit rate, recent-hit
 * text and streak tags by schemeType (1, 2 or 4) and fills the row in one chained holder call.
 * Taps on the panel, avatar and follow button pass a debounce check, then go to toDetail, toExpert
 * or toFollow. toFollow's callback relies on the uiPos set here to redraw the row, and navigation
 * only happens while the adapter has an attached fragment.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.provider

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
import com.example.framework.utils.normalShortToast
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ItemColumn
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model.SearchContentModel
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model.SearchContentPlan
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Locale

/**
 * Description: 方案
 */
class BallWorldWSearchPlanProvider :
    JssBaseItemProvider<SearchContentModel, JssBaseViewHolder>() {
    /**
     * Rows reporting view type SearchContentModel.planType are rendered by this provider.
     */
    override fun getItemViewType(): Int = SearchContentModel.planType
    override fun getLayoutId(): Int = R.layout.ball_world_w_search_plan_provider

    /**
     * The cast assumes every row that reports planType is a SearchContentPlan; any other model
     * type throws ClassCastException here.
     */
    override fun convert(helper: JssBaseViewHolder?, item: SearchContentModel) {
        (item as SearchContentPlan).run {
            // Kept on the item so the follow callback in toFollow can call notifyItemChanged on
            // this row; it falls back to 0 when no holder is given.
            uiPos = helper?.layoutPosition ?: 0
            // Only scheme types 1, 2 and 4 have a rate field, and any other type shows "0". For
            // example, schemeType 2 with winningTwo "65" gives "65", shown as "65%" above the
            // label.
            val correctRate: String = when (expertRecommendInfo?.schemeType) {
                1 -> expertInfo?.winningSingle.toIntValue().toString()
                2 -> expertInfo?.winningTwo.toIntValue().toString()
                4 -> expertInfo?.winningNine.toIntValue().toString()
                else -> "0"
            }
            // Empty text for an unknown type or a null field, which also hides mRecent in the
            // chain below.
            val recentlyHit: String = when (expertRecommendInfo?.schemeType) {
                1 -> expertInfo?.recentlyHitSingle
                2 -> expertInfo?.recentlyHitTwo
                4 -> expertInfo?.recentlyHitNine
                else -> ""
            } ?: ""
            // Bracketed count that prefixes the title in nineText and is coloured green, e.g.
            // sfcNum 14 gives "[14]". That view is shown only for schemeType 4.
            val sfcText = "[${expertRecommendInfo?.sfcNum}]"
            // Each setter returns the holder, so a null helper skips the whole chain. In the match
            // list, each line sets the match title and team pair, and the divider mLine is hidden
            // on the first line (position 0).
            helper?.setText(R.id.mRecent, recentlyHit)
                ?.setViewVisible(R.id.mRecent, recentlyHit.isNotEmpty())
                ?.setImageNetUrl(
                    R.id.mUserAvatar,
                    userInfo?.userFaceUrl,
                    GlideOptions().placeholder(UserInfoManger.userIconDefault())
                )
                ?.setText(R.id.tvUserName, userInfo?.userName)
                ?.setViewSelect(R.id.isFollowed, userInfo?.followStatus == 1)
                ?.setText(R.id.mTitle, expertRecommendInfo?.recommendTitle ?: "")
                ?.setText(
                    R.id.correctRadio,
                    JssSpannableString(context, "$correctRate%\n准确率")
                        .first(correctRate)
                        .bold()
                        .size(18)
                )
                ?.setListViewAdapter(R.id.mListView, this.item,
                    R.layout.ball_world_match_line_item
                ) { itemHelper, mColumn, position ->
                    itemHelper?.setText(R.id.mMatchTile, matchTile(mColumn))
                        ?.setText(R.id.mTeamMatch, recommendDetails(mColumn))
                        ?.setVisible(R.id.mLine, position > 0)
                }?.setViewVisible(
                    R.id.match_mSpot,
                    expertRecommendInfo?.schemeType == 1 || expertRecommendInfo?.schemeType == 2
                )
                ?.setText(
                    R.id.nineText,
                    JssSpannableString(context, sfcText + expertRecommendInfo?.recommendTitle)
                        .first(sfcText)
                        .textColor(com.example.arouter.R.color.color_green)
                )?.setViewVisible(R.id.nineText, expertRecommendInfo?.schemeType == 4)
                ?.setText(
                    R.id.mPushTime,
                    AppCommonUtils.getNewsPublishTime(expertRecommendInfo?.createTime() ?: 0L)
                )
                ?.setText(
                    R.id.mResults,
                    "| 不中全返"
                )?.setViewVisible(R.id.mResults, expertRecommendInfo?.enableRefund == 1)
                ?.setText(
                    R.id.mVipFree,
                    when (expertRecommendInfo?.saleType) {
                        // saleType 3 shows the user price as plain text; any value other than 1–3
                        // leaves the label empty.
                        1 -> "免费"
                        2 -> "会员免费"
                        3 -> expertRecommendInfo?.salePriceUser.toString()
                        else -> ""
                    }
                )?.setImageRes(
                    R.id.mVipFreeIcon,
                    when (expertRecommendInfo?.saleType) {
                        // The icon follows the same saleType cases as the label above, and unknown
                        // types get the empty drawable so a reused row keeps no stale icon.
                        1 -> com.example.arouter.R.drawable.ic_plan_free_icon
                        2 -> com.example.arouter.R.mipmap.member_super_charge_lab_icon
                        3 -> R.mipmap.ball_icon
                        else -> com.example.arouter.R.drawable.empty_v
                    }
                )?.setViewClick(R.id.mPanel) {
                    // DebouncingUtils.isValid drops rapid repeat taps on the same view; the
                    // tracking call below still runs for every tap, including dropped ones.
                    if (DebouncingUtils.isValid(it)) {
                        // this is the SearchContentPlan from run, the same object as item.
                        toDetail(this)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }?.setViewClick(R.id.mUserAvatar) {
                    if (DebouncingUtils.isValid(it)) {
                        toExpert(this)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }?.setViewClick(R.id.follow_status) {
                    if (DebouncingUtils.isValid(it)) {
                        toFollow(item)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

            // Current winning-streak count for the row's scheme type, empty for other types or
            // null fields.
            val continuity: String = when (expertRecommendInfo?.schemeType) {
                1 -> expertInfo?.tagContinuity
                2 -> expertInfo?.tagContinuityTwo
                4 -> expertInfo?.tagContinuityNine
                else -> ""
            } ?: ""
            // Past streak count, shown only when the current streak does not qualify.
            val continuityHistory: String = when (expertRecommendInfo?.schemeType) {
                1 -> expertInfo?.tagContinuityHistory
                2 -> expertInfo?.tagContinuityTwoHistory
                4 -> expertInfo?.tagContinuityNineHistory
                else -> ""
            } ?: ""

            // These two views are set directly rather than through the chain, and both branches
            // below set each view's visibility so a recycled row keeps no streak tag from its last
            // item.
            val mLianHong = helper?.getView<TextView>(R.id.mLianHong)
            val mLianHongHistory = helper?.getView<TextView>(R.id.mLianHongHistory)
            // A streak is shown only at 3 or more. For example, continuity "2" with history "5"
            // hides mLianHong and shows "5连红" in mLianHongHistory; if neither reaches 3, both are
            // hidden.
            if (continuity.isNotEmpty() && continuity.toIntValue() != 0 && continuity.toIntValue() >= 3) {
                mLianHong?.visible()
                mLianHongHistory?.gone()
                mLianHong?.text = "${continuity}连红"
            } else {
                mLianHong?.gone()
                if (continuityHistory.isNotEmpty() && continuityHistory.toIntValue() != 0 && continuityHistory.toIntValue() >= 3) {
                    mLianHongHistory?.visible()
                    mLianHongHistory?.text = "${continuityHistory}连红"
                } else {
                    mLianHongHistory?.gone()
                }
            }
        }
    }

    private fun toFollow(item: SearchContentPlan) {
        // When the request returns, its status is set from the result and the row at uiPos is
        // redrawn.
        HandleConcernCallHelper.holder.addConcernExpert(item) {
            // The callback result is passed to the item as a string before the redraw.
            item.onSetStatus(it.toString())
            adapter?.notifyItemChanged(item.uiPos)
        }
    }

    /**
     * Opens the author profile with the expert's userId and PAGE_TYPE 400; nothing happens without
     * an attached fragment.
     */
    private fun toExpert(mItem: SearchContentPlan) {
        val userId = mItem.expertInfo?.userId
        adapter?.attachFragment?.also {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", userId)
                .withInt("PAGE_TYPE", 400)
                .startNavigation(it)
        }
    }

    // 进入方案详情
    private fun toDetail(mItem: SearchContentPlan) {
        // An empty cached token counts as logged out, so a toast and the login flow run instead of
        // navigation, both only when a fragment is attached.
        if (CacheUtils.getToken().isEmpty()) {
            adapter?.attachFragment?.also {
                context.normalShortToast("请先登录")
                OauthUtils.getInstance(it).getLoginToken()
            }
        } else {
            mItem.expertRecommendInfo?.let {
                // Types 1 and 2 and type 4 open the same route with the same bundle keys, and only
                // the page path differs (schemeDetails or nineRen of recommendId); other types do
                // nothing.
                when (it.schemeType) {
                    1, 2 -> adapter?.attachFragment?.also { fragment ->
                        ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").apply {
                            withBundle(
                                "ballWorldWebBundle", bundleOf(
                                    "ballWorldWebTitle" to "方案详情",
                                    "ballWorldWebPath" to schemeDetails(it.recommendId)
                                )
                            )
                        }.startNavigation(fragment)
                    }
                    4 -> adapter?.attachFragment?.also { fragment ->
                        ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                            .apply {
                                withBundle(
                                    "ballWorldWebBundle", bundleOf(
                                        "ballWorldWebTitle" to "方案详情",
                                        "ballWorldWebPath" to nineRen(it.recommendId)
                                    )
                                )
                            }
                            .startNavigation(fragment)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 推荐串关场次
     */
    fun recommendDetails(mColumn: ItemColumn?): String {
        // Joins the home and away names around "VS", e.g. "A" and "B" give "AVSB"; a null match
        // gives "nullVSnull" through the string template.
        val builder = StringBuilder()
        val match = mColumn?.match
        builder.append("${match?.homeName()}VS${match?.wayName()}")
        return builder.toString()
    }

    /**
     * 赛事时间、赛事名称
     */
    private fun matchTile(mColumn: ItemColumn?): String {
        val builder = StringBuilder()
        val match = mColumn?.match
        // A missing match or time becomes 0, so the date and time show the epoch start in the
        // device time zone.
        val matchTimer = match?.matchTimer() ?: 0L
        // Builds "MM/dd<tab>HH:mm<tab>competition<tab>", trailing tab included, e.g.
        // "03/15\t19:30\tLeague\t".
        builder.append(matchDate(matchTimer))
            .append("\t")
            .append(matchTime(matchTimer))
            .append("\t")
            .append(match?.competition())
            .append("\t")
        return builder.toString()
    }

    /**
     * %tR formats the millis as 24-hour "HH:MM".
     */
    private fun matchTime(millis: Long): String = String.format(Locale.getDefault(), "%tR", millis)

    /**
     * millis is passed twice because %tm and %td each consume their own argument, giving a
     * two-digit month and day such as "03/15".
     */
    private fun matchDate(millis: Long): String =
            String.format(Locale.getDefault(), "%tm/%td", millis, millis)
}
