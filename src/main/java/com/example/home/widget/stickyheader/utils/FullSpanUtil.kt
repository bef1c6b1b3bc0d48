package com.example.home.widget.stickyheader.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the pinned-header rows of a list span the whole width when the list is laid out as a grid.
 */
object FullSpanUtil {

    @JvmStatic
    fun onAttachedToRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, pinnedHeaderType: Int) {
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val old = manager.spanSizeLookup
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == pinnedHeaderType) manager.spanCount else old.getSpanSize(position)
        }
    }
}
