package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: RechargeDetailsViewModel
 */
class RechargeDetailsViewModel: BaseViewModel()
