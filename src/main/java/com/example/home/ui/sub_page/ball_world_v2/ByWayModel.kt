/*
 * Holds the shared constants and the default filter state for the ranking and scheme tabs. It
 * pairs display labels with the sortType and schemeType values sent to the server.
 */
package com.example.home.ui.sub_page.ball_world_v2

import java.io.Serializable

object ByWayModel : Serializable {
    const val mParamsByWayKey = "sortType" //排序参数
    const val mByTarget = 2     //最高命中
    const val mByLianHong = 4   //最高连红
    const val mByProfit = 5     //最高盈利

    const val mParamSchemeType = "schemeType" //方案类型

    const val VipName = "会员专区"

    const val intentKey = "ByWayModel"

    val mByWayLs = arrayOf(
        "按命中" to mByTarget,
        "按连红" to mByLianHong,
    )

    val expertByWayLs = arrayOf(
        "连红榜" to mByLianHong,
        "命中榜" to mByTarget,
        "盈利榜" to mByProfit,
    )

    val mSchemeTypes = arrayOf(
        "单场" to 1,
        "二串一" to 2,
        "任九" to 4,
        "名人专栏" to 3,
        VipName to 0,
    )
    val mSchemeExpertTypes = arrayOf(
        "单场" to 1,
        "二串一" to 2,
        "任九" to 4,
        VipName to 0,
    )

    /**
     * This is a single object-wide map, so changes made anywhere are seen by every reader. The
     * defaults are sortType 2 (the first mByWayLs entry), schemeType 1 and status 0.
     */
    val mParams = mutableMapOf<String, Any>(
        mParamsByWayKey to mByWayLs[0].second, mParamSchemeType to mSchemeTypes[0].second,
        "status" to 0
    )

    /**
     * Both getters return the same array instances rather than copies.
     */
    val byWayLs: Array<Pair<String, Int>>
        get() = mByWayLs
    val schemeTypes: Array<Pair<String, Int>>
        get() = mSchemeTypes

}
