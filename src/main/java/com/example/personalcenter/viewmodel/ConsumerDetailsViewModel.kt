package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

// 消费记录-详情
class ConsumerDetailsViewModel : BaseViewModel() {

}
