/*
 * Holds the filter's selected count as a bindable string that starts at "0".
 */
package com.example.home.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

class BallGameFilterViewModel : BaseViewModel() {
    val selectNum = StringObservableField("0")
}
