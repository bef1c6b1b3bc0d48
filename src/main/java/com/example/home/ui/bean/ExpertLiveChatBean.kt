/*
 * Chat list entry whose mutable type picks the adapter's item view type, carrying optional nested
 * Data.
 */
package com.example.home.ui.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ExpertLiveChatBean(
    var type: Int = 1,
    val data: Data? = null
) : MultiItemEntity {
    /**
     * Reads type on every access, so reassigning type changes the reported item type.
     */
    override val itemType: Int
        get() = type

    data class Data(
        val name: String,
        val content: String,
        val userId: String
    )
}
