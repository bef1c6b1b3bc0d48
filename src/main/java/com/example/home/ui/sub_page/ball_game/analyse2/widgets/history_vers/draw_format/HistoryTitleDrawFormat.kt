/*
 * Draws a column title cell for the smart table: background first, then the config's title style
 * and zoom are applied to the shared paint, then an optional text colour from the cell background
 * format, then the caller's hook, then the text. The hook set through setResetPaint runs last
 * before drawing, so anything it changes on the paint overrides the style, zoom and colour steps.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.draw_format

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.title.TitleDrawFormat

class HistoryTitleDrawFormat : TitleDrawFormat() {
    private var resetPaint: ((c: Column<*>?, paint: Paint?) -> Unit)? = null


    /**
     * Returns this so the hook can be chained onto construction; passing null removes it.
     */
    fun setResetPaint(resetPaint: ((c: Column<*>?, paint: Paint?) -> Unit)?): HistoryTitleDrawFormat {
        this.resetPaint = resetPaint
        return this
    }

    override fun draw(c: Canvas?, column: Column<*>?, rect: Rect?, config: TableConfig?) {
        //1.重置画笔
        val paint = config?.paint
        val hasBackground = drawBackground(c, column, rect, config)
        //重置画笔
        config?.columnTitleStyle?.fillPaint(paint)
        val bgFormat = if (config == null) null else config.columnCellBackgroundFormat
        //字体大小改变
        paint?.textSize = (paint?.textSize!!) * (config?.zoom ?: 1f)

        //2.设置画笔颜色
        if (hasBackground) {
            if (bgFormat == null || bgFormat.getTextColor(column) != 0) { //用户手动实现了文本颜色，则使用用户的
                //背景格式为空或字体有颜色时，设置颜色后绘制
                if (paint != null) {
                    paint.color = if (bgFormat == null) 0 else bgFormat.getTextColor(column)
                }
            }
        }
        //用户自己设置的paint
        resetPaint?.invoke(column, paint)

        //3.绘制文本
        drawText(c, column, rect, paint)
    }
}
