/*
 * Hosts a ListPlayerView in a frame whose height is fixed from its first measured width, and moves
 * the player between portrait and landscape layouts when the configuration changes. IPlayTarget
 * calls (activation, deactivation, entity lookup) and bindData go straight to the inner view. The
 * VideoViewProxy overrides give VideoScreenSwitchManager this frame as the container, the
 * first-measured size and the inner view's id. The switch starts in onConfigurationChanged and
 * ends by asking the inner view to resolve its final screen.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.video_detail.sub_page.video_player.exo.utils.VideoScreenSwitchManager
import com.example.arouter.video_detail.sub_page.video_player.exo.utils.VideoViewProxy
import com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer.IPlayTarget
import com.example.framework.bean.VideoEntity
import com.example.framework.widget.JsViewFrame

/**
 * 描述: 可切换横竖屏的列表播放器
 */
class ListPlayerViewPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle), IPlayTarget, VideoViewProxy {

    /**
     * Assigned in init from the inflated layout, so that layout must contain a view with id
     * mJsPlayerView; every delegating method below depends on it.
     */
    private var mJsPlayerView: ListPlayerView

    init {
        FrameLayout.inflate(context, R.layout.list_player_view_panel, this)
        mJsPlayerView = findViewById(R.id.mJsPlayerView)
    }

    fun setShowScreenChangedBtn(showScreenChangedBtn: Boolean) {
        mJsPlayerView.setShowScreenChangedBtn(showScreenChangedBtn)
    }

    /**
     * Captured on the first measure pass that has a positive width, then reported to the switch
     * manager and used as the fixed height.
     */
    private var primaryHeight = 0
    private var primaryWidth = 0

    /**
     * 视频宽高比
     */
    private var fraction = 0.5

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // 首次测量时记录宽度，高度按宽高比固定
        if (primaryWidth <= 0) {
            primaryWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 1080 with fraction 0.5 gives a height of 540. Later passes keep
            // this height even if the width changes, because primaryWidth is no longer zero.
            primaryHeight = (primaryWidth * fraction).toInt()
        }
        // The parent's height spec is replaced by EXACTLY primaryHeight, and the width spec passes
        // through unchanged.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(primaryHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Orientation is read from ScreenUtils rather than from newConfig, so a null newConfig
        // does not change the outcome.
        if (ScreenUtils.isLandscape()) {
            // 全屏
            startWindowFullscreen()
        } else if (ScreenUtils.isPortrait()) {
            // 非全屏
            backFromFull()
        }

    }

    private fun backFromFull() {
        // resolveFinalScreen is registered as the manager's final task, so the inner view adjusts
        // only after the move back to portrait.
        VideoScreenSwitchManager.getInstance().toChangPortrait(this).setFinalTaskEvent {
            resolveFinalScreen()
        }
    }

    private fun resolveFinalScreen() {
        mJsPlayerView.resolveFinalScreen()
    }

    private fun startWindowFullscreen() {
        VideoScreenSwitchManager.getInstance().toChangLandscape(this).setFinalTaskEvent {
            resolveFinalScreen()
        }
    }

    override fun getVideoRender(): ViewGroup = this

    override fun onActive() {
        mJsPlayerView.onActive()
    }

    override fun inActive() {
        mJsPlayerView.inActive()
    }

    override fun videoEntity(): VideoEntity? {
        return mJsPlayerView.videoEntity()
    }

    fun bindData(mVideoEntity: VideoEntity, withAutoPlaying: Boolean = true) {
        mJsPlayerView.bindData(mVideoEntity, withAutoPlaying)
    }

    override fun getRenderContainer(): View = mJsPlayerView

    override fun onRemoveAllViews() {
        removeAllViews()
    }

    override fun onPostDelayed(run: Runnable, delayTime: Long) {
        postDelayed(run, delayTime)
    }

    override fun getPrimaryWidth(): Int = primaryWidth

    override fun getPrimaryHeight(): Int = primaryHeight

    override fun getVideoViewRenderContainerId(): Int {
        return mJsPlayerView.id
    }

    /**
     * Views the switch manager adds back fill the frame and are centred.
     */
    override fun onAddView(mView: View) {
        addView(mView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
    }
}
