/*
 * Holds the lineup screen's loading flags, with isLoadingOver starting false, and forwards
 * lazyInit and initView to mLazyLoader, skipping them when it is null.
 */
package com.example.home.ui.sub_page.ball_game.squads

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class SquadsViewModel : LazyLoaderViewModel() {
    val isLoadingOver = MutableLiveData(false)//是否加載成功
    var showLoading = true
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View?) {
        mLazyLoader?.initView(view)
    }

}
