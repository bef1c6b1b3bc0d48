/*
 * Feeds BasketBallTable rows into a fixed-table layout through IDataAdapter. Headers come from
 * titleLs, and each row's left column shows the player's name.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.adapter

import android.widget.TextView

import com.example.arouter.widget.fixtablelayout.inter.IDataAdapter
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallTable

class BasketBallTableAdapter(private val titleLs: Array<String>) : IDataAdapter {
    private val data: MutableList<BasketBallTable>

    /**
     * Replaces all rows at once; null clears the table.
     */
    fun setData(data: List<BasketBallTable>?) {
        this.data.clear()
        this.data.addAll(data.orEmpty())
    }

    override fun getTitleAt(pos: Int): String {
        // pos must be a valid index into titleLs, or the array access throws.
        return titleLs[pos]
    }

    override fun getTitleCount(): Int {
        return titleLs.size
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun convertLeftData(position: Int, bindView: TextView?) {
        // position must be below getItemCount, or the list access throws.
        bindView?.text = data[position].name
    }

    override fun convertData(position: Int, bindViews: List<TextView>?) {}

    init {
        data = ArrayList()
    }
}
