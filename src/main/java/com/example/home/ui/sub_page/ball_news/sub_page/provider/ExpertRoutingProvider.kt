/*
 * Binds one expert recommendation card in a multi-type football news list and routes taps from it.
 * The adapter picks this provider by the view type that ExpertRouting declares, then convert casts
 * the wrapped entity to ExpertRouting and fills the card's views through one chained holder call.
 * saleTag and saleTagColor build the price badge, and recommendDetails builds the match line. A
 * tap on the whole item opens the scheme detail web page and a tap on the avatar opens the author
 * profile; both navigate only when the adapter has an attached fragment.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.annotation.SuppressLint
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.ExpertRecommendInfo
import com.example.arouter.model.commone.ExpertRouting
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.Item
import com.example.arouter.utils.rViewBackgroundColor
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.global.AppGlobals
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.PixUtils
import com.example.home.R

import java.util.Locale

class ExpertRoutingProvider : JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {
    /**
     * Ties this provider to the view type id from ExpertRouting, which is what makes the later
     * casts hold.
     */
    override fun getItemViewType(): Int {
        return ExpertRouting.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.expert_routing_provider
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<FootballNewsEntity>
    ) {

        // Throws ClassCastException for any other entity type, so it depends on getItemViewType
        // matching the data.
        val expertRouting = item.entity as ExpertRouting

        // Any of these may be null; later text falls back to empty strings or the default avatar
        // placeholder.
        val mExpertInfo = expertRouting.expertUserInfo?.expertInfo ?: null
        val userInfo = expertRouting.expertUserInfo?.userInfo ?: null
        val mRecommend = expertRouting.expertRecommendInfo ?: null

        val continuityS = mExpertInfo?.tagContinuity ?: ""

        val expertWinningInfo = mRecommend?.expertWinning.toString()
        val bugTotal = mRecommend?.bugTotal() ?: ""
        val rateReturn = "${mRecommend?.rateReturn}%"
        // A missing createTime becomes 0 millis, the epoch, and TimeUtils describes its span
        // relative to the current time.
        val creatTime = TimeUtils.getFriendlyTimeSpanByNow(mRecommend?.createTime() ?: 0)
        val lotteryTypeName = expertRouting.lotteryTypeName()



        // The setters return a nullable holder, so the chain uses ?. and skips every later call if
        // one step returns null.
        helper?.let { helper ->
            helper
                .setText(
                    R.id.mResults, JssSpannableString(
                        AppGlobals.getApplication(),
                        "${continuityS}连红\t|\t${mExpertInfo?.tagAchievement}"
                    )
                        .first(continuityS)
                        .bold()
                        .size(16)
                )
                ?.setText(R.id.expertName, userInfo?.userName)
                ?.setImageNetUrl(
                    R.id.mAvatar,
                    userInfo?.userFaceUrl,
                    GlideOptions()
                        .placeholder(UserInfoManger.userIconDefault())
                )
                ?.setViewClick(R.id.mAvatar) {
                    // Avatar clicks are wired here and navigate separately from the whole-item
                    // click handled in onClick.
                    toAuthorCenter(expertRouting)
                }
                ?.rViewBackgroundColor(R.id.payCondition, saleTagColor(mRecommend))
                ?.setText(R.id.payCondition, saleTag(mRecommend))
                ?.setText(
                    R.id.mCorrect, JssSpannableString(
                        AppGlobals.getApplication(), "$expertWinningInfo\n准确率%"
                    ).first(expertWinningInfo)
                        .bold()
                        .size(24)
                        .first("准确率%")
                        .size(10)
                )
                ?.setText(
                    R.id.recommendTitle, JssSpannableString(
                        AppGlobals.getApplication(),
                        "[情报]" + " " + mRecommend?.recommendTitle
                    )
                        .first("[情报]")
                        .textColor(com.example.arouter.R.color.color_orange2)
                )

                ?.setText(
                    R.id.recommendDetails,
                    recommendDetails(item = expertRouting.item, mRecommend)
                )

                ?.setText(
                    R.id.bugTotal, JssSpannableString(
                        AppGlobals.getApplication(), "${bugTotal}${"\t人购买"}"
                    )
                        .first(bugTotal)
                        .textColor(com.example.arouter.R.color.color_deep_red3)
                )
                ?.setText(
                    R.id.rateReturn, JssSpannableString(
                        AppGlobals.getApplication(), "$rateReturn${"\t回报率"}"
                    ).first(rateReturn)
                        .textColor(com.example.arouter.R.color.color_deep_red3)
                )
                ?.setText(R.id.schemeType, mRecommend?.scheme() ?: "")
                ?.setText(R.id.timeSchemeType1, creatTime)
                ?.setText(
                    R.id.matchStatus, JssSpannableString(
                        AppGlobals.getApplication(), lotteryTypeName
                    ).first(expertRouting.lotteryTypeName())
                        .textColor(com.example.arouter.R.color.color_EC7323)
                )
        }
    }

    /**
     * Uses the same saleType codes as saleTag, so badge colour and label stay paired: 1 main
     * colour, 2 deep red, 3 orange, and anything else or a null recommendation transparent.
     */
    @ColorRes
    private fun saleTagColor(mRecommend: ExpertRecommendInfo?) = when (mRecommend?.saleType) {
        1 -> com.example.arouter.R.color.app_main_color
        2 -> com.example.arouter.R.color.color_deep_red3
        3 -> com.example.arouter.R.color.color_EC7323
        else -> android.R.color.transparent
    }

    /**
     * Case 3 shows the price followed by a star that the span swaps for a 16dp ball icon; for
     * example, a salePriceUser of 58 gives "58\t★" with the star drawn as the image.
     */
    private fun saleTag(mRecommend: ExpertRecommendInfo?): CharSequence = when (mRecommend?.saleType) {
        1 -> {
            "限时免费"
        }
        2 -> {
            "M+会员免费"
        }
        3 -> {
            // The !! is reached only when saleType matched 3, which requires mRecommend to be
            // non-null.
            JssSpannableString(
                AppGlobals.getApplication(), "${mRecommend!!.salePriceUser}${"\t★"}"
            ).first("★")
                .addImgCenter(R.mipmap.ball_icon, PixUtils.dp2px(16))
        }
        else -> {
            ""
        }
    }


    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: FootballNewsEntityWrapper<FootballNewsEntity>,
        position: Int
    ) {
        // super runs first so the base provider's click handling happens before navigation.
        super.onClick(helper, view, data, position)

        val expertRouting = data.entity as ExpertRouting

        // DebouncingUtils.isValid rejects repeat clicks on the same view within its debounce
        // window, so a double tap opens only one page.
        if (DebouncingUtils.isValid(view)) {
            toBallWorld(item = expertRouting)
        }
    }

    //方案详情路由
    private fun toBallWorld(item: ExpertRouting?) {
        // Nothing happens when the adapter or its attached fragment is null.
        adapter?.attachFragment?.let { mFragment ->

            val ballWorldWebBundle = bundleOf(
                "ballWorldWebTitle" to "方案详情",
                "ballWorldWebPath" to schemeDetails(item?.programmeId().toString())
            )

            // The title and path travel together, nested in one bundle under the key
            // ballWorldWebBundle.
            val postcard = ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle("ballWorldWebBundle", ballWorldWebBundle)
            postcard.startNavigation(mFragment)
        }
    }

    //作者主页路由
    private fun toAuthorCenter(item: ExpertRouting) {
        adapter?.attachFragment?.let { mFragment ->
            val mRouting = ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", item.expertUserInfo?.userInfo?.userId)
            mRouting.startNavigation(mFragment)
        }
    }

    /**
     * Only the first item's match is used, giving date, competition, "home VS away" and clock time
     * separated by tabs. With no items, it falls back to the recommendation's own details text, or
     * to empty.
     */
    private fun recommendDetails(item: List<Item>?, recommendInfo: ExpertRecommendInfo?): String {

        return StringBuilder().apply {

            if (!item.isNullOrEmpty()) {

                val match = item[0].match

                // A null match or timer gives 0, so the date and time shown are those of the epoch
                // in the device time zone.
                val matchTimer = match?.matchTimer() ?: 0L

                append(matchDate(matchTimer))

                append("\t")

                append(match?.competition())

                append("\t")

                append("${match?.homeName()}VS${match?.wayName()}")

                append("\t")

                append(matchTime(matchTimer))
            } else {
                append(recommendInfo?.recommendDetails ?: "")
            }

        }.toString()
    }

    private fun matchDate(millis: Long): String {
        // Each of %tm and %td consumes its own argument, so millis is passed twice; the result is
        // a zero-padded month and day such as 05-09.
        return String.format(Locale.getDefault(), "%tm-%td", millis, millis)
    }

    private fun matchTime(millis: Long): String {
        // %tR formats 24-hour hours and minutes, so 7:45 pm shows as 19:45.
        return String.format(Locale.getDefault(), "%tR", millis)
    }
}
