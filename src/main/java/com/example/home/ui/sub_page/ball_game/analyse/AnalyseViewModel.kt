/*
 * Forwards lazyInit and initView to mLazyLoader, doing nothing while it is null.
 */
package com.example.home.ui.sub_page.ball_game.analyse

import android.view.View
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class AnalyseViewModel : LazyLoaderViewModel() {
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }
}
