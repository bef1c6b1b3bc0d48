/*
 * Holds a single observable tip string that views on the recharge screen can bind to.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: RechargeViewModel
 */
class RechargeViewModel: BaseViewModel() {

    var rechargeTip = StringObservableField()
}
