package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * 描述：我的粉丝viewModel
 */
class MyFansViewModel : BaseViewModel()
