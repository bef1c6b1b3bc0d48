/*
 * Forwards lazyInit and initView to mLazyLoader; when none is attached, both calls do nothing.
 */
package com.example.home.ui.sub_page.user_center

import android.view.View
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class UserCenterViewModel: LazyLoaderViewModel() {
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }
    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }
}
