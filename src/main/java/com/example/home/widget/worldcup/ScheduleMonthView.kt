package com.example.home.widget.worldcup

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import java.text.DecimalFormat

/**
 * Month cell with "month-day" on top and "今天" or the weekday below.
 */
class ScheduleMonthView(context: Context) : MonthView(context) {


    /**
     * 初始化
     */
    init {
        // All text paints are drawn at plain weight.
        mSelectTextPaint.isFakeBoldText = false
        mOtherMonthTextPaint.isFakeBoldText = false
        mSchemeTextPaint.isFakeBoldText = false

    }

    /**
     * 选中项draw
     *
     * @param canvas
     * 画布
     * @param calendar
     * 当天item项
     * @param x
     * 坐标x
     * @param y
     * 坐标y
     * @param hasScheme
     * 是否记录项
     * @return
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val rect = RectF()
        rect.left = x.toFloat()
        rect.top = y.toFloat()
        rect.right = (x + mItemWidth).toFloat()
        // The selected background stops 8 px above the cell bottom, with 18 px corner radius.
        rect.bottom = (y + mItemHeight - 8).toFloat()
        canvas.drawRoundRect(rect, 18f, 18f, mSelectedPaint)
        return true
    }

    /**
     * 有标记时回调一次
     *
     * @param canvas 画布
     * @param calendar day项
     * @param x 坐标x
     * @param y 坐标y
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }


    /**
     * 自定义Tip文字
     *
     * @param canvas 画布
     * @param calendar item项
     * @param x x坐标
     * @param y y坐标
     * @param hasScheme 是否记录 有记录就分解意文字
     * @param isSelected 是否被选中
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        // For example, March 5 gives "3-05". The month is not padded.
        var cNum = calendar.month.toString() + "-" + formatStr(calendar.day)
        val baseLineY = y + mItemHeight / 2
        val cx = x + mItemWidth / 2
        canvas.drawText(cNum, cx.toFloat(), (baseLineY - 20).toFloat(),
                if (isSelected) mSelectTextPaint else mOtherMonthTextPaint)

        // Both branches draw the same label. Only the unselected paint differs, with
        // mSchemeTextPaint used for marked days.
        if (hasScheme) {
            cNum = if (calendar.isCurrentDay) "今天" else getWeekDay(calendar.week)
            //计算中间位置
            canvas.drawText(cNum, cx.toFloat(), (baseLineY + 20).toFloat(),
                    if (isSelected) mSelectTextPaint else mSchemeTextPaint)
        } else {
            cNum = if (calendar.isCurrentDay) "今天" else getWeekDay(calendar.week)
            //计算中间位置
            canvas.drawText(cNum, cx.toFloat(), (baseLineY + 20).toFloat(),
                    if (isSelected) mSelectTextPaint else mOtherMonthTextPaint)
        }
    }

    /**
     * 日期格式化，补足两位
     */
    private fun formatStr(day: Int): String {
        // Pads to at least two digits: 5 becomes "05", 12 stays "12".
        return DecimalFormat("00").format(day)
    }


    /**
     * Any code outside 0–5 falls back to "星期六".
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
