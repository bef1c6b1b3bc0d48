/*
 * Binds each competition group as a title above a nested four-column grid of its competitions.
 * Every bind builds a fresh GameTitleChildAdapter given the group's position. Grid clicks are
 * forwarded through OnSecondItemClickListener with both the group position and the cell position,
 * so one listener set on this adapter receives clicks from all groups.
 */
package com.example.home.ui.adapter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.init
import com.example.home.R
import com.example.home.ui.bean.GameTitleBeanItem

class GameTitleAdapter : BaseQuickAdapter<GameTitleBeanItem, BaseViewHolder>(R.layout.item_game_title) {
    private var mOnSecondItemClickListener: OnSecondItemClickListener? = null

    fun setOnSecondItemClickListener(onSecondItemClickListener: OnSecondItemClickListener) {
        mOnSecondItemClickListener = onSecondItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: GameTitleBeanItem) {
        holder.setText(R.id.tvName, item.competitionName)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // getItemPosition looks the item up in this adapter's data. The resulting group index is
        // handed to the child adapter.
        val gameTitleChildAdapter = GameTitleChildAdapter(getItemPosition(item))
        recyclerView.init(GridLayoutManager(context, 4), gameTitleChildAdapter)
        recyclerView.isNestedScrollingEnabled = false
        // A null or empty list leaves the new grid empty and skips wiring its click listener.
        if (item.footballCompetitionInfoList.isNullOrEmpty()) return
        gameTitleChildAdapter.setList(item.footballCompetitionInfoList)
        gameTitleChildAdapter.setOnSeItemClickListener(object : GameTitleChildAdapter.OnSeItemClickListener {
            override fun onClick(adapter: GameTitleChildAdapter, view: View, firstPosition: Int, position: Int) {
                mOnSecondItemClickListener?.onClick(adapter, view, firstPosition, position)
            }
        })
    }

    /**
     * firstPosition identifies the group row in this adapter and secondPosition identifies the
     * cell within that group's grid.
     */
    interface OnSecondItemClickListener {
        fun onClick(secondAdapter: GameTitleChildAdapter, secondView: View, firstPosition: Int, secondPosition: Int)
    }

}
