/*
 * Forwards the lazy callbacks to mLazyLoader when one is present. It exposes user info through
 * userInfo, a getter that returns the same MutableLiveData instance each time, so observers and
 * writers share one holder.
 */
package com.example.home.ui.sub_page.ball_countv2

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.framework.bean.UserInfoBean
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class BallCountV2ViewModel : LazyLoaderViewModel() {

    private val mUserInfo: MutableLiveData<UserInfoBean> = MutableLiveData<UserInfoBean>()

    val userInfo: MutableLiveData<UserInfoBean>
        get() = mUserInfo

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }
}
