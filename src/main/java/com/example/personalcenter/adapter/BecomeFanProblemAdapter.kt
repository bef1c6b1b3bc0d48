/*
 * Renders fan questions as rows, each with a numbered title and a nested two-column grid of answer
 * options. Each bind creates a new BecomeFanQuestionAdapter that knows the row's index. Its option
 * clicks are relayed through OnSecondItemClickListener, so one listener on this outer adapter
 * receives both the question index and the option index.
 */
package com.example.personalcenter.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.init
import com.example.personalcenter.R
import com.example.personalcenter.data.BecomeFanProblemBeanItem

/**
 * 描述: 粉丝问题
 */
class BecomeFanProblemAdapter : BaseQuickAdapter<BecomeFanProblemBeanItem, BaseViewHolder>(R.layout.item_become_fan_problem) {
    /**
     * This is read when a click happens, not when a row is bound, so rows bound earlier still
     * report clicks once it is set. While it is null, option clicks are dropped.
     */
    private var mOnSecondItemClickListener: OnSecondItemClickListener? = null


    fun setOnSecondItemClickListener(onSecondItemClickListener: OnSecondItemClickListener) {
        mOnSecondItemClickListener = onSecondItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: BecomeFanProblemBeanItem) {
        // getItemPosition looks the item up in this adapter's data. The title adds one to it, so
        // index 0 is titled "1、…".
        val itemPosition = getItemPosition(item)
        holder.setText(R.id.tvTitle, "${itemPosition + 1}、${item.answerTitle}")
        val mRvQuestion = holder.getView<RecyclerView>(R.id.rvQuestion)
        // A new inner adapter is made per bind and given this row's index, so its clicks can name
        // their question.
        val becomeFanQuestionAdapter = BecomeFanQuestionAdapter(itemPosition)
        mRvQuestion.init(GridLayoutManager(context, 2), becomeFanQuestionAdapter)
        becomeFanQuestionAdapter.setOnSeItemClickListener(object : BecomeFanQuestionAdapter.OnSeItemClickListener {
            override fun onClick(adapter: BecomeFanQuestionAdapter, view: View, firstPosition: Int, position: Int) {
                mOnSecondItemClickListener?.onClick(adapter, view, firstPosition, position)
            }
        })
        becomeFanQuestionAdapter.setList(item.answerOptionJson)
    }

    /**
     * firstPosition is the question's row index and secondPosition is the option's index inside
     * that row's grid.
     */
    interface OnSecondItemClickListener {
        fun onClick(secondAdapter: BecomeFanQuestionAdapter, secondView: View, firstPosition: Int, secondPosition: Int)
    }

}
