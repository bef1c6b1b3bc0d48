/*
 * Groups a competition name with a replaceable list of items, each having an id, short name and a
 * `select` flag that defaults to false and can be changed in place.
 */
package com.example.home.ui.bean

data class GameTitleBeanItem(
    var footballCompetitionInfoList: MutableList<Item>,
    val competitionName: String
) {
    data class Item(val id: String, val shortNameZh: String, var select: Boolean = false)
}
