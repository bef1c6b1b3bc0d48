/*
 * Holds the feedback text and its length label, which starts as "0/100" for the counter view.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

class FeedbackViewModel : BaseViewModel() {
    //內容
    var content = StringObservableField()
    //内容长度
    var contentLength = StringObservableField("0/100")


}
