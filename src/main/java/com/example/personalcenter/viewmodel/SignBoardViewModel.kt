/*
 * Holds the sign-in flag, true by default, and the current date string as observable fields that
 * views can bind to.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: SignBoardViewModel
 */
class SignBoardViewModel: BaseViewModel() {
    var isSign = BooleanObservableField(true)   // 是否签到

    //当前日期
    var curDateStr = StringObservableField()
}
