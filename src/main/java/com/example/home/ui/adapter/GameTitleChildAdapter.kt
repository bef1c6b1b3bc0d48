/*
 * Binds GameTitleBeanItem.Item rows into a text cell whose selected state and color follow each
 * item's select flag. It also turns the base adapter's row clicks into a callback that carries the
 * firstPosition given at construction. A host registers the callback through
 * setOnSeItemClickListener, and until it does, clicks go nowhere.
 */
package com.example.home.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home.R
import com.example.home.ui.bean.GameTitleBeanItem

class GameTitleChildAdapter(private val firstPosition: Int) :
    BaseQuickAdapter<GameTitleBeanItem.Item, BaseViewHolder>(R.layout.item_game_title_child) {


    /**
     * Callback for row taps. position is the row inside this adapter, and firstPosition identifies
     * which outer group this adapter belongs to.
     */
    interface OnSeItemClickListener {
        fun onClick(
            adapter: GameTitleChildAdapter,
            view: View,
            firstPosition: Int,
            position: Int
        )
    }

    /**
     * Stays null until setOnSeItemClickListener is called, and the safe call in the click handler
     * skips the callback while it is null.
     */
    private var mOnSeItemClickListener: OnSeItemClickListener? = null

    init {
        // The base click listener is installed once here. The cast holds because the listener is
        // attached to this adapter, so adapter is always this instance.
        setOnItemClickListener { adapter, view, position ->
            mOnSeItemClickListener?.onClick(adapter as GameTitleChildAdapter, view, this.firstPosition, position)
        }
    }

    fun setOnSeItemClickListener(onSeItemClickListener: OnSeItemClickListener) {
        mOnSeItemClickListener = onSeItemClickListener
    }


    override fun convert(holder: BaseViewHolder, item: GameTitleBeanItem.Item) {

        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = item.shortNameZh
        // Both isSelected and the text color are set in each branch because recycled cells keep
        // the last row's state. Dropping either reset would leave green text or a selected
        // background on the wrong row.
        if (item.select) {
            tvName.isSelected = true
            tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.example.arouter.R.color.color_green
                )
            )
        } else {
            tvName.isSelected = false
            tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.example.arouter.R.color.color_333333
                )
            )
        }

    }
}
