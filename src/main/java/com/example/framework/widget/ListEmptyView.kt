/*
 * Shows a list's loading, empty and error states by inflating a fixed panel into itself and
 * handing each call to the LoadingLayout found in that panel.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.example.framework.R
import com.example.framework.widget.loading_layout.LoadingLayout

class ListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : JsViewFrame(context, attrs, defStyle) {
    private val masked: FrameLayout
    private val mLoading: LoadingLayout

    init {
        // Inflation must come before the lookups, because both fields are read from the panel's
        // children.
        FrameLayout.inflate(context, R.layout.list_empty_view_panel, this)
        masked = findViewById<FrameLayout>(R.id.masked)
        mLoading = findViewById<LoadingLayout>(R.id.mLoading)

    }

    /**
     * Exposes the inner layout for calls this class does not forward.
     */
    fun loading(): LoadingLayout {
        return mLoading
    }

    fun addEmptyView(@LayoutRes layoutId: Int) {
        mLoading.setEmpty(layoutId)
    }

    fun setErrorText(text: String) {
        mLoading.setErrorText(text)
    }

    fun showError() {
        mLoading.showError()
    }

    fun setEmptyText(text: String) {
        mLoading.setEmptyText(text)
    }

    fun showEmpty() {
        mLoading.showEmpty()
    }

    fun showLoading() {
        mLoading.showLoading()
    }


}
