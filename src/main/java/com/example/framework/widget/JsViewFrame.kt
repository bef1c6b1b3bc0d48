/*
 * Gives FrameLayout subclasses chainable helpers that look up a child by id and set its text,
 * color, visibility, click handler, image, grid contents or animation. Every helper goes through
 * getView, so an id missing from the current hierarchy makes the call do nothing rather than fail.
 * Each helper returns the same frame so calls can be chained. Children must be inflated or added
 * before the helpers can find them, which JsViewFrame2 and ListEmptyView do in their constructors.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.framework.ext.onLoadUrlSize
import com.example.framework.ext.onLoadUrlSize2
import com.example.framework.ext.onLoadUrlSizeOp
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@Suppress("UNCHECKED_CAST")
open class JsViewFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Searches this frame and all its descendants, and returns null when no view has the id.
     */
    protected fun <T : View> getView(viewId: Int): T? {
        return findViewById(viewId)
    }

    fun setText(viewId: Int, value: String?): JsViewFrame {
        getView<TextView>(viewId)?.text = value
        return this
    }

    fun setText(viewId: Int, value: Int): JsViewFrame {
        // value is a string resource id, not a number to display.
        getView<TextView>(viewId)?.setText(value)
        return this
    }

    fun setTextColor(viewId: Int, mColor: Int): JsViewFrame {
        // mColor is a color resource id resolved against the context, not an ARGB value.
        getView<TextView>(viewId)?.setTextColor(ContextCompat.getColor(context, mColor))
        return this
    }

    fun setViewVisible(viewId: Int, visible: Boolean): JsViewFrame {
        val view = getView<View>(viewId)
        // Shows or hides the view through the alpha-animation extensions instead of setting its
        // visibility directly.
        if (visible) view?.visibleAlphaAnimation()
        else view?.goneAlphaAnimation()
        return this
    }

    fun setViewSelected(viewId: Int, selected: Boolean): JsViewFrame {
        getView<View>(viewId)?.isSelected = selected
        return this
    }

    fun setViewClick(viewId: Int, onClick: ((v: View) -> Unit)?): JsViewFrame {
        // Replaces any listener set earlier on that view. A null onClick still installs a
        // listener, which then only reports the click to the analytics helper.
        getView<View>(viewId)?.setOnClickListener {
            onClick?.invoke(it);
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return this
    }

    fun setImageLeve(viewId: Int, leve: Int): JsViewFrame {
        getView<ImageView>(viewId)?.setImageLevel(leve)
        return this
    }

    fun setImageRes(viewId: Int, res: Int): JsViewFrame {
        getView<ImageView>(viewId)?.setImageResource(res)
        return this
    }

    fun setIconColor(iconTextId: Int, mColor: Int): JsViewFrame {
        getView<IconText>(iconTextId)?.getIcon()?.setColorFilter(ContextCompat.getColor(context, mColor))
        return this
    }

    fun setIconTextColor(iconTextId: Int, mColor: Int): JsViewFrame {
        getView<IconText>(iconTextId)?.getIconText()?.setTextColor(ContextCompat.getColor(context, mColor))
        return this
    }

    fun setIconText(iconTextId: Int, value: String?): JsViewFrame {
        // A null value is passed on as an empty string.
        getView<IconText>(iconTextId)?.setText(value ?: "")
        return this
    }

    fun setImageNetUrl(viewId: Int, url: String?, callBack: ((isReady: Boolean) -> Unit)?): JsViewFrame {
        // In all three overloads, a null URL is turned into an empty string before it reaches the
        // loading extensions.
        getView<ImageView>(viewId)?.onLoadUrlSize2(url ?: "", callBack)
        return this
    }

    fun setImageNetUrl(viewId: Int, url: String?): JsViewFrame {
        getView<ImageView>(viewId)?.onLoadUrlSize(url ?: "")
        return this
    }

    fun setImageNetUrl(viewId: Int, url: String?, option: GlideOptions): JsViewFrame {
        getView<ImageView>(viewId)?.onLoadUrlSizeOp(url ?: "", option)
        return this
    }

    fun <T> setXGridView(viewId: Int, models: List<T>, layoutId: Int, convert: ((holder: XQuickViewHolder, item: T, position: Int) -> Unit)?): JsViewFrame {
        // The grid's item cap is set to the list size before the adapter is attached. Each bound
        // item is forwarded to convert, and a null convert makes binding a no-op.
        getView<XGridLayout>(viewId)?.setMaxItem(models.size)
        getView<XGridLayout>(viewId)?.setAdapter(object : CommAdapter<T>(context, models, layoutId) {
            override fun convert(holder: XQuickViewHolder, item: T, position: Int) {
                convert?.invoke(holder, item, position)
            }
        })
        return this
    }

    /**
     * 开始动画
     */
    fun startAnim(viewId: Int, mAnimation: Animation?): JsViewFrame {
        getView<View>(viewId)?.let {
            it.clearAnimation() //清除之前执行次动画
            it.startAnimation(mAnimation)// 设置新的动画
        }
        return this
    }
}
