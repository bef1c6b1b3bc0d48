package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

//我的评论ViewModel
class MyCommentViewModel : BaseViewModel()
