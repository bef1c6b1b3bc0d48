package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: ViewSchemeViewModel
 */
class ViewSchemeViewModel: BaseViewModel()
