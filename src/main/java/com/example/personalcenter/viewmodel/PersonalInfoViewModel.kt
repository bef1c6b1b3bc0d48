/*
 * Holds one bindable string per item on the personal info page and has no logic, so callers fill
 * each value and the layout reads it.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

//个人信息页面ViewModel
class PersonalInfoViewModel : BaseViewModel() {
    var headImgUrl = StringObservableField()

    var userName = StringObservableField()

    var gender = StringObservableField()

    var phone = StringObservableField()

    var city = StringObservableField()

    var authentication = StringObservableField()

    var email = StringObservableField()

    var wechat = StringObservableField()

    var qq = StringObservableField()
}
