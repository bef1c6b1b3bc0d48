/*
 * Lists the lottery entries under one parent row, showing for each the selected play type and its
 * chosen results with odds, plus an add button on the last entry only. Clicks on llType, llResult
 * and ivAdd are forwarded with both the parent index given at construction and the entry index, so
 * one listener can find the entry in nested data.
 */
package com.example.personalcenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem.LotteryInfoParent

/**
 * firstPosition is the index of the parent row; it is a val, so it stays fixed for this adapter.
 */
class PreOrderChildAdapter(private val firstPosition: Int) :
    BaseQuickAdapter<LotteryInfoParent, BaseViewHolder>(R.layout.item_pre_order_child) {

    init {
        addChildClickViewIds(R.id.llType,R.id.llResult,R.id.ivAdd)
        // With no OnSeItemChildClickListener set, the safe call drops the click.
        setOnItemChildClickListener { adapter, view, position ->
            onSeItemChildClickListener?.onClick(adapter as PreOrderChildAdapter, view, firstPosition, position)
        }
    }

    private var onSeItemChildClickListener: OnSeItemChildClickListener? = null


    fun setOnSeItemChildClickListener(onSeItemChildClickListener: OnSeItemChildClickListener) {
        this.onSeItemChildClickListener = onSeItemChildClickListener
    }

    public interface OnSeItemChildClickListener {
        fun onClick(
            adapter: PreOrderChildAdapter,
            view: View,
            firstPosition: Int,
            position: Int
        )
    }

    override fun convert(holder: BaseViewHolder, item: LotteryInfoParent) {
        val position = getItemPosition(item)
        val ivAdd: ImageView = holder.getView(R.id.ivAdd)
        //只在最后一项显示添加按钮
        if (position == (data.size - 1)) {
            ivAdd.visible()
        } else {
            ivAdd.gone()
        }
        val tvType: TextView = holder.getView(R.id.tvType)
        val tvResult: TextView = holder.getView(R.id.tvResult)
        tvType.text = ""
        tvResult.text = ""
        // These early returns skip setting tvType and tvResult, so both stay empty.
        if (item.lotteryInfoList.isNullOrEmpty()) {
            return
        }
        val lotteryInfo =
            item.lotteryInfoList?.find { it.select }
        if (lotteryInfo == null) {
            return
        }
        tvType.text = lotteryInfo.typeName

        if (lotteryInfo.lotteryResList.isNullOrEmpty()) {
            return
        }
        var result = ""
        lotteryInfo.lotteryResList?.map {
            if (it.select) {
                result += (if (it.odds.isNullOrEmpty()) {
                    it.resInfo + ","
                } else {
                    it.resInfo + "@" + it.odds + ","
                })
            }
        }
        //去掉末尾的逗号
        if (result.isNotEmpty()) {
            tvResult.text = result.substring(0, result.length - 1)
        }

    }
}
