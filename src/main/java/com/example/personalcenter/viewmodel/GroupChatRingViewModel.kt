/*
 * Keeps the state for selecting items in a list: label text, a selected count, a select-all flag,
 * and a bottom bar shown or hidden through a derived ObservableInt. The label and the count start
 * out matching at zero but are not tied together, so each update has to set both.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.IntObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

class GroupChatRingViewModel : BaseViewModel() {
    lateinit var selectedTxt: StringObservableField

    lateinit var selectedNum: IntObservableField

    //全选
    lateinit var isAll: BooleanObservableField

    //底部是否显示
    lateinit var bottomIsVisible: BooleanObservableField

    //底部可见性
    lateinit var bottomVisible: ObservableInt

    init {
        selectedTxt = StringObservableField("已选0项")
        selectedNum = IntObservableField(0)
        isAll = BooleanObservableField(false)
        bottomIsVisible = BooleanObservableField(false)
        // Registered on bottomIsVisible, this field re-notifies whenever the flag changes. Its
        // get() computes View.VISIBLE or View.GONE on each read rather than storing a value.
        bottomVisible = object : ObservableInt(bottomIsVisible) {
            override fun get(): Int {
                return if (bottomIsVisible.get()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
