/*
 * Makes MultiItemTypeAdapter show a single layout. A delegate registered at construction accepts
 * every item, shows layoutId, and passes binding to the subclass's mConvert.
 */
package com.example.framework.utils.coment_list_adapter.common

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * 简述　: 抽象化的adapter
 */
abstract class CommonAdapter<T>(
    override val mContext: Context,
    @LayoutRes private val layoutId: Int
) : MultiItemTypeAdapter<T>(mContext) {

    init {
        addItemViewDelegate(object : ItemViewDelegate<T> {
            override fun getItemViewLayoutId(): Int {
                return layoutId
            }

            // Returning true for every item means this one delegate handles all positions.
            override fun isForViewType(item: T, position: Int): Boolean {
                return true
            }

            override fun convert(holder: ViewHolder, t: T, position: Int) {
                this@CommonAdapter.mConvert(holder, t, position)
            }
        })
    }

    abstract fun mConvert(viewHolder: ViewHolder?, item: T, position: Int)

    val data: MutableList<T>
            get() {return mData}

    /**
     * A null list just empties the adapter, and one full refresh follows the swap.
     */
    fun replaceAll(item: List<T>?) {
        mData.clear()
        item?.let { mData.addAll(it) }
        notifyDataSetChanged()
    }
}
