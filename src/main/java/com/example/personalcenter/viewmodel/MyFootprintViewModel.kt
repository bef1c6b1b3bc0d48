package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * 描述：我的足迹viewModel
 */
class MyFootprintViewModel : BaseViewModel()
