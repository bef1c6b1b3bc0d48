/*
 * Renders a match's win/draw/loss guessing panel: team logos and names in a header, and a ListView
 * whose single row shows three outcome buttons, a handicap label and, for football, a vote-count
 * bar. setModel is the entry point. It stores the controller, fills the header through setBasic,
 * then rebuilds the one-item adapter list for football or basketball. The adapter's row binder
 * picks its fill method by the runtime type of the forecast response. Each button opens a
 * VotingPop through posVoting, and the popup's callback writes the chosen outcome back and reruns
 * the same handler so the row redraws as selected.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.example.framework.utils.normalShortToast
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.example.framework.widget.IconText
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseBasketBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.BasketBallForecastResponse
import com.example.home.ui.sub_page.ball_game.analyse2.model.FooterBallForecastResponse
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner.model.ListGuessModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner.widgets.VotingPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Views are bound once in init. All later content comes from setModel, so until it is called the
 * panel shows only what the layout inflates.
 */
class GuessWinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : JsViewFrame(context, attrs, defStyle) {

    private val mListView: ListView
    private val homeAvatar: ImageView
    private val wayAvatar: ImageView
    private val homeName: TextView
    private val wayName: TextView
    private val matchAnsiBroad: View
    private val mInToLeiHome: View
    private val mBigData: View
    private val mIconText: IconText
    /**
     * Created in initAdapter. Every replaceAll call passes a list holding exactly one entry.
     */
    private var mAdapter: ListAdapter<ListGuessModel>? = null
    private var headPanel: View
    /**
     * Last controller given to setModel. posVoting reads it for the match id and type, and the
     * vote callback reads it again to refresh the panel.
     */
    private var modelController: AnalyseModelController? = null
    /**
     * Kept so that a click made while the popup is still showing reuses it instead of stacking a
     * second one.
     */
    private var dialog: BasePopupView? = null

    init {
        // Gives the layout preview a visible white background.
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        FrameLayout.inflate(context, R.layout.guess_winner, this)
        mListView = findViewById(R.id.mListView)
        // Must come after the mListView lookup, because initAdapter assigns the adapter to that
        // view.
        initAdapter()
        homeAvatar = findViewById(R.id.homeAvatar)
        wayAvatar = findViewById(R.id.wayAvatar)
        homeName = findViewById(R.id.homeName)
        mBigData = findViewById(R.id.mBigData)
        mIconText = findViewById(R.id.mIconText)
        wayName = findViewById(R.id.wayName)
        matchAnsiBroad = findViewById(R.id.matchAnsiBroad)
        mInToLeiHome = findViewById(R.id.mInToLeiHome)
        headPanel = findViewById(R.id.headPanel)
        // Hidden until a football model reports no arena forecast.
        matchAnsiBroad.gone()
    }

    private fun initAdapter() {
        mAdapter = object :
            ListAdapter<ListGuessModel>(context, R.layout.guess_winner_list_item) {
            // Called for each row. A response of any other type, including null, leaves the row's
            // views unchanged.
            override fun onUpData(mHelper: AdapterHelper, item: ListGuessModel, position: Int) {
                val model = item.modelController
                if (model is BasketBallForecastResponse) {
                    fillBasketBallAdapter(mHelper, item, model)
                } else if (model is FooterBallForecastResponse) {
                    fillFooterBallAdapter(mHelper, item, model)
                }
            }
        }
        mListView.adapter = mAdapter
    }

    /**
     * Returns the view shown when a football match has no arena forecast.
     */
    fun matchAnsiBroad(): View = matchAnsiBroad

    @SuppressLint("SetTextI18n")
    private fun fillBasketBallAdapter(
        mHelper: AdapterHelper,
        item: ListGuessModel,
        model: BasketBallForecastResponse,
    ) {
        // Basketball state comes only from model.result. A button gets its selected label and
        // selected flag when result equals its code; for example, result 0 marks only wayWin. The
        // draw button is hidden but still gets a click handler.
        mHelper.setText(
            R.id.homeWin,
            if (model.result == AnalyseType.HOME_WIN) "已选择主胜"
            else "选择主胜"
        ).setText(R.id.draw, if (model.result == AnalyseType.DRAW) "已选择平局" else "选择平局")
            .setText(R.id.wayWin, if (model.result == AnalyseType.WAY_WIN) "已选择客胜" else "选择客胜")
            .setViewSelect(R.id.homeWin, model.result == AnalyseType.HOME_WIN)
            .setViewSelect(R.id.draw, model.result == AnalyseType.DRAW)
            .setViewSelect(R.id.wayWin, model.result == AnalyseType.WAY_WIN)
            .setVisible(R.id.draw, false)
            .setViewClick(R.id.homeWin) {
                // When isVote is false, a click shows a toast and opens no popup. The same check
                // repeats for each button.
                if (!model.isVote) {
                    context.normalShortToast("暂时无法参与")
                } else {
                    posVoting(AnalyseType.HOME_WIN, it)
                }

            }
            .setViewClick(R.id.draw) {
                if (!model.isVote) {
                    context.normalShortToast("暂时无法参与")
                } else {
                    posVoting(AnalyseType.DRAW, it)
                }

            }
            .setViewClick(R.id.wayWin) {
                if (!model.isVote) {
                    context.normalShortToast("暂时无法参与")
                } else {
                    posVoting(AnalyseType.WAY_WIN, it)
                }
            }
    }


    @SuppressLint("SetTextI18n")
    private fun fillFooterBallAdapter(
        mHelper: AdapterHelper,
        item: ListGuessModel,
        model: FooterBallForecastResponse,
    ) {
        // 是否让球
        val isLet = isTargetOn(item.showType, 1)
        // The handicap label shows letCount only for rows built with showType 1; every other row
        // shows 0.
        val let = if (isLet) {
            model.letCount.toString()
        } else {
            "0"
        }

        // Plain and handicap codes for the same outcome light the same button. For example,
        // forecastRes 13 and forecastRes 3 both select homeWin.
        val mForecastRes = model.forecastRes
        // 主胜
        val isHomeWin = isTargetOn(mForecastRes, AnalyseType.HOME_WIN, AnalyseType.LET_HOME_WIN)
        // 平局
        val isDraw = isTargetOn(mForecastRes, AnalyseType.DRAW, AnalyseType.LET_DRAW)
        // 客胜
        val isWayWin = isTargetOn(mForecastRes, AnalyseType.WAY_WIN, AnalyseType.WAY_HOME_WIN)
        // showVisible returns true for every input, so all three buttons stay visible.
        mHelper.setText(
            R.id.mLeiText,
            "让球：${let}"
        ).setText(
            R.id.homeWin,
            if (isHomeWin) "已选择主胜"
            else "选择主胜"
        ).setText(R.id.draw, if (isDraw) "已选择平局" else "选择平局")
            .setText(R.id.wayWin, if (isWayWin) "已选择客胜" else "选择客胜")
            .setViewSelect(R.id.homeWin, isHomeWin)
            .setViewSelect(R.id.draw, isDraw)
            .setViewSelect(R.id.wayWin, isWayWin)
            .setVisible(R.id.homeWin, showVisible(mForecastRes))
            .setVisible(R.id.draw, showVisible(mForecastRes))
            .setVisible(R.id.wayWin, showVisible(mForecastRes))
            .setViewClick(R.id.homeWin) {
                // 投票方案
                val mType = if (isLet) AnalyseType.LET_HOME_WIN else AnalyseType.HOME_WIN
                // Football clicks skip the isVote check. In a handicap row the handicap code is
                // voted, so homeWin sends 13 instead of 3.
                posVoting(mType, it)
            }.setViewClick(R.id.draw) {
                // 投票方案
                val mType = if (isLet) AnalyseType.LET_DRAW else AnalyseType.DRAW
                posVoting(mType, it)
            }.setViewClick(R.id.wayWin) {
                // 投票方案
                val mType = if (isLet) AnalyseType.WAY_HOME_WIN else AnalyseType.WAY_WIN
                posVoting(mType, it)
            }
        // The cast yields null when the row has no such view, so each progress call below is
        // null-safe and the bar is simply skipped.
        val mVoteProgress = mHelper.getView(R.id.mVoteProgress) as GuessWinnerProgress?
        // 主胜次数
        val winCount = if (isLet) {
            // Handicap rows take the r-suffixed counters and plain rows take the others, the same
            // way for all three outcomes.
            model.winrCounts
        } else {
            model.winCounts
        }
        // 平次数
        val drawCount = if (isLet) {
            model.tierCounts
        } else {
            model.tieCounts
        }
        // 客胜次数
        val wayCount = if (isLet) {
            model.lossrCounts
        } else {
            model.lossCounts
        }
        // Counts become floats for the bar. Calling invalidate after all three setters redraws it
        // with the new values.
        mVoteProgress?.setHome(winCount * 1f)
        mVoteProgress?.setDraw(drawCount * 1f)
        mVoteProgress?.setWay(wayCount * 1f)
        mVoteProgress?.invalidate()
    }

    /**
     * Returns true when mTarget equals any tag, and false when no tags are given. return@forEach
     * only ends the current lambda call, so the loop keeps running, but the result is unchanged:
     * isTargetOn(13, 3, 13) is true.
     */
    private fun isTargetOn(mTarget: Int, vararg mTag: Int): Boolean {
        var isOn = false
        mTag.forEach {
            if (mTarget == it) {
                isOn = true
                return@forEach
            }
        }
        return isOn
    }

    // 展示的判断：已知结果与未知结果均展示
    private fun showVisible(mForecastRes: Int): Boolean {
        var isNormal = false
        listOf(
            AnalyseType.HOME_WIN,
            AnalyseType.LET_HOME_WIN,
            AnalyseType.WAY_WIN,
            AnalyseType.WAY_HOME_WIN,
            AnalyseType.DRAW,
            AnalyseType.LET_DRAW
        ).forEach {
            if (mForecastRes == it) {
                isNormal = true
            }
        }
        // Both branches yield true, so the list check above never changes the result.
        return if (isNormal) isNormal else true
    }

    /**
     * Outcome codes stored in forecastRes and result. As the isTargetOn calls in
     * fillFooterBallAdapter show, the handicap codes pair with the plain ones as 13 with 3, 11
     * with 1, and 10 with 0.
     */
    object AnalyseType {
        const val HOME_WIN = 3
        const val DRAW = 1
        const val WAY_WIN = 0

        // 让球
        const val LET_HOME_WIN = 13
        const val WAY_HOME_WIN = 10
        const val LET_DRAW = 11
    }

    /**
     * Returns the view bound to mInToLeiHome.
     */
    fun toLeiHome(): View = mInToLeiHome

    /**
     * Returns the view bound to mBigData.
     */
    fun bigDataView(): View = mBigData


    private fun posVoting(forecastRes: Int, view: View) {
        XPopup.fixLongClick(view)
        // The popup is rebuilt on each click that finds none showing, so it carries the current
        // outcome and match.
        if (dialog?.isShow != true) {
            // matchId and matchType fall back to 0 when no controller or match info is set.
            dialog =
                XPopup.Builder(context).hasShadowBg(true).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).asCustom(
                        VotingPop(context).matchId(modelController?.getMatchInfo()?.id ?: 0)
                            .matchType(modelController?.getMatchInfo()?.matchSportType ?: 0)
                            .setForecastRes(forecastRes).setCallBack {
                                // forecastRes is the outcome captured when the button was clicked.
                                // It is written into the current controller's response, and the
                                // panel is rebuilt so the button shows as selected. Other
                                // controller types ignore the callback.
                                when (val model = modelController) {
                                    is AnalyseFootBallModel -> {
                                        model.forecastResponse?.setOnForecastRes(forecastRes)
                                        handleFootBallModel(model)
                                    }

                                    is AnalyseBasketBallModel -> {
                                        model.forecastResponse?.setOnForecastRes(forecastRes)
                                        handleBasketBallModel(model)
                                    }

                                    else -> {

                                    }
                                }
                            }
                    )
        }
        // Runs on every call. When a popup is already up, the same instance is shown again.
        dialog?.show()
    }


    fun setModel(controller: AnalyseModelController?) {
        // Must be assigned before setBasic runs, since setBasic, posVoting and the vote callback
        // all read the stored field.
        modelController = controller
        setBasic()
        // A null controller, or one of another type, refreshes only the header, and the list keeps
        // whatever it last held.
        when (controller) {
            is AnalyseFootBallModel -> {
                handleFootBallModel(controller)
            }

            is AnalyseBasketBallModel -> {
                handleBasketBallModel(controller)
            }

            else -> {

            }
        }

    }

    private fun handleBasketBallModel(model: AnalyseBasketBallModel) {
        // Builds the single basketball row and then hides the list. The visibility of headPanel
        // and matchAnsiBroad stays as it was last set.
        mIconText.setText("猜胜负")
        val listGuessModels = mutableListOf<ListGuessModel>()
        listGuessModels.add(
            ListGuessModel(
                "",
                model.forecastResponse
            )
        )
        mAdapter?.replaceAll(listGuessModels)
        mListView.gone()
    }

    private fun handleFootBallModel(model: AnalyseFootBallModel) {
        mIconText.setText("擂台赛")
        val forecastResponse = model.forecastResponse
        // Only an explicit 0 hides the list. A null response compares unequal to 0, so it takes
        // the list branch with a row the adapter binder does not fill.
        if (forecastResponse?.hasArenaForecast == 0) {
            mListView.gone()
            matchAnsiBroad.visible()
            headPanel.gone()
        } else {
            mListView.visible()
            matchAnsiBroad.gone()
            headPanel.visible()
            val listGuessModels = mutableListOf<ListGuessModel>()
            val forecastRes = forecastResponse?.forecastRes
            // Codes 3, 0 and 1 build a plain row; codes 13, 10 and 11 build a handicap row with
            // showType 1; any other code falls back to a plain row. For example, forecastRes 10
            // gives a handicap row whose wayWin button is selected and votes 10.
            if (forecastRes == AnalyseType.HOME_WIN || forecastRes == AnalyseType.WAY_WIN || forecastRes == AnalyseType.DRAW) {
                // 竞彩正常
                listGuessModels.add(
                    ListGuessModel(
                        modelController = forecastResponse
                    )

                )

            } else if (forecastRes == AnalyseType.LET_HOME_WIN || forecastRes == AnalyseType.WAY_HOME_WIN || forecastRes == AnalyseType.LET_DRAW) {
                // 竞彩让球
                listGuessModels.add(
                    ListGuessModel(
                        modelController = forecastResponse,
                        showType = 1
                    )

                )
            } else {
                // 竞彩正常
                listGuessModels.add(
                    ListGuessModel(
                        modelController = forecastResponse
                    )

                )
            }
            mAdapter?.replaceAll(listGuessModels)
        }

    }

    private fun setBasic() {
        // Both logos load with the shared default group avatar as placeholder. With no controller
        // or match info, the load source is null.
        GlideApp.with(this)
            .load(modelController?.getMatchInfo()?.teamHomeLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(homeAvatar)
        GlideApp.with(this).load(modelController?.getMatchInfo()?.teamWayLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(wayAvatar)
        // Team names come from the same match info and are null when it is missing.
        wayName.text = modelController?.getMatchInfo()?.teamWayName()
        homeName.text = modelController?.getMatchInfo()?.teamHomeName()
    }

}
