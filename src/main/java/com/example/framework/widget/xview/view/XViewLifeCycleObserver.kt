/*
 * Callback contract for start, stop and destroy events, each receiving a lifecycle owner that may
 * be null.
 */
package com.example.framework.widget.xview.view

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @Description: 组件生命周期监听
 */
interface XViewLifeCycleObserver : LifecycleObserver {

    fun onStart(owner: LifecycleOwner?)

    fun onStop(owner: LifecycleOwner?)

    fun onDestroy(owner: LifecycleOwner?)

}
