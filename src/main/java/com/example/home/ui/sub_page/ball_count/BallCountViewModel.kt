/*
 * Holds the user LiveData that the fragment binds to its layout, and forwards lazy-init and view
 * setup to mLazyLoader when it is set.
 */
package com.example.home.ui.sub_page.ball_count

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.framework.bean.UserInfoBean
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class BallCountViewModel : LazyLoaderViewModel() {
    val userInfo = MutableLiveData<UserInfoBean>()

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }
}
