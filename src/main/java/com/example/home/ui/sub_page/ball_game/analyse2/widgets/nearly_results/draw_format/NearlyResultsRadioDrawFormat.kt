/*
 * Draws a NearlyResultsRadio cell as a bold main value on a rounded colored pill, with an optional
 * smaller extra line below it. measureWidth and measureHeight size both lines on the table's
 * shared paint and store the main line's size in fields. draw calls them again for its own row
 * before laying out. The block is centered vertically, and the pill is painted before the main
 * text.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.draw_format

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
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model.NearlyResultsRadio
import kotlin.math.abs
import kotlin.math.max

class NearlyResultsRadioDrawFormat(val mContext: Context) :
    TextDrawFormat<NearlyResultsRadio>() {

    /**
     * These are written by measureWidth and measureHeight, and draw measures its own row into
     * them before reading them.
     */
    private var radioWidth: Int = 0
    private var radioHeight: Int = 0
    private var radioExtraHeight: Int = 0

    /**
     * Reused on every draw: first as the main line's box, then as the extra line's box.
     */
    private var mRect = Rect()
    private var textBackgroundRect = RectF()
    private var gap = 20

    override fun measureWidth(
        column: Column<NearlyResultsRadio>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)

        val result = column?.formatData(position)
        if (paint != null) {
            paint.color = result?.textColor() ?: Color.WHITE
        }
        if (paint != null) {
            paint.isFakeBoldText = true
        }

        // The main value is measured bold at the full content text size; the field keeps this
        // width for the pill in draw.
        radioWidth = DrawUtils.getMultiTextWidth(paint, getSplitString(result?.mRadio))
        //额外内容测量
        val size = (config?.contentStyle?.textSize ?: 12)
        config?.contentStyle?.fillPaint(paint)
        paint?.isFakeBoldText = false
        // With a content text size of 30, the extra line is measured at 24 and not bold.
        paint?.textSize = size * 0.8F // 设置文字大小为原来的80%
        val extraWidth =
            DrawUtils.getMultiTextWidth(paint, getSplitString(result?.mRadioExtra))
        return max(radioWidth, extraWidth)
    }

    override fun measureHeight(
        column: Column<NearlyResultsRadio>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val paint = config?.paint
        config?.contentStyle?.fillPaint(paint)

        val result = column?.formatData(position)

        val radio = result?.mRadio ?: ""
        if (paint != null) {
            paint.color = result?.textColor() ?: Color.WHITE
        }
        if (paint != null) {
            paint.isFakeBoldText = true
        }
        radioHeight = DrawUtils.getMultiTextHeight(paint, getSplitString(radio))
        val extra =  result?.mRadioExtra ?: ""
        val size = (config?.contentStyle?.textSize ?: 12)
        config?.contentStyle?.fillPaint(paint)
        paint?.isFakeBoldText = false
        paint?.textSize = size * 0.8F // 设置文字大小为原来的80%
        radioExtraHeight = DrawUtils.getMultiTextHeight(paint, getSplitString(extra ?: ""))
        // The lines stack, so their heights add: a 20px main line over a 16px extra line needs
        // 36px.
        return radioHeight + radioExtraHeight
    }

    override fun draw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<NearlyResultsRadio>?,
        config: TableConfig?
    ) {
        val left = rect?.left ?: 0
        val top = rect?.top ?: 0
        val right = rect?.right ?: 0
        val bottom = rect?.bottom ?: 0
        // Measuring other rows overwrites radioWidth and radioHeight, so this row is measured
        // again before its layout uses them. This also changes the paint, which is restyled below.
        measureWidth(cellInfo?.column, cellInfo?.row ?: 0, config)
        measureHeight(cellInfo?.column, cellInfo?.row ?: 0, config)
        val contentHeight = radioHeight + radioExtraHeight

        val boxHeight = rect?.height() ?: 0
        // Calculate vertical offset to center the content
        val verticalOffset =
            if (contentHeight < boxHeight) (abs(contentHeight - boxHeight) * 0.5).toInt() else 0


        val paint: Paint? = config?.paint
        setTextPaint(config, cellInfo, paint)
        val textAlign = cellInfo?.column?.textAlign
        if (textAlign != null) {
            paint?.textAlign = cellInfo?.column?.textAlign
        }
        val textResult = cellInfo?.data
        val mRadio = textResult?.mRadio ?: ""
        val mRadioExtra = textResult?.mRadioExtra ?: ""
        // Without an extra line, the main value uses the whole cell and the offset is not applied.
        // Otherwise it gets a band radioHeight tall at the top of the cell, shifted down to the
        // centered position.
        if (mRadioExtra.isEmpty() && rect != null) {
            //额外信息为空时候
            mRect.set(rect)
        } else {
            mRect.set(left, top, right, top + radioHeight)
            //处理偏移
            mRect.offset(0, verticalOffset)

        }

        if (paint != null) {
            paint.color = textResult?.textBackgroundColor() ?: Color.BLUE
        }
        // The pill is 1.6 times the main text width and exactly its height, centered on the band:
        // text 50 wide and 20 high gives an 80 by 20 pill.
        textBackgroundRect.set(
            mRect.centerX() - (radioWidth * 0.8F),
            mRect.centerY() - (radioHeight * 0.5F),
            mRect.centerX() + (radioWidth * 0.8F),
            mRect.centerY() + (radioHeight * 0.5F)
        )
        if (paint != null && c != null) {
            // A corner radius of half the height rounds both ends fully; the pill is drawn before
            // the text so the text stays on top.
            c.drawRoundRect(textBackgroundRect,textBackgroundRect.height() * 0.5f,textBackgroundRect.height() * 0.5f,paint)
        }
        if (paint != null) {
            paint.color = textResult?.textColor() ?: Color.WHITE
        }
        if (paint != null) {
            paint.isFakeBoldText = true
        }
        drawText(c, mRadio, mRect, paint)

        //画另一个信息
        setTextPaint(config, cellInfo, paint)
        val textAlign1 = cellInfo?.column?.textAlign
        if (textAlign1 != null) {
            paint?.textAlign = cellInfo?.column?.textAlign
        }
        val size1 = (config?.contentStyle?.textSize ?: 12)
        paint?.textSize = size1 * 0.8F // 设置文字大小为原来的80%
        // The extra line takes everything from the bottom of the shifted main band to the bottom
        // of the cell; when the extra text is empty, this draws an empty string.
        mRect.set(left, top + (radioHeight + verticalOffset), right, bottom)
        drawText(c, mRadioExtra, mRect, paint)
    }

    override fun drawText(c: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        // Every drawText call in this class goes through DrawUtils.drawSingleText with the given
        // rect.
        DrawUtils.drawSingleText(c, paint, rect, value)
    }

}
