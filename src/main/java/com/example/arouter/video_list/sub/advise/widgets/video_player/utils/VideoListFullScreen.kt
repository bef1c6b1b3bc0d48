/*
 * StyledPlayerView subclass that ties a screen-switch button's selected state to orientation: the
 * button is looked up once at construction, and after each configuration change it is selected
 * while portrait and cleared otherwise.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.google.android.exoplayer2.ui.StyledPlayerView

class VideoListFullScreen : StyledPlayerView {

    val screenSwitch: View
    @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        screenSwitch = findViewById(R.id.mScreenSwitch)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.screenSwitch.isSelected = ScreenUtils.isPortrait()
    }
}
