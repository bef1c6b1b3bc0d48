/*
 * Extension functions that load an image URL into an ImageView through GlideApp, sized to the
 * view. Each loader returns early when the view or its context is null, then reads the view's
 * measured size. When both dimensions are still zero or less, the load waits in the
 * SizeUtils.forceGetViewSize callback. The size is passed to Glide's override and, in every loader
 * except the avatar one, is also put into the URL through imgPress so the server is asked for that
 * size.
 */
package com.example.framework.ext

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.framework.glidmodule.GlideApp
import com.example.framework.glidmodule.GlideOptions
import android.graphics.drawable.Drawable

fun ImageView?.onLoadUrlAvatarSize(url: String, op: GlideOptions) {
    if (this?.context == null) return
    // The load waits only when both dimensions are non-positive; if only one is zero, the load
    // runs at once with that zero in override.
    if (this.measuredHeight <= 0 && this.measuredWidth <= 0) {
        // The callback receives the view once it has a measured size, so the width and height read
        // from view here are the laid-out values.
        SizeUtils.forceGetViewSize(this) { view ->
            GlideApp.with(this.context)
                .load(url)
                .apply(op)
                .override(view.measuredWidth, view.measuredHeight)
                .into(this)
        }

    } else {
        GlideApp.with(this.context)
            .load(url)
            .apply(op)
            .override(measuredWidth, measuredHeight)
            .into(this)
    }
}

fun ImageView?.onLoadUrlSize(url: String) {
    if (this?.context == null) return
    if (this.measuredHeight <= 0 && this.measuredWidth <= 0) {
        SizeUtils.forceGetViewSize(this) { view ->
            GlideApp.with(this.context)
                .load(
                    url.imgPress(
                        view.measuredWidth,
                        view.measuredHeight
                    )
                )
                .override(view.measuredWidth, view.measuredHeight)
                .into(this)
        }

    } else {
        GlideApp.with(this.context)
            .load(
                url.imgPress(
                    measuredWidth,
                    measuredHeight
                )
            )
            .override(measuredWidth, measuredHeight)
            .into(this)
    }
}

fun ImageView?.onLoadUrlSizeOp(url: String, mOptions: GlideOptions) {
    if (this?.context == null) return
    if (this.measuredHeight <= 0 && this.measuredWidth <= 0) {
        SizeUtils.forceGetViewSize(this) { view ->
            GlideApp.with(this.context)
                .load(
                    url.imgPress(
                        view.measuredWidth,
                        view.measuredHeight
                    )
                )
                .apply(mOptions)
                .override(view.measuredWidth, view.measuredHeight)
                .into(this)
        }

    } else {
        // This is the same load as the deferred branch, except that here the options are applied
        // after override instead of before it.
        GlideApp.with(this.context)
            .load(
                url.imgPress(
                    measuredWidth,
                    measuredHeight
                )
            )
            .override(measuredWidth, measuredHeight)
            .apply(mOptions)
            .into(this)
    }
}

/**
 * This works like onLoadUrlSize but reports the outcome: callBack gets true when the drawable is
 * ready and false when loading fails. A null callBack is allowed and is simply skipped.
 */
fun ImageView?.onLoadUrlSize2(url: String, callBack: ((Boolean) -> Unit)?) {
    if (this?.context == null) return
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            callBack?.invoke(false)
            // Returning false lets Glide carry on with its default handling, so the error drawable
            // or the loaded drawable still reaches the view.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            callBack?.invoke(true)
            // The same false return here means the listener only observes the result and does not
            // take over setting the resource on the target.
            return false
        }
    }
    if (this.measuredHeight <= 0 && this.measuredWidth <= 0) {
        SizeUtils.forceGetViewSize(this) { view ->
            GlideApp.with(this.context)
                .load(
                    url.imgPress(
                        view.measuredWidth,
                        view.measuredHeight
                    )
                )
                .addListener(listener)
                .override(view.measuredWidth, view.measuredHeight)
                .into(this)
        }

    } else {
        GlideApp.with(this.context)
            .load(
                url.imgPress(
                    measuredWidth,
                    measuredHeight
                )
            )
            .addListener(listener)
            .override(measuredWidth, measuredHeight)
            .into(this)
    }
}


/**
 * Appends the size as a query suffix, for example "a.jpg".imgPress(200, 100) gives
 * "a.jpg?imageView/1/w/200/h/100".
 */
fun String.imgPress(width: Int, height: Int): String {
    return "${this}?imageView/1/w/${width}/h/${height}"
}
