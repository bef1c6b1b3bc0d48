/*
 * Base for header/data multi-type adapters. It starts with a null data list, and on attachment it
 * passes the RecyclerView and itself to FullSpanUtil together with TYPE_HEADER.
 */
package com.example.home.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home.widget.stickyheader.utils.FullSpanUtil

abstract class BaseHeaderAdapter<T : MultiItemEntity, VH : BaseViewHolder>() : BaseMultiItemQuickAdapter<T, VH>(null) {
    companion object {
        /**
         * These view-type ids must match what subclasses register and what item entities return as
         * their type.
         */
        const val TYPE_HEADER = 1
        const val TYPE_DATA = 2
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER)
    }

}
