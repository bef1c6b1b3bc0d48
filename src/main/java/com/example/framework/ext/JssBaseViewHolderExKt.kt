/*
 * Adapts the ImageView loaders to recycler view holders. Each extension looks up the view by id,
 * casts it to a nullable ImageView and hands it to the matching onLoadUrl function. It then
 * returns the same holder so calls can be chained.
 */
package com.example.framework.ext

import android.widget.ImageView
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.widget.xview.adapter.XQuickViewHolder

 /**
  * A missing view becomes a null ImageView, and the loader then returns without doing anything.
  */
 fun JssBaseViewHolder.loadSizeImg(viewId: Int, url: String): JssBaseViewHolder {
        (this.getView(viewId) as ImageView?).onLoadUrlSize(url)
        return this
    }
 fun JssBaseViewHolder.loadSizeAvatarImg(
    viewId: Int,
    url: String,
    op: GlideOptions
): JssBaseViewHolder {
    (this.getView(viewId) as ImageView?).onLoadUrlAvatarSize(url, op)
    return this
}

 fun JssBaseViewHolder.loadSizeImgOp(
    viewId: Int,
    url: String,
    op: GlideOptions
): JssBaseViewHolder {
    (this.getView(viewId) as ImageView?).onLoadUrlSizeOp(url, op)
    return this
}

 fun JssBaseViewHolder.loadSizeImg2(
    viewId: Int,
    url: String,
    callBack: ((Boolean) -> Unit)?
): JssBaseViewHolder {
    (this.getView(viewId) as ImageView?).onLoadUrlSize2(url, callBack)
    return this
}

/**
 * This variant accepts a nullable receiver: a null holder or a missing view skips the load, and a
 * null holder is returned unchanged.
 */
fun XQuickViewHolder?.loadSizeImg(viewId: Int, url: String): XQuickViewHolder? {
    this?.let {
        (it.getView(viewId) as ImageView?)?.onLoadUrlSize(url)
    }
    return this
}

fun XQuickViewHolder?.loadSizeImgOp(
    viewId: Int,
    url: String,
    op: GlideOptions
): XQuickViewHolder? {
    this?.let {
        (it.getView(viewId) as ImageView?)?.onLoadUrlSizeOp(url, op)
    }
    return this
}
