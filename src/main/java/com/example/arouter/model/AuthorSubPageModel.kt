/*
 * Gives each author sub-page entry a list item type: implementers return one of the companion's
 * constants from onItemType, and getItemType passes it through.
 */
package com.example.arouter.model

import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity

interface AuthorSubPageModel : JssNewMultiItemEntity {

    override fun getItemType(): Int = onItemType()

    fun onItemType(): Int

    companion object {
        const val MyPublishNews = 10
        const val MyPublishVideo = 100
        const val MyConcernedAuthor = 200
        const val MyFans = 300
        const val MyColumn = 400
        const val myAbility = 500
        const val myFriends = 600
        const val myLeiTai = 700
        const val myPreBuy = 800
    }
}
