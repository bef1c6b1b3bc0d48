/*
 * Holds the bindable state of the login form: the phone, password and code typed in, plus flags
 * for the code button and the user agreement. Several ObservableInt objects work out view
 * visibility from these fields. The clear buttons show only when their field has text, and
 * loginType switches between the code widgets and the password widgets.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.IntObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel
import com.example.personalcenter.R

// 帐号登录
class AccountLoginViewModel : BaseViewModel() {
    var phone = StringObservableField()
    var password = StringObservableField()
    var veriCode = StringObservableField()

    // 是否显示密码
    var isShowPwd = BooleanObservableField(false)
    // 验证码按钮文字
    var veriTxt = StringObservableField("获取验证码")
    var veriBtnColor = IntObservableField(0)
    // 验证码按钮是否可点
    var isVeriClicked = BooleanObservableField(true)
    // 是否同意用户协议
    var agreeUser = BooleanObservableField(false)
    // 登录类型(1:验证码；其他:密码)
    var loginType = IntObservableField(1)

    var backImg = R.drawable.ic_login_bg

    /**
     * Declared with phone as a dependency, so bound views re-read get() when phone changes.
     */
    var clearVisible = object : ObservableInt(phone) {
        override fun get() = if (phone.get().isEmpty()) View.GONE else View.VISIBLE
    }

    var pwdVisible = object : ObservableInt(password) {
        override fun get() = if (password.get().isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * When loginType is 1, the code widgets show and the password widgets hide. Any other value,
     * such as 2, does the reverse, so only one set is ever visible.
     */
    var veriWidgetVisible = object : ObservableInt(loginType) {
        override fun get() = if (loginType.get() == 1) View.VISIBLE else View.GONE
    }

    var pwdWidgetVisible = object : ObservableInt(loginType) {
        override fun get() = if (loginType.get() == 1) View.GONE else View.VISIBLE
    }
}
