/*
 * Holds one observable cache text string for the settings screen to bind to.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: SettingViewModel
 */
class SettingViewModel: BaseViewModel() {

         var cacheTxt = StringObservableField()


}
