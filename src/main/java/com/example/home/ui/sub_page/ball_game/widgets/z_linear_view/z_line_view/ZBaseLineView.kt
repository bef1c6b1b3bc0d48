/*
 * Shows one child view per adapter item and rebuilds all children whenever the adapter reports a
 * change. setAdapter creates a DataSetObserver whose onChanged calls resetLayout. That observer is
 * registered while the view is attached and dropped on detach, and isRegister keeps it from being
 * registered twice. withLifeCycle forwards lifecycle events so that onDestroy can release the
 * adapter. Positioning is left to subclasses, since onLayout does nothing here.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner

import java.util.Objects

open class ZBaseLineView<Adapter : BaseCellAdapter>
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle), ZBaseLineViewLifeCycleObserver {
    /**
     * True while mObserver is registered with mAdapter; registerAdapter and unRegisterAdapter
     * check it and flip it.
     */
    private var isRegister = false
    private var mObserver: DataSetObserver? = null
    protected var mAdapter: Adapter? = null

    fun withLifeCycle(mOwner: LifecycleOwner?) {
        mOwner?.lifecycle?.addObserver(ZBaseLineViewLifeCycleObserverAdapter(mOwner, this))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAdapter(adapter: Adapter?) {
        // The old adapter is released before the null check, so passing null leaves the view
        // unregistered and then throws NullPointerException.
        unRegisterAdapter()
        Objects.requireNonNull(adapter, "FlowBaseAdapter is null")
        mAdapter = adapter
        mObserver = object : DataSetObserver() {
            override fun onChanged() {
                resetLayout()
            }
        }
        registerAdapter()
        this.resetLayout()
    }

    fun getAdapter() = mAdapter
    override fun onDetachedFromWindow() {
        unRegisterAdapter()
        super.onDetachedFromWindow()
    }

    private fun unRegisterAdapter() {
        val mAdapter = mAdapter
        val mObserver = mObserver
        if (mAdapter != null && mObserver != null && isRegister) {
            isRegister = false
            mAdapter.unregisterDataSetObserver(mObserver)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerAdapter()
    }

    private fun registerAdapter() {
        val mAdapter = mAdapter
        val mObserver = mObserver
        if (mAdapter != null && mObserver != null && !isRegister) {
            mAdapter.registerDataSetObserver(mObserver)
            isRegister = true
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    /**
     * Discards all children and asks the adapter for a fresh view at each position, so every
     * change costs a full rebuild.
     */
    protected open fun resetLayout() {
        if (mAdapter == null) return

        removeAllViews()
        val count: Int = mAdapter?.getCount() ?: 0
        for (i in 0 until count) {
            val view = mAdapter?.getView(i, this)
            view?.isFocusable = true
            addView(view)
        }
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner?) {
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner?) {

    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner?) {
        val mAdapter = mAdapter
        val mObserver = mObserver
        // Drops both references, so later attach or register calls find no adapter and do nothing.
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver)
            this.mAdapter = null
            this.mObserver = null
        }
    }
}
