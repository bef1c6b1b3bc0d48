/*
 * Base ViewModel that offers lifScope, a main-dispatcher coroutine scope backed by a
 * SupervisorJob, so one failing child does not cancel the others.
 */
package com.example.framework.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * ViewModel 的基类，onCleared 时取消协程作用域
 */
abstract class BaseViewModel : ViewModel() {

    private val viewModelJob = SupervisorJob()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val lifScope: CoroutineScope
        /**
         * The JvmName keeps this getter's JVM signature from clashing with getLifScope().
         */
        @JvmName("lifScopeOf") get() = uiScope

    fun getLifScope(): CoroutineScope = lifScope


    override fun onCleared() {
        super.onCleared()
        uiScope.cancel()

    }
}
