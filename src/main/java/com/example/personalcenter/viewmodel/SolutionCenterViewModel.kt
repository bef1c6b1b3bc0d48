package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: SolutionCenterViewModel
 */
class SolutionCenterViewModel : BaseViewModel()
