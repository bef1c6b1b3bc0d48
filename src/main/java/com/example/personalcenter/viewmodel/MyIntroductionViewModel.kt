/*
 * Holds the bindable introduction text and its length counter label.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

//我的简介ViewModel
class MyIntroductionViewModel : BaseViewModel() {
    var content = StringObservableField()
    /**
     * Starts at 0/100, and callers must refresh it as content changes.
     */
    var contentLength = StringObservableField("0/100")
}
