/*
 * Forwards resume, pause and destroy from an AndroidX lifecycle to an optional
 * HeaderLiveViewLifeCycleObserver, after the default superclass hook runs; with a null observer,
 * each event does nothing beyond that hook.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class HeaderLiveViewLifeCycleObserverAdapter(
    private val mLifecycleOwner: LifecycleOwner?,
    private val mObserver: HeaderLiveViewLifeCycleObserver?
) : DefaultLifecycleObserver
{

    override fun onResume(owner: LifecycleOwner)
    {
        super<DefaultLifecycleObserver>.onResume(owner)
        mObserver?.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner)
    {
        super.onPause(owner)
        mObserver?.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner)
    {
        super.onDestroy(owner)
        mObserver?.onDestroy(owner)
    }
}
