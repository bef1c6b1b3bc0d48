/*
 * Forwards lazyInit and initView to mLazyLoader when one is attached; when none is set, both calls
 * do nothing.
 */
package com.example.home.ui.sub_page.ball_count.sub_page

import android.view.View
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class BallCountFrameSubPageViewModel : LazyLoaderViewModel() {
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }


}
