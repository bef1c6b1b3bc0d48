/*
 * Compound view of an icon, a spacer and a text inside a LinearLayout, inflated from
 * icon_text_layout and configured once from styled attributes. init reads every attribute and
 * recycles the array, inflates the layout, then applies text size, weight and color, a square icon
 * size, gravity, orientation and spacer width to the children found by id. setText, setIcon and
 * the getters reach the same children through textId and iconId. Each click through performClick
 * replays the animation loaded in init.
 */
package com.example.framework.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.example.framework.R
import com.example.framework.extentions.onFindView
import com.example.framework.extentions.onFindView2
import com.example.framework.extentions.onSetImgRes
import com.example.framework.extentions.onSetText

class IconText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    private var layout: LinearLayout? = null
    private lateinit var mAnimation: Animation

    /**
     * Maps gravity codes 0 to 6 to Gravity flags, e.g. 4 gives CENTER; null or any other value
     * falls back to TOP.
     */
    private fun onGravity(gravity: Int?): Int {
        return when (gravity) {
            jsTop -> Gravity.TOP
            jsBottom -> Gravity.BOTTOM
            js_v_center -> Gravity.CENTER_VERTICAL
            js_h_center -> Gravity.CENTER_HORIZONTAL
            js_center -> Gravity.CENTER
            js_left -> Gravity.LEFT
            js_right -> Gravity.RIGHT
            else -> Gravity.TOP
        }
    }


    init {
        //属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.IconText)
        val text = array.getString(R.styleable.IconText_text_content)
        // Default of 12sp is already in pixels, which is why the size is later applied with
        // COMPLEX_UNIT_PX.
        val text_size = array.getDimension(R.styleable.IconText_like_text_size, sp2px(12f))
        val text_style = array.getInt(R.styleable.IconText_text_style, text_normal)
        val icon_size = array.getDimensionPixelSize(R.styleable.IconText_icon_size, dp2px(24f))
        val text_space_icon =
                array.getDimensionPixelSize(R.styleable.IconText_text_space_icon, dp2px(4f))
        val gravity = array.getInt(R.styleable.IconText_js_gravity, jsTop)
        val orientation = array.getInt(R.styleable.IconText_js_orientation, horizontal)
        val color = array.getColor(R.styleable.IconText_js_text_color, Color.BLACK)
        val icon = array.getResourceId(R.styleable.IconText_icon_content, -1)
        // Every attribute must be read above this line, since the array is recycled here.
        array.recycle()
        // Inflation must come before all the id lookups below.
        inflate(context, R.layout.icon_text_layout, this)
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.like_icon_anim)
        layout = onFindView2(R.id.layout) as LinearLayout?
        val bottomLikeCount = onFindView2(textId()) as TextView?
        bottomLikeCount?.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size)
        // Fake bold is on only for text_style 1; 0 and any other value keep normal weight.
        bottomLikeCount?.paint?.isFakeBoldText =
                (text_style != text_normal) && text_style == text_bold
        bottomLikeCount?.setTextColor(color)
        val bottomIcon = onFindView2(iconId()) as ImageView?
        val layoutParams = bottomIcon?.layoutParams
        layoutParams?.width = icon_size
        layoutParams?.height = icon_size
        bottomIcon?.layoutParams = layoutParams
        // -1 means no icon attribute was given, so the image from the layout stays.
        if (icon != -1) {
            bottomIcon?.setImageResource(icon)
        }
        layout?.gravity = onGravity(gravity)
        // Only 0 gives vertical; 1, the default, and any other value give horizontal.
        layout?.orientation = if (orientation == vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL //方向
        val mSpace: View? = onFindView(R.id.mSpace)
        val layoutParamsSpace = mSpace?.layoutParams
        layoutParamsSpace?.width = text_space_icon
        mSpace?.layoutParams = layoutParamsSpace
        setText(text ?: "")

    }

    fun setText(text: CharSequence) {
        onSetText(textId(), text)
    }

    fun setIcon(@DrawableRes img: Int) {
        onSetImgRes(iconId(), img)
    }

    /**
     * Same rounding offset as dp2px but kept as a float: 12sp at scaledDensity 2.0 gives 24.5
     * pixels.
     */
    private fun sp2px(sp: Float): Float {
        val scale = resources.displayMetrics.scaledDensity
        return sp * scale + 0.5f
    }

    override fun performClick(): Boolean {
        startAnim()
        return super.performClick()
    }

    /**
     * 播放点击动画
     */
    fun startAnim() {
        // Clearing first restarts the animation from its beginning when clicks come quickly.
        clearAnimation()
        startAnimation(mAnimation)
    }

    fun getIconText(): TextView? = onFindView2(textId()) as TextView?

    fun getIcon(): ImageView? = onFindView2(iconId()) as ImageView?

    fun dp2px(dp: Float): Int {
        // Adds 0.5 then truncates to round: 24dp at density 2.75 gives 66.5, so 66 pixels.
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    companion object {
        private const val jsTop = 0
        private const val jsBottom = 1
        private const val js_v_center = 2
        private const val js_h_center = 3
        private const val js_center = 4
        private const val js_left = 5
        private const val js_right = 6
        private const val text_normal = 0
        private const val text_bold = 1
        private const val vertical = 0
        private const val horizontal = 1
        private fun textId(): Int {
            return R.id.doLikeCount
        }

        private fun iconId(): Int {
            return R.id.icon
        }
    }
}
