/*
 * Declares a view model that adds nothing to BaseViewModel; it has no fields or methods.
 */
package com.example.home.viewmodel

import com.example.framework.ui.BaseViewModel

class BallGameFootBallChildViewModel : BaseViewModel() {
}
