/*
 * A frame view that compares home and away teams by how many of their recent matches give a
 * scoreNormal value above 2 versus 2 or below. setModel stores the controller in a shared field
 * and hides the view unless the controller is an AnalyseFootBallModel. It then calls setBasic,
 * which loads team logos and names, and upData, which tallies each team's list through computer.
 * Both helpers read the stored controller, so they must run only after setModel has assigned it.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.sizes_balls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.extentions.gone
import com.example.framework.glidmodule.GlideApp
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootballMatchLastResults

class SizesBalls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    /** Number of recent matches taken into account per team */
    private  val mSpotCount = 10
    private val bigText: TextView
    private val homeAvatar : ImageView
    private val wayAvatar : ImageView
    private val wayName : TextView
    private val homeName : TextView
    private val homeBigCountText : TextView
    private val wayBigCountText : TextView
    private val waySmallCountText :TextView
    private val homeSmallCountText : TextView
    private val smallText : TextView

    private var modelController: AnalyseModelController? = null
    /**
     * The layout must be inflated before any findViewById call, or the lookups find no views.
     */
    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        inflate(context, R.layout.sizes_balls, this)
        bigText = findViewById(R.id.bigText)
        homeAvatar       = findViewById(R.id.homeAvatar)
        wayAvatar        = findViewById(R.id.wayAvatar)
        wayName          = findViewById(R.id.wayName)
        homeName         = findViewById(R.id.homeName)
        homeBigCountText = findViewById(R.id.homeBigCountText)
        wayBigCountText  = findViewById(R.id.wayBigCountText)
        waySmallCountText  = findViewById(R.id.waySmallCountText)
        homeSmallCountText   = findViewById(R.id.homeSmallCountText)
        smallText        = findViewById(R.id.smallText)
    }

    /**
     * A null or non-football controller hides the view and skips both helpers, leaving the
     * previous texts in place.
     */
    fun setModel(modelController: AnalyseModelController?) {
        this.modelController = modelController
        if (this.modelController !is AnalyseFootBallModel){
            gone()
            return
        }
        setBasic()
        upData()
    }

    private fun setBasic(){
        GlideApp
            .with(this)
            .load(modelController?.getMatchInfo()?.teamHomeLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(homeAvatar)

        GlideApp
            .with(this)
            .load(modelController?.getMatchInfo()?.teamWayLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(wayAvatar)
        wayName.text = modelController?.getMatchInfo()?.teamWayName()
        homeName.text = modelController?.getMatchInfo()?.teamHomeName()
    }

    private fun upData(){
        // The cast succeeds only because setModel returns early for every other type.
        val mAnalyseFootBallModel = (modelController as AnalyseFootBallModel)
        val matchInfo = modelController?.getMatchInfo()
        // If the match info is null, toString on the null result gives the text "null", so
        // computer still receives a string id.
        val homeId =  matchInfo?.teamHomeId().toString()
        val home = computer(mAnalyseFootBallModel.homeNow,homeId)
        homeBigCountText.text = "${home[0]}次"
        homeSmallCountText.text = "${home[1]}次"
        val awayId =  matchInfo?.teamWayId().toString()
        val away = computer(mAnalyseFootBallModel.awayNow,awayId)
        wayBigCountText.text = "${away[0]}次"
        waySmallCountText.text = "${away[1]}次"


        bigText.text = "大2球"
        smallText.text = "小2球"
    }

    /**
     * Returns [bigCount, smallCount] over at most the first mSpotCount entries. For example,
     * scores 3, 2 and 0 give [1, 2]. A null list gives [0, 0].
     */
    fun computer(mNow : List<FootballMatchLastResults?>? , teamId : String) : IntArray{
        var count = 0
        var bigCount = 0
        var smallCount = 0
        mNow?.forEach {
            // A return from the lambda only skips this entry, so the loop keeps running but counts
            // nothing past the limit.
            if (count >= mSpotCount) return@forEach
            // The team id is compared with the entry's home id to choose the flag passed to
            // scoreNormal. A null entry scores 0 and counts as small.
            val scoreNormal = it?.scoreNormal(teamId == it?.homeId.toString()) ?: 0
            // A value of exactly 2 falls into the small count.
            if (scoreNormal  > 2){
                ++bigCount
            }else{
                ++smallCount
            }
            ++count
        }
        return  intArrayOf(bigCount,smallCount)
    }
}
