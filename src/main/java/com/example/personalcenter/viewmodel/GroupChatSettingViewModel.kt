package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * 描述：群聊设置viewModel
 */
class GroupChatSettingViewModel : BaseViewModel()
