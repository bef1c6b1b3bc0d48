/*
 * Abstract frame that inflates the data-binding layout a subclass passes to the constructor into
 * itself and keeps the binding's lifecycle owner in line with the view tree. The binding is built
 * lazily on first access, so the constructor must set layoutId before touching it.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner

abstract class JsDataBindingViewFrame<B : ViewDataBinding> :
    FrameLayout {
    protected val viewBinding: B by lazy(LazyThreadSafetyMode.PUBLICATION) {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), layoutId,
            this, true
        )
    }

    @LayoutRes
    val layoutId: Int

    /**
     * 构造器，layoutId 为绑定的布局
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyle: Int = 0,
        @LayoutRes layoutId: Int
    ) : super(context, attrs, defStyle) {
        this.layoutId = layoutId
        viewBinding.lifecycleOwner = findViewTreeLifecycleOwner()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up again on attach, since before that the view may have no owner above it.
        viewBinding.lifecycleOwner = findViewTreeLifecycleOwner()
    }

}
