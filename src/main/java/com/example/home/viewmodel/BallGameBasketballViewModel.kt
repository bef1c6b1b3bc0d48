/*
 * Declares a view model with no members of its own; all its behavior comes from BaseViewModel.
 */
package com.example.home.viewmodel

import com.example.framework.ui.BaseViewModel

class BallGameBasketballViewModel : BaseViewModel()
