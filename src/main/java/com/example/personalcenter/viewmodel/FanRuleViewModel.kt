/*
 * Keeps a fan flag, which starts true, and a dependent visibility that is VISIBLE while the flag
 * is true and GONE otherwise.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.ui.BaseViewModel

// 车粉细则
class FanRuleViewModel : BaseViewModel() {
    var isFans = BooleanObservableField(true)

    var fansVisible = object : ObservableInt(isFans) {
        override fun get() = if (isFans.get()) View.VISIBLE else View.GONE
    }

}
