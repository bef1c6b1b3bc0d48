/*
 * Describes one row of the handicap table. The annotations map each field to a column by its id,
 * and the two water level fields hold the WaterLeveModel values that WaterLeveDrawFormat draws.
 * OuYaVsModel.createModel fills in mType, parentModel and isDrawBottomDivider for each row.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.model

import com.example.framework.widget.smart_table.annotation.ColumnType
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable

@SmartTable(
    name = ""
)
data class OuYaVsColumnModel constructor(

    /**
     * 类型
     */
    @SmartColumn(
        id = mTypeColumnId,
        name = "类型",
        autoMerge = true,
        maxMergeCount = Int.MAX_VALUE,
        fixed = true
    )
    var mType: String = "",

    /**
     * 盘口名称
     */
    @SmartColumn(id = panelWaterLeveTypeNameColumnId, name = "\t")
    var panelWaterLeveTypeName: String = "",


    /**
     * 主水位
     */
    @SmartColumn(id = homeWaterLeveColumnId, name = "水位", type = ColumnType.Own)
    var homeWaterLeve: WaterLeveModel? = null,

    /**
     * 盘口
     */
    @SmartColumn(id = panelStatusColumnId, name = "盘口")
    var panelStatus: String = "",

    /**
     * 客水位
     */
    @SmartColumn(id = wayWaterLeveColumnId, name = "水位", type = ColumnType.Own)
    var wayWaterLeve: WaterLeveModel? = null,

    /**
     * 是否画底部分割线
     */
    var isDrawBottomDivider: Boolean = false,

    /**
     * 父
     */
    var parentModel: OuYaVsModel? = null,

) {

    /**
     * parentModel is left out because createModel makes the parent hold this row in mChildren, so
     * hashing it would loop back to this row; the hash still covers every column value and the
     * divider flag.
     */
    override fun hashCode(): Int = listOf(
        mType, panelWaterLeveTypeName, homeWaterLeve, panelStatus, wayWaterLeve, isDrawBottomDivider
    ).hashCode()

    /**
     * parentModel is skipped here for the same parent-child cycle.
     */
    override fun toString(): String =
        "OuYaVsColumnModel(mType=$mType, panelWaterLeveTypeName=$panelWaterLeveTypeName, " +
            "homeWaterLeve=$homeWaterLeve, panelStatus=$panelStatus, wayWaterLeve=$wayWaterLeve, " +
            "isDrawBottomDivider=$isDrawBottomDivider)"

    companion object {

        /**
         * The column ids must be compile-time constants to be used in the annotations; the two
         * water level columns share a header name and are told apart only by ids 3 and 5.
         */
        const val mTypeColumnId: Int = 1
        const val panelWaterLeveTypeNameColumnId: Int = 2
        const val homeWaterLeveColumnId: Int = 3
        const val panelStatusColumnId: Int = 4
        const val wayWaterLeveColumnId: Int = 5

    }


}
