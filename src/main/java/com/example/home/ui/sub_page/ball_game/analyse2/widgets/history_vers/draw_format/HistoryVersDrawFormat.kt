/*
 * Formats text cells of the smart table with a fixed colour resource and bold flag, and can break
 * each line into pieces of at most maxEmText characters. When the base class asks for a text
 * paint, onSetTextPaint refills the content style, resolves the colour through the context and
 * applies the bold flag. After that, an optional caller hook may change the paint further.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.draw_format

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat

/**
 * textColor is a colour resource id, not a colour value; it is resolved with ContextCompat every
 * time the paint is set up.
 */
class HistoryVersDrawFormat(
    val textColor: Int = R.color.color_333333,
    val textBold: Boolean = false,
    val context: Context,
    var maxEmText: Int = 0
) : TextDrawFormat<Any>() {

    private var resetPaint: ((cellInfo: CellInfo<Any>?, paint: Paint?) -> Unit)? = null

    fun setResetPaint(resetPaint: ((cellInfo: CellInfo<Any>?, paint: Paint?) -> Unit)?): HistoryVersDrawFormat {
        this.resetPaint = resetPaint
        return this
    }

    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<Any>?, paint: Paint?) {
        super.setTextPaint(config, cellInfo, paint)
        onSetTextPaint(config, paint, cellInfo)
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<Any>?, config: TableConfig?) {
        super.draw(c, rect, cellInfo, config)
    }

    override fun drawText(c: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        super.drawText(c, value, rect, paint)
    }

    fun onSetTextPaint(config: TableConfig?, paint: Paint?, cellInfo: CellInfo<Any>?) {
        config?.contentStyle?.fillPaint(paint)
        paint?.color = ContextCompat.getColor(context, textColor)
        paint?.isFakeBoldText = textBold

        resetPaint?.invoke(cellInfo, paint)
    }

    /**
     * With maxEmText 3, a line "abcdefg" from the base split becomes "abc", "def", "g". With
     * maxEmText 0 or less, the base split is returned unchanged.
     */
    override fun getSplitString(str: String?): Array<String> {
        if (maxEmText > 0) {
            val ls = arrayListOf<String>()
            val array = super.getSplitString(str)
            for (s in array) {
                ls.addAll(maxEmTextLs(s))
            }
            return ls.toTypedArray()
        } else {
            return super.getSplitString(str)
        }
    }

    // 按每行最多 maxEmText 个字符拆分
    private fun maxEmTextLs(str: String?): Collection<String> {
        val ls = arrayListOf<String>()
        if (!str.isNullOrEmpty()) {
            // A line shorter than maxEmText is kept whole, while null or empty lines add nothing,
            // so empty lines disappear from the result.
            if (str.length >= maxEmText) {
                ls.addAll(str.chunked(maxEmText))
            } else {
                ls.add(str)
            }
        }
        return ls
    }
}
