/*
 * Backs a list widget with a private mutable list and leaves row binding to subclasses. For each
 * row, getView gets a reused or newly inflated row through AdapterHelper.getInstance, attaches the
 * item to it, then calls onUpData so the subclass fills in the views. replaceAll swaps the whole
 * list and notifies observers so visible rows are rebound.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.example.framework.utils.coment_list_adapter.AdapterHelper

abstract class ListAdapter<T>(val context: Context, val layoutId: Int) : BaseAdapter() {

    private val mList = mutableListOf<T>()

    /**
     * Returns the live backing list, so edits made through it skip notifyDataSetChanged unless the
     * caller triggers it.
     */
    fun getData() = mList

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): T {
        return mList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, for example row 3 gives 3L, so ids follow positions rather
        // than items.
        return 1L * position
    }
    abstract fun onUpData(mHelper: AdapterHelper, item: T, position: Int)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val item = getItem(position)
        val instance = AdapterHelper.getInstance(context, convertView, parent, layoutId, position)
        instance.setAssociatedObject(item)
        onUpData(instance, item, position)
        return instance.getView()
    }

    fun replaceAll(item: List<T>?) {
        mList.clear()
        // A null list empties the adapter.
        mList.addAll(item ?: emptyList())
        notifyDataSetChanged()
    }
}
