/*
 * Holds bindable observable state for changing the bound phone number and has no logic, so callers
 * must set and read every field.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.IntObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * 描述：修改绑定手机号
 */
class ModifyPhoneViewModel : BaseViewModel() {
    var phone = StringObservableField()
    var verify = StringObservableField()
    /**
     * Starts with the get-code label as its initial text.
     */
    var veriTxt = StringObservableField("获取验证码")
    var veriBtnColor = IntObservableField()
    var isVeriClicked = BooleanObservableField(true)
    var oldPhone = StringObservableField()
}
