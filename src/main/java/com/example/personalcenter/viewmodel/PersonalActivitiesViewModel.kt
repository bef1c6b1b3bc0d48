package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.ui.BaseViewModel

//个人动态ViewModel
class PersonalActivitiesViewModel : BaseViewModel() {
    //判断是否显示分享
    var isShare = BooleanObservableField(false)
}
