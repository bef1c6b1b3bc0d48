/*
 * Shows a web page whose address comes from customUrl() inside the H5DelegateFragment base. It
 * replaces the base header with a navigator toolbar that carries a fixed title and a back action,
 * and it gives the page a CustomJsInterface bound to this fragment.
 */
package com.example.personalcenter.ui.custom

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.widget.Toolbar

import com.example.arouter.arouter.customUrl
import com.example.arouter.delegate.H5DelegateFragment
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.framework.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CustomFragment :   H5DelegateFragment(){
    override fun getSegment(): String {
        return customUrl()

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Empties mHeader first so the inflated navigator layout is its only content.
        viewBiding.mHeader.removeAllViews()
        LayoutInflater.from(mActivity).inflate(R.layout.header_navigator, viewBiding.mHeader, true)
        val mToolbar = viewBiding.mHeader.findViewById<Toolbar>(R.id.mToolbar)
        mToolbar.title = "在线客服"
        // The back arrow runs the fragment's own back handling, then reports the click to Sensors
        // analytics.
        mToolbar.setNavigationOnClickListener {
            onBackPressedSupport()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
    override fun javascriptInterface(): H5DelegateJsInter {
        return CustomJsInterface(this)
    }

}
