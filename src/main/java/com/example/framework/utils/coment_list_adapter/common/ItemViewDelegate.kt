package com.example.framework.utils.coment_list_adapter.common

/**
 * One row type of a MultiItemTypeAdapter: its layout, which items it shows, and how it binds them.
 */
interface ItemViewDelegate<T> {
    fun getItemViewLayoutId(): Int

    fun isForViewType(item: T, position: Int): Boolean

    fun convert(holder: ViewHolder, t: T, position: Int)
}
