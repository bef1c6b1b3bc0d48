/*
 * Shows average corner kicks for the home and away teams in two circular progress bars. setModel
 * keeps only a football model, and upData then averages each side's recent results through
 * computer. Each average goes into its bar as whole-number progress and as a one-decimal label.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.corner_kick

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.example.framework.extentions.gone
import com.example.framework.widget.CircleProgressBar
import com.example.framework.widget.CircleProgressBar.DefaultProgressFormatter
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootballMatchLastResults

/**
 * 角球数
 */
class CornerKick @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    private lateinit var homeCircleProgressBar: CircleProgressBar
    private lateinit var wayCircleProgressBar: CircleProgressBar
    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        inflate(context, R.layout.corner_kick, this)
        homeCircleProgressBar = findViewById(R.id.homeCircleProgressBar)
        wayCircleProgressBar = findViewById(R.id.wayCircleProgressBar)

        // This label shows the integer progress with the unit; upData replaces both formatters
        // with ones that print the exact average.
        homeCircleProgressBar.mProgressFormatter = object : CircleProgressBar.ProgressFormatter {
            override fun format(progress: Int, max: Int): CharSequence = "${progress}个"

        }

        wayCircleProgressBar.mProgressFormatter = object : CircleProgressBar.ProgressFormatter {
            override fun format(progress: Int, max: Int): CharSequence = "${progress}个"

        }
    }



    private var mSpotCount = 10

    private var modelController: AnalyseModelController? = null

    fun setModel(value: AnalyseModelController?) {
        // Any other model hides the view and leaves the stored controller unchanged; the cast in
        // upData depends on this check.
        if (value !is AnalyseFootBallModel) {
            gone()
            return
        }
        modelController = value
        upData()
    }

    private fun upData() {
        val model: AnalyseFootBallModel = modelController as AnalyseFootBallModel
        val matchInfo = modelController?.getMatchInfo()
        val home = matchInfo?.teamHomeId()
        val way = matchInfo?.teamWayId()
        val homeCorner = computer(model.homeNow, home.toString())
        // Progress takes the truncated average, so 4.5 becomes 4, while the formatter below still
        // prints 4.5个.
        homeCircleProgressBar.mProgress = homeCorner.toInt()
        homeCircleProgressBar.mProgressFormatter = object : DefaultProgressFormatter() {

            override fun format(progress: Int, max: Int): CharSequence =
                "${String.format("%.1f", homeCorner)}个"
        }
        val wayCorner = computer(model.awayNow, way.toString())
        wayCircleProgressBar.mProgress = wayCorner.toInt()
        wayCircleProgressBar.mProgressFormatter = object : DefaultProgressFormatter() {
            override fun format(progress: Int, max: Int): CharSequence =
                "${String.format("%.1f", wayCorner)}个"
        }
    }

    /**
     * Adds the corners of at most the first mSpotCount results and divides by how many were
     * counted. A result is read from the home side when teamId matches its homeId. Example: 12
     * results with 45 corners in the first 10 give 4.5. A null or empty list gives 0 / max(1, 0) =
     * 0.0.
     */
    fun computer(mNow: List<FootballMatchLastResults>?, teamId: String): Float {
        var corner = 0
        var point = 0
        mNow?.forEach {
            if (point < mSpotCount) {
                // A null corner count adds 0, but the result still counts toward point.
                corner += it?.corner(teamId.equals(it?.homeId.toString())) ?: 0
                point++
            }
        }
        return corner * 1f / Math.max(1, point)
    }


}
