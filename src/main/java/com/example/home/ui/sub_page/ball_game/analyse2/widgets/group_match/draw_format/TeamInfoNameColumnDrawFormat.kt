/*
 * Measures and draws a team name cell, splitting the name into lines of at most maxEmText
 * characters. Both measure methods style the config paint with the content style, split the name
 * through getSplitString and size the resulting lines, so wrapping affects cell height and width
 * alike. Draw styles the paint, applies the column's alignment if it has one and hands the whole
 * name to drawText.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.draw_format

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat
import com.example.framework.widget.smart_table.utils.DrawUtils
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.model.GroupMatchTeamInfo

class TeamInfoNameColumnDrawFormat(
    val mContext: Context,
    var maxEmText:Int=0
) : TextDrawFormat<GroupMatchTeamInfo>() {

    override fun measureHeight(
        column: Column<GroupMatchTeamInfo>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint
        // Styling the paint first makes the measured sizes match the paint used when drawing.
        config?.contentStyle?.fillPaint(paint)
        return DrawUtils.getMultiTextHeight(
            paint,
            getSplitString(column?.formatData(position)?.teamName ?: "")
        )
    }


    override fun measureWidth(
        column: Column<GroupMatchTeamInfo>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        return DrawUtils.getMultiTextWidth(
            paint,
            getSplitString(column?.formatData(position)?.teamName ?: "")
        )
    }
    override fun draw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<GroupMatchTeamInfo>?,
        config: TableConfig?
    )  {
        val paint = config?.paint
        setTextPaint(config, cellInfo, paint)
        // The let receives a possibly null alignment, and the paint keeps its current alignment
        // when the column sets none.
        cellInfo?.column?.getTextAlign().let {
            if (it != null) {
                paint?.textAlign = it
            }
        }
        drawText(
            c,
            cellInfo?.data?.teamName,
            rect,
            paint
        )
    }


    // Breaks each line further into chunks of at most maxEmText characters
    override fun getSplitString(str: String?): Array<String> {
        // A maxEmText of zero or less disables chunking and keeps the parent's split unchanged.
        if (maxEmText<=0){
            return super.getSplitString(str)
        }

        val list:MutableList<String> = arrayListOf()
        // With maxEmText 4, a line "ABCDEFGHIJ" becomes "ABCD", "EFGH" and "IJ".
        super.getSplitString(str).forEach {
            list.addAll(maxEmTextLs(it))
        }
        return list.toTypedArray()
    }

    private fun maxEmTextLs(str: String?): Collection<String> {
        val list:MutableList<String> = arrayListOf()
        // Empty lines yield no chunks, so they drop out of the result.
        if (str.isNullOrEmpty()){
            return list
        }

       if (str.length>=maxEmText){
            list.addAll(str.chunked(maxEmText))
        }else{
            list.add(str)
        }
        return list
    }
}
