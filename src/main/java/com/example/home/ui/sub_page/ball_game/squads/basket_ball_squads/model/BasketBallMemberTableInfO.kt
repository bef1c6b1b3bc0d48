/*
 * Holds one basketball player's stat line as strings and describes how it is shown in a smart
 * table. toJsonMap turns a row into header-to-value pairs, where the player cell carries the whole
 * object as JSON. handle swaps in a custom drawer for the player column. mColumns pairs each
 * Chinese header constant with the property name its column reads, and colours starters orange.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model

import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.GsonUtils
import com.example.framework.global.AppGlobals
import com.example.framework.utils.PixUtils
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.adapter.TeamMemberNameDrawFormat

//篮球成员信息
data class BasketBallMemberTableInfO(
    val name: String = "",
    val frontPlate: String = "", //前板
    val rearPlate: String = "",  //后板
    val snatch: String = "",     //抢断
    val blockAshot: String = "",//盖帽
    val mistake: String = "",     //失误
    val backboard: String = "", //篮板
    val duration: String = "",  //时长
    val assists: String = "",   //助攻
    val shootCount: String = "", //投篮
    val tripleShootCount: String = "",  //三分
    val scored: String = "", //得分
    val penaltyShot: String = "",//罚球
    var isFirst: Boolean = false, //首发
    var breakRule: String = "",     //犯规
    var numbers: String = "",
) {

    /**
     * Keys are the table headers and values are the raw stat strings. mapOf keeps insertion order,
     * so this listing order is the column order a consumer iterating the map will see.
     */
    fun toJsonMap(): Map<String, String> {

        // The player entry is not just the name: it is this entire object serialized to JSON,
        // including isFirst and numbers, so a drawer can read more than the text.
        val mapStr = mapOf(
            MemberName to toJsoData(),//球员
            "时间" to duration,
            "得分" to scored,
            "篮板" to backboard,
            "助攻" to assists,
            "投篮" to shootCount,
            "三分" to tripleShootCount,
            "罚球" to penaltyShot,
            frontPlateStr to frontPlate,
            rearPlateStr to rearPlate,
            snatchStr to snatch,
            blockAshotStr to blockAshot,
            mistakeStr to mistake,
            "犯规" to breakRule
        )
        return mapStr
    }

    //处理回调
    fun handle(column: Column<Any>?, columnName: String?) {
        // Only the player column is changed. Other names, and a null column, leave everything as
        // it was because of the equality check and the safe calls.
        if (columnName == MemberName) {
            column?.isFixed = true
            // Image and text sizes are given in dp and converted to pixels with PixUtils.dp2px, so
            // they scale with screen density.
            column?.drawFormat = TeamMemberNameDrawFormat<Any>(
                imageWidth = PixUtils.dp2px(20),
                drawPadding = PixUtils.dp2px(20),
                imageHeight = PixUtils.dp2px(10),
                textWidth = PixUtils.dp2px(60)
            )
        }
    }

    companion object {

        const val MemberName = "球员"
        const val MemberNameField = "name"
        const val frontPlateStr = "前板"
        const val frontPlateField = "frontPlate"

        const val rearPlateStr = "后板"
        const val rearPlateField = "rearPlate"

        const val snatchStr = "抢断"
        const val snatchField = "snatch"

        const val blockAshotStr = "盖帽"
        const val blockAshotField = "blockAshot"

        const val mistakeStr = "失误"
        const val mistakeField = "mistake"

        /**
         * It only defers to super, so it draws exactly like a plain TextDrawFormat.
         */
        val nameColumnsDraw =
            object : TextDrawFormat<String>() {
                override fun setTextPaint(
                    config: TableConfig?,
                    cellInfo: CellInfo<String>?,
                    paint: Paint?
                ) {
                    super.setTextPaint(config, cellInfo, paint)

                }
            }
        /**
         * Each field string must equal a property name of this class. Renaming a property without
         * updating its *Field constant breaks the link between that column and the property.
         */
        val mColumns = arrayOf<Column<Any>>(
            Column(MemberName, MemberNameField, object : TextDrawFormat<Any>() {
                override fun setTextPaint(
                    config: TableConfig?,
                    cellInfo: CellInfo<Any>?,
                    paint: Paint?
                ) {
                    super.setTextPaint(config, cellInfo, paint)
                    val data = cellInfo?.data
                    // The colour is set after super, so it overrides the default paint. Rows whose
                    // isFirst is false keep the default colour.
                    if (data is BasketBallMemberTableInfO) {
                        if (data.isFirst && paint != null) {
                            paint.color = ContextCompat.getColor(
                                AppGlobals.getApplication(),
                                android.R.color.holo_orange_light
                            )
                        }
                    }
                }
            }
            ),
            Column(frontPlateStr, frontPlateField),
            Column(rearPlateStr, rearPlateField),
            Column(snatchStr, snatchField),
            Column(blockAshotStr, blockAshotField),
            Column(mistakeStr, mistakeField),

            )
    }


    /**
     * Gson writes every property, including empty strings and the mutable ones, at the moment it
     * is called.
     */
    private fun toJsoData(): String = GsonUtils.toJson(this)

}
