package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

// 编辑用户名
class EditUserNameViewModel : BaseViewModel() {
    // 旧的用户名
    var oldUserName = StringObservableField()
    // 新的用户名
    var newUserName = StringObservableField()

}
