/*
 * Holds user info in a LiveData that observers can watch; nothing in this class sets it.
 */
package com.example.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.framework.bean.UserInfoBean
import com.example.framework.ui.BaseViewModel

class BallGameViewModel:BaseViewModel() {
    val mUserInfo = MutableLiveData<UserInfoBean>()
}
