/*
 * Wraps a LifecycleOwner and a NewSubViewLifeCycleObserver in a DefaultLifecycleObserver, keeping
 * both as private fields.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NewSubViewLifeCycleObserverAdapter(
    private val mLifecycleOwner: LifecycleOwner,
    private val mObserver: NewSubViewLifeCycleObserver
) : DefaultLifecycleObserver {
}
