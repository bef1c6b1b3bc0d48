/*
 * Extension helpers for toasts, RecyclerView setup, throttled adapter clicks, Glide image loading
 * and applying paged results to a BaseQuickAdapter. The click throttles keep their last accepted
 * time in two top-level variables, one for item clicks and one for child clicks, shared by every
 * adapter that uses them. loadDataResult expects pages numbered from 1 and picks between replacing
 * the list, appending and ending load-more.
 */
package com.example.arouter.ext

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.R
import com.example.arouter.utils.GlideCircleTransform
import com.example.arouter.utils.GlideRoundTransform
import com.example.framework.global.AppGlobals
import com.example.framework.ui.base.BaseApp
import com.example.framework.utils.infoShortWithOutIcon

/**
 * Last accepted item-click time in milliseconds, where 0 means none yet; it is shared across
 * adapters, so a tap in one list can block a tap in another.
 */
var adapterLastClickTime = 0L
/**
 * Kept apart from the item-click time so that an item click never throttles a child click.
 */
var adapterchildlastClickTime = 0L

/**
 * desc:toast
 */
fun toast(content: String) {
    // Uses the application context, so callers need no activity.
    infoShortWithOutIcon(AppGlobals.getApplication(), content)
}

/**
 * The same toast, called on its text.
 */
@JvmName("toastText")
fun String.toast() = toast(this)

/**
 * desc:recycleView初始化
 */
fun RecyclerView.init(
    mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(BaseApp.instance),
    mAdapter: RecyclerView.Adapter<*>
) {
    // When no layout manager is passed, a vertical LinearLayoutManager is built on the application
    // context.
    layoutManager = mLayoutManager
    adapter = mAdapter
}

/**
 * desc:recycleView设置监听事件，解决快速点击问题
 */
fun BaseQuickAdapter<*, *>.setNbOnItemClickListener(
    interval: Long = 300,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    this.setOnItemClickListener { adapter, view, position ->
        var currentTime = System.currentTimeMillis()
        // With interval 300, last accepted at 1000 ms and a tap at 1200 ms, 200 < 300 so the tap
        // is rejected and the time stays 1000; a tap at 1300 ms passes because 300 is not below
        // 300.
        if (adapterLastClickTime != 0L && (currentTime - adapterLastClickTime) < interval) {
            ToastUtils.showShort("点击过快")
        } else {
            adapterLastClickTime = currentTime
            action(adapter, view, position)
        }
    }
}

/**
 * desc:recycleView中的某个View设置监听事件，解决快速点击问题
 */
fun BaseQuickAdapter<*, *>.setNbOnItemChildClickListener(
    interval: Long = 300,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    this.setOnItemChildClickListener { adapter, view, position ->
        var currentTime = System.currentTimeMillis()
        // Rejected taps do not move the timestamp, so steady tapping still gets one click through
        // per interval.
        if (adapterchildlastClickTime != 0L && (currentTime - adapterchildlastClickTime) < interval) {
            ToastUtils.showShort("点击过快")
        } else {
            adapterchildlastClickTime = currentTime
            action(adapter, view, position)
        }
    }
}

/**
 * Skips the memory cache but caches on disk, and the request follows the application lifecycle,
 * not the view's screen; an error image is set only when defaultUrl is non-null.
 */
fun ImageView.showNormalImage(url: Any?, defaultUrl: Any? = null) {
    val glide = Glide.with(BaseApp.instance)
        .load(url)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    defaultUrl?.let {
        glide.error(it)
    }
    glide.into(this)
}

/**
 * Unlike the other loaders, url must be non-null, and dp is handed to GlideRoundTransform.
 */
fun ImageView.showRoundImage(url: Any, dp: Float = 6f) {
    Glide.with(BaseApp.instance)
        .load(url)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(GlideRoundTransform(dp))
        .into(this)
}

/**
 * A null url is accepted, and the placeholder drawable shows while the request runs.
 */
fun ImageView.showCircleImage(url: Any?) {
    Glide.with(BaseApp.instance)
        .load(url)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .circleCrop()
        .transform(GlideCircleTransform())
        .placeholder(R.drawable.ic_login_default_head)//占位图
        .into(this)
}



/**
 * desc:处理接口返回数据
 */
fun <T> loadDataResult(
    datas: List<T>,
    mAdapter: BaseQuickAdapter<T, BaseViewHolder>,
    page: Int,
    perPage: Int,
    emptyView: View? = null
) {
    // An empty first page clears the list and shows the empty view, using the default layout when
    // none is passed; an empty later page only ends load-more.
    if (datas.isEmpty()) {
        if (page == 1) {
            mAdapter.setList(datas)
            if (emptyView == null) {
                mAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                mAdapter.setEmptyView(emptyView)
            }

        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    } else {
        // With perPage 20, 20 items mark load-more complete and 13 mark it ended; a last page of
        // exactly 20 leads to one more request that returns empty.
        if (datas.size < perPage) {
            //完全加载完毕
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        // Page 1 replaces the list, so a refresh drops old rows; later pages append after the
        // load-more state is already set.
        if (page == 1) {
            mAdapter.setList(datas)
        } else {
            mAdapter.addData(datas)
        }
    }
}
