/*
 * Backs a cell view with a list of BattleArrayCellModel items. getView builds a BattleArrayCell
 * per position and remembers it. Every list mutator except changeAll calls notifyDataSetChanged,
 * so the observing view rebuilds every cell. changeAll followed by upDataAll instead refreshes the
 * remembered cells in place.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.example.home.ui.sub_page.ball_game.widgets.battle_array.BattleArrayCell
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.BattleArrayCellModel

class BattleArrayCellAdapter(private val mContext: Context) : BaseCellAdapter() {
    private var mData: MutableList<BattleArrayCellModel> = mutableListOf()
    /**
     * Cells built by getView, kept at the same index as their model in mData; upDataAll is the
     * only reader.
     */
    private var mDataCell: MutableList<BattleArrayCell> = mutableListOf()
    override fun getCount(): Int = mData.size
    /**
     * Every call builds a new cell and keeps it in mDataCell at its position.
     */
    override fun getView(position: Int, parent: ViewGroup): View {
        val view = BattleArrayCell(mContext)
        view.upData(mData[position])
        if (position < mDataCell.size) mDataCell[position] = view else mDataCell.add(view)
        // Drops cells past the data size. For example, after a removal shrinks mData from 5 to 3,
        // the next getView call trims this list to 3.
        while (mDataCell.size > mData.size) mDataCell.removeAt(mDataCell.size - 1)
        return view
    }

    fun upDataAll() {
        mDataCell.forEachIndexed { index, cell ->
            if (index >= mData.size) return
            cell.upData(mData[index])
        }
    }

    fun add(elem: BattleArrayCellModel) {
        mData.add(elem)
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): BattleArrayCellModel? {
        return if (pos >= 0 && pos < mData.size) {
            mData[pos]
        } else {
            null
        }
    }

    fun addAll(data: List<BattleArrayCellModel>?) {
        // A null list adds nothing but still notifies.
        mData.addAll(data ?: emptyList())
        notifyDataSetChanged()
    }

    fun addFirst(elem: BattleArrayCellModel) {
        mData.add(0, elem)
        notifyDataSetChanged()
    }

    operator fun set(oldElem: BattleArrayCellModel, newElem: BattleArrayCellModel) {
        set(mData.indexOf(oldElem), newElem)
    }

    operator fun set(index: Int, elem: BattleArrayCellModel) {
        mData[index] = elem
        notifyDataSetChanged()
    }

    fun remove(elem: BattleArrayCellModel) {
        mData.remove(elem)
        notifyDataSetChanged()
    }

    fun remove(index: Int) {
        mData.removeAt(index)
        notifyDataSetChanged()
    }

    fun replaceAll(elem: List<BattleArrayCellModel>?) {
        mData.clear()
        mData.addAll(elem ?: emptyList())
        notifyDataSetChanged()
    }

    fun changeAll(elem: List<BattleArrayCellModel>?) {
        mData.clear()
        mData.addAll(elem ?: emptyList())
    }

    operator fun contains(elem: BattleArrayCellModel) = mData.contains(elem)

    fun clear() {
        mData.clear()
        mDataCell.clear()
        notifyDataSetChanged()
    }

    fun getData(): List<BattleArrayCellModel> {
        // Returns the live backing list, so later mutations show through it.
        return mData
    }

    fun isLast(position: Int): Boolean {
        // With empty data, only position -1 counts as last.
        return mData.size - 1 == position
    }

}
