/*
 * Lifecycle callbacks with a nullable owner, implemented by ZBaseLineView and forwarded by
 * ZBaseLineViewLifeCycleObserverAdapter.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface ZBaseLineViewLifeCycleObserver : LifecycleObserver {
    fun onDestroy(owner: LifecycleOwner?)

    fun onStart(owner: LifecycleOwner?)

    fun onStop(owner: LifecycleOwner?)
}
