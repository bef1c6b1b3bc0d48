/*
 * Describes one table row for the smart_table framework. Each annotated field becomes a column
 * whose id comes from the companion constants, and the mType column is fixed. Every cell value is
 * a SubLenReFenBuModel that carries its own text and color.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.model

import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable

@SmartTable(name = "")
data class LenReFenBuModel(
    @field:SmartColumn(id = LenReFenBuModel.mTypeColumnId, name = "选项", fixed = true)
    var mType: SubLenReFenBuModel? = null,

    @field:SmartColumn(id = LenReFenBuModel.mPriceColumnId, name = "成交价")
    var mPrice: SubLenReFenBuModel? = null,

    @field:SmartColumn(id = LenReFenBuModel.mAmountColumnId, name = "成交量")
    var mAmount: SubLenReFenBuModel? = null,

    @field:SmartColumn(id = LenReFenBuModel.mRadioColumnId, name = "成交比例")
    var mRadio: SubLenReFenBuModel? = null,

    @field:SmartColumn(id = LenReFenBuModel.mProfitAndLossColumnId, name = "庄家盈亏")
    var mProfitAndLoss: SubLenReFenBuModel? = null,

    @field:SmartColumn(id = LenReFenBuModel.ColdHeatIndex, name = "冷热指数")
    var mColdHeatIndex: SubLenReFenBuModel? = null,

    // 非列表属性 是否热门
    var isHot: Boolean = false,
) {
    /**
     * Annotation arguments must be compile-time constants, so the column ids live here as const
     * vals.
     */
    companion object {
        const val mTypeColumnId = 1
        const val mPriceColumnId = 2
        const val mAmountColumnId = 3
        const val mRadioColumnId = 4
        const val mProfitAndLossColumnId = 5 // 庄家盈亏

        const val ColdHeatIndex = 6
    }
}
