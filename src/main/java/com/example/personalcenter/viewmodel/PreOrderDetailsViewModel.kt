/*
 * Exposes one flag and a visibility derived from it. Setting isTimesUseUp to true makes bound
 * views read VISIBLE, and false, the default, makes them read GONE.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: PreOrderDetailsViewModel
 */
class PreOrderDetailsViewModel: BaseViewModel() {

    var isTimesUseUp = BooleanObservableField(false)
    var mTimesUseUpVisible = object : ObservableInt(isTimesUseUp) {
        override fun get(): Int {
            return if (isTimesUseUp.get()) View.VISIBLE else View.GONE
        }
    }
 }
