/*
 * Pairs any payload with a header name; its type becomes the multi-type list adapter's item type.
 */
package com.example.home.ui.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class StickyHeaderBean<T>(
    val type: Int,
    val headerName: String,
    val data: T
) : MultiItemEntity {
    override val itemType: Int get() {
        return type
    }
}
