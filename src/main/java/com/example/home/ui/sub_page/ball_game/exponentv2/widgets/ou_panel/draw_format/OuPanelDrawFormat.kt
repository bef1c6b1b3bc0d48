/*
 * Measures and draws a single-text table cell for an OuPanelSubModel, using textStr() for both
 * size and content and treating missing data as an empty string. setTextPaint colors the shared
 * config paint from the model's color resource, and draw then applies the column alignment before
 * drawing.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.draw_format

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
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model.OuPanelSubModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model.YaPanelOdds

class OuPanelDrawFormat(val mContext: Context) : TextDrawFormat<OuPanelSubModel>() {
    override fun measureHeight(
        column: Column<OuPanelSubModel>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint

        config?.contentStyle?.fillPaint(paint)

        val data = column?.formatData(position)
        val str = data?.textStr() ?: ""

        // The content style is applied to the config paint first, so the height matches the paint
        // used for the text lines.
        return DrawUtils.getMultiTextHeight(paint, getSplitString(str))
    }

    override fun measureWidth(
        column: Column<OuPanelSubModel>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint

        config?.contentStyle?.fillPaint(paint)

        val data = column?.formatData(position)
        val str = data?.textStr() ?: ""

        // The width is the widest of the lines that getSplitString produces.
        return DrawUtils.getMultiTextWidth(paint, getSplitString(str))
    }

    override fun setTextPaint(
        config: TableConfig?,
        cellInfo: CellInfo<OuPanelSubModel>?,
        paint: Paint?
    ) {
        super.setTextPaint(config, cellInfo, paint)

        val data = cellInfo?.data
        // textColor() is a color resource id resolved through ContextCompat;
        // YaPanelOdds.textColorDel is used when the cell or its data is null.
        val textColor = data?.textColor() ?: YaPanelOdds.textColorDel

        paint?.color = ContextCompat.getColor(mContext, textColor)
    }

    override fun draw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<OuPanelSubModel>?,
        config: TableConfig?
    ) {
        val paint = config?.paint

        setTextPaint(config, cellInfo, paint)

        val align = cellInfo?.column?.textAlign
        if (align != null) {
            // A null alignment leaves whatever alignment the shared paint already had.
            paint?.textAlign = align
        }

        drawText(c, cellInfo?.data?.textStr() ?: "", rect, paint)
    }
}
