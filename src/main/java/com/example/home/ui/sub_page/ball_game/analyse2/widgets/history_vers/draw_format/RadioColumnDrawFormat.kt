/*
 * Draws a cell holding a HistoryVersRadioModel: a bold main text on a pill-shaped background, with
 * an optional smaller extra text underneath. The measure methods size both texts with the shared
 * config paint and store radioWidth, radioHeight and radioExtraHeight in fields. draw reads those
 * fields back, so it uses the sizes from the most recent measure call, not sizes computed for the
 * cell it is drawing. In every step the extra text uses 0.8 times the content text size.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.draw_format

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat
import com.example.framework.widget.smart_table.utils.DrawUtils
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.model.HistoryVersRadioModel
import kotlin.math.max

class RadioColumnDrawFormat(
    val mContext: Context
) : TextDrawFormat<HistoryVersRadioModel>() {
    /**
     * Written by measureWidth and measureHeight and read by draw; there is one set of values for
     * the whole instance, not one per row.
     */
    private var radioWidth = 0
    private var radioHeight = 0
    private var radioExtraHeight = 0
    private var mRect = Rect()
    private var textBackgroundRect = RectF()
    private var gap = 20

    override fun measureWidth(column: Column<HistoryVersRadioModel>?, position: Int, config: TableConfig?): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        val data = column?.formatData(position)
        paint?.color = data?.textColor() ?: Color.WHITE
        paint?.isFakeBoldText = true

        radioWidth = DrawUtils.getMultiTextWidth(paint, getSplitString(data?.radio))

        val contentTextSize = config?.contentStyle?.textSize ?: 12
        config?.contentStyle?.fillPaint(paint)
        paint?.isFakeBoldText = false
        paint?.textSize = contentTextSize * 0.8f

        val extraTextWidth = DrawUtils.getMultiTextWidth(paint, getSplitString(data?.radioExtra))
        // The width is the wider of the two texts, so a 40px main text over a 52px extra text
        // gives 52.
        return max(radioWidth, extraTextWidth)
    }

    override fun measureHeight(column: Column<HistoryVersRadioModel>?, position: Int, config: TableConfig?): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)
        val data = column?.formatData(position)
        val text = data?.radio ?: ""
        paint?.color = data?.textColor() ?: Color.WHITE
        paint?.isFakeBoldText = true

        radioHeight = DrawUtils.getMultiTextHeight(paint, getSplitString(text))

        val radioExtra = data?.radioExtra ?: ""
        val contentTextSize = config?.contentStyle?.textSize ?: 12
        config?.contentStyle?.fillPaint(paint)
        paint?.isFakeBoldText = false
        paint?.textSize = contentTextSize * 0.8f
        radioExtraHeight = DrawUtils.getMultiTextHeight(paint, getSplitString(radioExtra))

        // The two texts are stacked, so the cell height is their sum.
        return radioHeight + radioExtraHeight
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<HistoryVersRadioModel>?, config: TableConfig?) {
        val rLeft = rect?.left ?: 0
        val rTop = rect?.top ?: 0

        // Example: texts of 30 and 16 in a 60-high cell give a total of 46 and startTop (60-46)/2
        // = 7, which centres the pair. If the texts fill or overflow the cell, drawing starts at
        // its top.
        val totalHeight = radioHeight + radioExtraHeight
        val rHeight = rect?.height() ?: 0

        // 两行文本整体在单元格内垂直居中的偏移量
        val startTop: Int = if (totalHeight < rHeight) {
            (Math.abs(totalHeight - rHeight) * 0.5).toInt()
        } else {
            0
        }

        val paint = config?.paint
        setTextPaint(config, cellInfo, paint)
        cellInfo?.column?.textAlign?.let { paint?.textAlign = it }

        val data = cellInfo?.data
        val text = data?.radio ?: ""
        val extraText = data?.radioExtra ?: ""

        // With no extra text, the main text is centred in the whole cell. Otherwise it gets a band
        // radioHeight tall at the cell top, moved down by startTop.
        if (extraText.isEmpty() && rect != null) {
            mRect.set(rect)
        } else {
            mRect.set(rLeft, rTop, rect?.right ?: 0, rTop + radioHeight)
            mRect.offset(0, startTop)
        }

        // The pill is 1.6 times the measured main text width and as tall as the text, centred on
        // the band. Its corner radius is half its height, so both ends are round.
        paint?.color = data?.textBackgroundColor() ?: Color.BLUE

        // 主文本的圆角背景
        textBackgroundRect.set(
            mRect.centerX() - radioWidth * 0.8f,
            mRect.centerY() - radioHeight * 0.5f,
            mRect.centerX() + radioWidth * 0.8f,
            mRect.centerY() + radioHeight * 0.5f
        )

        if (paint != null) {
            c?.drawRoundRect(
                textBackgroundRect,
                textBackgroundRect.height() * 0.5f,
                textBackgroundRect.height() * 0.5f,
                paint
            )
        }

        paint?.color = data?.textColor() ?: Color.WHITE
        paint?.isFakeBoldText = true
        drawText(c, text, mRect, paint)

        // 附加文本绘制在主文本下方
        setTextPaint(config, cellInfo, paint)
        cellInfo?.column?.textAlign?.let { paint?.textAlign = it }
        // setTextPaint above reset the paint, so the bold flag and main text colour no longer
        // apply; only the size is reduced to 0.8 of the content size.
        val contentTextSize = config?.contentStyle?.textSize ?: 12
        paint?.textSize = contentTextSize * 0.8f
        // The extra text fills the space from the bottom of the main band down to the cell bottom.
        mRect.set( rLeft, rTop + radioHeight + startTop, rect?.right ?: 0, rect?.bottom ?: 0 )
        drawText(c, extraText, mRect, paint)
    }

    /**
     * Each string is passed whole to DrawUtils.drawSingleText, so draw never handles the lines
     * that getSplitString produced during measuring.
     */
    override fun drawText(c: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        DrawUtils.drawSingleText(c, paint, rect, value)
    }
}
