/*
 * Binds each pre-order row for publishing from a PreOrderBeanItem: the match header, round tags,
 * recommendation text, handicap tag, and status with score. It then fills a nested
 * PreOrderChildAdapter in rvSelect that lists lottery options. Taps inside that nested list are
 * passed outward through OnSecondItemChildClickListener, carrying the row position captured at
 * bind time and the child position. When the item has no lotteryInfoParentList, one selected
 * default option is built from numJc, resultStr and resultOddsData instead.
 */
package com.example.personalcenter.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.init
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.LabShapeText
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem
import com.ruffian.library.widget.RImageView
import org.json.JSONArray

class PublishPreOrderAdapter :
    BaseQuickAdapter<PreOrderBeanItem, BaseViewHolder>(R.layout.item_publish_pre_order) {

    /**
     * Registers llType and llResult, so BaseQuickAdapter reports taps on them through its
     * item-child click listener.
     */
    init {
        addChildClickViewIds(R.id.llType)
        addChildClickViewIds(R.id.llResult)
    }

    /**
     * Callback for taps inside a row's nested PreOrderChildAdapter. firstPosition is the outer
     * row, and secondPosition is the position that the nested adapter reports.
     */
    interface OnSecondItemChildClickListener {
        fun onClick(
            secondAdapter: PreOrderChildAdapter, secondView: View, firstPosition: Int,
            secondPosition: Int
        )
    }

    /**
     * Stays null until a listener is set. Nested taps are ignored while it is null, because the
     * relay uses a safe call.
     */
    private var mOnSecondItemChildClickListener: OnSecondItemChildClickListener? = null

    fun setOnSecondItemChildClickListener(onSecondItemChildClickListener: OnSecondItemChildClickListener) {
        this.mOnSecondItemChildClickListener = onSecondItemChildClickListener
    }
    override fun convert(holder: BaseViewHolder, item: PreOrderBeanItem) {
        // This position is passed into each new PreOrderChildAdapter, so that nested clicks can
        // report which outer row they came from.
        val position = getItemPosition(item)
        val tvGameName = holder.getView<LabShapeText>(R.id.tvGameName)
        val tvGameStatus = holder.getView<TextView>(R.id.tvGameStatus)
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        val ivTeamA = holder.getView<RImageView>(R.id.ivTeamA)
        val ivTeamB = holder.getView<RImageView>(R.id.ivTeamB)
        val tvRq = holder.getView<TextView>(R.id.tvRq)
        val tvModel = holder.getView<TextView>(R.id.tvModelRecommend)
        val singleField = holder.getView<TextView>(R.id.tvSingleField)
        val lotteryQuiz = holder.getView<TextView>(R.id.tvLotteryQuiz)
        val outcomeField = holder.getView<TextView>(R.id.tvOutcomeField)
        val mFlGameRound = holder.getView<View>(R.id.flGameRound)

        if (item.numBd.isEmpty() && item.numJc.isEmpty() && item.numSf.isEmpty()) {
            mFlGameRound.gone()
        } else {
            mFlGameRound.visible()
            if (item.numBd.isNullOrEmpty()) {
                singleField.invisible()
            } else {
                singleField.visible()
                // 北单 in numBd is replaced by 单场, so 北单001 becomes 单场001. numSf gets a 胜负场 prefix
                // instead, and numJc is shown unchanged.
                singleField.text = item.numBd.replace("北单", "单场")
            }
            if (item.numJc.isNullOrEmpty()) {
                lotteryQuiz.invisible()
            } else {
                lotteryQuiz.visible()
                lotteryQuiz.text = item.numJc
            }
            if (item.numSf.isNullOrEmpty()) {
                outcomeField.invisible()
            } else {
                outcomeField.visible()
                outcomeField.text = "胜负场${item.numSf}"
            }
        }

        // matchTimeLong is converted with toLong() before it is formatted as yyyy/MM/dd HH:mm.
        holder.setText(R.id.tvGameName, item.shortNameZh)
            .setText(
                R.id.tvStartTime,
                MyDateUtils.millis2String(item.matchTimeLong.toLong(), "yyyy/MM/dd HH:mm")
            )
            .setText(R.id.tvTeamAName, item.homeNameZh)
            .setText(R.id.tvTeamBName, item.awayNameZh)

        // The result of item.primaryColorValue() sets the paint colour of the LabShapeText
        // competition label.
        tvGameName.setPaintColor(item.primaryColorValue())
        ivTeamA.showNormalImage(item.homeLogo)
        ivTeamB.showNormalImage(item.awayLogo)

        val resultStrWithOddsData = item.resultStrWithOddsData
        // The model text uses resultStrWithOddsData and falls back to resultStr when that value is
        // null or empty.
        if (resultStrWithOddsData.isNullOrEmpty()) {
            tvModel.text = item.resultStr
        } else {
            tvModel.text = item.resultStrWithOddsData
        }

        //让球
        if (item.bdRq.isEmpty()) {
            tvRq.gone()
        } else {
            tvRq.visible()
            // No parentheses are added here, so a bdRq of -1 shows 北单-1.
            tvRq.text = "北单${item.bdRq}"
        }

        // 比分
        val homeScores = JSONArray(item.homeScores)
        val awayScores = JSONArray(item.awayScores)
        when (item.matchStatusCode) {
            2, 3, 4, 5, 6, 7 -> {
                tvGameStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.example.arouter.R.color.color_green
                    )
                )
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                tvGameStatus.text = "进行中"
                tvScore.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }
            0, 1, 9, 12, 13 -> {
                tvGameStatus.text = AppCommonUtils.gameStatus(item.matchStatusCode)
                tvScore.text = "VS"
                tvScore.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                tvGameStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.example.arouter.R.color.color_707070
                    )
                )
            }
            8, 10, 11 -> {
                tvGameStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.example.arouter.R.color.color_deep_red
                    )
                )
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                tvGameStatus.text = AppCommonUtils.gameStatus(item.matchStatusCode)
                tvScore.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }
        }
        val rvSelect = holder.getView<RecyclerView>(R.id.rvSelect)
        // A fresh nested adapter is created on every bind. It receives this row's position as the
        // firstPosition it reports back.
        val adapter = PreOrderChildAdapter(position)
        rvSelect.init(LinearLayoutManager(context), adapter)
        // The relay reads mOnSecondItemChildClickListener when a tap happens, not when the row is
        // bound. So a listener set later still receives taps from rows that were already bound.
        adapter.setOnSeItemChildClickListener(object :PreOrderChildAdapter.OnSeItemChildClickListener{
            override fun onClick(adapter: PreOrderChildAdapter, view: View, firstPosition: Int, position: Int) {
                mOnSecondItemChildClickListener?.onClick(adapter,view, firstPosition, position)
            }
        })
        val lotteryInfoParentList = item.lotteryInfoParentList
        // Without provided options, a single default LotteryInfoParent is built. It uses lottery
        // type 3 named 北单胜负 when numJc is empty, and type 1 named 竞彩胜平负 otherwise. It holds one
        // selected result.
        if (lotteryInfoParentList.isNullOrEmpty()) {
            val lotteryInfoParent = PreOrderBeanItem.LotteryInfoParent()
            val lotteryInfo = PreOrderBeanItem.LotteryInfoParent.LotteryInfo()
            val lotteryInfoList = arrayListOf<PreOrderBeanItem.LotteryInfoParent.LotteryInfo>()
            if (item.numJc.isNullOrEmpty()) {
                lotteryInfo.typeName = "北单胜负"
                lotteryInfo.lotteryType = 3
            } else {
                lotteryInfo.typeName = "竞彩胜平负"
                lotteryInfo.lotteryType = 1
            }
            lotteryInfo.select = true
            val lotteryResList =
                arrayListOf<PreOrderBeanItem.LotteryInfoParent.LotteryInfo.LotteryRes>()
            val lotteryRes = PreOrderBeanItem.LotteryInfoParent.LotteryInfo.LotteryRes()
            // The default odds come from the first comma-separated value of resultOddsData, so
            // "1.85,3.2" gives "1.85". An empty resultOddsData gives an empty odds string.
            lotteryRes.resInfo = this.defaultResultTxt(item)
            lotteryRes.odds = item.resultOddsData.split(",")[0]
            lotteryRes.select = true
            lotteryResList.add(lotteryRes)
            lotteryInfo.lotteryResList = lotteryResList
            lotteryInfoList.add(lotteryInfo)
            lotteryInfoParent.lotteryInfoList = lotteryInfoList
            // The one default entry is appended to the newly created nested adapter. Provided
            // options are passed in whole through setList instead.
            adapter.addData(lotteryInfoParent)
        } else {
            adapter.setList(lotteryInfoParentList)
        }


    }
    /**
     * Maps the first comma-separated token of resultStr to a short label: 主胜 becomes 胜, 客胜 becomes
     * 负, and anything else, including an empty token, becomes 平. For example, "客胜,平" gives 负.
     */
    private fun defaultResultTxt(item: PreOrderBeanItem): String {
        val split = item.resultStr.split(",")
        return if (split.isNotEmpty()) {
            if (split[0] == "主胜") {
                "胜"
            } else if (split[0] == "客胜") {
                "负"
            } else {
                "平"
            }
        } else {
            ""
        }
    }
}
