/*
 * Arranges its children on a circle around one chosen centre view. Measuring sizes the group from
 * the centre view's measured size plus half the largest other child. It also takes radius from the
 * centre view's radius extension. Layout puts the centre view in the middle and each other visible
 * child at a polar position. That position starts at angleOffset and steps by angle in the given
 * direction. The setters normalise their values and request a new layout.
 */
package com.example.home.ui.sub_page.ball_game.widgets.battle_array

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.example.framework.extentions.radius
import com.example.framework.extentions.radiusS
import com.example.framework.extentions.layoutFromCenter
import com.example.home.R
import java.util.LinkedList
import kotlin.math.cos
import kotlin.math.sin

class BattleArrayCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    private var centerView: View? = null

    private var maxHeight = 0
    private var maxWidth  = 0
    private var centerViewId = NO_ID

    private val childrenToLayout = LinkedList<View>()
    private val childrenToLayoutRadius = ArrayMap<View, Double>()

    private var direction = COUNTER_CLOCKWISE
        set(value) {
            // signum keeps only the sign: 5 becomes 1 and -3 becomes -1. A value of 0 places every
            // child at the same angle.
            field = Math.signum(value.toFloat()).toInt()
            requestLayout()
        }

    var angle: Float = 0F
        set(value) {
            // Kotlin's % keeps the sign, so 450 becomes 90 but -30 stays -30.
            field = value % 360F
            requestLayout()
        }

    var angleOffset: Float = 0F
        set(value) {
            field = value % 360F
            requestLayout()
        }

    /**
     * Starts as the FITS_LARGEST_CHILD sentinel; onReSize replaces it with the centre view's
     * radius on each measure.
     */
    var radius = FITS_LARGEST_CHILD
        set(value) {
            field = value
            requestLayout()
        }

    init {
        // Each assignment goes through its setter, so sign and modulo rules also apply to XML
        // values.
        context.obtainStyledAttributes(attrs, R.styleable.BattleArrayCellView).apply {
            centerViewId = getResourceId(R.styleable.BattleArrayCellView_cl_centerView, NO_ID)
            angle = getFloat(R.styleable.BattleArrayCellView_cl_angle, 0F)
            angleOffset = getFloat(R.styleable.BattleArrayCellView_cl_angleOffset, 0F)
            radius = getInt(R.styleable.BattleArrayCellView_cl_radius, FITS_LARGEST_CHILD)
            direction = getInt(R.styleable.BattleArrayCellView_cl_direction, COUNTER_CLOCKWISE)
            recycle()
        }
    }

    private val hasCenterView: Boolean
        get() {
            val centerView = centerView
            // True only for a non-null centre view that is not GONE.
            return centerView?.visibility != GONE && centerView != null
        }

    private fun setCenterView(newCenterView: View?) {
        // Rejects a view from outside this group; a null argument clears the centre and resets the
        // id to NO_ID.
        if (newCenterView != null && indexOfChild(newCenterView) == -1)
            throw IllegalArgumentException("View with ID ${newCenterView.id} is not a child of this layout")
        centerView = newCenterView
        centerViewId = centerView?.id ?: NO_ID
        requestLayout()
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        // Resolves the XML id once the children exist; View.findViewById returns null for NO_ID.
        setCenterView(findViewById(centerViewId))

    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first so onReSize can read their sizes. super.onMeasure sets a
        // default size, which onReSize overrides only when a centre view is found.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        onReSize()
    }

    private fun onReSize() {

        // Without a centre view, the size from super.onMeasure stands.
        val centerView = findViewById<View>(centerViewId) ?: return

        var maxChildWidth = 0
        var maxChildHeight = 0
        var maxChildXPadding = 0
        var maxChildYPadding = 0

        (0 until this.childCount)
            .map(this::getChildAt)
            .filter { view -> view.visibility != GONE && view.id != centerViewId }
            .forEach { view ->
                maxChildHeight = Math.max(view.measuredHeight, maxChildHeight)
                maxChildWidth = Math.max(view.measuredWidth, maxChildWidth)

                maxChildXPadding = Math.max(Math.max(maxChildXPadding, view.paddingTop), view.paddingBottom)
                maxChildYPadding = Math.max(Math.max(maxChildYPadding, view.paddingRight), view.paddingLeft)
            }

        // Example: the widest child is 40 with padding left 8, giving 40 + 8/2 = 44. With a centre
        // width of 100, maxWidth is 100 + 44/2 = 122.
        maxChildHeight += maxChildXPadding / 2
        maxChildWidth += maxChildYPadding / 2

        maxHeight = centerView.measuredHeight + maxChildHeight / 2
        maxWidth = centerView.measuredWidth + maxChildWidth / 2

        setMeasuredDimension(maxWidth, maxHeight)

        radius = centerView.radius
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // left and top here are this view's position in its parent, shadowing onLayout's
        // parameters; subtracting gives the content size.
        val left = left + paddingLeft
        val top = top + paddingTop
        val right = right - paddingRight
        val bottom = bottom - paddingBottom

        val contentWidth = right - left
        val contentHeight = bottom - top

        // The centre point is in this group's own coordinates, offset by the padding.
        val cX = contentWidth / 2 + paddingLeft
        val cY = contentHeight / 2 + paddingTop

        val layoutRadius = contentWidth.coerceAtMost(contentHeight) / 2

        if (centerView != null)
            centerView!!.layoutFromCenter(cX, cY)

        // Cleared each pass so removed or hidden children leave no stale radius.
        childrenToLayout.clear()
        childrenToLayoutRadius.clear()

        //  布局
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)

            // && binds tighter than ||, so this skips the centre view (when present) and every
            // GONE child.
            if (hasCenterView && child.id == centerViewId || child.visibility == GONE) continue

            // Example: padding top 6 and bottom 10 give 10. With left 4 and right 20, halfPadding
            // is 20/2 = 10. With radiusS 30, the edge length is (30+10)/2 = 20, and with
            // this.radius 100 the child sits 80 from the centre.
            val radius = Math.max(child.paddingTop, child.paddingBottom)
            val halfPadding = Math.max(Math.max(child.paddingLeft, child.paddingRight), radius) / 2
            // 加上 view 自身 的半径

            val childEdgeLen = (child.radiusS + halfPadding) / 2

            childrenToLayoutRadius[child] = (this.radius - childEdgeLen) * 1.0
            childrenToLayout.add(child)
        }

        var arcAngle = angle
        // An angle of 0 spreads the children evenly; 4 children get 90° apart.
        if (arcAngle == 0F) {
            arcAngle = getEqualAngle(this.childrenToLayout.size)
        }


        layoutChildrenAtAngle(cX, cY, arcAngle, angleOffset, this.childrenToLayout)
    }

    private fun getLayoutRadius(outerRadius: Int, maxChildRadius: Int, minChildRadius: Int): Int {
        // Maps the two negative sentinels to outer radius minus the largest or smallest child
        // radius; any other value is used as its absolute size.
        return when (this.radius) {
            FITS_LARGEST_CHILD -> outerRadius - maxChildRadius
            FITS_SMALLEST_CHILD -> outerRadius - minChildRadius
            else -> Math.abs(this.radius)
        }
    }

    /**
     * Places child k at angleOffset + k·direction·angle. x uses cos. y subtracts sin because
     * screen y grows downward, so direction 1 turns counter-clockwise on screen. Example: offset
     * 90, angle 90, r 80 puts the first child at (cx, cy−80) and the second at (cx−80, cy).
     */
    private fun layoutChildrenAtAngle(
        cx: Int,
        cy: Int,
        angle: Float,
        angleOffset: Float,
        childrenToLayout: List<View>
    ) {
        val angleInRad = Math.toRadians(angle.toDouble())
        var originAngleInRad = Math.toRadians(angleOffset.toDouble())
        childrenToLayout.forEach {
            // A child without a stored radius falls back to the group radius.
            val radius = childrenToLayoutRadius[it] ?: this.radius * 1.0
            it.layoutFromCenter(
                (cx + polarToX(radius, originAngleInRad)).toInt(),
                (cy - polarToY(radius, originAngleInRad)).toInt()
            )
            originAngleInRad += direction * angleInRad
        }
    }

    private fun polarToX(radius: Double, angle: Double): Double {
        return radius * cos(angle)
    }

    private fun polarToY(radius: Double, angle: Double): Double {
        return radius * sin(angle)
    }

    private fun getEqualAngle(numSlices: Int): Float {
        // Zero children give 360 instead of dividing by zero.
        return 360F / (if (numSlices != 0) numSlices else 1)
    }

    companion object {
        /**
         * Negative values so they cannot clash with a real radius in pixels.
         */
        const val FITS_LARGEST_CHILD = -2
        const val FITS_SMALLEST_CHILD = -1
        const val COUNTER_CLOCKWISE = 1
        const val CLOCKWISE = -1
    }
}
