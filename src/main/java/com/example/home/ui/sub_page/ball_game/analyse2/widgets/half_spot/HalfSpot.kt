/*
 * Displays a two-row grid comparing the home and away teams' per-match half figures, built from
 * each team's recent results in a football analysis model. setModel hides the view for any other
 * model type and otherwise rebuilds the rows. To do so, targetOn asks computer for four averages
 * per team, then turns each home/away pair into values and bar fractions scaled by their sum. The
 * adapter renders every row as four highlighted labels plus two SmallProgress bars, and mLs, the
 * list handed to it, is rebuilt in full on each update.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.half_spot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.example.framework.extentions.gone
import com.example.framework.utils.JssSpannableString
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootballMatchLastResults
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.half_spot.model.HalfSpotModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.small_progress.SmallProgress
import kotlin.math.abs
import kotlin.math.max

class HalfSpot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): JsViewFrame(context, attrs, defStyle) {

    private lateinit var mXGrid: XGridLayout

    private lateinit var mAdapter: CommAdapter<HalfSpotModel>

    private var modelController: AnalyseModelController? = null

    private val mLs = mutableListOf<HalfSpotModel>()

    /**
     * Caps how many of the most recent results, in list order, computer averages over.
     */
    private val mSpotCount = 10


    init {
        if(isInEditMode){
            setBackgroundColor(Color.WHITE)
        }
        inflate(context, R.layout.half_spot,this)
        mXGrid = findViewById(R.id.mXGrid)
        mAdapter = object : CommAdapter<HalfSpotModel>(context, R.layout.half_spot_item) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: XQuickViewHolder?, item: HalfSpotModel?, position: Int) {
                // A null item renders as empty values and zero-length bars instead of failing.
                val homeFirst = item?.homeFirstHalfStr()?:""
                val wayFirst = item?.wayFirstHalfStr()?:""
                val homeSecond = item?.homeSecondHalfStr()?:""
                val waySecond = item?.waySecondHalfStr()?:""
                val color = com.example.arouter.R.color.color_green
                // Each label embeds its value string, and that same string is passed to first()
                // before the shared colour and bold are applied.
                holder?.setText(
                    R.id.homeFirstHalf,
                    JssSpannableString(context,"上半场${homeFirst}球")
                        .first(homeFirst)
                        .textColor(color)
                        .bold()
                    )?.setText(
                    R.id.wayFirstHalf,
                        JssSpannableString(context,"上半场${wayFirst}球")
                            .first(wayFirst)
                            .textColor(color)
                            .bold()
                    )?.setText(
                    R.id.homeSecondHalf,
                        JssSpannableString(context,"下半场${homeSecond}球")
                            .first(homeSecond)
                            .textColor(color)
                            .bold()
                    )?.setText(
                    R.id.waySecondHalf,
                        JssSpannableString(context,"下半场${waySecond}球")
                            .first(waySecond)
                            .textColor(color)
                            .bold()
                    )?.setText(
                    R.id.title,item?.title)

                val first = holder?.getView<SmallProgress>(R.id.mFirstHalfProgress)
                val second = holder?.getView<SmallProgress>(R.id.mSecondHalfProgress)

                first?.setWayProgress((item?.wayFirstProgress)?:0f)
                first?.setHomeProgress((item?.homeFirsProgress)?:0f)
                second?.setWayProgress((item?.waySecondProgress)?:0f)
                second?.setHomeProgress((item?.homeSecondProgress)?:0f)

                // Requests a redraw once both home and away progress values are set on each bar.
                first?.invalidate()
                second?.invalidate()

            }
        }

        mXGrid.setAdapter(mAdapter)
    }


    fun setModel(model: AnalyseModelController?){
        modelController = model
        // Any non-football model, including null, hides the view and leaves the current rows in
        // place. This method does not undo gone() when a later football model arrives.
        if(model !is AnalyseFootBallModel){
            gone()
            return
        }
        upData()
    }

    private fun upData(){
        // Clearing before refilling makes repeated setModel calls replace the rows rather than
        // append to them.
        mLs.clear()
        mLs.addAll(targetOn())
        mAdapter.changeAll(mLs)
        // Caps the grid at the current row count, which targetOn always makes two.
        mXGrid.setMaxItem(mLs.size)
    }


    private fun targetOn(): List<HalfSpotModel>{
        val ls = mutableListOf<HalfSpotModel>()

        val matchInfo = modelController?.getMatchInfo()
        // This unchecked cast depends on setModel having verified the type first; calling targetOn
        // on another path with a different model would throw.
        val model = modelController as AnalyseFootBallModel

        val mHomeId = matchInfo?.teamHomeId().toString()
        val mWayId = matchInfo?.teamWayId().toString()
        val home = computer(model.homeNow, teamId = mHomeId)
        val way = computer(model.awayNow, teamId = mWayId)

        val average = HalfSpotModel(title = "场均进球")
        // Each pair of bars is scaled by the two teams' combined value, floored at 1. For example,
        // home 1.2 and away 0.8 give fractions 0.6 and 0.4. When both are 0 the fractions are 0
        // without dividing by zero, and a sum of 0.5 leaves the bars at their raw values.
        var max = max(1f,home[0] + way[0])
        average.homeFirstHalf = home[0]
        average.homeFirsProgress = home[0]/max
        average.wayFirstHalf = way[0]
        average.wayFirstProgress = way[0]/max

        // The goals row's second column takes index 2 from each team's computer result, and its
        // divisor is recalculated from that pair alone.
        max = max((home[2] + way[2]), 1f)


        average.homeSecondHalf = home[2]
        average.homeSecondProgress = home[2]/max

        average.waySecondHalf = way[2]
        average.waySecondProgress = way[2]/max

        ls.add(average)

        val avgLoseBall = HalfSpotModel(title = "场均失球")

        // The conceded row draws on indexes 1 and 3, each pair again scaled by its own floored
        // sum.
        max = max(1f,home[1]+ way[1])
        avgLoseBall.homeFirstHalf = home[1]
        avgLoseBall.homeFirsProgress = home[1] / max

        avgLoseBall.wayFirstHalf = way[1]
        avgLoseBall.wayFirstProgress = way[1] / max

        max = max(1f, home[3] +  way[3])
        avgLoseBall.homeSecondHalf = home[3]
        avgLoseBall.homeSecondProgress = home[3] / max

        avgLoseBall.waySecondHalf = way[3]
        avgLoseBall.waySecondProgress = way[3] / max

        ls.add(avgLoseBall)


        return ls
    }

    /**
     * Returns per-match averages in this order: [0] halfScore(isHome), [1] halfScore(!isHome),
     * [2] |scoreNormal(isHome) − halfScore(isHome)|, [3] the same for !isHome. Only the first
     * mSpotCount entries count, in list order.
     */
    fun computer(mNow:List<FootballMatchLastResults?>?,teamId:String):FloatArray{
        // Counts every visited entry, including null ones, so nulls add zero but still lower the
        // averages.
        var count = 0
        //  最近10场，上半场和下半场各进多少载
        var homeFirstLoseScore = 0
        var homeSecondLoseScore = 0
        var homeFirstScore = 0
        var homeSecondScore = 0
        // A null list behaves like an empty one, and the loop stops after mSpotCount entries.
        for (res in mNow.orEmpty()){
            if(count >= mSpotCount){
                break
            }
            // Which side the team played is decided per match by comparing teamId with that
            // match's home id, both as text.
            val isHome = teamId == res?.homeId.toString()
            val first = res?.halfScore(isHome)?:0

            val second = res?.halfScore(!isHome)?:0

            val normalHome = res?.scoreNormal(isHome)?:0
            val normalWay = res?.scoreNormal(!isHome)?:0

            // abs keeps each difference non-negative whichever side is larger.
            val firstLose = abs(normalHome - first)
            val secondLose = abs(normalWay - second)

            homeFirstScore += first
            homeSecondScore += second

            homeFirstLoseScore += firstLose
            homeSecondLoseScore += secondLose

            count++
        }

        // The divisor is at least 1, so an empty list returns four zeros. For example, three
        // matches with halfScore values 1, 0 and 2 give 3 / 3 = 1.0 at index 0.
        val maxNum = max(1,count).toFloat()

        return floatArrayOf(
            homeFirstScore * 1f / maxNum,
            homeSecondScore * 1f/maxNum,
            homeFirstLoseScore *1f /maxNum,
            homeSecondLoseScore * 1f/maxNum
        )
    }

}
