/*
 * Derives data-binding visibility values for football and basketball views from one shared type
 * field.
 */
package com.example.home.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.IntObservableField
import com.example.framework.ui.BaseViewModel

class BallGameFilterChildViewModel : BaseViewModel() {
    val mType = IntObservableField()
    /**
     * Passing mType as a dependency makes this field notify whenever mType changes; 1 gives
     * VISIBLE, any other value GONE.
     */
    val footBallVisible = object : ObservableInt(mType) {
        override fun get() = if (mType.get() == 1) View.VISIBLE else View.GONE
    }
    /**
     * 2 shows basketball, so a value such as 0 or 3 hides both views.
     */
    val basketballVisible = object : ObservableInt(mType) {
        override fun get() = if (mType.get() == 2) View.VISIBLE else View.GONE
    }
}
