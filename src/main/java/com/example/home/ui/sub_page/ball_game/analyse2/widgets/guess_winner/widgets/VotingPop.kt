/*
 * Shows a centered confirmation popup for one chosen match outcome. On confirm, it posts that
 * outcome, along with the match id and type, to the forecast endpoint. Callers set it up through
 * the chaining setters before it is shown, because onCreate reads forecastRes once to pick the
 * label. Confirm dismisses the popup and sends the request, while cancel and close only dismiss
 * it. The callback runs only after a successful response and receives the outcome that was sent.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner.widgets

import android.content.Context
import android.view.View
import android.widget.TextView
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.utils.normalShortToast
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.ForecastResponseController
import com.lxj.xpopup.core.CenterPopupView

class VotingPop(context: Context): CenterPopupView(context) {

    /**
     * Invoked only from the success branch of onPost, with the outcome that was submitted; if it
     * is left null, a success just shows the toast.
     */
    private var mCallBack: ((forecastRes:Int)->Unit)? = null

    fun setCallBack(action:((forecastRes:Int)->Unit)): VotingPop{
        mCallBack = action
        return this
    }

    /**
     * Defaults to ForecastResponseController.Win, which onCreate shows as a home win.
     */
    private var forecastRes = ForecastResponseController.Win

    fun setForecastRes(forecastRes: Int): VotingPop{
        this.forecastRes = forecastRes
        return this
    }

    /**
     * Sent unchanged in the request body, so it stays 0 unless matchId() is called before the user
     * confirms.
     */
    private var matchId = 0
    fun matchId(matchId: Int):VotingPop{
        this.matchId = matchId
        return this
    }

    /**
     * Like matchId, it is sent unchanged and defaults to 0 when never set.
     */
    private var matchType = 0
    fun matchType(matchType: Int):VotingPop{
        this.matchType = matchType
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guess_winner_voting_pop
    }

    override fun onCreate() {
        super.onCreate()
        var str = ""
        // Win and RWin, Draw and RDraw, and Loss and RLoss each share a label. Any other value
        // leaves the label empty.
        if(forecastRes==ForecastResponseController.Win || forecastRes==ForecastResponseController.RWin ){
            str = "主胜"
        }else if(forecastRes==ForecastResponseController.Draw || forecastRes==ForecastResponseController.RDraw){
            str = "平局"
        }else if(forecastRes==ForecastResponseController.Loss || forecastRes==ForecastResponseController.RLoss){
            str = "客胜"
        }
        // The label is set only here, so calling setForecastRes after the popup is created does
        // not change the shown text, although onPost still sends the newer value.
        findViewById<TextView>(R.id.mChoose).text = str

        findViewById<View>(R.id.mSure).setOnClickListener {
            onPost()
        }

        findViewById<View>(R.id.mCancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.mClose).setOnClickListener {
            dismiss()
        }
    }

    private fun onPost(){
        // Dismisses before the request starts, so the popup closes whatever the response. Results
        // then reach the user only through toasts and the callback.
        dismiss()
        RestClient.builder(DataConvert())
            .params("forecastRes",forecastRes)
            .params("matchId",matchId)
            .params("matchType",matchType)
            .paramsJsonRaw()
            .url("/app/match/forecast")
            .successJsonRaw {
                // The callback fires after the success toast, and only on this path; error and
                // failure paths skip it.
                normalShortToast(AppGlobals.getApplication(),"发送成功")
                mCallBack?.invoke(forecastRes)
            }.error { code, msg ->
                normalShortToast(AppGlobals.getApplication(),msg)
            }.failure {
                // The error branch shows the server's message, whereas this failure branch always
                // shows fixed text.
                normalShortToast(AppGlobals.getApplication(),"发送失败")
            }.build()
            .post()
    }
}
