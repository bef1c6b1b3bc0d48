/*
 * Forwards lazyInit and initView to mLazyLoader when it is set and does nothing while it is null.
 */
package com.example.home.ui.sub_page.ball_game.information

import android.view.View
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class InformationViewModel: LazyLoaderViewModel() {
    override fun lazyInit() {
       mLazyLoader?.lazyInit()
    }
    
    override fun initView(view: View?) {
        mLazyLoader?.initView(view)
    }
}
