/*
 * Lifecycle callbacks a header live view receives on resume, pause and destroy, each given the
 * owner.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface HeaderLiveViewLifeCycleObserver: LifecycleObserver
{
    fun onResume(owner: LifecycleOwner)
    fun onPause(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}
