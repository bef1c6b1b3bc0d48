/*
 * Shows a web page whose route and toolbar title are set from outside through mUrl and setTitle.
 * Nothing changes on screen until refresh() rebuilds the header and reloads the page. Back presses
 * are passed to the parent fragment instead of being handled by the web view.
 */
package com.example.personalcenter.ui.agency

import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.example.arouter.R
import com.example.arouter.web_second.WebSecondFragment
import com.example.framework.extentions.visible
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.widget.FakStatusBar

/**
 * description: 用户申请代理
 */
class UserAgencyFragment : WebSecondFragment() {
    /**
     * The segment is mUrl as set, so a new value takes effect on the next onWebRefresh().
     */
    override fun getSegment() = mUrl//片段路由


    override fun javascriptInterface() = super.javascriptInterface()//注入js

    /**
     * Returns true in every case, so the back event is consumed here even when the parent is not a
     * BaseFragmentEx.
     */
    override fun onBackPressedSupport(): Boolean {
        val fragment = requireParentFragment()
        if (fragment is BaseFragmentEx) {
            fragment.onBackPressedSupport()
        }
        return true
    }
    /**
     * Only stores the title; refresh() is what shows it in the toolbar.
     */
    fun setTitle(title:String){
        mTitle=title
    }
    fun refresh(){
        // 获取默认的 Header
        viewBiding.run {
            //先移除view,不然一直提示have parent
            mHeader.removeAllViews()
            LayoutInflater.from(mActivity).inflate(R.layout.web_navigator, mHeader, true)
            mToolbar = mHeader.findViewById(R.id.mToolbar)
            menuLayout = mHeader.findViewById(R.id.menuLayout)
            mToolbarLay = mHeader.findViewById(R.id.mToolbarLay)
            // A non-empty title shows the toolbar with that title. An empty one replaces the
            // header with a white FakStatusBar.
            if (mTitle.isNotEmpty()){
                mHeader.visible()
                mToolbar?.title=mTitle
            }else{
                mHeader.removeAllViews()
                val barLayout=FakStatusBar(mActivity)
                barLayout.setBackgroundColor(Color.WHITE)
                mHeader.addView(barLayout)
            }
            mToolbar?.setNavigationOnClickListener {
                onBackPressedSupport()
            }
        }
        // Reloads after the header is rebuilt, so the page uses the current mUrl through
        // getSegment().
        onWebRefresh()
    }
    override fun immersionBarEnabled() = false
    companion object {
        /**
         * Attaches an empty arguments bundle; the URL and title are supplied later by the parent.
         */
        fun newInstance(): UserAgencyFragment {
            val args = bundleOf()
            return UserAgencyFragment().apply { arguments = args }
        }
    }
}
