/*
 * Formats a smart_table text column. Measuring maps the cell text through companyNameMap, while
 * drawing maps it through companyNameMapHider. Before each draw the shared config paint is
 * refilled from the content style and then given this format's color and bold flag. After the
 * text, a white 1dp line is stroked along the cell's bottom edge. Base line splitting can be
 * further chunked to at most maxEmText characters, and measuring uses those same split lines.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.draw_format

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.utils.PixUtils
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat
import com.example.framework.widget.smart_table.utils.DrawUtils
import com.example.home.ui.sub_page.ball_game.exponentv2.companyNameMap
import com.example.home.ui.sub_page.ball_game.exponentv2.companyNameMapHider

class CompanyDrawFormat(
    val textColor: Int = R.color.color_333333,
    val textBold: Boolean = false,
    val context: Context,
    var maxEmText: Int = 0
) : TextDrawFormat<Any>() {


    /**
     * The content style is filled into the shared config paint first, so the width is measured
     * with the font used for content text. The result is the multi-line width of the mapped, split
     * text.
     */
    override fun measureWidth(column: Column<Any>?, position: Int, config: TableConfig?): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        return DrawUtils.getMultiTextWidth(
            paint,
            getSplitString(companyNameMap(column?.formatStr(position) ?: ""))
        )
    }

    /**
     * Height uses the same mapped split lines as the width, so chunking by maxEmText also changes
     * the cell height.
     */
    override fun measureHeight(column: Column<Any>?, position: Int, config: TableConfig?): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        return DrawUtils.getMultiTextHeight(
            paint,
            getSplitString(companyNameMap(column?.formatStr(position) ?: ""))
        )
    }


    /**
     * The base paint setup runs first, and onSetTextPaint then overwrites its color and bold flag
     * with this format's settings.
     */
    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<Any>?, paint: Paint?) {
        super.setTextPaint(config, cellInfo, paint)
        onSetTextPaint(config, paint);
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<Any>?, config: TableConfig?) {
        val paint = config?.paint
        setTextPaint(config, cellInfo, paint);

        // The column's alignment is copied onto the paint so that drawText positions the text by
        // it.
        var textAlign = cellInfo?.column?.textAlign;
        if (textAlign != null && paint != null) {
            paint.textAlign = textAlign;
        }
        drawText(c, companyNameMapHider(cellInfo?.value ?: ""), rect, paint);
        //paint底部线
        // 设置画笔的样式
        paint?.style = Paint.Style.STROKE
        // 设置画笔的宽度
        paint?.strokeWidth = 1f * PixUtils.dp2px(1);
        paint?.color = Color.WHITE;
        // 画线
        if (paint != null && c != null) c.drawLine(
            (rect?.left ?: 0) * 1f,
            (rect?.bottom ?: 0) * 1f,
            (rect?.right ?: 0) * 1f,
            (rect?.bottom ?: 0) * 1f,
            paint
        );
    }

    /**
     * textColor is a color resource id, resolved through context on every call.
     */
    fun onSetTextPaint(config: TableConfig?, paint: Paint?) {
        config?.contentStyle?.fillPaint(paint)
        paint?.color = ContextCompat.getColor(context, textColor)
        paint?.isFakeBoldText = textBold
    }


    /**
     * When maxEmText is 0 or below, the base split is returned unchanged. Otherwise every base
     * line is chunked, so with maxEmText 4, "ABCDEFGHIJ" becomes "ABCD", "EFGH", "IJ".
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
        // Null or empty lines yield no entries, so they add nothing to the measured height.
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
