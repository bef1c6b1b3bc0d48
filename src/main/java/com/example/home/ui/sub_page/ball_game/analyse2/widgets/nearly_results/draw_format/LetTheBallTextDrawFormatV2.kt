/*
 * Measures and draws the mTag text of a NearlyResultsLanBallModel cell with the table's shared
 * paint. Measuring fills the paint from the content style and sizes the tag, which may span
 * several lines. Drawing first styles the paint through setTextPaint, then applies the column
 * alignment and the row's own text color. When isFootBall is false, both measurements return 0.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.draw_format

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.global.AppGlobals
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat
import com.example.framework.widget.smart_table.utils.DrawUtils
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model.NearlyResultsLanBallModel

/**
 * @description : 盘口指数文字设置
 */
class LetTheBallTextDrawFormatV2(
    @ColorRes val textColor: Int = R.color.color_333333,
    val textBold: Boolean = false,
    val mContext: Context,
    maxEmText: Int = 0,
    isFootBall:Boolean=true
) : TextDrawFormat<NearlyResultsLanBallModel>() {
     var maxEmText: Int = maxEmText

    var isFootBall: Boolean = isFootBall

    override fun measureWidth(
        column: Column<NearlyResultsLanBallModel>?,
        position: Int,
        config: TableConfig?
    ): Int {
        if (!isFootBall){
            return 0
        }
        val paint: Paint? = config?.paint
        config?.contentStyle?.fillPaint(paint)
        // A missing column or missing row data is measured as an empty string rather than failing.
        val mTag = column?.formatData(position)?.mTag?:""
        return DrawUtils.getMultiTextWidth(paint, getSplitString(mTag))
    }

    override fun measureHeight(
        column: Column<NearlyResultsLanBallModel>?,
        position: Int,
        config: TableConfig?
    ): Int {
        if (!isFootBall){
            return 0
        }
        val paint: Paint? = config?.paint
        config?.contentStyle?.fillPaint(paint)
        val mTag = column?.formatData(position)?.mTag?:""
        return DrawUtils.getMultiTextHeight(paint, getSplitString(mTag))
    }

    override fun setTextPaint(
        config: TableConfig?,
        cellInfo: CellInfo<NearlyResultsLanBallModel>?,
        paint: Paint?
    ) {
        super.setTextPaint(config, cellInfo, paint)
        // Runs after super, so the content style, textColor and textBold override whatever the
        // base format set on the paint.
        onSetTextPaint(config, paint)
    }

    fun onSetTextPaint(config: TableConfig?, paint: Paint?) {
        config?.contentStyle?.fillPaint(paint)
        paint?.color = ContextCompat.getColor(mContext, textColor)
        paint?.isFakeBoldText = textBold
    }

    override fun draw(
        c: Canvas?,
        rect: Rect?,
        cellInfo: CellInfo<NearlyResultsLanBallModel>?,
        config: TableConfig?
    ) {
        val paint: Paint? = config?.paint
        setTextPaint(config, cellInfo, paint)
        val textAlign = cellInfo?.column?.textAlign
        if (textAlign != null) {
            // Alignment is only changed when the column defines one; otherwise the paint keeps its
            // current alignment.
            paint?.textAlign = cellInfo?.column?.textAlign
        }
        val mTag = cellInfo?.data?.mTag?:""
        // Replaces the color set by setTextPaint. The row's textColor wins, and black is used when
        // the cell, its data or that color is null, so the constructor textColor does not reach
        // text drawn here.
        paint?.color = cellInfo?.data?.textColor
            ?: ContextCompat.getColor(AppGlobals.getApplication(), android.R.color.black)
        drawText(c, mTag, rect, paint)
    }
}
