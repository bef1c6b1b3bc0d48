/*
 * Bridges androidx start, stop and destroy events to a ZBaseLineViewLifeCycleObserver. It passes
 * the owner stored at construction rather than the callback's owner, and a null observer turns
 * every forward into a no-op.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ZBaseLineViewLifeCycleObserverAdapter(
    private val mLifecycleOwner: LifecycleOwner?,
    private val mObserver: ZBaseLineViewLifeCycleObserver?
) : DefaultLifecycleObserver {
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
