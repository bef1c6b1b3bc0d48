package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

// 分享与收益
class ExpertsPlanShareViewModel : BaseViewModel() {

}
