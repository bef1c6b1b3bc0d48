/*
 * Draws a speech-bubble shape behind the layout's children. SharpViewRenderProxy reads colour,
 * radius, sharp size, direction and position from the SharpTextView attributes. On each draw it
 * builds one path from a rounded box, shrunk on the arrow side, with a triangle merged into it.
 */
package com.example.arouter.widget.sharpview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.example.arouter.R

/**
 * A speech-bubble LinearLayout: a rounded box with a triangular sharp on one side
 * (arrowDirection 0 left, 1 top, 2 right, 3 bottom) at [SharpViewRenderProxy.setRelativePosition]
 * (0..1) along that side.
 */
class SharpLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val renderProxy = SharpViewRenderProxy(this, attrs)

    init {
        // LinearLayout skips onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // Painting before super.onDraw keeps the view's own drawing and its children on top of the
        // bubble.
        renderProxy.draw(canvas)
        super.onDraw(canvas)
    }
}

class SharpViewRenderProxy(private val view: android.view.View, attrs: AttributeSet?) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = 0f
    private var sharpSize = 0f
    private var direction = 1
    private var relativePosition = 0.5f

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.SharpTextView)
        paint.color = a.getColor(R.styleable.SharpTextView_backgroundColor, Color.WHITE)
        radius = a.getDimension(R.styleable.SharpTextView_radius, 0f)
        sharpSize = a.getDimension(R.styleable.SharpTextView_sharpSize, 0f)
        direction = a.getInt(R.styleable.SharpTextView_arrowDirection, 1)
        relativePosition = a.getFloat(R.styleable.SharpTextView_relativePosition, 0.5f)
        a.recycle()
    }

    fun setRelativePosition(position: Float) {
        relativePosition = position.coerceIn(0f, 1f)
        view.invalidate()
    }

    fun draw(canvas: Canvas) {
        val w = view.width.toFloat()
        val h = view.height.toFloat()
        // The box gives up sharpSize on the arrow's side only, leaving room for the triangle
        // between the box edge and the view edge.
        val box = RectF(
            if (direction == 0) sharpSize else 0f,
            if (direction == 1) sharpSize else 0f,
            if (direction == 2) w - sharpSize else w,
            if (direction == 3) h - sharpSize else h
        )
        val path = Path().apply { addRoundRect(box, radius, radius, Path.Direction.CW) }
        // The arrow position is a fraction of the whole width or height, not of the box. With h
        // 100, position 0.5 and sharp 10, a left arrow's tip is at y 50 and its base runs from 40
        // to 60 on the box edge.
        val x = w * relativePosition
        val y = h * relativePosition
        // Direction 3, and any value outside 0..2, draws the arrow at the bottom.
        when (direction) {
            0 -> path.addTriangle(box.left, y - sharpSize, 0f, y, box.left, y + sharpSize)
            1 -> path.addTriangle(x - sharpSize, box.top, x, 0f, x + sharpSize, box.top)
            2 -> path.addTriangle(box.right, y - sharpSize, w, y, box.right, y + sharpSize)
            else -> path.addTriangle(x - sharpSize, box.bottom, x, h, x + sharpSize, box.bottom)
        }
        canvas.drawPath(path, paint)
    }

    private fun Path.addTriangle(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        val triangle = Path()
        triangle.moveTo(x1, y1)
        triangle.lineTo(x2, y2)
        triangle.lineTo(x3, y3)
        triangle.close()
        // The triangle is unioned into the box path, so one drawPath fills both as a single shape.
        op(triangle, Path.Op.UNION)
    }
}
