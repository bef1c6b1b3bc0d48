/*
 * Forwards initView and lazyInit to mLazyLoader; when it is null, both calls do nothing.
 */
package com.example.home.ui.sub_page.ball_game.ai_game

import android.view.View
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class AIViewModel : LazyLoaderViewModel() {
    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }
}
