package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: ScanResultViewModel
 */
class ScanResultViewModel: BaseViewModel()
