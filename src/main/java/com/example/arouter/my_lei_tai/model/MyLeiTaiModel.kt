/*
 * Holds arena history totals, history records and date-type entries; isOver is true only when
 * doingState is 0.
 */
package com.example.arouter.my_lei_tai.model

data class MyLeiTaiModel(
    val arenaHistoryTotalVo: ArenaHistoryTotalVo? = null,
    val arenaHistoryRecordVoList: List<ArenaHistoryRecord>? = null,
    var mDataTypeList: List<DateTypeController>? = null,
    val doingState: Int
) : MyLeiTaiModelController {
    fun isOver(): Boolean {
        return doingState == 0
    }

}
