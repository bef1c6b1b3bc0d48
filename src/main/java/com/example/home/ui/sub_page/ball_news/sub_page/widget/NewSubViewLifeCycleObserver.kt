/*
 * Declares callbacks for start, stop and destroy, each given the LifecycleOwner involved.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.widget

import androidx.lifecycle.LifecycleOwner

interface NewSubViewLifeCycleObserver {
    fun onDestroy(owner: LifecycleOwner)
    fun onStart(owner: LifecycleOwner)
    fun onStop(owner: LifecycleOwner)
}
