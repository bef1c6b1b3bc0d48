/*
 * Measures and draws table cells holding a TeamName, wrapping long names into lines of at most
 * maxEmText characters. The measure methods size the cell from the same split lines. setTextPaint
 * colours and bolds the text from the TeamName before draw writes it with the column's alignment.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format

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

class TeamNameDrawFormat(val mContext: Context, var maxEmText: Int = 4) :
    TextDrawFormat<TeamName>() {
    override fun measureHeight(
        column: Column<TeamName>?,
        position: Int,
        config: TableConfig?
    ): Int {
        // The content style is filled into the paint before measuring, so the size is taken with
        // the style's text settings. A missing row is measured as an empty string.
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        return DrawUtils.getMultiTextHeight(paint, getSplitString(column?.formatData(position)?.name ?: ""))
    }

    override fun measureWidth(
        column: Column<TeamName>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        return DrawUtils.getMultiTextWidth(paint, getSplitString(column?.formatData(position)?.name ?: ""))
    }

    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<TeamName>?, paint: Paint?) {
        super.setTextPaint(config, cellInfo, paint)
        val data = cellInfo?.data
        // Without cell data, the colour falls back to the dark resource and the text is not bold.
        val i = data?.textColor() ?: R.color.color_333333
        paint?.apply {
            color = ContextCompat.getColor(mContext, i)
            isFakeBoldText = data?.textBod ?: false
        }
    }

    override fun draw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<TeamName>?,
        config: TableConfig?
    ) {

        val paint = config?.paint
        setTextPaint(config, cellInfo, paint)

        val align = cellInfo?.column?.textAlign
        if (align != null && paint != null) {
            paint.textAlign = cellInfo!!.column.textAlign
        }
        val content = cellInfo?.data?.name ?: ""
        drawText(c, content, rect, paint)
    }

    /**
     * A non-positive maxEmText disables wrapping, which also keeps chunked from being given zero.
     * Otherwise each piece from the base split is cut further. For example, "ABCDEFGHIJ" with
     * maxEmText 4 becomes "ABCD", "EFGH" and "IJ".
     */
    override fun getSplitString(str: String): Array<String> {
        if (maxEmText <= 0) {
            return super.getSplitString(str)
        }
        val arrayList = arrayListOf<String>()
        for (s in super.getSplitString(str)) {
            arrayList.addAll(maxEmTextLs(s))
        }
        return arrayList.toTypedArray()
    }

    private fun maxEmTextLs(str: String?): Collection<String> {
        val list = arrayListOf<String>()
        // An empty or null piece yields no line at all.
        if (str == null || str.isEmpty()) {
            return list
        }
        val length = str.length
        if (length >= maxEmText) {
            list.addAll(str.chunked(maxEmText))
        } else {
            list.add(str)
        }
        return list
    }
}
