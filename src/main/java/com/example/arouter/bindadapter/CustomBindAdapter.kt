/*
 * Static binding adapters that layouts reach through attribute names: checkbox and click
 * listeners, visibility, selection, password masking, icon text and image loading. JvmStatic makes
 * each one a static method of the object. Glide loads use the application context, so a load is
 * not tied to the hosting screen's lifecycle.
 */
package com.example.arouter.bindadapter

import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.arouter.R
import com.example.framework.widget.IconText

/**
 * The binding adapters the layouts' data-binding expressions call.
 */
object CustomBindAdapter {

    /**
     * A null listener removes whatever listener the checkbox had before.
     */
    @JvmStatic
    @BindingAdapter("checkChange")
    fun checkChange(checkbox: CheckBox, listener: CompoundButton.OnCheckedChangeListener?) {
        checkbox.setOnCheckedChangeListener(listener)
    }

    /**
     * A round avatar; an empty url shows the default head.
     */
    @JvmStatic
    @BindingAdapter("headImgUrl")
    fun headImgUrl(view: ImageView, url: String?) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_login_default_head)
            .error(R.drawable.ic_login_default_head)
            .into(view)
    }

    /**
     * A round avatar loaded at the view's own size.
     */
    @JvmStatic
    @BindingAdapter("headImgSizeUrl")
    fun headImgSizeUrl(view: ImageView, url: String?) {
        // Layout widths of MATCH_PARENT (-1), WRAP_CONTENT (-2) or a missing layoutParams all
        // clamp to 0. Only a positive width overrides Glide's sizing, so a width of 120px decodes
        // the image at 120x120.
        val size = maxOf(view.layoutParams?.width ?: 0, 0)
        Glide.with(view.context.applicationContext)
            .load(url)
            .apply(RequestOptions.circleCropTransform().let { if (size > 0) it.override(size) else it })
            .placeholder(R.drawable.ic_login_default_head)
            .error(R.drawable.ic_login_default_head)
            .into(view)
    }

    /**
     * This overload shares "imageUrl" with the one below, and the expression's type picks between
     * them: a Drawable here, a resource id there.
     */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun imageUrl(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun imageUrl(view: ImageView, res: Int) {
        // A resource id of 0 leaves the current image unchanged.
        if (res != 0) view.setImageResource(res)
    }

    /**
     * A team logo; an empty or failing url shows [defaultImg].
     */
    @JvmStatic
    @BindingAdapter("imageUrl", "defaultImg")
    fun imageUrlLoad(view: ImageView, url: String?, defaultImg: Int) {
        // Both attributes have to be set on the view for this adapter to apply.
        Glide.with(view.context.applicationContext)
            .load(url)
            .placeholder(defaultImg)
            .error(defaultImg)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("onClick")
    fun setOnClick(view: View, onClick: () -> Unit) {
        // Each click calls the bound function, which takes no arguments.
        view.setOnClickListener { onClick() }
    }

    @JvmStatic
    @BindingAdapter("viewVisible")
    fun setViewVisible(view: View, visible: Boolean) {
        // Hidden views use GONE, so they give up their space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the password, keeping the cursor at the end.
     */
    @JvmStatic
    @BindingAdapter("showPwd")
    fun showPwd(view: EditText, show: Boolean) {
        view.transformationMethod =
            if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Changing the transformation method moves the cursor, so it is put back at the end. With
        // 6 characters typed, the selection goes to 6.
        view.setSelection(view.text.length)
    }

    @JvmStatic
    @BindingAdapter("viewSelected")
    fun viewSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("iconText")
    fun iconText(view: IconText, text: String?) {
        // A null text becomes "", so IconText always gets a non-null string.
        view.setText(text ?: "")
    }
}
