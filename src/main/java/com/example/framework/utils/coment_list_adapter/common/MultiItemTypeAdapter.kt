package com.example.framework.utils.coment_list_adapter.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * A list adapter whose rows come from delegates: each item gets the first delegate that accepts
 * it, which gives the row layout and binds the item. Rows are reused per delegate.
 */
open class MultiItemTypeAdapter<T>(open val mContext: Context) : BaseAdapter() {
    protected val mData: MutableList<T> = ArrayList()
    private val delegates = mutableListOf<ItemViewDelegate<T>>()

    fun addItemViewDelegate(delegate: ItemViewDelegate<T>) {
        delegates.add(delegate)
    }

    override fun getCount(): Int = mData.size

    override fun getItem(position: Int): T = mData[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = maxOf(1, delegates.size)

    override fun getItemViewType(position: Int): Int {
        val index = delegates.indexOfFirst { it.isForViewType(mData[position], position) }
        require(index >= 0) { "no ItemViewDelegate for position $position" }
        return index
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val delegate = delegates[getItemViewType(position)]
        val holder = convertView?.tag as? ViewHolder
            ?: ViewHolder(LayoutInflater.from(mContext).inflate(delegate.getItemViewLayoutId(), parent, false))
                .also { it.convertView.tag = it }
        delegate.convert(holder, mData[position], position)
        return holder.convertView
    }
}
