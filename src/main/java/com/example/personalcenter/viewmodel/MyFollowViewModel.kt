package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

//我的关注ViewModel
class MyFollowViewModel : BaseViewModel()
