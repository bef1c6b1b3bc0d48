package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

// 实名认证
class AuthenticationViewModel : BaseViewModel() {
    // 姓名
    var name = StringObservableField()
    // 身份证号
    var cardNo = StringObservableField()
    // 身份证正面照
    var portraitImg = StringObservableField()
    // 身份证背面
    var nationalImg = StringObservableField()

}
