/*
 * Draws each day cell of a week row for the calendar view library. The selected day gets a rounded
 * background, and every cell gets two text lines: the date as month-day, and below it either the
 * today label or the weekday name. Scheme days get no extra drawing of their own; when not
 * selected, they differ only in the paint used for the second line. The init block turns off fake
 * bold on the three inherited text paints before any drawing happens.
 */
package com.example.home.widget.worldcup

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import java.text.DecimalFormat

class ScheduleWeekView(context: Context) : WeekView(context) {



    /**
     * 初始化
     */
    init {
        mSelectTextPaint.isFakeBoldText = false
        mOtherMonthTextPaint.isFakeBoldText = false
        mSchemeTextPaint.isFakeBoldText = false
    }

    /**
     * 绘制选中项的圆角背景
     *
     * @param canvas     画布
     * @param calendar   日历calData
     * @param x          日历Card x起点坐标
     * @param hasScheme  日历是否是标记日
     * @return 返回true 则绘制onDrawScheme，因为这里背景色是互斥的
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean {
        val rect = RectF()
        rect.left = x.toFloat()
        rect.top = y.toFloat()
        rect.right = (x + mItemWidth).toFloat()
        // The background stops 8 px above the bottom of the cell and uses 14 px corner radii.
        rect.bottom = (y + mItemHeight - 8).toFloat()
        canvas.drawRoundRect(rect, 14f, 14f, mSelectedPaint)
        return true
    }


    /**
     * 标记日绘制，此处不绘制
     *
     * @param canvas     画布
     * @param calendar   日历对象
     * @param x          日历Card x起点坐标
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {

    }


    /**
     * 设置文字的位置
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param hasScheme
     * @param isSelected
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        val top = y + mItemHeight / 2
        // The month is not padded but the day is: June 5 gives "6-05", and December 25 gives
        // "12-25".
        val cNum = calendar.month.toString() + "-" + formatStr(calendar.day)
        canvas.drawText(cNum, cx.toFloat(), (top - 20).toFloat(),
                if (isSelected) mSelectTextPaint else mOtherMonthTextPaint)
        // Selection wins over scheme: a selected day uses the select paint for both lines,
        // whatever hasScheme is.
        if (hasScheme) {
            canvas.drawText(
                if (calendar.isCurrentDay) "今天" else getWeekDay(
                    calendar.week
                ), cx.toFloat(), (top + 20).toFloat(),
                    if (isSelected) mSelectTextPaint else mSchemeTextPaint)
        } else {
            canvas.drawText(
                if (calendar.isCurrentDay) "今天" else getWeekDay(
                    calendar.week
                ), cx.toFloat(), (top + 20).toFloat(),
                    if (isSelected) mSelectTextPaint else mOtherMonthTextPaint)
        }
    }

    /**
     * 日期格式化，补足两位
     */
    private fun formatStr(day: Int): String {
        return DecimalFormat("00").format(day)
    }

    /**
     * Values 0 to 5 map to Sunday through Friday; 6 and any other value, including out-of-range
     * codes, fall through to the Saturday label.
     */
    private fun getWeekDay(weekCode: Int): String {
        /* 星期天（Sunday）是 0，星期一（Monday）是 1，以此类推*/
        return when (weekCode) {
            0 -> "星期日"
            1 -> "星期一"
            2 -> "星期二"
            3 -> "星期三"
            4 -> "星期四"
            5 -> "星期五"
            else -> "星期六"
        }
    }

}
