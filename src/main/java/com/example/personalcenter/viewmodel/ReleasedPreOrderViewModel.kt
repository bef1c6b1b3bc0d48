package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: ReleasedPreOrderViewModel
 */
class ReleasedPreOrderViewModel : BaseViewModel()
