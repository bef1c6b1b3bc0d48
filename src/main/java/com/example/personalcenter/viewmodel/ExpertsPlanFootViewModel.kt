package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

// 近期足迹
class ExpertsPlanFootViewModel : BaseViewModel() {

}
