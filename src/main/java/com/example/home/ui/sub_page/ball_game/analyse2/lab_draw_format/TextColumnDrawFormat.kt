/*
 * Draws plain table cells of any type with one fixed colour and boldness for the whole column. It
 * can optionally wrap text every maxEmText characters, which is off by default.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format

import android.content.Context
import android.graphics.Paint

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat

class TextColumnDrawFormat(
    @ColorRes val textColor: Int = R.color.color_333333,
    val textBold: Boolean = false,
    val context: Context,
    var maxEmText: Int = 0
) : TextDrawFormat<Any>() {
    override fun measureWidth(column: Column<Any>?, position: Int, config: TableConfig?): Int {
        return super.measureWidth(column, position, config)
    }

    /**
     * Runs for every cell, so every cell in the column gets the same colour and weight whatever
     * its data.
     */
    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<Any>?, paint: Paint?) {
        super.setTextPaint(config, cellInfo, paint)
        onSetTextPaint(config, paint)
    }

    fun onSetTextPaint(config: TableConfig?, paint: Paint?) {
        // Colour and bold are set after the content style is filled, so they take precedence over
        // anything the style sets.
        config?.contentStyle?.fillPaint(paint)
        paint?.apply {
            color = ContextCompat.getColor(context, textColor)
            isFakeBoldText = textBold
        }
    }


    /**
     * Wraps the same way as TeamNameDrawFormat. With the default maxEmText of 0, the base split is
     * returned unchanged. A piece exactly maxEmText long stays one line.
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
