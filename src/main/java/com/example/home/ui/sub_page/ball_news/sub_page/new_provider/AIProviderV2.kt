/*
 * Binds one match-recommendation row of a multi-type news list. It casts the shared list item to
 * AIModel and fills in team names, avatars, kickoff time, the score or a VS placeholder,
 * betting-number tags and the viewer and match counts. Several views are tinted with a colour
 * chosen by the entity's type. The clock view calls toConcern, which flips the entity's follow
 * flag locally, redraws the row and posts the new state. Tapping the row opens a web detail page
 * through ARouter, but only while the adapter has an attached fragment.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.arouter.dataDetails
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.AIModel
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.startNavigation
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.normalShortToast
import com.example.home.R
import com.ruffian.library.widget.RFrameLayout
import com.ruffian.library.widget.RTextView

class AIProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {
    /**
     * The adapter sends items to this provider by matching this view type, and the cast in convert
     * depends on that match.
     */
    override fun getItemViewType() = AIModel.onItemType()
    override fun getLayoutId() = R.layout.ai_provider_v2
    override fun convert(helper: JssBaseViewHolder?, item: BallNewsListModelController) {
        // This is an unchecked cast, so any non-AIModel item routed here throws
        // ClassCastException.
        val mEntity = item as AIModel

        val homeNameZh = mEntity.homeNameZh // 主队名称
        val awayNameZh = mEntity.awayNameZh // 客队名称
        // The result is used as epoch milliseconds, both for the displayed time and for the timeBo
        // comparison.
        val matchTimeLong = MyDateUtils.millis(mEntity.matchTimeLong)


          // This is true when kickoff is now or still ahead. For example, kickoff 20:00 with the
          // clock at 19:59 gives -60000 ms, so the score shows VS and the status and score text
          // stay black rather than green.
          val  timeBo = (System.currentTimeMillis() - matchTimeLong) <= 0


        helper?.setText(
            R.id.homeName, JssSpannableString(AppGlobals.application, "$homeNameZh")
                .first(homeNameZh).textColor(com.example.arouter.R.color.black).bold().size(14).first("")
                .textColor(com.example.arouter.R.color.color_txt_gray2).size(12)
        )?.setText(
            R.id.time, TimeUtils.millis2String(matchTimeLong, "yy/MM/dd HH:mm:ss")
        )?.setText(
            R.id.wayName, JssSpannableString(AppGlobals.application, "$awayNameZh")
                .first(awayNameZh).textColor(com.example.arouter.R.color.black).bold().size(14).first("")
                .textColor(com.example.arouter.R.color.color_txt_gray2).size(12)
        )
            ?.setText(
                R.id.mScore,
                if (timeBo) "VS" else "${mEntity.score(true)}-${mEntity.score(false)}"
            )?.setText(
                R.id.labeled, when (mEntity.type) {
                    // Types 1 and 2 get their own labels and every other value falls through to
                    // the last one; the same type also picks the colour in bgColor.
                    1 -> "限免"
                    2 -> "每日推荐"
                    else -> "M会员"
                }
            )?.setText(
                R.id.beiDan, mEntity.numBd
            )?.setText(
                R.id.zhouWu, mEntity.numJc
            )?.setText(
                R.id.shenFuCai, mEntity.numSf
            )?.setViewVisible(
                R.id.beiDan, mEntity.numBd.isNotEmpty()
            )?.setViewVisible(
                R.id.zhouWu, mEntity.numJc.isNotEmpty()
            )?.setViewVisible(
                R.id.shenFuCai, mEntity.numSf.isNotEmpty()
            )?.setImageColorFilter(
                R.id.mClock,
                if ("0" == mEntity.userId) com.example.arouter.R.color.color_green else R.color.gray_900
            )?.setViewVisible22(R.id.mClock, false)
            ?.setViewClick(R.id.mClock) { toConcern(mEntity, helper.layoutPosition) }
            ?.setText(
                R.id.mWatched, JssSpannableString(
                    AppGlobals.application, "${mEntity.userCounts} 人观看"
                ).first(mEntity.userCounts.toString()).bold().textColor(com.example.arouter.R.color.color_orange2)
            )
            ?.setImageNetUrl(R.id.homeAvatar, mEntity.homeLogo, UserInfoManger.matchGroupAvatarDefault())
            ?.setImageNetUrl(R.id.wayAvatar, mEntity.awayLogo, UserInfoManger.matchGroupAvatarDefault())
            ?.setText(
                R.id.clue, JssSpannableString(
                    AppGlobals.application, "初市匹配场次\t${mEntity.matchingBcount}"
                ).first(mEntity.matchingBcount.toString()).bold()
                    .textColor(com.example.arouter.R.color.app_main_color_2).size(14)
            )?.setText(
                R.id.statusTv, AppCommonUtils.gameStatus(mEntity.matchStatusCode)
            )?.setImageColorFilter2(
                R.id.mBallType, bgColor(mEntity.type)
            )?.setTextColorRes(
                R.id.statusTv, when (mEntity.matchStatusCode) {
                    // Status code 8 always gives deep red, whatever the time. Otherwise the text
                    // is black before kickoff and green after it.
                    8 -> com.example.arouter.R.color.color_deep_red1
                    else -> if (timeBo) android.R.color.black else com.example.arouter.R.color.color_green
                }
            )?.setTextColorRes(
                R.id.mScore, when (mEntity.matchStatusCode) {
                    // This repeats the statusTv rule, so the score and status always share a
                    // colour.
                    8 -> com.example.arouter.R.color.color_deep_red1
                    else -> if (timeBo) android.R.color.black else com.example.arouter.R.color.color_green
                }
            )?.setText(R.id.title, mEntity.shortNameZh)?.setTextColor(
                R.id.title, mEntity.onPrimaryColor()
            )?.setBackgroundColor(
                R.id.mLine, bgColor(mEntity.type)
            )
        val mColor = bgColor(mEntity.type)

        val mStoke = helper?.getView<RFrameLayout>(R.id.mFrame)

        // The type colour is set to 0.2 alpha, about 51 of 255, giving a faint tint for the frame.
        val backColor = ColorUtils.setAlphaComponent(mColor, 0.2f)


        // The frame gets a two-colour array that starts with the tint and ends with white.
        mStoke?.helper?.setBackgroundColorNormalArray(intArrayOf(backColor, Color.WHITE))


        helper?.getView<RTextView>(R.id.labeled)?.helper?.setBackgroundColorNormal(mColor)


    }


    /**
     * Type 1 maps to color_green, type 2 to a fixed hex colour parsed on each call, and anything
     * else to color_orange2.
     */
    private fun bgColor(type: Int) = when (type) {
        1 -> ContextCompat.getColor(AppGlobals.application, com.example.arouter.R.color.color_green)
        2 -> Color.parseColor("#6c41c4")
        else -> ContextCompat.getColor(AppGlobals.application, com.example.arouter.R.color.color_orange2)
    }

    private fun toConcern(mEntity: AIModel, position: Int) {
        // An empty cached token ends the call with a toast before the entity is touched, so no
        // request is sent.
        if (CacheUtils.token.isEmpty()) {
            context.normalShortToast("请先登录")
            return
        }
        // This toggles the flag: userId "0" gives status 1, and any other value gives 0. The
        // entity then stores that digit, so the green clock tint shows only while userId is "0".
        val status = if ("0" == mEntity.userId) 1 else 0
        mEntity.userId = status.toString()
        // The row is redrawn before the request goes out, so the tint changes at once; the
        // callbacks below only show toasts and leave userId as set.
        adapter?.notifyItemChanged(position)
        // The request sends the parent id (an empty string when parentModel is null), sport type 2
        // and the new status.
        RestClient.builder(DataConvert()).url("/app/matchWrite/userFollowMatch")
            .params("id", mEntity.parentModel?.id ?: "").params("matchSportType", 2)
            .params("status", status).paramsJsonRaw()
            .success(object : ISuccess<String?> {
                override fun onSuccess(response: String?) {
                }
            }).failure(object : IFailure {
                override fun onFailure() {
                    AppGlobals.application.normalShortToast("发送失败")
                }
            }).error(object : IError {
                override fun onError(code: Int, msg: String) {
                    AppGlobals.application.normalShortToast(msg)
                }
            }).build().post()
    }

    /**
     * super runs first. Without a non-null attachFragment the tap goes no further here.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BallNewsListModelController, position: Int) {
        super.onClick(helper, view, data, position)
        val mEntity = data as AIModel
        adapter?.attachFragment?.let {
            // The web path comes from dataDetails with otherMatchId, and the title is passed
            // empty.
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle", bundleOf(
                        "ballWorldWebPath" to dataDetails(mEntity.otherMatchId, true),
                        "ballWorldWebTitle" to "",
                    )
                ).startNavigation(it)
        }
    }
}
