/*
 * Renders one size-ball odds cell of the smart table as text, so both sizing and painting work
 * from the same string, the odds' textStr. Both measure methods first apply the table's content
 * style to the shared config paint, then take the multi-text width or height of the pieces
 * returned by the inherited getSplitString. Drawing colours that same paint from the odds, applies
 * the column's alignment and draws the string inside the cell rect.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.draw_format

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.ContextCompat

import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat
import com.example.framework.widget.smart_table.utils.DrawUtils
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model.SizeBallOdds
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model.YaPanelOdds

class SizeBallDrawFormat(val mContext: Context) : TextDrawFormat<SizeBallOdds>() {

    /**
     * A null column or a position with no data measures as the empty string instead of failing.
     */
    override fun measureWidth(column: Column<SizeBallOdds>?, position: Int, config: TableConfig?): Int {
        var odds: SizeBallOdds?
        val paint = config?.paint
        val fontStyle = config?.contentStyle
        if(fontStyle != null) {
            fontStyle.fillPaint(paint)
        }
        if(column != null) {
            odds = column.formatData(position)
        }else {
            odds = null
        }
        val showStr = odds?.textStr() ?: ""
        return DrawUtils.getMultiTextWidth(paint, getSplitString(showStr))
    }

    /**
     * Mirrors measureWidth so row height and column width come from the same split text.
     */
    override fun measureHeight(column: Column<SizeBallOdds>?, position: Int, config: TableConfig?): Int {
        val odds: SizeBallOdds?
        val paint = config?.paint
        val fontStyle = config?.contentStyle
        if(fontStyle != null) {
            fontStyle.fillPaint(paint)
        }
        val showStr = if(column != null) {
            odds = column.formatData(position)
            odds?.textStr() ?: ""
        }else ""
        return DrawUtils.getMultiTextHeight(paint, getSplitString(showStr))
    }

    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<SizeBallOdds>?, paint: Paint?) {
        super.setTextPaint(config, cellInfo, paint)
        // textColor() is passed as a colour resource id; a cell without data uses
        // YaPanelOdds.textColorDel.
        paint?.color = ContextCompat.getColor(mContext, cellInfo?.data?.textColor() ?: YaPanelOdds.textColorDel)
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<SizeBallOdds>?, config: TableConfig?) {
        val paint = config?.paint
        // config.paint is shared across cells, so colour and alignment are set again on every
        // draw.
        setTextPaint(config, cellInfo, paint)
        if(null != cellInfo?.column?.textAlign){
            paint?.textAlign = cellInfo.column.textAlign
        }
        val showStr = cellInfo?.data?.textStr() ?: ""
        drawText(c, showStr, rect, paint)
    }

}
