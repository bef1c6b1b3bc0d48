/*
 * Binds one question's answer options into cells reading "optNum、optValue", styled by
 * answerStatus. The adapter keeps the index of the question it belongs to. Through the library
 * item click listener registered at construction, it forwards each option click with that index
 * and the option's own position to OnSeItemClickListener.
 */
package com.example.personalcenter.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.personalcenter.R
import com.example.personalcenter.data.BecomeFanProblemBeanItem

/**
 * 描述: 粉丝问题
 */
class BecomeFanQuestionAdapter(private val firstPosition: Int) : BaseQuickAdapter<BecomeFanProblemBeanItem.AnswerOptionJson, BaseViewHolder>(R.layout.item_become_fan_question) {
    private var mOnSeItemClickListener: OnSeItemClickListener? = null

    init {
        // The library hands over the base adapter type, which is cast back to this class because
        // this listener is registered only on this instance. A null listener drops the click.
        setOnItemClickListener { adapter, view, position ->
            mOnSeItemClickListener?.onClick(adapter as BecomeFanQuestionAdapter, view, firstPosition, position)
        }
    }

    fun setOnSeItemClickListener(onSeItemClickListener: OnSeItemClickListener) {
        mOnSeItemClickListener = onSeItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: BecomeFanProblemBeanItem.AnswerOptionJson) {
        val mTitle = holder.getView<TextView>(R.id.tvTitle)
        mTitle.text = "${item.optNum}、${item.optValue}"
        // answerStatus 0 gets the first background with green text. Any other value gets the
        // alternate background with white text. Both branches set background and color, so a
        // recycled cell never keeps the other style.
        if (item.answerStatus == 0) {
            mTitle.background = ContextCompat.getDrawable(context, R.drawable.shape_become_fan_question_bg)
            mTitle.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
        } else {
            mTitle.background = ContextCompat.getDrawable(context, R.drawable.shape_become_fan_question_bg1)
            mTitle.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.white))
        }

    }

    interface OnSeItemClickListener {
        fun onClick(adapter: BecomeFanQuestionAdapter, view: View, firstPosition: Int, position: Int)
    }

}
