/*
 * Backs a password-setting form. It holds phone, verification code and two password fields,
 * show-password flags, and the code button's text, color and clickable state. pwdVisible and
 * pwd1Visible depend on their password fields, so each edit notifies views to read them again.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.IntObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: SetPasswordViewModel
 */
class SetPasswordViewModel: BaseViewModel() {

    var phone = StringObservableField()
    var verify = StringObservableField()
    var pwd = StringObservableField()
    var pwd1 = StringObservableField()   // 中间设置密码

    var isShowPwd = BooleanObservableField()      // 是否显示密码
    var isShowPwd1 = BooleanObservableField()

    var veriTxt = StringObservableField("获取验证码")    // 获取验证码(变更验证码)
    var veriBtnColor = IntObservableField()
    /**
     * Starts true, so the code request button can be clicked on entry.
     */
    var isVeriClicked = BooleanObservableField(true) // 验证码是否可点击

    // 密码是否为空，不为空显示删除按钮
    var pwdVisible = object : ObservableInt(pwd){
        override fun get(): Int {
            // Empty text gives GONE, and any non-empty text, even one character, gives VISIBLE.
            return if (pwd.get().isEmpty())  View.GONE else View.VISIBLE
        }
    }
    var pwd1Visible = object : ObservableInt(pwd1){
        override fun get(): Int {
            return if (pwd1.get().isEmpty())  View.GONE else View.VISIBLE
        }
    }

}
