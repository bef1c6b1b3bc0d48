/*
 * Forwards lazy init and view setup to mLazyLoader; both calls do nothing while it is null.
 */
package com.example.home.ui.sub_page.ball_game.exponent

import android.view.View

import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class ExponentViewModel : LazyLoaderViewModel() {
  override fun lazyInit() {
    mLazyLoader?.lazyInit()
  }

  override fun initView(view: View?) {
    mLazyLoader?.initView(view)
  }
}
