package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

//我的AI足迹ViewModel
class MyAiFootViewModel : BaseViewModel()
