/*
 * Draws each day cell of a month calendar grid. Days with a scheme get a filled circle behind
 * their number, and today without a scheme gets a small green dot near the bottom of the cell.
 * Selection adds no drawing. Cell sizes come from the MonthView base class, and onPreviewHook
 * recomputes the circle radius from them.
 */
package com.example.personalcenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class CustomMonthView(context: Context) : MonthView(context) {

    private var mRadius = 0

    /**
     * Also places the today dot, whose center sits three times this value, about 6 dp, above the
     * cell bottom.
     */
    private val mPadding = ConvertUtils.dp2px(2f)

    /**
     * 今日提示点画笔
     */
    private val mPointPaint: Paint by lazy {

        var paint = Paint()
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, com.example.arouter.R.color.color_green)
        paint

    }

    /**
     * 今日提示点半径
     */
    private val mPointRadius = ConvertUtils.dp2px(2f).toFloat()

    init {
        // Turns off fake bold on the inherited day-number paints.
        mSchemeTextPaint.isFakeBoldText = false
        mCurMonthTextPaint.isFakeBoldText = false
        mOtherMonthTextPaint.isFakeBoldText = false
    }



    override fun onPreviewHook() {
        // Integer division gives about five elevenths of the smaller side. A 110 px cell gives 110
        // / 11 * 5 = 50, while a 100 px cell gives 9 * 5 = 45.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5
    }

    override fun onDrawScheme(
        canvas: Canvas,
        calendar: Calendar?,x: Int,y: Int
    ) {
        val cx: Int = x + mItemWidth / 2
        val cy: Int = y + mItemHeight / 2
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSchemePaint)
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int, y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx: Int = x + mItemWidth / 2
        val top: Int = y

        val baseLineY = mTextBaseLine + top
        if (hasScheme){
            // Days outside the current month keep the other-month paint even when they have a
            // scheme.
            canvas.drawText(calendar.day.toString(), cx.toFloat(), baseLineY.toFloat(), if (calendar.isCurrentMonth)mSchemeTextPaint else mOtherMonthTextPaint)
        }else{

            if (calendar.isCurrentDay){
                canvas.drawCircle((x + (mItemWidth shr 1)).toFloat(),y+mItemHeight - mPadding * 3f,mPointRadius,mPointPaint)
            }
            canvas.drawText(calendar.day.toString(),cx.toFloat(),
                baseLineY.toFloat(),if (calendar.isCurrentMonth)mCurMonthTextPaint else mOtherMonthTextPaint)
        }



    }

    override fun onDrawSelected(
        canvas: Canvas?, calendar: Calendar?,
        x: Int, y: Int, hasScheme: Boolean
    ): Boolean {
        return true
    }


}
