/*
 * Lifecycle observer whose resume and pause callbacks only call the default implementations, so
 * registering it changes nothing.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LandScreenVideoLifecycle(): DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
}
