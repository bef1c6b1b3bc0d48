/*
 * Binds one feed entry that holds a list of matches, drawn in one of two layouts chosen by the
 * parent column id. For column "68", one match is shown at a time: mCurMatchIndex picks the match,
 * and the previous and next arrows step through the list via setMatchData. For any other column,
 * the matches fill a horizontal list (multiItemV3) when there are several, or a vertical list
 * (lineItem) when there is one or none. Status text, colours and the friendly start time all come
 * from comparing the match time with the current clock. Every tappable card opens the match
 * details page through ARouter, and only while the adapter has an attached fragment.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import android.text.Html
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.hutool.core.text.StrBuilder

import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.showNormalImage
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.MatchModel
import com.example.arouter.model.MatchModelWrapper
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.arouter.widget.LiveImage
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.extentions.gone
import com.example.framework.glidmodule.GlideApp
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.home.R
import com.ruffian.library.widget.RConstraintLayout
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Item provider for the entry type returned by MatchModelWrapper.onItemType, inflated from
 * match_provider_v2.
 */
class MatchProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {
    /**
     * Current position in the single-match layout. It lives on the provider, not on the entry, so
     * it survives rebinds and is shared by every entry this provider binds.
     */
    private var mCurMatchIndex = 0

    override fun getItemViewType(): Int {
        return MatchModelWrapper.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.match_provider_v2
    }

    /**
     * Picks the layout from the parent column id and binds the whole match list to it.
     */
    override fun convert(helper: JssBaseViewHolder?, item: BallNewsListModelController) {
        // Assumes the provider only receives MatchModelWrapper entries; any other type throws a
        // ClassCastException here.
        val data = (item as MatchModelWrapper)
        // Copies the wrapper's list into a fresh ArrayList; a null mList gives an empty list, not
        // a crash.
        val mGameLs = ArrayList<MatchModel>().apply {
            data.mList?.forEach {
                add(it)
            }
        }

        val llWorldCup = helper?.getView<LinearLayout>(R.id.llWorldCup)
        val llMatch = helper?.getView<LinearLayout>(R.id.llMatch)

        // Column "68" gets the single-match layout with arrows; every other column gets the list
        // layouts in the else branch.
        if (data.parentModel?.mColumnId == "68") {
            //世界杯热点赛事
            llWorldCup.visible()
            llMatch.gone()

            // The kept index is clamped to the current list; an empty list draws no match.
            mCurMatchIndex = mCurMatchIndex.coerceIn(0, maxOf(mGameLs.size - 1, 0))
            // Example: with 3 matches and a kept index of 5, the clamp above gives 2 and the third
            // match is drawn.
            mGameLs.getOrNull(mCurMatchIndex)?.let {
                setMatchData(helper, it)
            }

            // The race button opens the schedule page, and only while the adapter has an attached
            // fragment to navigate from.
            helper?.getView<RTextView>(R.id.tvRace)?.setOnClickListener {
                adapter?.attachFragment?.let {
                    val postcard = ARouter.getInstance().build("/HOME_Root/WORLD_CUP_SCHEDULE")
                    postcard.startNavigation(it)
                }

            }

            // On every bind the previous arrow is shown only when the index is above 0, and the
            // next arrow only when the index is below the last one.
            val flLastMatch = helper?.getView<FrameLayout>(R.id.flLastMatch)
            val flNextMatch = helper?.getView<FrameLayout>(R.id.flNextMatch)
            // With an empty list the index is 0, so both checks hide their arrow (0 >= -1 hides
            // next).
            if (mCurMatchIndex == 0) flLastMatch.gone() else flLastMatch.visible()
            if (mCurMatchIndex >= mGameLs.size - 1) {
                flNextMatch.gone()
            } else {
                flNextMatch.visible()
            }

            // The listeners capture this bind's list and views; the index is changed first, then
            // the shown match and both arrows are redrawn from it.
            flLastMatch?.setOnClickListener {
                mCurMatchIndex--
                setWorldCupMatchData(mGameLs, helper,flLastMatch,flNextMatch)
            }

            flNextMatch?.setOnClickListener {
                mCurMatchIndex++
                setWorldCupMatchData(mGameLs, helper,flLastMatch,flNextMatch)
            }
        } else {
            //普通热点赛事
            llMatch.visible()
            llWorldCup.gone()
            // Any other column: the horizontal RecyclerView gets an item bound by multiItemV3, and
            // the vertical list gets a row bound by lineItem, both from the same list.
            helper?.apply {
                setSubRecyclerViewLayout(R.id.rvGame, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                    ?.setSubRecyclerViewAdapter(R.id.rvGame, mGameLs, R.layout.match_provider_v2_item) { vh, it ->
                        multiItemV3(vh, it as MatchModel)
                    }
                    ?.setListViewAdapter(
                        R.id.matchGoing, mGameLs, R.layout.match_provider_v2_item_match_going
                    ) { itemHelper, it, _ ->
                        lineItem(itemHelper, it as MatchModel)
                    }
                    ?.setViewVisible(R.id.matchGoing, mGameLs.size <= 1)
                    ?.setViewVisible(R.id.rvGame, mGameLs.size > 1)
            }
        }
    }

    /**
     * Redraws the single-match layout after an arrow tap, reading the match at the already changed
     * mCurMatchIndex.
     */
    private fun setWorldCupMatchData(mGameLs: ArrayList<MatchModel>, helper: JssBaseViewHolder?,flLastMatch: FrameLayout?,flNextMatch: FrameLayout?) {
        mGameLs[mCurMatchIndex]?.let {
            setMatchData(helper, it)
        }
        if (mCurMatchIndex == 0) {
            flLastMatch.gone()
        } else {
            flLastMatch.visible()
        }
        // The next arrow hides only when the index equals the last position; convert uses >= for
        // the same test.
        if (mCurMatchIndex == mGameLs.size - 1) {
            flNextMatch.gone()
        } else {
            flNextMatch.visible()
        }
    }

    /**
     * Fills one vertical-list row: competition, kickoff time, status, feature badges, both teams,
     * scores, lottery numbers, live avatar and the tap target.
     */
    private fun lineItem(holder: AdapterHelper?, mEntity: MatchModel?) {
        // Positions are wrapped in brackets, e.g. homePosition 3 gives "[3]". They are drawn at
        // size 12 before the bold home name and after the bold away name.
        val mHomePosition = "[${mEntity?.homePosition}]"
        val mAwayPosition = "[${mEntity?.awayPosition}]"
        // Competition colour falls back to app_main_color when the entity is null or
        // onPrimaryColor returns null.
        holder
            ?.setText(R.id.matchType, mEntity?.competitioName)
            ?.setTextColor(
                R.id.matchType,
                mEntity?.onPrimaryColor() ?: ContextCompat.getColor(AppGlobals.getApplication(), com.example.arouter.R.color.app_main_color)
            )
            ?.setText(R.id.matchTime, String.format(Locale.getDefault(), "%tR", mEntity?.matchTimer()))
            ?.setText(R.id.matchStatus, matchStatus(mEntity))
            ?.setTextColor(R.id.matchStatus, ContextCompat.getColor(AppGlobals.getApplication(), onStatusColor(mEntity)))

            ?.setVisible(R.id.match_face, mEntity != null && mEntity.haveLineup == 1)
            ?.setVisible(R.id.match_plan, mEntity != null && mEntity.haveExpertPlan == 1)
            ?.setVisible(R.id.match_info, mEntity != null && mEntity.haveIntelligence == 1)

            ?.setText(
                R.id.mHomeName,
                JssSpannableString(
                    AppGlobals.getApplication(),
                    "$mHomePosition${mEntity?.homeName()}"
                )
                    .first("${mEntity?.homeName()}")
                    .bold()
                    .first(mHomePosition)
                    .size(12)
            )
            ?.displayImage(
                R.id.mHomeAvatar,
                mEntity?.homeLogo(),
                GlideOptions().placeholder(UserInfoManger.matchGroupAvatarDefault())
            )
            ?.setText(
                R.id.mAwayName,
                JssSpannableString(
                    AppGlobals.getApplication(),
                    "${mEntity?.wayName()}$mAwayPosition"
                ).first("${mEntity?.wayName()}")
                    .bold()
                    .first(mAwayPosition).size(12)
            )
            ?.displayImage(
                R.id.mAwayAvatar,
                mEntity?.awayLogo(),
                GlideOptions().placeholder(UserInfoManger.matchGroupAvatarDefault())
            )
            ?.setText(
                R.id.mScore,
                if (isMatchTimeBefore(mEntity)) "VS" else "${mEntity?.scoreNormal(true)}:${mEntity?.scoreNormal(false)}"
            )
            ?.setTextColor(R.id.mScore, ContextCompat.getColor(AppGlobals.getApplication(), onStatusColor(mEntity)))
            ?.setText(
                R.id.mScoreDes,
                JssSpannableString(
                    AppGlobals.getApplication(), StrBuilder()
                        .append("半场(${mEntity?.halfScore(true)}:${mEntity?.halfScore(false)})")
                        .append("\t\t")
                        .append("角球(${mEntity?.corner(true)}:${mEntity?.corner(false)})")
                        .append("\t\t")
                        .append("加时(${mEntity?.scoreExtra(true)}:${mEntity?.scoreExtra(false)})")
                        .append("\t\t")
                        .append("点球(${mEntity?.scorePenalty(true)}:${mEntity?.scorePenalty(false)})")
                        .toString()
                )
                    .first("(${mEntity?.halfScore(true)}:${mEntity?.halfScore(false)})")
                    .textColor(com.example.arouter.R.color.color_green)
                    .first("(${mEntity?.corner(true)}:${mEntity?.corner(false)})")
                    .textColor(com.example.arouter.R.color.color_green)
                    .first("(${mEntity?.scoreExtra(true)}:${mEntity?.scoreExtra(false)})")
                    .textColor(com.example.arouter.R.color.color_green)
                    .first("(${mEntity?.scorePenalty(true)}:${mEntity?.scorePenalty(false)})")
                    .textColor(com.example.arouter.R.color.color_green)
            )
            ?.setVisible(R.id.mScoreDes, mEntity != null && mEntity.matchSportType == 1)
            ?.setText(R.id.beiDan, "北单" + mEntity?.numBd)
            ?.setText(R.id.zhouWu, "周五" + mEntity?.numJc)
            ?.setText(R.id.shenFuCai, "胜负彩" + mEntity?.numSf)
            ?.setVisible(R.id.mLiveImage, mEntity != null && mEntity.haveLive == 1)
            ?.setImgRes(
                R.id.mBallType,
                if (mEntity != null && mEntity.matchSportType == 1) R.mipmap.ball_game_bg
                else com.example.arouter.R.mipmap.basket_ball_icon
            )
            ?.setImgColorFilter(
                R.id.mBallType, ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    if (mEntity != null && mEntity.matchSportType == 1) com.example.arouter.R.color.app_main_color
                    else com.example.arouter.R.color.color_orange1
                )
            )
            ?.setImgColorFilter(
                R.id.ivRemind, ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    if (mEntity != null && mEntity.haveFollow == 1) com.example.arouter.R.color.app_main_color
                    else R.color.gray_400
                )
            )
            ?.setViewClick(R.id.mMatchCardView) {
                // Only a non-null match is passed on to the details page.
                mEntity?.let { match -> toMatchLive(match) }
            }

        // The live badge's avatar is loaded separately, showing the default user icon until the
        // image arrives.
        holder?.getView<LiveImage>(R.id.mLiveImage)?.avatar?.let {
            GlideApp
                .with(context)
                .load(mEntity?.liveUserFaceUrl)
                .placeholder(UserInfoManger.userIconDefault())
                .into(it)
        }
    }

    /**
     * Before kickoff or after the end, the model's own gameStatusV2 text is shown; in between it
     * shows a running minute for football or a basketball status text.
     */
    private fun matchStatus(mEntity: MatchModel?): CharSequence? {
        return if (isGameOver(mEntity) || isMatchTimeBefore(mEntity)) {
            mEntity?.gameStatusV2() ?: ""
        } else {
            if (mEntity?.matchSportType == 1) {
                when {
                    // Football first half: firstTime minutes past 45 are shown as added time, e.g.
                    // firstTime 48 gives "45+3'" and 30 gives "30'".
                    mEntity.statusId == 2 -> {
                        val time = mEntity.firstTime.toIntValue()
                        if (time > 45) {
                            "45+${time - 45}'"
                        } else "$time'"
                    }
                    // Football second half: sedTime 93 gives "90+3'". Any other in-play status id
                    // shows nothing.
                    mEntity.statusId == 4 -> {
                        val time = mEntity.sedTime.toIntValue()
                        if (time > 90) {
                            "90+${time - 90}'"
                        } else "$time'"
                    }
                    else -> ""
                }
            } else if (mEntity?.matchSportType == 2) {
                // Basketball status text comes from AppCommonUtils by statusId; sport types other
                // than 1 and 2 get an empty string.
                AppCommonUtils.gameBasketBallStatus(mEntity.statusId)
            } else ""
        }
    }

    /**
     * Binds one card of the horizontal list: title, status, teams, logos and either the score or
     * the friendly start time.
     */
    private fun multiItemV3(holder: JssBaseViewHolder?, mEntity: MatchModel?) {
        // A null entry shows the empty placeholder and hides the tap mask, then stops.
        if (mEntity == null) {
            holder
                ?.setVisible(R.id.mMatchMasked, false)
                ?.setVisible(R.id.noMatch, true)
            return
        }
        val dateTime = mEntity.matchTimer()
        val match: MatchModel? = mEntity

        // Before kickoff the status is gameStatusV2 plus a tab and the HH:mm time; after that it
        // is the football or basketball status text for statusId.
        val status = if (isMatchTimeBefore(match)) {
            "${match?.gameStatusV2()}\t${String.format(Locale.getDefault(), "%tR", dateTime)}"
        } else if (mEntity.matchSportType == 1) {
            AppCommonUtils.gameStatus(mEntity.statusId)
        } else AppCommonUtils.gameBasketBallStatus(mEntity.statusId)

        // Once the match time has passed, the score replaces the friendly start time; before that
        // the reverse.
        val matchTimeAfter = !isMatchTimeBefore(mEntity)

        holder
            ?.setVisible(R.id.noMatch, false)
            ?.setText(R.id.title, match?.competitionV3())
            ?.setText(R.id.startStatus, status)
            ?.setText(R.id.cp_name_0, match?.homeName())
            ?.setText(R.id.cp_name_1, match?.wayName())
            ?.setText(R.id.cp_score_1, match?.homeScore())
            ?.setText(R.id.cp_score_2, match?.wayScore())
            ?.setText(R.id.time, getFriendlyTimeSpanByNow(dateTime))
            ?.setVisible(R.id.time, !matchTimeAfter)
            ?.setVisible(R.id.cp_score, matchTimeAfter)
            ?.setImageResource(
                R.id.coverImg,
                if (match?.matchSportType == 2) com.example.arouter.R.mipmap.basket_ball_icon else R.mipmap.ball_game_bg
            )
            ?.setImageNetUrl(R.id.cp_img_0, match?.homeLogo())
            ?.setImageNetUrl(R.id.cp_img_1, match?.awayLogo())
            ?.setViewClick(R.id.masked) { handlerIntent(match) }
            ?.setTextColor(
                R.id.startStatus,
                ContextCompat.getColor(AppGlobals.getApplication(), onStatusColor(match))
            )
            ?.setTextColor(
                R.id.cp_score_1,
                ContextCompat.getColor(AppGlobals.getApplication(), onStatusColor(match))
            )
            ?.setTextColor(
                R.id.cp_score_2,
                ContextCompat.getColor(AppGlobals.getApplication(), onStatusColor(match))
            )

        // Tapping the card's mask opens the details page for this match.
        holder?.setViewClick(R.id.mMatchMasked) {
            match?.let { m -> toMatchLive(m) }
        }
    }

    private fun handlerIntent(entity: MatchModel?) {}

    /**
     * Opens the match details page with the match id and sport type. It does nothing when no
     * fragment is attached, and id must parse as an Int.
     */
    private fun toMatchLive(mEntity: MatchModel) {
        adapter?.attachFragment?.let {
            val postcard = ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                .withInt("findMatchId", mEntity.id.toInt())
                .withInt("matchSportType", mEntity.matchSportType)
            postcard.startNavigation(it)
        }
    }

    /**
     * Check order sets the colour: not started is black, finished is deep red, anything else, i.e.
     * in play, is app_main_color.
     */
    @ColorRes
    private fun onStatusColor(mEntity: MatchModel?): Int {
        return when {
            isMatchTimeBefore(mEntity) -> com.example.arouter.R.color.black
            isGameOver(mEntity) -> com.example.arouter.R.color.color_deep_red
            else -> com.example.arouter.R.color.app_main_color
        }
    }

    private fun isMatchTimeBefore(mEntity: MatchModel?): Boolean {
        // A match counts as not started only while its time is still ahead of now; a null entity
        // gives 0 and therefore counts as started.
        return (mEntity?.matchTimer() ?: 0L) - System.currentTimeMillis() > 0L
    }

    /**
     * Finished means statusId 10 for basketball (type 2) or 8 for football (type 1); every other
     * sport type is never finished.
     */
    private fun isGameOver(model: MatchModel?): Boolean {
        return when (model?.matchSportType) {
            2 -> model.statusId == 10
            else -> model?.matchSportType == 1 && model.statusId == 8
        }
    }

    /**
     * Builds the start-time label for the horizontal card, with the date and HH:mm on two lines.
     */
    private fun getFriendlyTimeSpanByNow(millis: Long): String {
        val span = Math.abs(System.currentTimeMillis() - millis)
        // A gap of more than 1 s and up to 60 s gets a short relative word, chosen by isBefore; a
        // gap of 1 s or less falls through to the date checks.
        if (span > 1000 && span <= 1000 * 60)
            return if (isBefore(millis)) "刚刚" else "马上开始"
        // Times isBefore reports as past get the full month-day form, e.g. a match on 03-07 at
        // 19:30 shows "03月07日" over "19:30".
        if (isBefore(millis))
            return String.format(Locale.getDefault(), "%tm月%td日\n%tR", millis, millis, millis)

        // Checked in order: today, then tomorrow, then the month-day form for anything later.
        if (isSameDay(millis))
            return String.format(Locale.getDefault(), "今天\n%tR", millis)

        if (isTomorrow(millis))
            return String.format(Locale.getDefault(), "明天\n%tR", millis)

        return String.format(Locale.getDefault(), "%tm月%td日\n%tR", millis, millis, millis)
    }

    /**
     * Adds the year, month and Date.getDay (day of week) differences between now and millis, and
     * returns true when the sum is positive. For example, now on weekday 3 and millis on weekday 1
     * in the same month gives 2, so true.
     */
    private fun isBefore(millis: Long): Boolean {
        val nowDate = Date()
        val andDate = Date(millis)
        return (nowDate.year - andDate.year) + (nowDate.month - andDate.month) + (nowDate.day - andDate.day) > 0
    }

    /**
     * Same day means the same calendar year and the same day of the year in the default time zone.
     */
    private fun isSameDay(millis: Long): Boolean {
        val nowCal = Calendar.getInstance()
        val andCal = Calendar.getInstance().apply { timeInMillis = millis }
        return nowCal.get(Calendar.YEAR) == andCal.get(Calendar.YEAR) &&
            nowCal.get(Calendar.DAY_OF_YEAR) == andCal.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Tomorrow is found by adding one day to now through Calendar, so 31 December rolls over to 1
     * January of the next year before the year and day-of-year compare.
     */
    private fun isTomorrow(millis: Long): Boolean {
        val nowDate = Date()
        val andDate = Date(millis)
        // The calendar day after today counts as tomorrow.
        val tomorrowCal = Calendar.getInstance().apply { time = nowDate; add(Calendar.DAY_OF_YEAR, 1) }
        val andCal = Calendar.getInstance().apply { time = andDate }
        return tomorrowCal.get(Calendar.YEAR) == andCal.get(Calendar.YEAR) &&
            tomorrowCal.get(Calendar.DAY_OF_YEAR) == andCal.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Fills the single-match layout: teams, logos, time, round, expert-plan count, pipe-separated
     * AI statistics and the tap targets. Views that repeat across arrow taps are simply
     * overwritten.
     */
    private fun setMatchData(helper: JssBaseViewHolder?,matchModel: MatchModel){
        helper?.getView<TextView>(R.id.tvHomeName)?.text = matchModel.homeName
        helper?.getView<ImageView>(R.id.ivHomeHead)?.showNormalImage(matchModel.homeLogo)
        // matchTime is taken as epoch milliseconds and shown as MM/dd HH:mm.
        helper?.getView<TextView>(R.id.tvGameTime)?.text = MyDateUtils.millis2String(matchModel.matchTime.toLong(),"MM/dd HH:mm")
        helper?.getView<TextView>(R.id.tvGameRound)?.text = matchModel.round
        helper?.getView<ImageView>(R.id.ivAwayHead)?.showNormalImage(matchModel.awayLogo)
        helper?.getView<TextView>(R.id.tvAwayName)?.text = matchModel.awayName

        val tvMatchRound = helper?.getView<TextView>(R.id.tvMatchRound)
        val tvWinRound = helper?.getView<TextView>(R.id.tvWinRound)
        val tvTieRound = helper?.getView<TextView>(R.id.tvTieRound)
        val tvLoseRound = helper?.getView<TextView>(R.id.tvLoseRound)
        val tvBigBall = helper?.getView<TextView>(R.id.tvBigBall)

        val tvExpertAnalysis = helper?.getView<TextView>(R.id.tvExpertAnalysis)

        // With an expert plan the total is drawn in red before its unit; without one a green
        // analysing message is shown.
        if(matchModel.haveExpertPlan == 1){

            tvExpertAnalysis?.text = Html.fromHtml("<font color='#FF5959'>${matchModel.expertPlanTotal}</font>份")
        }else{
            tvExpertAnalysis?.text = Html.fromHtml("<font color='#23AD57'>正在分析中...</font>")
        }

        val llMatchRound = helper?.getView<LinearLayout>(R.id.llMatchRound)
        val llMatchRoundNoVip = helper?.getView<RLinearLayout>(R.id.llMatchRoundNoVip)

        val llBigBallNoVip = helper?.getView<RLinearLayout>(R.id.llBigBallNoVip)

        // A non-empty token with stored user info marks a signed-in user; only those with either
        // VIP flag see the full AI panels.
        val token = CacheUtils.getToken()
        val userInfoBean = CacheUtils.getUserInfo()
        // With no AI data, placeholder texts are set and the VIP and no-VIP panels keep whatever
        // visibility they already had.
        if(matchModel.aiInfo.isNullOrEmpty()){

            tvMatchRound?.setTextColor(ContextCompat.getColor(context,com.example.arouter.R.color.color_green11))
            tvMatchRound?.text = "正在分析中..."

            tvWinRound?.text = "胜 -"
            tvTieRound?.text = "平 -"
            tvLoseRound?.text = "负 -"

            tvBigBall?.setTextColor(ContextCompat.getColor(context,com.example.arouter.R.color.color_green11))
            tvBigBall?.text = "正在分析中..."

        }else{
            if(token.isNotEmpty() && userInfoBean != null){
                if (userInfoBean.isVip_2() || userInfoBean.isVipM2_2()) {
                    llMatchRound.visible()
                    llMatchRoundNoVip.gone()
                    tvBigBall.visible()
                    llBigBallNoVip.gone()
                }else{
                    llMatchRound.gone()
                    llMatchRoundNoVip.visible()
                    tvBigBall.gone()
                    llBigBallNoVip.visible()
                }
            }else{
                llMatchRound.gone()
                llMatchRoundNoVip.visible()
                tvBigBall.gone()
                llBigBallNoVip.visible()
            }

            // aiInfo is expected to hold at least five fields split on "|": match count, wins,
            // ties, losses and the big-ball text. For example "12|7|3|2|x" gives 12 matches, 7
            // wins, 3 ties, 2 losses and "x".
            val split = matchModel.aiInfo!!.split("|")
            tvMatchRound?.setTextColor(ContextCompat.getColor(context,com.example.arouter.R.color.color_333333))
            tvMatchRound?.text = Html.fromHtml("<font color='#FF5959'>${split[0]}</font>场次")

            tvWinRound?.text = Html.fromHtml("胜 <font color='#FF5959'>${split[1]}</font>场")
            tvTieRound?.text = "平 ${split[2]}场"
            tvLoseRound?.text = "负 ${split[3]}场"

            tvBigBall?.setTextColor(ContextCompat.getColor(context,com.example.arouter.R.color.color_333333))
            tvBigBall?.text = split[4]

        }

        // All four panel buttons below lead to the same match details page.
        val clGoToAi = helper?.getView<RConstraintLayout>(R.id.clGoToAi)
        val clGoToAi1 = helper?.getView<RConstraintLayout>(R.id.clGoToAi1)

        clGoToAi?.setOnClickListener {
            toMatchLive(matchModel)
        }

        clGoToAi1?.setOnClickListener {
            toMatchLive(matchModel)
        }

        val clGotoExpert = helper?.getView<RConstraintLayout>(R.id.clGotoExpert)

        clGotoExpert?.setOnClickListener {
            toMatchLive(matchModel)
        }

        val clGoToAnalysis = helper?.getView<RConstraintLayout>(R.id.clGoToAnalysis)

        clGoToAnalysis?.setOnClickListener {
            toMatchLive(matchModel)
        }

    }

}
