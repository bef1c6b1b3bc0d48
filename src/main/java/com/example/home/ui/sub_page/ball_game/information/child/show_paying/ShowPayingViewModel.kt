/*
 * Loads wallet details from /app/trade/funds-wallet in a lifScope coroutine and publishes them
 * through mWalletInfo. Only NetResult.Success updates the LiveData, so any other result leaves
 * observers with the last good value. lazyInit and initView just forward to mLazyLoader when it is
 * set.
 */
package com.example.home.ui.sub_page.ball_game.information.child.show_paying

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.WalletDetailsBean
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import kotlinx.coroutines.launch

class ShowPayingViewModel : LazyLoaderViewModel() {
    var mWalletInfo: MutableLiveData<WalletDetailsBean> = MutableLiveData()
    fun requestWalletInfo() {
        // The request runs in lifScope, so requestWalletInfo returns at once, before any data
        // arrives.
        lifScope.launch {
            onRequestWalletInfo()
        }
    }

    private suspend fun onRequestWalletInfo() {
        val client = RestClient.builderOnFlow(DataConvert<WalletDetailsBean>(WalletDetailsBean::class.java))
            .url("/app/trade/funds-wallet").build()

        val result = client.get()
        if (result is NetResult.Success) {
            // postValue can be called from any thread, and the value reaches observers on the main
            // thread whatever dispatcher lifScope uses.
            mWalletInfo.postValue(result.data)
        }
    }

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }
}
