/*
 * Measures and draws a table cell for a Company: a bold title, an optional jcrq value in
 * parentheses, two subtitle lines stacked at the right edge, and a white 1dp line along the cell's
 * bottom. The shared config paint draws the title, and the class's own mPaint draws the smaller
 * text. measureWidth must run before draw, because it stores subTitleWidth, which draw uses to
 * place the subtitle box. Measuring runs the title through companyNameMap, while drawing uses
 * companyNameMapHider.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.draw_format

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
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model.Company

class CompanyDrawFormat(val mContext: Context, var maxEmText: Int = 0) :
    TextDrawFormat<Company>() {
    var mTitleHeight = 0
    /**
     * Set by measureWidth as a side effect and read by draw for the subtitle box width; it stays 0
     * if draw runs before any measure.
     */
    var subTitleWidth = 0

    /**
     * Scratch rectangle reused on every draw; it is reset from the cell rect before each layout
     * that depends on it.
     */
    private val mRect = Rect()
    val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        mPaint.color = ContextCompat.getColor(mContext, R.color.color_333333)
        mPaint.textSize = PixUtils.sp2px(10.0f) * 1.0f
    }

    override fun measureHeight(
        column: Column<Company>?,
        position: Int,
        config: TableConfig?
    ): Int {

        val paint = config?.paint

        config?.contentStyle?.fillPaint(paint)
        config?.contentStyle?.fillPaint(mPaint)

        val data = column?.formatData(position)
        val mTitle = data?.mTitle ?: ""

        // Height counts only the title lines measured with the config paint; the jcrq and subtitle
        // text add no height.
        mTitleHeight = DrawUtils.getMultiTextHeight(paint, getSplitString(companyNameMap(mTitle)))
        return mTitleHeight
    }

    override fun measureWidth(
        column: Column<Company>?,
        position: Int,
        config: TableConfig?
    ): Int {


        val paint = config?.paint

        config?.contentStyle?.fillPaint(paint)
        config?.contentStyle?.fillPaint(mPaint)

        val data = column?.formatData(position)
        val mTitle = data?.mTitle ?: ""

        // Subtitle width is measured with mPaint and kept for draw, but the returned width covers
        // only the title lines.
        subTitleWidth =
            DrawUtils.getMultiTextWidth(mPaint, getSplitString(data?.subTitle()))

        return DrawUtils.getMultiTextWidth(
            paint,
            getSplitString(companyNameMap(mTitle))
        )
    }

    override fun setTextPaint(config: TableConfig?, cellInfo: CellInfo<Company>?, paint: Paint?) {
        super.setTextPaint(config, cellInfo, paint)
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<Company>?, config: TableConfig?) {
        val paint = config?.paint


        setTextPaint(config, cellInfo, paint)

        val align = cellInfo?.column?.textAlign
        if (align != null) {
            paint?.textAlign = align
            mPaint.textAlign = align
        }

        val data = cellInfo?.data
        val mTitle = data?.mTitle ?: ""

        // Bold is set on the shared config paint and is not reset in this method.
        paint?.isFakeBoldText = true

        drawText(c, companyNameMapHider(mTitle), rect, paint)


        data?.jcrq?.let {

            if (it.isNotEmpty()) {

                mPaint.isFakeBoldText = false

                if (rect != null) {
                    mRect.set(rect)
                }
                // Top moves to 4 px above the cell's vertical center, while the bottom stays at
                // the cell's bottom.
                mRect.top = (rect?.centerY() ?: 0) - 4

                drawText(c, "($it)", mRect, mPaint)
            }
        }

        mPaint.isFakeBoldText = false

        // Reset from the cell rect because the jcrq branch moved the top edge.
        if (rect != null) {
            mRect.set(rect)
        }

        // The box is right-aligned, subTitleWidth wide, and shifted left by horizontalPadding (5
        // without a config), covering the top half. Example: a cell from 0 to 200 with width 60
        // and padding 10 gives left 130 and right 190.
        drawText(c, data?.subTitle0(), mRect.apply {
            left = right - subTitleWidth
            offset(-(config?.horizontalPadding ?: 5), 0)
            bottom = rect?.centerY() ?: 0
        }, mPaint)
        // Keeps the same horizontal span as the line above but covers the bottom half of the cell.
        drawText(c, data?.subTitle1(), mRect.apply {
            top = rect?.centerY() ?: 0
            bottom = rect?.bottom ?: 0
        }, mPaint)

        // Style, width and color change on the shared config paint and remain set after draw
        // returns.
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = PixUtils.dp2px(1) * 1.0f
        paint?.color = Color.WHITE
        if (paint != null && c != null) {
            c.drawLine(
                -0f + (rect?.left ?: 0),
                (rect?.bottom ?: 0).toFloat(),
                (rect?.right ?: 0).toFloat(),
                (rect?.bottom?: 0).toFloat(),
                paint
            )
        }

    }

    /**
     * With maxEmText 0 or below, the base split is used unchanged; otherwise each line is cut
     * further into pieces of at most maxEmText characters.
     */
    override fun getSplitString(str: String?): Array<String> {
        if (maxEmText <= 0) {
            return super.getSplitString(str)
        }

        val splitString = super.getSplitString(str)

        val mutableListOf = mutableListOf<String>()
        splitString.forEach { part ->
            mutableListOf.addAll(maxEmTextLs(part))
        }
        return mutableListOf.toTypedArray()
    }

    private fun maxEmTextLs(str: String?): Collection<String> {
        val mutableListOf = mutableListOf<String>()
        // Null or empty parts are dropped and yield no line. Example: with maxEmText 4,
        // "ABCDEFGHIJ" gives "ABCD", "EFGH" and "IJ", and a part exactly 4 long stays one piece.
        if (!str.isNullOrEmpty()) {
            if (str.length >= maxEmText) {
                mutableListOf.addAll(str.chunked(maxEmText))
            } else {
                mutableListOf.add(str)
            }
        }
        return mutableListOf
    }
}
