/*
 * Draws table cells that hold a SubLenReFenBuModel, coloring each cell's text and optionally
 * wrapping it at maxEmText characters per line. measureWidth and measureHeight both size the cell
 * from getSplitString, so the wrapping setting changes the cell size. draw sets up the shared
 * config paint through setTextPaint and onSetTextPaint before writing the text.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.draw_format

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
import com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.model.SubLenReFenBuModel

class LenReFenBuTxtDrawFormat(
    val textColor: Int = R.color.color_333333,
    val textBold: Boolean = false,
    val context: Context,
    var maxEmText: Int = 0
) : TextDrawFormat<SubLenReFenBuModel>() {

    override fun measureWidth(
        column: Column<SubLenReFenBuModel>?,
        position: Int,
        config: TableConfig?
    ): Int {
        // The config paint is shared, so the content style is filled into it before measuring.
        // Measurement then uses the same paint settings that onSetTextPaint applies when drawing.
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)

        return DrawUtils.getMultiTextWidth(
            paint,
            getSplitString(column?.formatData(position)?.text)
        )
    }

    override fun measureHeight(
        column: Column<SubLenReFenBuModel>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)

        return DrawUtils.getMultiTextHeight(
            paint,
            getSplitString(column?.formatData(position)?.text)
        )
    }

    override fun setTextPaint(
        config: TableConfig?,
        cellInfo: CellInfo<SubLenReFenBuModel>?,
        paint: Paint?
    ) {
        super.setTextPaint(config, cellInfo, paint)

        onSetTextPaint(config, paint, cellInfo)
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<SubLenReFenBuModel>?, config: TableConfig?) {
        val paint = config?.paint

        setTextPaint(config, cellInfo, paint)

        // Column alignment, when set, replaces whatever alignment the shared paint kept from an
        // earlier cell.
        cellInfo?.column?.textAlign?.let { paint?.textAlign = cellInfo.column.textAlign }

        drawText(c, cellInfo?.data?.text, rect, paint)
    }

    fun onSetTextPaint(
        config: TableConfig?,
        paint: Paint?,
        cellInfo: CellInfo<SubLenReFenBuModel>?
    ) {
        config?.contentStyle?.fillPaint(paint)

        val data = cellInfo?.data
        // The model's own color resource wins. The constructor textColor is used only when the
        // cell data is null, because the model's textColor is never null. Both values are resource
        // ids resolved through the context.
        paint?.color = ContextCompat.getColor(context, data?.textColor ?: textColor)
        paint?.isFakeBoldText = textBold
    }

    override fun getSplitString(str: String?): Array<String> {
        // Zero or a negative value turns wrapping off. Otherwise each line from the base split is
        // cut into pieces of at most maxEmText characters. For example, with maxEmText 4 the line
        // abcdefghij becomes abcd, efgh and ij.
        if (maxEmText <= 0) {
            return super.getSplitString(str)
        }

        val list = mutableListOf<String>()

        super.getSplitString(str).forEach {
            list.addAll(maxEmTextLs(it))
        }

        return list.toTypedArray()
    }

    private fun maxEmTextLs(str: String?): Collection<String> {
        val list = mutableListOf<String>()

        // A null or empty line from the base split is dropped from the result entirely.
        if (str.isNullOrEmpty()) return list

        str.let {
            // A line exactly maxEmText long gives one chunk, the same as adding it whole.
            if (it.length >= maxEmText)
                list.addAll(it.chunked(maxEmText))
            else
                list.add(it)
        }

        return list
    }

}
