/*
 * Builds the match event timeline as a multi-type list of edge rows and data rows. Edge rows show
 * a title and show an icon only for three exact titles. Data rows show the event minute plus home
 * and away columns. For each data row, convert creates two nested people adapters and splits
 * item.datas by eventPosition into home (1) and away (2); other positions are dropped. Each column
 * is shown only when it has incidents. The first incident of a side decides that column's header:
 * type 1 shows the game score, type 28 shows a VAR reason, and any other type shows a fault-reason
 * label from getFaultReason.
 */
package com.example.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.init
import com.example.arouter.utils.AppCommonUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.home.R
import com.example.home.ui.bean.OutsEventBean

class OutsEventAdapter : BaseMultiItemQuickAdapter<OutsEventBean,BaseViewHolder>() {

    /**
     * These values must match the itemType the beans report, because the multi-item adapter picks
     * the layout by that value.
     */
    companion object {
        // 边缘事件类型
        const val TYPE_EDGE = 0
        // 常规事件类型
        const val TYPE_DATA = 1
    }

    /**
     * The init block pairs each view type with its layout during construction, before any row is
     * bound.
     */
    init {
        addItemType(TYPE_EDGE, R.layout.item_outs_event_edge)
        addItemType(TYPE_DATA, R.layout.item_outs_event_data)
    }

    override fun convert(holder: BaseViewHolder, item: OutsEventBean) {

        // Only the two registered types are handled. A holder of any other view type gets no
        // binding here.
        when(holder.itemViewType){

            TYPE_EDGE->{
                val tvName=holder.getView<TextView>(R.id.tvName)
                val ivIcon=holder.getView<ImageView>(R.id.ivIcon)

                tvName.text=item.title

                // The titles are compared as literal strings, so any difference in wording from
                // the data hides the icon.
                if (item.title=="开始"||item.title=="结束"||item.title=="加时赛结束"){
                    ivIcon.visible()
                }else{
                    ivIcon.gone()
                }

            }

            TYPE_DATA->{

                val tvTime = holder.getView<TextView>(R.id.tvTime)
                val view1 = holder.getView<View>(R.id.view1)
                val view2 = holder.getView<View>(R.id.view2)
                val llHome = holder.getView<LinearLayout>(R.id.llHome)
                val llAway = holder.getView<LinearLayout>(R.id.llAway)
                val tvHomeScore = holder.getView<TextView>(R.id.tvHomeScore)
                val tvAwayScore = holder.getView<TextView>(R.id.tvAwayScore)
                val rvHomeEvent = holder.getView<RecyclerView>(R.id.rvHomeEvent)
                val rvAwayEvent = holder.getView<RecyclerView>(R.id.rvAwayEvent)
                val tvReasonHome = holder.getView<TextView>(R.id.tvReasonHome)
                val tvReasonAway = holder.getView<TextView>(R.id.tvReasonAway)

                // The minute value gets an apostrophe appended; a time of 45 shows as 45'.
                tvTime.text = "${item.time}'"

                // New nested adapters and layout managers are created on every bind. A recycled
                // holder therefore never shows incidents left over from the item it held before.
                val homeAdapter = OutEventPeopleHomeAdapter()
                rvHomeEvent.init(LinearLayoutManager(context),homeAdapter)
                // Nested scrolling is disabled so the inner list does not scroll on its own inside
                // the outer timeline.
                rvHomeEvent.isNestedScrollingEnabled=false

                val awayAdapter = OutEventPeopleAwayAdapter()
                rvAwayEvent.init(LinearLayoutManager(context),awayAdapter)
                rvAwayEvent.isNestedScrollingEnabled=false

                // 分类数据
                val homeEventList = ArrayList<OutsEventBean.IncidentPlayer>()
                val awayEventList = ArrayList<OutsEventBean.IncidentPlayer>()

                // With null or empty datas, both lists stay empty and both columns are hidden
                // below.
                if(!item.datas.isNullOrEmpty()){

                    item.datas?.forEach {
                        // An incident whose eventPosition is neither 1 nor 2 appears in neither
                        // column.
                        if (it.eventPosition==1){//主队
                            homeEventList.add(it)
                        }else if (it.eventPosition==2){//客队
                            awayEventList.add(it)
                        }
                    }

                }

                // 处理主队事件列表
                if (homeEventList.isNotEmpty()) {
                    view1.visible()
                    llHome.visible()
                    // The home incidents are handed to the nested adapter freshly created above.
                    homeAdapter.setList(homeEventList)

                    // 检查第一项是进球还是原因
                    if (homeEventList[0].type == 1) { // 进球类型 (Type 1)
                        tvHomeScore.visible()
                        tvReasonHome.gone()
                        // The same item-level gameScore is used for either side whose first
                        // incident is a goal.
                        tvHomeScore.text = item.gameScore
                    } else { // 原因类型
                        tvHomeScore.gone()
                        tvReasonHome.visible()
                        if (homeEventList[0].type == 28) { // VAR 类型 (Type 28)
                            // varReason and reasonType are item-level fields, so both columns read
                            // the same reason values.
                            tvReasonHome.text = AppCommonUtils.getVarReason(item.varReason)
                        } else { // 犯规/换人原因 (Fault Reason)
                            tvReasonHome.text = getFaultReason(item.reasonType)
                        }
                    }
                } else {
                    // 如果主队列表为空，则隐藏主队相关视图
                    view1.gone()
                    // The divider view1 is hidden together with the home column.
                    llHome.gone()
                }

                // 处理客队事件列表
                if (awayEventList.isNotEmpty()) {
                    view2.visible()
                    llAway.visible()
                    // The away incidents go to the nested away adapter, whose row layout differs
                    // from the home one.
                    awayAdapter.setList(awayEventList)

                    // 检查第一项是进球还是原因
                    if (awayEventList[0].type == 1) { // 进球类型 (Type 1)
                        tvAwayScore.visible()
                        tvReasonAway.gone()
                        // Both columns show the identical score text when both start with a goal.
                        tvAwayScore.text = item.gameScore
                    } else { // 原因类型
                        tvAwayScore.gone()
                        tvReasonAway.visible()
                        if (awayEventList[0].type == 28) { // VAR 类型 (Type 28)
                            // The reason text is looked up from the item-level varReason, which is
                            // shared with the home column.
                            tvReasonAway.text = AppCommonUtils.getVarReason(item.varReason)
                        } else { // 犯规/换人原因 (Fault Reason)
                            tvReasonAway.text = getFaultReason(item.reasonType)
                        }
                    }
                } else {
                    // 如果客队列表为空，则隐藏客队相关视图
                    view2.gone()
                    // view2 is tied to the away column's visibility.
                    llAway.gone()
                }


            }

        }


    }

    /**
     * Maps the item's reasonType codes 1 through 18 to fixed labels; for example, 11 gives the
     * handball-foul label. Any other value, including 0 or a negative number, yields the generic
     * foul/substitution label.
     */
    private fun getFaultReason(type: Int): String {
        return when (type) {
            1 -> "犯规"
            2 -> "个人犯规"
            3 -> "侵犯对手/受伤换人"
            4 -> "战术犯规/战术换人"
            5 -> "进攻犯规"
            6 -> "无球犯规"
            7 -> "持续犯规"
            8 -> "持续侵犯"
            9 -> "暴力行为"
            10 -> "危险动作"
            11 -> "手球犯规"
            12 -> "严重犯规"
            13 -> "故意犯规"
            14 -> "阻挡进球机会"
            15 -> "拖延时间"
            16 -> "视频回看裁定"
            17 -> "判罚取消"
            18 -> "争论"
            else -> "犯规/换人"
        }
    }

}
