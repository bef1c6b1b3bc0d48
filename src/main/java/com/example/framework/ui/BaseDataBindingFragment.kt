/*
 * Fragment base that replaces the inherited view creation with data binding: onCreateView inflates
 * getLayoutId_2(), keeps the binding for viewBiding and returns its root, so the parent's
 * root-view caching is not used here.
 */
package com.example.framework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.example.framework.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

abstract class BaseDataBindingFragment<T : ViewDataBinding> : BaseFragmentEx() {

    private var _binding: T? = null

    // Throws when read before onCreateView or with no binding set.
    val viewBiding: T
        get() = _binding!!

    abstract fun getLayoutId_2(): Int

    /**
     * Satisfies the parent's View-or-Int contract by returning the same layout id.
     */
    override fun getLayoutId(): Any {
        return getLayoutId_2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, getLayoutId_2(), container, false)
        return viewBiding.root
    }

    protected fun initToolbar(title: String) {
        viewBiding.root.findViewById<Toolbar?>(R.id.toolbar)?.apply {
            mActivity.setSupportActionBar(this)
            mActivity.supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            setNavigationOnClickListener {
                // The back arrow pops this fragment off the fragment stack instead of finishing
                // the activity, then reports the click to analytics.
                pop()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            var toolbar_title = this.findViewById<TextView>(R.id.tvTitle)
            toolbar_title.text = title
        }
    }
}
