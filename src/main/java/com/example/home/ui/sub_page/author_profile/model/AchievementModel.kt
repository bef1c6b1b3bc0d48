/*
 * Holds an achievement record that can be listed as a column item, using its id as the programme
 * id.
 */
package com.example.home.ui.sub_page.author_profile.model

import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ColumnModelMask

data class AchievementModel(
    val id: String = "", //ID
    val targetOn: String = "", //是否完成大目标值  1=完成大目标值
) : ColumnModelMask {

    /**
     *是否完成大目标值
     */
    fun onTarget() = targetOn == "1"

    /**
     * An empty id yields an empty programme id.
     */
    override fun programmeId(): String = id

}
