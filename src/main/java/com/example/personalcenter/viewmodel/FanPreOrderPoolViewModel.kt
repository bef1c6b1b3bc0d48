package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

// 车粉预约池
class FanPreOrderPoolViewModel : BaseViewModel() {

}
