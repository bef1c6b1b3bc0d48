/*
 * Kotlin extension helpers for Android views: visibility toggles, drawing a view into a bitmap
 * with an out-of-memory retry, throttled click handling with analytics tracking, size-based radius
 * values, and a family of chainable onSet and onGet helpers. The chainable helpers start from a
 * possibly null parent view and look up a child by id through onFindView or onFindView2. They act
 * through notNull, so a null parent or a missing id is quietly skipped. Each onSet helper returns
 * the parent it was called on, so calls on one item view can be chained.
 */
package com.example.framework.extentions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.InputFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.widget.IconText
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.AdapterLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 设置可见
 */
fun View?.visible() {
    // The safe-call assignment makes calling this on a null view do nothing.
    this?.visibility = View.VISIBLE
}

/**
 * 设置隐藏
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

/**
 * 设置隐藏
 */
fun View?.gone() {
    // Skips the write when the view is null or already GONE.
    if (this == null || visibility == View.GONE) return
    visibility = View.GONE
}

/**
 * 获取View的Bitmap
 */
@Deprecated("use View.drawToBitmap()")
fun View.toBitmap(
    scale: Float = 1f,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap? {
    // An ImageView showing a BitmapDrawable returns that drawable's bitmap directly, so scale and
    // config are ignored on this path.
    if (this is ImageView && drawable is BitmapDrawable) {
        return (drawable as BitmapDrawable).bitmap
    }

    clearFocus()

    // Target size is the laid-out size times scale, truncated: a 200x150 view at scale 0.5 gives a
    // 100x75 bitmap. A retry count of 1 allows up to two allocation attempts.
    val bitmap =
        createBitmapSafely((width * scale).toInt(), (height * scale).toInt(), config, 1)
    if (bitmap != null) {
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        canvas.save()
        // Fills the bitmap white, so transparent parts of the view come out white in the result.
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        draw(canvas)
        canvas.restore()
        // Detaches the bitmap so the canvas no longer refers to it after drawing.
        canvas.setBitmap(null)
    }
    return bitmap
}

/**
 * 创建Bitmap，内存不足时GC后重试retryCount次
 */
fun createBitmapSafely(
    width: Int,
    height: Int,
    config: Bitmap.Config,
    retryCount: Int
): Bitmap? {
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        // Each OutOfMemoryError requests a GC and recurses with one retry fewer. Once retries
        // reach zero the result is null. Other exceptions are not caught here.
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}
/**
 * Top-level timestamp shared by every view that uses clickNoRepeat, so a click on one view can
 * suppress a click on another within the interval.
 */
var lastClickTime:Long = 0L
fun View.clickNoRepeat(interval: Long = 500, action: ((view: View) -> Unit)) {
    setOnClickListener {
        val currentClickTime = System.currentTimeMillis()
        // With the default 500 ms, a click at 1000 runs, one at 1300 is dropped and one at 1600
        // runs. Dropped clicks leave lastClickTime unchanged but are still reported to the
        // analytics tracker.
        if (lastClickTime != 0L && currentClickTime - lastClickTime < interval) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return@setOnClickListener
        }
        lastClickTime = currentClickTime
        action.invoke(it)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}


/**
 * The non-null value reaches the lambda typed as Any, which is why the callers below cast it back
 * to the view type.
 */
fun Any?.notNull(notNullAction: ((Any) -> Unit), nullAction: () -> Unit) {
    if (this != null) {
        notNullAction.invoke(this)
    } else {
        nullAction.invoke()
    }
}


/**
 * Half the larger measured side: a 120x80 measure gives 60, while outRadius gives 40.
 */
val View.radius: Int
    get() = measuredWidth.coerceAtLeast(measuredHeight) / 2

/**
 * 取宽高较小值
 */
val View.outRadius: Int
    get() = measuredWidth.coerceAtMost(measuredHeight) / 2

/**
 * Same as radius but uses the laid-out width and height, which stay 0 until layout has run.
 */
val View.radiusS: Int
    get() = width.coerceAtLeast(height) / 2

/**
 * Needs a prior measure pass. With cx 100 and a measured width of 40, the view spans 80 to 120;
 * odd sizes lose the half pixel to integer division.
 */
fun View.layoutFromCenter(cx: Int, cy: Int) {
    val l = cx - measuredWidth / 2
    val t = cy - measuredHeight / 2
    layout(l, t, l + measuredWidth, t + measuredHeight)
}

fun View?.onSetText(viewId: Int, text: CharSequence): View? = apply {
    onFindView2<TextView>(viewId).notNull({
        (it as TextView).text = text
    },{})
}

fun View?.onSetImgRes(viewId: Int, img: Int): View? = apply {
    onFindView2<ImageView>(viewId).notNull({
        (it as ImageView).setImageResource(img)
    },{})

}

fun View?.onSetText(viewId: Int, text: String): View? = apply {
    onFindView2<TextView>(viewId).notNull({
        (it as TextView).text = text
    },{})

}
fun View?.onSetIconText(viewId: Int, text: String): View? = apply {
    onFindView2<IconText>(viewId).notNull({
        (it as IconText).setText(text)
    },{})

}

fun View?.onFindView(viewId: Int): View? {
    return this?.findViewById<View>(viewId)
}

/**
 * Looks up the child and passes the result, possibly null, to the animation helper, then returns
 * the parent for chaining.
 */
fun View?.onViewVisible(viewId: Int): View? {
    onFindView(viewId).visibleAlphaAnimation()

    return this
}

fun View?.onViewGone(viewId: Int): View? {
    onFindView(viewId).goneAlphaAnimation()

    return this
}


/**
 * 获取view变量
 * @return T
 **/
fun <T : View> View?.onFindView2(viewId: Int): T? {
    return this?.findViewById<T>(viewId)
}
 fun View?.onSetTextFilters(viewId: Int, vararg filters: InputFilter): View? = apply {

    onFindView2<TextView>(viewId).notNull({
        (it as TextView).filters = filters
    },{})
}
/**
 * Clicks that pass the debounce check run the callback first and are then reported to the
 * analytics tracker.
 */
fun View?.onSetViewClick(viewId: Int, click: ((view: View) -> Unit)): View? = apply {

    onFindView(viewId).notNull({
        // isValid is checked on each click; if it returns false, the click action is skipped.
        (it as View).setOnClickListener {v->
            if (DebouncingUtils.isValid(v)) {
                click.invoke(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

    },{})

}

fun View?.onSetRecyclerLayoutManager(
    viewId: Int,
    manager: RecyclerView.LayoutManager
): View? = apply {

    onFindView2<RecyclerView>(viewId).notNull({
        (it as RecyclerView).layoutManager = manager
    },{})

}

fun View?.onSetRecyclerHasFixedSize(viewId: Int, mHasFixedSize: Boolean): View? = apply {

    onFindView2<RecyclerView>(viewId).notNull({
        (it as RecyclerView).setHasFixedSize(mHasFixedSize)
    },{})


}


fun View?.onSetRecyclerAdapter(
    viewId: Int,
    adapter: RecyclerView.Adapter<*>?
): View? = apply {

    onFindView2<RecyclerView>(viewId).notNull({
        (it as RecyclerView).adapter = adapter
    },{})


}

fun <T> View?.onSetRecyclerJsAdapter(
    viewId: Int,
    itemLayoutId: Int,
    onConvert: ((holder: JssBaseViewHolder, item: T) -> Unit)?
): View? = apply {

    // Each call installs a new anonymous adapter, replacing any existing one. Its convert runs the
    // base behaviour before the optional callback.
    onFindView2<RecyclerView>(viewId).notNull({
        (it as RecyclerView).adapter =
            object : JssBaseQuickAdapter<T>(itemLayoutId) {

                override fun convert(holder: JssBaseViewHolder, item: T) {
                    super.convert(holder, item)
                    onConvert?.invoke(holder, item)
                }
            }
    },{})


}

fun View?.onGetRecyclerJsAdapter(viewId: Int): JssBaseQuickAdapter<Any>? {
    var adapter: JssBaseQuickAdapter<Any>? = null
    val view = onFindView2<RecyclerView>(viewId)
    // Returns null when the RecyclerView is missing or holds a different adapter type. The cast to
    // the Any item type is unchecked.
    if (view?.adapter is JssBaseQuickAdapter<*>) {
        adapter = view?.adapter as JssBaseQuickAdapter<Any>
    }
    return adapter
}

fun <T> View?.onSetAdapterGird(
    context: Context,
    viewId: Int,
    itemLayout: Int,
    covert: ((holder: XQuickViewHolder, item: T, pos: Int) -> Unit)?
): View? =
    apply {

        onFindView2<AdapterLayout>(viewId).notNull({
            (it as AdapterLayout).setAdapter(object :
                CommAdapter<T>(
                    context, itemLayout
                ) {

                // Forwards the item and its position unchanged. With a null callback, this
                // override does nothing.
                override fun convert(holder: XQuickViewHolder, item: T, pos: Int) {
                    covert?.invoke(holder, item, pos)
                }
            }    )
        },{})


    }

fun View?.onSetLifeCycleOwnerAdapterGird(viewId: Int, mOwner: LifecycleOwner): View? =
    apply {

        onFindView2<AdapterLayout>(viewId).notNull({
            (it as AdapterLayout).withLifeCycle(mOwner)
        },{})


    }

/**
 * Returns null when the parent is null or no view with this id exists.
 */
fun View?.onGetAdapterView(viewId: Int): AdapterLayout? {


    return onFindView2(viewId)
}

fun <T> View?.onGetAdapterGird(viewId: Int): CommAdapter<T>? {
    val layout = onFindView2<AdapterLayout>(viewId)
    // Null covers both a missing AdapterLayout and one with no adapter set. The cast to
    // CommAdapter of T is unchecked, so T is not checked against the real item type.
    if (layout?.adapter == null) {
        return null
    }
    return layout?.adapter as CommAdapter<T>
}
