/*
 * Renders a water level cell as text colored by how it changed from the previous row.
 * measureHeight and measureWidth size the cell from the same onContent text that draw paints,
 * using the shared config paint after the content style is applied. draw runs setTextPaint, which
 * keeps the inherited styling and then sets the color chosen by onTextColor, and then applies the
 * column's alignment.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.draw_format

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat
import com.example.framework.widget.smart_table.utils.DrawUtils
import com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.model.WaterLeveModel

class WaterLeveDrawFormat constructor(

    val mContext: Context,

): TextDrawFormat<WaterLeveModel>() {

    override fun measureHeight(
        column: Column<WaterLeveModel>?, position: Int, config: TableConfig?
    ): Int {
        val paint = config?.paint
        // The style is filled in before measuring so the size matches the font used for drawing;
        // when there is no data, the empty string is measured.
        config?.contentStyle?.fillPaint(paint)
        var s = column?.formatData(position)?.onContent() ?: ""
        return DrawUtils.getMultiTextHeight(paint, getSplitString(s))
    }

    override fun measureWidth(
        column: Column<WaterLeveModel>?, position: Int, config: TableConfig?
    ): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        var s = column?.formatData(position)?.onContent() ?: ""
        return DrawUtils.getMultiTextWidth(paint, getSplitString(s))
    }

    override fun setTextPaint(
        config: TableConfig?, cellInfo: CellInfo<WaterLeveModel>?, paint: Paint?
    ) {
        super.setTextPaint(config, cellInfo, paint)

        // When the cell has no data, the neutral color resource is used, so those rows still get a
        // color.
        val onTextColor = cellInfo?.data?.onTextColor() ?: R.color.color_333333

        paint?.color = mContext.let {
            ContextCompat.getColor(
                it, onTextColor
            )
        }
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<WaterLeveModel>?, config: TableConfig?) {

        val paint = config?.paint

        // The color must be set before drawText; the column's alignment is applied only when it is
        // not null.
        setTextPaint(config, cellInfo, paint)
        val align = cellInfo?.column?.textAlign

        if (align != null && paint != null) {
            paint.textAlign = align
        }

        val s = cellInfo?.data?.onContent() ?: ""

        drawText(c, s, rect, paint)

    }

}
