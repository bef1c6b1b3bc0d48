/*
 * Draws table cell text with a chosen color resource and bold flag, and can break each text line
 * into pieces of a fixed character count. setTextPaint lets the base format prepare the paint,
 * then onSetTextPaint applies the content style, the color and the boldness. getSplitString takes
 * the base format's lines and rewraps each one only when maxEmText is positive.
 */
package com.example.home.ui.sub_page.ball_game.information.draw_format

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.example.arouter.R
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat

class InfoTextDrawFormat(
    val textColor: Int = R.color.color_333333,
    val textBold: Boolean = false,
    val context: Context,
    var maxEmText: Int = 0
) :
    TextDrawFormat<Any>() {

    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<Any>?, paint: Paint?) {
        super.setTextPaint(config, cellInfo, paint)
        onSetTextPaint(config, paint)
    }

    /**
     * The content style is filled in first, so the color and bold flag applied after it take
     * effect even if the style sets them too.
     */
    fun onSetTextPaint(config: TableConfig?, paint: Paint?) {
        config?.contentStyle?.fillPaint(paint)
        paint?.color = ContextCompat.getColor(context, textColor)
        paint?.isFakeBoldText = textBold
    }

    override fun getSplitString(text: String?): Array<String> {
        // Zero or a negative value turns rewrapping off and returns the base split unchanged.
        if (maxEmText <= 0) return super.getSplitString(text)

        val list = mutableListOf<String>()
        val strArray = super.getSplitString(text)
        strArray.forEach { str ->
            list.addAll(maxEmTextLs(str))
        }

        return list.toTypedArray()
    }

    // Splits a line into pieces of at most maxEmText characters
    private fun maxEmTextLs(str: String?): MutableList<String> {
        val list = mutableListOf<String>()

        // Null or empty lines yield no pieces, so blank lines drop out of the result.
        if (str.isNullOrEmpty()) {
            return list
        }

        // With maxEmText 4, "abcdefghij" gives "abcd", "efgh", "ij", while "abc" stays whole.
        if (str.length >= maxEmText) {
            list.addAll(str.chunked(maxEmText))
        } else {
            list.add(str)
        }

        return list
    }
}
