package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * 描述：我的AI分享viewModel
 */
class MyAIShareViewModel : BaseViewModel()
