package com.example.framework.callback.livedata

/**
 * LiveData that does not replay its last value to observers added later (the served
 * unpeek-livedata's class under the framework's name).
 */
open class UnPeekLiveData<T> : com.kunminx.architecture.ui.callback.UnPeekLiveData<T>()
