package com.example.home.ui.sub_page.ball_show.sub_page.model

/**
 * The base of the video tab's rows: the item type that picks the row's provider (the view model
 * sets it from the page's template), and the identity and content checks the list diffs rows by.
 */
open class GeneralVideoModel(@get:JvmName("itemType") var itemType: Int) : GeneralVideoProxy {

    override fun getItemType(): Int = itemType

    open fun idItemStr(): String? = null

    open fun onEquals(mProxy: GeneralVideoProxy): Boolean = this == mProxy
}
