/*
 * Tracks which step of a two-step flow is showing, plus the selection state. firstVisible and
 * secondVisible both depend on step, and get() works them out from it each time they are read.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.IntObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: PublishPreOrderListViewModel
 */
class PublishPreOrderListViewModel: BaseViewModel() {

    /**
     * Starts at 0, which matches neither step, so both sections stay GONE until step is set to 1
     * or 2.
     */
    var step = IntObservableField(0)    // 页进入到哪步了，1：编辑  2：预览
    var firstVisible = object : ObservableInt(step) { //第一步跳转
        override fun get(): Int {
            return if (step.get() == 1) View.VISIBLE else View.GONE
        }
    }
    var secondVisible = object : ObservableInt(step) { //第二步跳转
        override fun get(): Int {
            return if (step.get() == 2) View.VISIBLE else View.GONE
        }
    }
    /**
     * Nothing here derives this text from selectedNum, so callers must update both together.
     */
    var selectedTxt = StringObservableField("已选0项")     // 已选项数，如 已选1项
    var selectedNum = IntObservableField(0)     // 已选项数
    var isAll = BooleanObservableField(false)   // 全选值
}
