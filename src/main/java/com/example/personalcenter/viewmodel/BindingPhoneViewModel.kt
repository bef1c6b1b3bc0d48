package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.IntObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

// 更换手机号码或绑定手机号码
class BindingPhoneViewModel : BaseViewModel() {
    // 手机号码
    var phone = StringObservableField()
    // 验证码
    var verify = StringObservableField()
    // 验证码按钮文字
    var veriTxt = StringObservableField("获取验证码")
    // 验证码是否启用
    var isVeriClicked = BooleanObservableField(true)
    // 验证码颜色
    var veriBtnColor = IntObservableField(0)

}
