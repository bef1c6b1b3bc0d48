/*
 * Holds screen state: a LiveData of UserInfoBean, exposed through the userInfo getter as the same
 * private instance, and an observable title with a preset value.
 */
package com.example.home.ui.sub_page.ball_lei

import androidx.lifecycle.MutableLiveData

import com.example.framework.bean.UserInfoBean
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

class BallLeiFrameViewModel : BaseViewModel() {
    private val mUserInfo = MutableLiveData<UserInfoBean>()

    /**
     * 用戶資訊
     */
    val userInfo: MutableLiveData<UserInfoBean> get() = mUserInfo


    var titleName = StringObservableField("球擂")

}
