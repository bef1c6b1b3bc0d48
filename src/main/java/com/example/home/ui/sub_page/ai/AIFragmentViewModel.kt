/*
 * View model for the AI tab that holds the current user info as LiveData and passes the lazy-init
 * and view-init calls on to mLazyLoader when one is set.
 */
package com.example.home.ui.sub_page.ai

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.framework.bean.UserInfoBean
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class AIFragmentViewModel : LazyLoaderViewModel() {

    val userInfo: MutableLiveData<UserInfoBean> = MutableLiveData()

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View?) {
        mLazyLoader?.initView(view)
    }

}
