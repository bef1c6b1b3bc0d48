/*
 * A frame that shows one of three odds panels, chosen by a radio group, and fetches odds for the
 * current match. It passes the result to whichever panel is visible. setMatchDetail must be called
 * before onRefresh, because onRefresh sends no request while matchDetail is null. The fetched
 * model is kept in modelStore and handed to each panel as it becomes visible on a tab switch.
 * Panels call back through pageIntent, which stamps the match id and sport type onto the params
 * before forwarding them to onPageDetailIntentController.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup

import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.exponentv2.detail.model.PageModelModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.controller.RefreshController
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationBasketBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationFootBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.OuPanel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.SizeBallPanel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.YaPanel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class OperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : JsViewFrame(context, attrs, defStyle),
    RadioGroup.OnCheckedChangeListener,
    RefreshController {
    /**
     * Holds the last successful response and is shared by all panels. It is null until a request
     * succeeds, so switching tabs before then refreshes the new panel with null.
     */
    private var modelStore: OperationModel? = null

    init {
        // Inflation must come before the findViewById initializers below, because init blocks and
        // property initializers run in declaration order.
        inflate(context, R.layout.operation_view, this)
    }

    private val mType: RadioGroup = findViewById(R.id.mType)
    private val mYaPanel: YaPanel = findViewById(R.id.mYaPanel)
    private val mOuPanel: OuPanel = findViewById(R.id.mOuPanel)
    private val mSizeBallPanel: SizeBallPanel = findViewById(R.id.mSizeBallPanel)
    private var mCurrentViewShow: View? = null
    private var matchDetail: MatchDetail? = null
    /**
     * Becomes true only in a success callback. Failures and errors leave it false.
     */
    private var isInitData = false
    var onPageDetailIntentController: ((PageModelModel) -> Unit)? = null

    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setMatchDetail(matchDetail: MatchDetail?): OperationView {
        this.matchDetail = matchDetail
        return this
    }

    init {
        mSizeBallPanel.setParentController(this)
        mOuPanel.setParentController(this)
        mYaPanel.setParentController(this)
        // All panels start hidden, so only the panel for the initially checked button is shown. If
        // no button is checked, the id is -1 and no panel appears.
        mYaPanel.gone()
        mOuPanel.gone()
        mSizeBallPanel.gone()
        mType.setOnCheckedChangeListener(this)
        mShowCurrentView(mType.checkedRadioButtonId)
    }

    private fun mShowCurrentView(currentId: Int) {
        // Hides the panel shown before, then reveals the one matching the checked id.
        mCurrentViewShow.goneAlphaAnimation()
        when (currentId) {
            R.id.yaPan -> {
                mYaPanel.visibleAlphaAnimation()
                mCurrentViewShow = mYaPanel
            }

            R.id.ouPan -> {
                mOuPanel.visibleAlphaAnimation()
                mCurrentViewShow = mOuPanel
            }

            R.id.sizeBall -> {
                mSizeBallPanel.visibleAlphaAnimation()
                mCurrentViewShow = mSizeBallPanel
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        mShowCurrentView(checkedId)
        // The newly shown panel gets the cached model at once, without a new request.
        if (mCurrentViewShow is RefreshController) {
            (mCurrentViewShow as RefreshController).onRefresh(modelStore)
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }


    /**
     * The model argument is not used. The endpoint is chosen by matchSportType: 1 is football and
     * 2 is basketball. Any other value sends no request.
     */
    override fun onRefresh(model: OperationModel?) {
        matchDetail ?: return
        when (matchDetail!!.matchSportType) {
            1 -> {  // 足球
                requiredFootBallData()
            }

            2 -> {  // 篮球
                requiredBasketBallData()
            }
        }
    }

    override fun isInitData(): Boolean = isInitData

    private fun requiredFootBallData() {
        // Posts the match id as a raw JSON body and decodes the reply into OperationFootBallModel.
        // If the id is null, an empty string is sent.
        RestClient.builder(DataConvert(OperationFootBallModel::class.java))
            .url("/app/match/getFootballMatchOdds")
            .params("id", matchDetail?.id ?: "")
            .paramsJsonRaw()
            .success(object : ISuccess<OperationFootBallModel> {
                override fun onSuccess(response: OperationFootBallModel?) {
                    modelStore = response
                    // Only the panel visible when the reply arrives is refreshed. The others read
                    // modelStore on their next tab switch.
                    if (mCurrentViewShow is RefreshController) {
                        (mCurrentViewShow as RefreshController).onRefresh(modelStore)
                    }
                    isInitData = true
                }

            })
            .failure(object : IFailure {
                // Failures and errors are ignored, so modelStore and isInitData keep their
                // previous values.
                override fun onFailure() {
                }

            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                }

            })
            .build().post()
    }

    private fun requiredBasketBallData() {
        // Same flow as the football request, but with the basketball endpoint and model type.
        RestClient.builder(DataConvert(OperationBasketBallModel::class.java))
            .url("/app/match/getBasKetballMatchOdds")
            .params("id", matchDetail?.id ?: "")
            .paramsJsonRaw()
            .success(object : ISuccess<OperationBasketBallModel> {
                override fun onSuccess(response: OperationBasketBallModel?) {
                    modelStore = response
                    if (mCurrentViewShow is RefreshController) {
                        (mCurrentViewShow as RefreshController).onRefresh(modelStore)
                    }
                    isInitData = true
                }

            })
            .failure(object : IFailure {
                override fun onFailure() {
                }

            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                }

            })
            .build().post()
    }

    override fun pageIntent(mParams: PageModelModel) {
        // mParams is modified in place, and that same object is passed on.
        onPageDetailIntentController?.invoke(mParams.apply {
            // With no matchDetail, toString on the null id yields "null" and matchType falls back
            // to -1.
            matchId = matchDetail?.id.toString()
            matchType = matchDetail?.matchSportType ?: -1
        })
    }
}
