/*
 * Event row for a multi-item list adapter; itemType reads layoutType live, so reassigning
 * layoutType changes the row's view type.
 */
package com.example.home.ui.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OutsEventBean(
    var layoutType: Int = 1,
    val title: String = "",
    val varReason: Int = -1,
    val time: Int = 0,
    var datas: List<IncidentPlayer>? = null//var让内容可以重新被赋值
) : MultiItemEntity {

    override val itemType: Int get() = layoutType
    /**
     * These are body properties, so equals, hashCode and copy ignore them.
     */
    var gameScore: String = ""
    var reasonType: Int = -1


    data class IncidentPlayer(
        val playerId: Int,
        val playerName: String,
        val type: Int,
        val eventPosition: Int
    )
}
