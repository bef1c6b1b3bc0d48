/*
 * Renders one AI match-analysis card and handles its two actions. convert unwraps the wrapper's
 * entity as an AIModel and fills in team names with rankings, kickoff time, the score once kickoff
 * has passed, three optional number fields, a follow clock, the watcher count and the match count.
 * Tapping the clock calls toConcern, which flips the model's userId between "0" and "1", redraws
 * the row at once and then posts the new status to the server. Tapping the card routes to the web
 * page for the match.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.arouter.dataDetails
import com.example.arouter.model.commone.AIModel
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.utils.LabShapeText
import com.example.framework.ext.loadSizeImg
import com.example.framework.extentions.startNavigation
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.normalShortToast
import com.example.home.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * AI分析源类型
 */
class AIProvider :
    JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {

    override fun getItemViewType(): Int = AIModel.onItemType()

    override fun getLayoutId(): Int = R.layout.ai_provider

    override fun convert(
        helper: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<FootballNewsEntity>
    ) {
        // Items without an entity render nothing. An entity of any class other than AIModel throws
        // on the cast.
        val footballNewsEntity = item.entity ?: return
        val mEntity = footballNewsEntity as AIModel
        helper?.findView22<LabShapeText>(R.id.title)?.setPaintColor(mEntity.primaryColorValue())
        val mHomeName = mEntity.homeShortNameZh
        // The ranking is wrapped in brackets and padded with tabs so the spans below can style it
        // apart from the name. For ranking 5 the text is the name, a tab, [5] and a tab.
        val mHomeScore = "\t[${mEntity.homeRanking}]\t"

        val mAwayName = mEntity.awayShortNameZh
        val mAwayScore = "\t[${mEntity.awayRanking}]\t"
        // Positive once the current time is past the match time. For example, a match time 1,000
        // ms in the past gives 1000 > 0, which shows the score.
        val isOver = System.currentTimeMillis() - mEntity.matchTimeLong() > 0
        // Each team text is styled in two spans: the name black, bold, size 14, and the ranking
        // gray, size 12. The three number fields are hidden when null or empty, and the clock is
        // tinted gray when userId is "0" and green otherwise.
        helper?.setText(R.id.title, mEntity.shortNameZh)
            ?.setText(
                R.id.homeName,
                JssSpannableString(AppGlobals.application, mHomeName + mHomeScore)
                    .first(mHomeName).textColor(com.example.arouter.R.color.black).bold().size(14)
                    .first(mHomeScore).textColor(com.example.arouter.R.color.color_txt_gray2).size(12)
            )
            ?.setText(R.id.time, mEntity.matchTimeShort())
            ?.setText(
                R.id.wayName,
                JssSpannableString(AppGlobals.application, mAwayName + mAwayScore)
                    .first(mAwayName).textColor(com.example.arouter.R.color.black).bold().size(14)
                    .first(mAwayScore).textColor(com.example.arouter.R.color.color_txt_gray2).size(12)
            )?.setText(
                R.id.mScore,
                "${mEntity.score(true)}-${mEntity.score(false)}"
            )?.setViewVisible22(R.id.mScore, isOver)
            ?.setText(R.id.labeled, if (mEntity.isFree()) "免费" else "每日必中")
            ?.setText(R.id.beiDan, mEntity.numBd)
            ?.setText(R.id.zhouWu, mEntity.numJc)
            ?.setText(R.id.shenFuCai, mEntity.numSf)?.setViewVisible(
                R.id.beiDan,
                (mEntity.numBd ?: "").isNotEmpty()
            )?.setViewVisible(
                R.id.zhouWu,
                (mEntity.numJc ?: "").isNotEmpty()
            )?.setViewVisible(
                R.id.shenFuCai,
                (mEntity.numSf ?: "").isNotEmpty()
            )
            ?.setImageColorFilter(
                R.id.mClock,
                if ("0" == mEntity.userId) R.color.gray_900 else com.example.arouter.R.color.color_green
            )
            ?.setViewClick(R.id.mClock) {
                // layoutPosition is read when the tap happens, so it reflects where the row sits
                // at click time, not at bind time.
                toConcern(mEntity, helper.layoutPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }?.setText(
                R.id.mWatched,
                JssSpannableString(
                    AppGlobals.application,
                    "${item.outerData?.clickTotal} 人观看"
                ).first(item.outerData?.clickTotal.toString()).bold()
                    .textColor(com.example.arouter.R.color.color_deep_red1)
            )?.loadSizeImg(R.id.homeAvatar, mEntity.homeLogo)
            ?.loadSizeImg(R.id.wayAvatar, mEntity.awayLogo)
            ?.setText(
                R.id.clue, JssSpannableString(
                    AppGlobals.application,
                    "初市匹配场次\t${mEntity.matchingBcount}"
                )
                    .first("${mEntity.matchingBcount}").bold()
                    .textColor(com.example.arouter.R.color.app_main_color_2)
                    .size(14)
            )?.setText(R.id.statusTv, mEntity.value)
    }

    private fun toConcern(mEntity: AIModel, position: Int) {
        // userId serves as the follow flag here. "0" becomes status 1 and any other value becomes
        // 0, so "0" turns into "1" and the clock turns green.
        val userId = if ("0" == mEntity.userId) 1 else 0
        mEntity.userId = userId.toString()
        // The row is redrawn before the request, so convert re-tints the clock from the new userId
        // at once. The failure and error callbacks only show a toast and leave the flipped value
        // in place.
        getAdapter()?.notifyItemChanged(position)
        RestClient.builder(DataConvert())
            .url("/app/matchWrite/userFollowMatch")
            .params("id", mEntity.id)
            .params("matchSportType", 2)
            .params("status", userId)
            .paramsJsonRaw()
            .success(object : ISuccess<String> {
                // Success does nothing further, because the model and the row were already updated
                // above.
                override fun onSuccess(response: String?) {

                }
            })
            .failure(object : IFailure {
                override fun onFailure() {
                    normalShortToast(AppGlobals.application, "发送失败")
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                    normalShortToast(AppGlobals.application, msg)
                }
            })
            .build()
            .post()
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: FootballNewsEntityWrapper<FootballNewsEntity>,
        position: Int
    ) {
        // The base handler runs first. Navigation follows only when the wrapper has an entity and
        // the adapter has an attached fragment.
        super.onClick(helper, view, data, position)
        val footballNewsEntity = data.entity ?: return
        val mEntity = footballNewsEntity as AIModel
        getAdapter()?.attachFragment?.let {
            // Opens the web route with a details path built from otherMatchId and an empty title
            // in the bundle.
            ARouter.getInstance()
                .build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle", bundleOf(
                        "ballWorldWebPath" to dataDetails(
                            mEntity.otherMatchId.toString(), true
                        ),
                        "ballWorldWebTitle" to ""
                    )
                )
                .startNavigation(it)
        }
    }

}
