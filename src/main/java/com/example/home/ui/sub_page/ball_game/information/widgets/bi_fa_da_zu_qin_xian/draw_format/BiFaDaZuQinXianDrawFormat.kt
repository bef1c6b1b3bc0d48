/*
 * Measures and draws the text of table cells whose values are SubBiFaDaZuQinXianModel, using each
 * cell's name. Both measure methods fill the table's shared paint from the content style and pass
 * the name through getSplitString. Drawing also sets the cell's color and bold flag through
 * setTextPaint and onSetTextPaint. When maxEmText is positive, getSplitString cuts every line into
 * chunks of that many characters, so long names measure as several lines.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.draw_format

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
import com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.model.SubBiFaDaZuQinXianModel

/**
 * textColor is a color resource id, resolved when drawing; a maxEmText of zero or less turns
 * chunking off.
 */
class BiFaDaZuQinXianDrawFormat(
    val textColor: Int = R.color.color_333333,
    val textBold: Boolean = false,
    val context: Context,
    var maxEmText: Int = 0
) : TextDrawFormat<SubBiFaDaZuQinXianModel>() {
    
    override fun measureWidth(
        column: Column<SubBiFaDaZuQinXianModel>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint
        // Only the content style is applied here, so measuring ignores the per-cell color and the
        // textBold setting.
        config?.contentStyle?.fillPaint(paint)
        return DrawUtils.getMultiTextWidth(paint, getSplitString(column?.formatData(position)?.name))
    }
    
    override fun measureHeight(
        column: Column<SubBiFaDaZuQinXianModel>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        return DrawUtils.getMultiTextHeight(paint, getSplitString(column?.formatData(position)?.name))
    }
    
    override fun draw(
        c: Canvas,
        rect: Rect,
        cellInfo: CellInfo<SubBiFaDaZuQinXianModel>?,
        config: TableConfig?
    ) {
        val paint = config?.paint
        setTextPaint(config, cellInfo, paint)
        // Alignment is copied only when the column defines one; otherwise the paint keeps whatever
        // alignment it already had.
        cellInfo?.column?.textAlign?.let { paint?.textAlign = cellInfo.column?.textAlign }
        drawText(c, cellInfo?.data?.name, rect, paint)
    }
    
    override fun setTextPaint(
        config: TableConfig?,
        cellInfo: CellInfo<SubBiFaDaZuQinXianModel>?,
        paint: Paint?
    ) {
        // The superclass runs first so that the color and bold set next override whatever it
        // applied.
        super.setTextPaint(config, cellInfo, paint)
        onSetTextPaint(config, paint, cellInfo)
    }
    
    fun onSetTextPaint(config: TableConfig?, paint: Paint?, cellInfo: CellInfo<SubBiFaDaZuQinXianModel>?) {
        config?.contentStyle?.fillPaint(paint)
        val data = cellInfo?.data
        // A cell's own color resource wins; the constructor default is used only when the cell has
        // no data.
        paint?.color = ContextCompat.getColor(context, data?.textColor ?: textColor)
        paint?.isFakeBoldText = textBold
    }
    
    override fun getSplitString(str: String?): Array<String> {
        // The base splitting is returned unchanged, so a long line stays one line.
        if (maxEmText <= 0) {
            return super.getSplitString(str)
        } else {
            val arr = ArrayList<String>()
            super.getSplitString(str).forEach {
                arr.addAll(maxEmTextLs(it))
            }
            return arr.toTypedArray()
        }
    }
    
    // Splits a line into chunks of at most maxEmText characters
    private fun maxEmTextLs(str: String?): Collection<String> {
        val list = mutableListOf<String>()
        // A null or empty line yields no chunks, so empty lines from the base split are dropped
        // rather than measured.
        str ?: return list
        if (str.isNotEmpty()) {
            // With maxEmText 4, "abcdefghij" becomes "abcd", "efgh", "ij"; a line exactly 4 long
            // yields one chunk, the same as the else branch.
            if (str.length >= maxEmText) {
                list.addAll(str.chunked(maxEmText))
            } else {
                list.add(str)
            }
        }
        return list
    }
    
}
