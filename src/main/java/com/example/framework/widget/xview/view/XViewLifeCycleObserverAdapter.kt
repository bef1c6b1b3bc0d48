/*
 * Bridges AndroidX lifecycle events to an XViewLifeCycleObserver. Once registered, each start,
 * stop and destroy forwards to the wrapped observer, passing the owner given at construction
 * rather than the event's owner. A null observer makes every callback a no-op.
 */
package com.example.framework.widget.xview.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @Description: 生命周期适配器
 */
class XViewLifeCycleObserverAdapter(private val mLifecycleOwner: LifecycleOwner?, private val mObserver: XViewLifeCycleObserver?) :
    DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        mObserver?.onStart(mLifecycleOwner)
    }

    override fun onStop(owner: LifecycleOwner) {
        mObserver?.onStop(mLifecycleOwner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mObserver?.onDestroy(mLifecycleOwner)
    }
}
