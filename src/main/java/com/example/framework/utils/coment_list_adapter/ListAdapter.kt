/*
 * A BaseAdapter that keeps its items in mList. getView gets a helper from
 * AdapterHelper.getInstance, passing the convertView and layoutId. It attaches the item to the
 * helper and leaves the binding to the subclass's onUpData. replaceAll swaps the contents and
 * notifies the list.
 */
package com.example.framework.utils.coment_list_adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.LayoutRes

abstract class ListAdapter<T>(val context: Context, @param:LayoutRes val layoutId: Int) : BaseAdapter() {
    protected val mList: MutableList<T> = ArrayList()

    /**
     * A read-only view of mList, not a copy, so it shows later replaceAll changes.
     */
    val data: List<T>
        get() = mList

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): T {
        return mList[position]
    }

    /**
     * Ids are positions, so they do not follow an item after replaceAll.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val t = getItem(position)
        val helper = AdapterHelper.getInstance(context, convertView, parent, layoutId, position)
        helper.setAssociatedObject(t)
        onUpData(helper, t, position)
        return helper.getView()
    }

    abstract fun onUpData(mHelper: AdapterHelper, item: T, position: Int)

    fun replaceAll(item: List<T>?):ListAdapter<T>{
        mList.clear()
        // A null list leaves the adapter empty.
        mList.addAll(item ?: listOf())
        notifyDataSetChanged()
        // Returns this so calls can be chained.
        return this
    }
}
