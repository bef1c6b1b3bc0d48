/*
 * Draws a row of equal dots centered in the view, with a rounded bar in the select color over the
 * current position. setPosition and setOffSetX redraw immediately, while setNumber only takes
 * effect on the next draw. Dot centers come from positionX, which lays out dots of diameter
 * 2*radius separated by space.
 */
package com.example.framework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.example.framework.R
import kotlin.math.abs

class PagerIndicator  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var position: Int = 0
    private var number: Int = 0
    private val paint = Paint()
    private val cursorPaint = Paint()
    private var rectF = RectF()
    private var selectColor: Int = 0
    private var unSelectColor: Int = 0
    private var radius: Float = 0.toFloat()
    private var space: Float = 0.toFloat()
    /**
     * Half of this value shifts the cursor bar horizontally, so an offset of 40 px moves it 20 px
     * to the right.
     */
    private var offSetX: Float = 0f

    fun setNumber(number: Int) {
        this.number = number
    }

    fun setOffSetX(offSetX: Float) {
        this.offSetX = offSetX
        invalidate()
    }

    fun labelLength(): Float {
        // Distance between neighbouring dot centers, which is 2*radius + space whatever the
        // position. With radius 10 and space 20 it is 40 px.
        return abs(positionX(position) - positionX(position + 1))
    }

    fun setPosition(position: Int) {
        this.position = position
        invalidate()
    }


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator)
        // getDimension returns pixels, so the fallback radius 10 and space 20 are in px.
        selectColor = array.getColor(R.styleable.PagerIndicator_onSelectColor, Color.RED)
        unSelectColor = array.getColor(R.styleable.PagerIndicator_onUnselectedColor, Color.BLACK)
        radius = array.getDimension(R.styleable.PagerIndicator_onRadius, 10f)
        space = array.getDimension(R.styleable.PagerIndicator_onSpace, 20f)
        array.recycle()
        this.paint.style = Paint.Style.FILL
        this.paint.isAntiAlias = true
        this.paint.color = unSelectColor
        this.cursorPaint.style = Paint.Style.FILL
        this.cursorPaint.isAntiAlias = true
        this.cursorPaint.color = selectColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        for (i in 0 until number) {
            canvas.drawCircle(positionX(i), currentPositionY(), radius, paint)
        }
        // The cursor bar is 6*radius wide and 2*radius tall. It is centered on the current dot
        // plus offSetX/2, with corners rounded by radius.
        rectF.left = positionX(position) - radius * 3 + offSetX / 2
        rectF.right = positionX(position) + radius * 3 + offSetX / 2
        rectF.bottom = currentPositionY() + radius
        rectF.top = currentPositionY() - radius
        canvas.drawRoundRect(rectF, radius, radius, cursorPaint)
        canvas.restore()
    }

    // center x of the dot at the given index, with all dots centered horizontally
    private fun positionX(position: Int): Float {
        // Example: width 200, radius 10, space 20 and three dots give a row 100 wide, so dot 0 is
        // at 100 - 50 + 10 = 60, and dots 1 and 2 are at 100 and 140.
        val centerX = (width / 2).toFloat() - (radius * 2 * number + (number - 1) * space) / 2 + radius
        return centerX + position * (2 * radius) + space * position
    }

    private fun currentPositionY() = height * 0.5f

}
