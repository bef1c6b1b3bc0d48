/*
 * Describes one table row for the smart table: the annotations declare six columns in id order.
 * The first column is fixed and has a tab as its header, and each cell holds a
 * SubBiFaDaZuQinXianModel with its text and color. handColumn adjusts individual columns by id.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.model

import android.content.Context

import com.example.framework.utils.PixUtils
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable
import com.example.framework.widget.smart_table.data.column.Column

@SmartTable(name = "")
data class BiFaDaZuQinXianModel(
    @field:SmartColumn(id = 1, name = "\t", fixed = true)
    var mTitle: SubBiFaDaZuQinXianModel? = null,
    // 方向
    @field:SmartColumn(id = 2, name = "方向")
    var direction: SubBiFaDaZuQinXianModel? = null,
    // 成交量
    @field:SmartColumn(id = 3, name = "成交量")
    var amount: SubBiFaDaZuQinXianModel? = null,
    // 成交价
    @field:SmartColumn(id = 4, name = "成交价")
    var price: SubBiFaDaZuQinXianModel? = null,
    // 交易时间
    @field:SmartColumn(id = 5, name = "交易时间")
    var time: SubBiFaDaZuQinXianModel? = null,
    // 交易比例
    @field:SmartColumn(id = 6, name = "交易比例")
    var radio: SubBiFaDaZuQinXianModel? = null,
) {
    /**
     * Only id 1, the fixed title column, is matched; it gets a minimum width of 62 dp converted to
     * pixels, while other ids and a null column are left unchanged.
     */
    fun handColumn(column: Column<*>?, context: Context) {
        when (column?.id) {
            1 -> {
                column?.setMinWidth(PixUtils.dp2px(context, 62))
            }
        }
    }
}
