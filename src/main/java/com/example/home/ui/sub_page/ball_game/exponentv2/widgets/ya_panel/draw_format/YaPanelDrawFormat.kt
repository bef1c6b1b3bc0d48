/*
 * Measures and draws smart-table cells that hold YaPanelOdds. Both measure methods apply the
 * content style to the paint from config, then size the cell from the column's formatted text
 * after getSplitString. The draw method sets the text paint, which includes a colour taken from
 * the odds data. It then reapplies the column alignment and draws the odds' own textStr.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.draw_format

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
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model.YaPanelOdds

class YaPanelDrawFormat(val mContext: Context) : TextDrawFormat<YaPanelOdds>() {

    override fun measureHeight(column: Column<YaPanelOdds>?, position: Int, config: TableConfig?): Int {
        val paint = config?.paint
        // The content style is applied first so the size is measured with the same paint settings
        // the cell is drawn with.
        config?.contentStyle?.fillPaint(paint)
        // A null column or null formatted data measures an empty string.
        val text = column?.formatData(position)?.textStr() ?: ""
        return DrawUtils.getMultiTextHeight(paint, getSplitString(text))
    }

    override fun measureWidth(column: Column<YaPanelOdds>?, position: Int, config: TableConfig?): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        val text = column?.formatData(position)?.textStr() ?: ""
        return DrawUtils.getMultiTextWidth(paint, getSplitString(text))
    }

    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<YaPanelOdds>?, paint: Paint?) {
        // The superclass setup runs first, so the odds-specific colour set afterwards is the one
        // that takes effect.
        super.setTextPaint(config, cellInfo, paint)
        // If there is no cell data or textColor returns null, textColorDel is used. The value is
        // resolved as a colour resource id.
        val textColor = cellInfo?.data?.textColor() ?: YaPanelOdds.textColorDel
        paint?.color = ContextCompat.getColor(mContext, textColor)
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<YaPanelOdds>?, config: TableConfig?) {
        val paint = config?.paint
        setTextPaint(config, cellInfo, paint)

        // 重置 align
        if (cellInfo?.column?.textAlign != null && paint != null) {
            // Alignment is set after setTextPaint, so the column's alignment is the last value
            // written to the shared paint.
            paint.textAlign = cellInfo?.column?.textAlign
        }

        // Drawing uses the data's textStr rather than the column's formatData used when measuring.
        val text = cellInfo?.data?.textStr() ?: ""
        drawText(c, text, rect, paint)
    }
}
