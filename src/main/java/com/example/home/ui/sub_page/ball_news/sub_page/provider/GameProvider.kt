/*
 * Binds one list row that holds several games and draws each game as a cell of a grid. convert
 * unwraps the row's ls children as game wrappers, pads them to an even count and hands them to a
 * grid adapter, where multiItemV3 fills each cell. A cell with no entity shows a placeholder
 * instead. Otherwise the cell compares the match time with the current clock and uses that to
 * choose its status text, its colour, and whether it shows a friendly time or the scores. Tapping
 * a cell opens the detail route through ARouter from the adapter's attached fragment. The other
 * item renderers repeat this logic for other holder types and layouts.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.GameModel
import com.example.framework.ext.loadSizeImg
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.global.AppGlobals
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.home.R
import java.util.Date
import java.util.Locale

/**
 * Provider registered under GameModel.onItemType(); one adapter row of this type becomes the whole
 * grid of games.
 */
class GameProvider : JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>,JssBaseViewHolder>() {

    override fun getItemViewType(): Int  = GameModel.onItemType()

    override fun getLayoutId(): Int  = R.layout.game_provider

    override fun convert(helper: JssBaseViewHolder?, item: FootballNewsEntityWrapper<FootballNewsEntity>) {
        val list = mutableListOf<FootballNewsEntityWrapper<GameModel>>()
        item.ls?.forEach {
            // Kotlin erases the generic argument, so only the wrapper class is checked here; a
            // child whose entity is not a GameModel fails only when its entity is later read as
            // one.
            list.add(it as FootballNewsEntityWrapper<GameModel>)
        }

        // pad to an even count so the grid rows are always full
        if ((list.size ?: 0)%2 != 0){
            // For example, three games become four cells, and the added wrapper has a null entity,
            // so multiItemV3 draws it as the noMatch placeholder.
            list.add(FootballNewsEntityWrapper())
        }

        // Every grid cell goes through multiItemV3 with the padded list; the cell index i is not
        // used.
        helper?.setGirdViewAdapter(R.id.mXGrid,list,R.layout.game_provider_img_item ){ tHelper: AdapterHelper?, u: Any?, i: Int ->
            multiItemV3(tHelper, u as FootballNewsEntityWrapper<GameModel>?,list)
        }
    }

    private fun defaultGroupImg() = R.mipmap.team_group

    @SuppressLint("SetTextI18n")
    private fun multiItemV3(
        holder: AdapterHelper?,
        item: FootballNewsEntityWrapper<GameModel>?,
        mData: MutableList<FootballNewsEntityWrapper<GameModel>>
    ){
        val gameModel = item?.entity
        // Covers padding cells and children without data: masked is hidden and noMatch shown, and
        // the early return means no click handler is attached to the empty cell.
        if (gameModel == null){
            //无比赛
            holder ?.setVisible(R.id.masked,false)
                ?.setVisible(R.id.noMatch,true)
            return
        }


        val entity = item?.entity
        val matchTimer = entity?.matchTimer() ?: 0L
        // Started means the match time is strictly in the past. A null time becomes 0L, which is
        // always in the past, so such a game is treated as started.
        val isPlayGame = (System.currentTimeMillis() - matchTimer > 0)
        val startTimer = gameModel.let {
            if (isPlayGame){
                "${entity?.gameStatusV2()}\t${String.format(Locale.getDefault(),"%tR",matchTimer)}"
            }else {
                "未开始"
            }
        }

        // A game that has not started gets black. A started game gets app_main_color unless
        // isGameOver matches, in which case it gets color_deep_red5. A null status falls back to
        // -100, which isGameOver rejects, so it gets the main colour.
        val textColor = if (isPlayGame){
            val status = entity?.gameStatusValue() ?: -100
            if (!isGameOver(status)) com.example.arouter.R.color.app_main_color  else com.example.arouter.R.color.color_deep_red5
        }else android.R.color.black

        // The visibility of masked and noMatch is reset on every bind because grid cells are
        // reused; the time label shows only before kickoff and the score block only after it.
        holder ?.setVisible(R.id.masked,true)
            ?.setVisible(R.id.noMatch,false)
            ?.setText(R.id.title,entity?.competitionV2())
            ?.setText(R.id.startStatus,startTimer)
            ?.setText(R.id.cp_name_0,entity?.homeName())
            ?.setText(R.id.cp_name_1,entity?.wayName())
            ?.setText(R.id.cp_score_1,entity?.homeScore())
            ?.setText(R.id.cp_score_2,entity?.wayScore())
            ?.setText(R.id.time,getFriendlyTimeSpanByNow(matchTimer))
            ?.setVisible(R.id.time,!isPlayGame)
            ?.setVisible(R.id.cp_score,isPlayGame)
            ?.setImgRes(R.id.coverImg,if (entity?.matchSportType == GameModel.basketballType) com.example.arouter.R.mipmap.basket_ball_icon else R.mipmap.ball_game_bg)
            ?.displayImage(R.id.cp_img_0,entity?.homeLogo() ?: "", GlideOptions().placeholder(defaultGroupImg()))
            ?.displayImage(R.id.cp_img_1,entity?.awayLogo() ?: "", GlideOptions().placeholder(defaultGroupImg()))
            ?.setViewClick(R.id.masked) {
                handlerIntent(entity)
            }
            ?.setTextColor(R.id.startStatus,ContextCompat.getColor(AppGlobals.getApplication(),textColor))
            ?.setTextColor(R.id.cp_score_1,ContextCompat.getColor(AppGlobals.getApplication(),textColor))
            ?.setTextColor(R.id.cp_score_2,ContextCompat.getColor(AppGlobals.getApplication(),textColor))
    }

    /**
     * Same flow as multiItemV3 for an XQuickViewHolder, but it toggles mContents rather than
     * masked, loads logos without a placeholder, colours only startStatus and uses color_deep_red4
     * for finished games.
     */
    @SuppressLint("SetTextI18n")
    private fun multiItemV2(
        holder: XQuickViewHolder?,
        item: FootballNewsEntityWrapper<GameModel>?,
        mData: MutableList<FootballNewsEntityWrapper<GameModel>>
    ){
        val gameModel = item?.entity
        if (gameModel == null){
            //无比赛
            holder ?.setVisible(R.id.mContents,false)
                ?.setVisible(R.id.noMatch,true)
            return
        }


        val entity = item?.entity
        val matchTimer = entity?.matchTimer() ?: 0L
        val isPlayGame = (System.currentTimeMillis() - matchTimer > 0)
        val startTimer = gameModel.let {
            if (isPlayGame){
                "${entity?.gameStatusV2()}\t${String.format(Locale.getDefault(),"%tR",matchTimer)}"
            }else {
                "未开始"
            }
        }

        val textColor = if (isPlayGame){
            val status = entity?.gameStatusValue() ?: -100
            if (!isGameOver(status)) com.example.arouter.R.color.app_main_color  else com.example.arouter.R.color.color_deep_red4
        }else android.R.color.black

        holder ?.setText(R.id.title,entity?.competitionV2())
            ?.setText(R.id.startStatus,startTimer)
            ?.setText(R.id.cp_name_0,entity?.homeName())
            ?.setText(R.id.cp_name_1,entity?.wayName())
            ?.setText(R.id.cp_score_1,entity?.homeScore())
            ?.setText(R.id.cp_score_2,entity?.wayScore())
            ?.setText(R.id.time,getFriendlyTimeSpanByNow(matchTimer))
            ?.setVisible(R.id.time,!isPlayGame)
            ?.setVisible(R.id.cp_score,isPlayGame)
            ?.setImageResource(R.id.coverImg,if (entity?.matchSportType == GameModel.basketballType) com.example.arouter.R.mipmap.basket_ball_icon else R.mipmap.ball_game_bg)
            ?.loadSizeImg(R.id.cp_img_0,entity?.homeLogo() ?: "")
            ?.loadSizeImg(R.id.cp_img_1,entity?.awayLogo() ?: "")
            ?.setOnClickListener(R.id.masked) {
                handlerIntent(entity)
            }
            ?.setTextColor(R.id.startStatus,ContextCompat.getColor(AppGlobals.getApplication(),textColor))
    }

    /**
     * Horizontal-list cell: margins come first, there is no null-entity branch, the status shows
     * only HH:MM, the score is one "home:away" string, and the colour depends only on whether the
     * match has started.
     */
    @SuppressLint("SetTextI18n")
    private fun singleItem(
        holder: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<GameModel>?,
        mData: MutableList<FootballNewsEntityWrapper<GameModel>>
    ){
        holder?.findView22<LinearLayout?>(R.id.masked0) ?.run {
            // The margins depend on this holder's adapter position relative to mData; see
            // subItemLayoutParamMargin.
            subItemLayoutParamMargin(this, mData,holder.layoutPosition)
        }

        val gameModel = item?.entity
        val matchTimer = gameModel?.matchTimer() ?: 0L
        val isPlayGame = (System.currentTimeMillis() - matchTimer > 0)
        val startTimer = if (isPlayGame){
            String.format(Locale.getDefault(),"%tR",matchTimer)
        }else {
            "未开始"
        }

        holder ?.setText(R.id.title0,gameModel?.competition())
            ?.setText(R.id.startStatus0,startTimer)
            ?.setText(R.id.cp_name_2,gameModel?.homeName())
            ?.setText(R.id.cp_name_3,gameModel?.wayName())
            ?.setText(R.id.mScore,"${gameModel?.homeScore()}:${gameModel?.wayScore()}")
            ?.setText(R.id.mMatchStatus,getFriendlyTimeSpanByNow(matchTimer))
            ?.setViewVisible(R.id.mMatchStatus,!isPlayGame)
            ?.setViewVisible(R.id.mScore,isPlayGame)
            ?.setImageResource(R.id.coverImg0,if (gameModel?.matchSportType == GameModel.basketballType) com.example.arouter.R.mipmap.basket_ball_icon else R.mipmap.ball_game_bg)
            ?.loadSizeImg(R.id.cp_img_2,gameModel?.homeLogo() ?: "")
            ?.loadSizeImg(R.id.cp_img_3,gameModel?.awayLogo() ?: "")
            ?.setViewClick(R.id.masked0) {
                handlerIntent(gameModel)
            }
            ?.setTextColorRes(R.id.startStatus0,if (isPlayGame) com.example.arouter.R.color.black else R.color.gray_400)
    }

    /**
     * Like multiItemV3 but for JssBaseViewHolder: it sets margins by position, has no null-entity
     * placeholder and passes the colour as a resource id through setTextColorRes.
     */
    @SuppressLint("SetTextI18n")
    private fun multiItem(
        holder: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<GameModel>?,
        mData: MutableList<FootballNewsEntityWrapper<GameModel>>
    ){
        holder?.findView22<LinearLayout?>(R.id.masked) ?.run {
            subItemLayoutParamMargin(this, mData,holder.layoutPosition)
        }

        val gameModel = item?.entity
        val entity = item?.entity
        val matchTimer = entity?.matchTimer() ?: 0L
        val isPlayGame = (System.currentTimeMillis() - matchTimer > 0)
        val startTimer = gameModel.let {
            if (isPlayGame){
                "${entity?.gameStatusV2()}\t${String.format(Locale.getDefault(),"%tR",matchTimer)}"
            }else {
                "未开始"
            }
        }

        val textColor = if (isPlayGame){
            val status = entity?.gameStatusValue() ?: -100
            if (!isGameOver(status)) com.example.arouter.R.color.app_main_color  else com.example.arouter.R.color.color_deep_red4
        }else android.R.color.black

        holder ?.setText(R.id.title,entity?.competitionV2())
            ?.setText(R.id.startStatus,startTimer)
            ?.setText(R.id.cp_name_0,entity?.homeName())
            ?.setText(R.id.cp_name_1,entity?.wayName())
            ?.setText(R.id.cp_score_1,entity?.homeScore())
            ?.setText(R.id.cp_score_2,entity?.wayScore())
            ?.setText(R.id.time,getFriendlyTimeSpanByNow(matchTimer))
            ?.setViewVisible(R.id.time,!isPlayGame)
            ?.setViewVisible(R.id.cp_score,isPlayGame)
            ?.setImgRes(R.id.coverImg,if (entity?.matchSportType == GameModel.basketballType) com.example.arouter.R.mipmap.basket_ball_icon else R.mipmap.ball_game_bg)
            ?.loadSizeImg(R.id.cp_img_0,entity?.homeLogo() ?: "")
            ?.loadSizeImg(R.id.cp_img_1,entity?.awayLogo() ?: "")
            ?.setViewClick(R.id.masked) {
                handlerIntent(gameModel)
            }
            ?.setTextColorRes(R.id.startStatus,textColor)
    }

    /**
     * 跳转比赛详情
     */
    private fun handlerIntent(entity: GameModel?){
        // Navigation runs only when the adapter has an attached fragment; otherwise the tap does
        // nothing. A missing id or sport type is sent as 0.
        adapter?.attachFragment ?.run {
            ARouter
                .getInstance()
                .build("/HOME_Root/BALL_GAME_DETAILS")
                .withInt("findMatchId",entity?.id ?: 0)
                .withInt("matchSportType",entity?.matchSportType ?: 0)
                .startNavigation(this)
        }
    }

    /**
     * 获取与当前时间的差距
     *
     * @param millis
     * @return String
     */
    private fun getFriendlyTimeSpanByNow(millis: Long): String {
        // The 1–60 second window is checked first. Inside it, isBefore compares calendar days, not
        // instants, so a time 30 s ago on the same day gets the second label. The first label
        // appears only when the time falls on the previous day. A span of 1 s or less skips this
        // window and drops into the day checks. Past days get month/day plus time, today and the
        // next day get their own prefixes, and later days get month/day.
        val now = System.currentTimeMillis()
        val span = Math.abs(now - millis)
        return String.format(
            Locale.getDefault(),
            if (span > 1000 && span <= 60 * 1000)
                if (isBefore(millis)) "刚刚" else "马上开始"
            else if (isBefore(millis))
                "%tm月%td日\n%tR"
            else if (isSameDay(millis))
                "今天\n%tR"
            else if (isTomorrow(millis))
                "明天\n%tR"
            else "%tm月%td日\n%tR",
            millis, millis, millis
        )
    }


    private fun isBefore(millis: Long): Boolean{
        val a = Date()
        val b = Date(millis)
        // Packs the Date getters (year minus 1900, month from 0, day of month) into one sortable
        // key; fields 124, 2, 5 give 1240205. Because month and day stay below 100, comparing keys
        // matches calendar order in the local time zone.
        val ia = a.year*10000+a.month*100+a.date
        val ib = b.year*10000+b.month*100+b.date
        // Positive only when the given day is an earlier calendar day than today; an earlier hour
        // today returns false.
        return ia-ib > 0
    }

    private fun isSameDay(millis: Long): Boolean{
        val a = Date()
        val b = Date(millis)
        val ia = a.year*10000+a.month*100+a.date
        val ib = b.year*10000+b.month*100+b.date
        // True for any time on today's local calendar date, whether earlier or later.
        return ia-ib == 0
    }

    private fun isTomorrow(millis: Long):Boolean{
        val a = Date()
        // one day earlier than the given time must fall on today
        val b = Date(millis - 24 * 60 * 60 * 1000L)
        val ia = a.year*10000+a.month*100+a.date
        val ib = b.year*10000+b.month*100+b.date
        // A time 48 h ahead shifts to tomorrow, not today, so it returns false and the caller
        // falls through to the month/day format.
        return ib-ia == 0
    }

    /**
     * The width is the screen width divided by min(size, 2): one item fills the screen and two or
     * more get half each. An empty list makes the divisor 0, and integer division by zero throws
     * ArithmeticException.
     */
    private fun subItemViewLayoutParam(subItemView: View, mData: List<FootballNewsEntity>){
        val nMinSize = Math.min(mData.size,2)
        val layoutParams = subItemView.layoutParams
        layoutParams.width = ScreenUtils.getAppScreenWidth()/nMinSize
        subItemView.layoutParams = layoutParams
    }

    private fun subItemLayoutParamMargin(mView: View,mData: List<FootballNewsEntity>,layoutPosition: Int){
        // The cast requires the view to sit in a LinearLayout; any other parent's params throw
        // ClassCastException.
        val params = mView.layoutParams as LinearLayout.LayoutParams
        if (mData.size <= 1){
            params.marginStart = SizeUtils.dp2px(16f)
            params.marginEnd = SizeUtils.dp2px(16f)
        }else {
            // The last-item test runs before the first-item test, so with three items positions 0,
            // 1 and 2 get 16/8, 8/8 and 8/16 dp. A position past the end is also treated as last.
            if (layoutPosition>=mData.size-1){
                params.marginStart = SizeUtils.dp2px(8f)
                params.marginEnd = SizeUtils.dp2px(16f)
            }else if(layoutPosition == 0){
                params.marginStart = SizeUtils.dp2px(16f)
                params.marginEnd = SizeUtils.dp2px(8f)
            }else{
                params.marginStart = SizeUtils.dp2px(8f)
                params.marginEnd = SizeUtils.dp2px(8f)
            }
        }
        // The params are assigned back so the view requests a layout with the new margins.
        mView.layoutParams = params
    }

    /**
     * Only status values 10 and 8 count as finished; everything else, including the -100 fallback,
     * is treated as ongoing.
     */
    private fun isGameOver(status: Int) = status == 10 || status == 8
}
