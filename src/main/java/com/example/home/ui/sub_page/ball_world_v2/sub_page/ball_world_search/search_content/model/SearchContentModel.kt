package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model

import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity

/**
 * Item type ids. Providers return them as view types, and each item's getItemType must return the
 * one whose provider can bind it.
 */
abstract class SearchContentModel : JssNewMultiItemEntity {

    companion object{
        const val expertType = 1
        const val planType = 2
        // tab titles paired with the item type they show
        val title = listOf("专家" to expertType,"方案" to planType)
    }

}
