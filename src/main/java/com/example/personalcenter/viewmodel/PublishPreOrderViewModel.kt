package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: PublishPreOrderViewModel
 */
class PublishPreOrderViewModel : BaseViewModel()
