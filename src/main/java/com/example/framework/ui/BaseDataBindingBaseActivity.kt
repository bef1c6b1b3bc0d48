/*
 * Base activity that inflates the subclass's layoutId() through data binding and offers a helper
 * that turns an included toolbar into the action bar with a back arrow and a title.
 */
package com.example.framework.ui

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.example.framework.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

abstract class BaseDataBindingBaseActivity<T : ViewDataBinding> : BaseActivityEx() {

    lateinit var viewBinding: T

    abstract fun layoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewBinding is lateinit and set only here, so a subclass that reads it before calling
        // super.onCreate throws.
        viewBinding = DataBindingUtil.setContentView(
            this, layoutId()
        )
    }

    protected fun initToolbar(title: String) {
        // Does nothing if the layout lacks a toolbar; a layout that has one must also contain
        // tvTitle.
        viewBinding.root.findViewById<Toolbar?>(R.id.toolbar)?.apply {
            setSupportActionBar(this)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            setNavigationOnClickListener {
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            var toolbar_title = this.findViewById<TextView>(R.id.tvTitle)
            toolbar_title.text = title
        }
    }
}
