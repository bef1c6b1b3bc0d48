/*
 * Callbacks a video view host supplies for screen switching; View already provides getContext and
 * getLocationOnScreen, so implementers get those two for free.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo.utils

import android.content.Context
import android.view.View

interface VideoViewProxy {

    fun getContext(): Context

    fun getRenderContainer(): View

    fun onRemoveAllViews()

    fun onPostDelayed(run: Runnable, delayTime: Long)

    fun getPrimaryWidth(): Int

    fun getPrimaryHeight(): Int

    fun getVideoViewRenderContainerId(): Int

    fun onAddView(mView: View)

    fun getLocationOnScreen(mRect: IntArray)

}
