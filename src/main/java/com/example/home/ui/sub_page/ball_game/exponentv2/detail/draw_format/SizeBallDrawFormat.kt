/*
 * Draws and measures table cells whose rows are TableDetailSubModel0. Both measure methods apply
 * the content style to the table's shared paint, then size the cell from its split formatted text.
 * draw colors the paint for the row, applies any column alignment and draws the row's text. The
 * paint comes from config and is changed in place, so each call sets its style before measuring or
 * drawing.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.draw_format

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
import com.example.home.ui.sub_page.ball_game.exponentv2.detail.model.TableDetailSubModel0
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model.YaPanelOdds

class SizeBallDrawFormat(val mContext: Context) :
    TextDrawFormat<TableDetailSubModel0>() {
    override fun measureHeight(
        column: Column<TableDetailSubModel0>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val p = config?.paint
        // The content style is applied first so the measured size matches the font used when
        // drawing; a null config leaves p null.
        config?.contentStyle?.fillPaint(p)
        return DrawUtils.getMultiTextHeight(p, getSplitString(column?.formatData(position)?.textStr() ?: ""))
    }

    override fun measureWidth(
        column: Column<TableDetailSubModel0>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val p = config?.paint
        config?.contentStyle?.fillPaint(p)

        return DrawUtils.getMultiTextWidth(p, getSplitString(column?.formatData(position)?.textStr() ?: ""))
    }

    override fun setTextPaint(
        config: TableConfig?,
        cellInfo: CellInfo<TableDetailSubModel0>?,
        paint: Paint?
    ) {
        super.setTextPaint(config, cellInfo, paint)
        // Falls back to YaPanelOdds.textColorDel when the cell or its data is null; the value is a
        // color resource id resolved through mContext.
        val d = cellInfo?.data?.textColor() ?: YaPanelOdds.textColorDel
        paint?.color = ContextCompat.getColor(mContext, d)
    }

    override fun draw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<TableDetailSubModel0>?,
        config: TableConfig?
    ) {
        val p = config?.paint
        setTextPaint(config, cellInfo, p)
        // Alignment is replaced only when the column sets one; otherwise the paint keeps whatever
        // alignment it already had.
        if (cellInfo?.column?.textAlign != null) {
            p?.textAlign = cellInfo.column.textAlign
        }
        val text = cellInfo?.data?.textStr() ?: ""
        drawText(c, text, rect, p)
    }
}
