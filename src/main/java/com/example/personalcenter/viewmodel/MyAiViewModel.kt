package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

//我的AIViewModel
class MyAiViewModel : BaseViewModel()
