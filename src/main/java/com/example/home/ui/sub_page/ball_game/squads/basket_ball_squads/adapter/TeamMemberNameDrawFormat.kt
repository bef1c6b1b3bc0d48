/*
 * Draws a table cell that shows a basketball player's name next to an image, both taken from a
 * JSON-encoded BasketBallMemberTableInfO in the cell. measureWidth and measureHeight size the cell
 * from the image size, the fixed textWidth, the height of the laid-out name and drawPadding,
 * depending on direction. draw uses textDraw alone when getBitmap yields nothing. Otherwise
 * imageDraw splits the cell rect into an image area and a text area. The two TextPaint fields are
 * shared across calls and reset on every use, so each method configures its paint before measuring
 * or drawing.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.framework.global.AppGlobals
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.bg.ICellBackgroundFormat
import com.example.framework.widget.smart_table.data.format.draw.ImageResDrawFormat
import com.example.framework.widget.smart_table.utils.DrawUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallMemberTableInfO

/**
 * textWidth is a fixed text width used for measuring, and for layout when no rect is passed.
 * drawPadding is the gap kept between the image and the text.
 */
open class TeamMemberNameDrawFormat<T : Any?>(
    imageWidth: Int,
    imageHeight: Int,
    private val drawPadding: Int = 0, private val direction: Int = 0, private val textWidth: Int
) : ImageResDrawFormat<T>(imageWidth, imageHeight) {

    /**
     * Configured in textNumDraw as white, centered and 10sp, to print the jersey number over the
     * image.
     */
    private val textNumPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    /**
     * Shared by textDraw and onTextHeight, which both reconfigure it before use.
     */
    private val textPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    override fun getContext(): Context {
        return AppGlobals.getApplication()
    }

    override fun getResourceID(t: T, value: String?, position: Int): Int {
        // The value is parsed as JSON. A null result or a false isFirst falls through to the
        // second image.
        val newBasketBallMemberTableInfO: BasketBallMemberTableInfO? =
            GsonUtils.fromJson(value.toString(), BasketBallMemberTableInfO::class.java)
        if (newBasketBallMemberTableInfO != null && newBasketBallMemberTableInfO.isFirst) {
            return R.mipmap.basket_ball_member_table
        }
        return R.mipmap.basket_ball_member_table_1
    }

    override fun measureWidth(
        column: Column<T?>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val textWidth: Int = onTextWidth(column, position, config)
        return when (direction) {
            // For example, imageWidth 40, textWidth 100 and drawPadding 8 give a width of 148. The
            // vertical layouts instead take the larger of the image width and textWidth.
            0, 2 -> imageWidth + textWidth + drawPadding
            else -> super.measureWidth(column, position, config)
                .coerceAtLeast(textWidth)
        }
    }

    override fun measureHeight(
        column: Column<T?>?,
        position: Int,
        config: TableConfig?
    ): Int {
        val measureHeight: Int = super.measureHeight(column, position, config)
        val textHeight: Int = onTextHeight(column, position, config)
        return when (direction) {
            // For example, imageHeight 40, a 30 px name and drawPadding 8 give 78. The horizontal
            // layouts take the larger of the two.
            1, 3 -> imageHeight + textHeight + drawPadding
            else -> measureHeight.coerceAtLeast(textHeight)
        }
    }

    override fun draw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<T?>?,
        config: TableConfig?
    ) {
        // The position falls back to row 0 when cellInfo is null. Without a bitmap, the name is
        // centered across the whole rect.
        val bitmap: Bitmap? = getBitmap(cellInfo?.data as T, cellInfo?.value, cellInfo?.row ?: 0)
        if (bitmap == null) {
            textDraw(c, rect, cellInfo, config)
        } else {
            imageDraw(c, rect, cellInfo, config)
        }
    }

    private fun imageDraw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<T?>?,
        config: TableConfig?
    ) {
        // The image size follows the table zoom, so 40 px at zoom 1.5 becomes 60 px.
        val width: Int = (imageWidth * (config?.zoom ?: 1f)).toInt()
        val height: Int = (imageHeight * (config?.zoom ?: 1f)).toInt()
        // The caller's rect is modified in place, first shrunk by the config paddings and then
        // overwritten by each branch below.
        if (rect != null) {
            rect.left += (config?.horizontalPadding ?: 0)
        }
        if (rect != null) {
            rect.right -= (config?.horizontalPadding ?: 0)
        }
        if (rect != null) {
            rect.top += (config?.verticalPadding ?: 0)
        }
        if (rect != null) {
            rect.bottom -= (config?.verticalPadding ?: 0)
        }
        // 0: image left of the text, 1: above, 2: right, 3: below
        when (direction) {
            0 -> {
                // right is kept before the rect is narrowed to the image, so the text area can
                // extend back to the original right edge.
                val right: Int = rect?.right ?: 0
                rect?.set(this.drawPadding, rect?.top?.toInt() ?: 0, this.drawPadding + width, rect?.bottom?.toInt() ?: 0)
                super.draw(c, rect, cellInfo, config)
                // The text area starts drawPadding past the image's right edge.
                rect?.set((rect?.right ?: 0) + drawPadding, rect?.top?.toInt() ?: 0, right, rect?.bottom?.toInt() ?: 0)
                textDraw(c, rect, cellInfo, config)
                // The number is drawn at the bottom center of imageDrawRect. Only direction 0
                // draws a number.
                rect?.set(imageDrawRect)
                textNumDraw(c, rect, cellInfo, config)
            }

            1 -> {
                // The top is moved down by half the image block, for example (8 + 40) / 2 = 24, so
                // the name centers in the lower part.
                rect?.set(rect?.left?.toInt() ?: 0, (rect?.top ?: 0) + (drawPadding + height) / 2, rect?.right ?: 0, rect?.bottom?.toInt() ?: 0)
                textDraw(c, rect, cellInfo, config)
                // The image rect ends at top and spans height above it, sitting just over the
                // centered text.
                val top: Int =
                    ((rect?.top ?: 0) + (rect?.bottom ?: 0)) / 2 - onTextHeight(cellInfo?.column, cellInfo?.row ?: 0, config) / 2 + drawPadding
                rect?.set(rect?.left?.toInt() ?: 0, top - height, rect?.right ?: 0, top)
                super.draw(c, rect, cellInfo, config)
            }

            2 -> {
                // The right side is cut by drawPadding + width to make room for the image after
                // the text.
                rect?.set(rect?.left?.toInt() ?: 0, rect?.top?.toInt() ?: 0, (rect?.right ?: 0) - (drawPadding + width), rect?.bottom?.toInt() ?: 0)
                textDraw(c, rect, cellInfo, config)
                // The image starts drawPadding past the right edge of the centered text, using the
                // fixed textWidth.
                val left: Int =
                    ((rect?.left ?: 0) + (rect?.right ?: 0)) / 2 + onTextWidth(cellInfo?.column, cellInfo?.row ?: 0, config) / 2 + drawPadding
                rect?.set(left, rect?.top?.toInt() ?: 0, left + width, rect?.bottom?.toInt() ?: 0)
                super.draw(c, rect, cellInfo, config)
            }

            3 -> {
                // This mirrors direction 1: the bottom is raised by half the image block.
                rect?.set(rect?.left?.toInt() ?: 0, rect?.top?.toInt() ?: 0, rect?.right ?: 0, (rect?.bottom ?: 0) - (drawPadding + height) / 2)
                textDraw(c, rect, cellInfo, config)
                // The image starts just below the centered text and spans height downward.
                val top: Int =
                    ((rect?.top ?: 0) + (rect?.bottom ?: 0)) / 2 + onTextHeight(cellInfo?.column, cellInfo?.row ?: 0, config) / 2 - drawPadding
                rect?.set(rect?.left?.toInt() ?: 0, top, rect?.right ?: 0, top + height)
                super.draw(c, rect, cellInfo, config)
            }
        }
    }

    private fun textNumDraw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<T?>?,
        config: TableConfig?
    ) {

        config?.contentStyle?.fillPaint((textNumPaint))
        // The number size is fixed at 10sp and is not scaled by zoom.
        textNumPaint.textSize = SizeUtils.sp2px(10f) * 1f
        textNumPaint.color = Color.WHITE
        val basketBallMemberTableInfO: BasketBallMemberTableInfO? =
            GsonUtils.fromJson(cellInfo?.data.toString(), BasketBallMemberTableInfO::class.java)
        textNumPaint.textAlign = Paint.Align.CENTER
        // Numbers longer than six characters are shortened by targetLab. A missing value prints an
        // empty string.
        val targetLab: String = targetLab(basketBallMemberTableInfO?.numbers ?: "")
        // 测量文字高度
        val textHeight = DrawUtils.getTextHeight(textNumPaint)
        // The baseline sits a third of the text height above the bottom, for example 100 - 30 / 3
        // = 90.
        val y: Int =
            (rect?.bottom ?: 0) - textHeight / 3
        val xCenter = rect?.centerX() ?: 0f
        c?.drawText(targetLab, xCenter.toFloat(), y * 1f, textNumPaint)
    }

    private fun textDraw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<T?>?,
        config: TableConfig?
    ) {
        setTextPaint(config, cellInfo, textPaint)
        textPaint.textAlign = Paint.Align.CENTER
        // The text wraps at the rect width. textWidth is used only when the rect is null.
        val layoutW: Int =
            rect?.width() ?: textWidth
        // The column's formatted value must be JSON for the name to appear. Otherwise an empty
        // layout is drawn.
        val data: String = cellInfo?.column?.format(cellInfo.row) ?: ""
        val basketBallMemberTableInfO: BasketBallMemberTableInfO? =
            GsonUtils.fromJson(data, BasketBallMemberTableInfO::class.java)
        val staticLayout: StaticLayout =
            StaticLayout.Builder.obtain(basketBallMemberTableInfO?.name ?: "", 0, basketBallMemberTableInfO?.name?.length ?: 0, textPaint,
                layoutW)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(false)
                .build()
        c?.save()
        // The block is centered vertically. For example, top 10, height 80 and a 40 px layout give
        // a top of 30.
        val top: Int =
            (rect?.top ?: 0) + ((rect?.height() ?: 0) - staticLayout.height) / 2
        val left: Int =
            (rect?.left ?: 0) + staticLayout.width / 2
        c?.translate(left * 1f, top * 1f)
        staticLayout.draw(c)
        c?.restore()
    }

    private fun setTextPaint(
        config: TableConfig?,
        cellInfo: CellInfo<T?>?,
        textPaint: Paint?
    ) {
        // The color is applied in this order, each step overriding the last: the content style,
        // then a non-zero background-format text color, then orag for an isFirst row.
        config?.contentStyle?.fillPaint((textPaint))
        val mContentCellBackgroundFormat: ICellBackgroundFormat<CellInfo<*>>? =
            config?.contentCellBackgroundFormat
        if (mContentCellBackgroundFormat != null && mContentCellBackgroundFormat.getTextColor(cellInfo) != 0) {
            textPaint?.color = mContentCellBackgroundFormat.getTextColor(cellInfo)
        }
        // The zoom multiplies whatever size the paint holds after fillPaint.
        textPaint?.textSize = (textPaint?.textSize ?: 0f) * (config?.zoom ?: 1f)
        if (cellInfo != null) {
            // The orag color applies only when the cell data itself is a String holding valid
            // JSON.
            if (cellInfo.data is String) {
                val basketBallMemberTableInfO: BasketBallMemberTableInfO? =
                    GsonUtils.fromJson(cellInfo.data.toString(), BasketBallMemberTableInfO::class.java)
                if (basketBallMemberTableInfO != null && basketBallMemberTableInfO.isFirst) {
                    textPaint?.color = ContextCompat.getColor(
                        AppGlobals.getApplication(),
                        R.color.orag
                    )
                }
            }
        }
    }

    fun onTextHeight(
        column: Column<T?>?,
        position: Int,
        config: TableConfig?
    ): Int {
        // The paint is only filled from the content style, so zoom and colors from setTextPaint
        // are not applied while measuring.
        config?.contentStyle?.fillPaint(textPaint)
        val data: String = column?.format(position) ?: ""
        val basketBallMemberTableInfO : BasketBallMemberTableInfO? =
            GsonUtils.fromJson(data, BasketBallMemberTableInfO::class.java)
        // The layout wraps at the fixed textWidth rather than the drawn rect width, so the
        // measured and drawn heights can differ.
        val staticLayout: StaticLayout =
            StaticLayout.Builder.obtain(basketBallMemberTableInfO?.name ?: "", 0, basketBallMemberTableInfO?.name?.length ?: 0, textPaint, textWidth)
                .setAlignment (Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(false)
                .build()
        return staticLayout.height
    }

    fun onTextWidth(
        column: Column<T?>?,
        position: Int,
        config: TableConfig?
    ): Int {
        // This always returns the constructor's textWidth, whatever the column, row or config.
        return textWidth
    }

    /**
     * For example, "12345678" becomes "123456..." and "123456" is returned unchanged.
     */
    fun targetLab(primary: String) : String{
        if(primary.length > 6){
            return  primary.substring(0, 6) + "..."
        }
        return  primary
    }
}
