/*
 * Styles smart_table text cells by refilling the paint from the content style after the base
 * setup, then applying a color resource and an optional fake-bold flag. Each base-split line can
 * also be broken into chunks of at most maxEmText characters.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.draw_format

import android.content.Context
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat

class ExponentV2DrawFormat(
    val textColor: Int = R.color.color_333333,
    val textBold: Boolean = false,
    val context: Context,
    var maxEmText: Int = 0
) : TextDrawFormat<Any>() {

    /**
     * onSetTextPaint runs after the base setup, so its color and bold settings take precedence.
     */
    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<Any>?, paint: Paint?) {
        super.setTextPaint(config, cellInfo, paint)
        onSetTextPaint(config, paint)
    }

    fun onSetTextPaint(config: TableConfig?, paint: Paint?) {
        config?.contentStyle?.fillPaint(paint)
        paint?.color = ContextCompat.getColor(context, textColor)
        paint?.isFakeBoldText = textBold
    }


    /**
     * When maxEmText is 0 or below, the base split is kept. With maxEmText 3, "abcdefg" becomes
     * "abc", "def", "g", and empty lines are dropped.
     */
    override fun getSplitString(str: String?): Array<String> {

        if (maxEmText <= 0) {
            return super.getSplitString(str);
        }
        val array = arrayListOf<String>();
        val strArr = super.getSplitString(str);
        for (str in strArr) {
            array.addAll(maxEmTextLs(str));
        }
        return array.toTypedArray();
    }


    private fun maxEmTextLs(str: String?): MutableCollection<String> {
        var allLs = arrayListOf<String>();
        if (str.isNullOrEmpty()) return allLs;
        var strLen = str.length ?: 0;
        if (strLen >= maxEmText) {
            allLs.addAll(str.chunked(maxEmText))
        } else {
            allLs.add(str);
        }
        return allLs;
    }
}
