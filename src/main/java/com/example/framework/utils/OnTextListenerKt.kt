/*
 * Defines data binding adapters that let layout attributes load an image with Glide, fade a view
 * in or out, and set its selected state.
 */
@file:JvmName("OnTextListenerKt")

package com.example.framework.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.glidmodule.GlideApp

/**
 * requireAll = false lets either attribute be set alone; the missing one arrives as null.
 */
@BindingAdapter(value = ["imageUrl", "error"], requireAll = false)
fun loadImage(view: ImageView, url: String?, error: Drawable?) {
    GlideApp.with(view).load(url).error(error).into(view)
}

@BindingAdapter("onVisible")
fun onViewVisible(view: View, isVisible: Boolean) {
    if (isVisible) {
        view.visibleAlphaAnimation()
    } else {
        view.goneAlphaAnimation()
    }
}

@BindingAdapter("selected") fun setViewSelect(view: View, selected: Boolean) {
    view.isSelected = selected
}
