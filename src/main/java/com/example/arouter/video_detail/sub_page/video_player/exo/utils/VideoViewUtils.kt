package com.example.arouter.video_detail.sub_page.video_player.exo.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import com.example.arouter.R

/**
 * Where a player goes in full screen: the content root of the window its view lives in, and the id its full-screen
 * wrapper carries there.
 */
object VideoViewUtils {

    @JvmStatic
    fun getWindowViewGroup(context: Context): ViewGroup {
        var c: Context = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        return (c as Activity).findViewById(android.R.id.content)
    }

    @JvmStatic
    fun getFullId(): Int = R.id.full_js_video_view_id
}
