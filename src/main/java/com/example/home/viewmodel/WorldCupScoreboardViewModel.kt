/*
 * An empty view model that extends BaseViewModel and adds no state or behaviour of its own.
 */
package com.example.home.viewmodel

import com.example.framework.ui.BaseViewModel

class WorldCupScoreboardViewModel : BaseViewModel() {


}
