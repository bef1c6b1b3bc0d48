/*
 * Declares a view model with no members beyond those of BaseViewModel.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

class MyBallShowFootViewModel : BaseViewModel()
