package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: SharePreOrderViewModel
 */
class SharePreOrderViewModel: BaseViewModel()
