/*
 * Hosts the video player view inside a parent fragment and shares that parent's
 * VideoDetailFragmentViewModel. After lazy init it forwards the player's JS visibility callbacks
 * to an optional outside listener. Each VideoDetailModel emitted by the parent's videoInfo is
 * bound to the player, which is then activated, and GONE is reported. Fragment visibility pauses
 * or resumes the player, and back in landscape switches the screen mode instead of leaving.
 */
package com.example.arouter.video_detail.sub_page.video_player

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.databinding.FragmentVideoPlayerBinding
import com.example.arouter.video_detail.VideoDetailFragmentViewModel
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailModel
import com.example.framework.ui.DataBindingViewModelFragment

class VideoPlayerFragment :
    DataBindingViewModelFragment<FragmentVideoPlayerBinding, VideoDetailFragmentViewModel>() {

    companion object {

        fun newInstance(): VideoPlayerFragment {
            val args = Bundle()
            val fragment = VideoPlayerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set through setJsVisibilityListener and cleared in onDestroy.
     */
    private var jsVisibilityListener:((Int)->Unit)? = null

    fun setJsVisibilityListener(listener: ((Int) -> Unit)?) {
        jsVisibilityListener = listener
    }

    override fun requireClass(): Class<VideoDetailFragmentViewModel> =
        VideoDetailFragmentViewModel::class.java

    override fun getLayoutId_2() = R.layout.fragment_video_player

    /**
     * Using the parent as owner makes this the same view model instance the parent holds.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = requireParentFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSuperBackPressedSupport = false
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // The lambda reads the field on each call, so a listener set later still receives the
        // player's events.
        viewBiding.mVideo.playerView.jsVisibilityListener = {
            jsVisibilityListener?.invoke(it)
        }

        // Observing with viewLifecycleOwner ends delivery with the view, and values that are not a
        // VideoDetailModel are ignored.
        requiredSuperViewModel().videoInfo().observe(viewLifecycleOwner) {
            if (it is VideoDetailModel) {
                startPlaying(it)
                jsVisibilityListener?.invoke(View.GONE)
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        viewBiding.mVideo.playerView.inActive()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        viewBiding.mVideo.playerView.onActive()
    }

    /**
     * Returning true consumes back in landscape, while false lets the default handling run in
     * portrait.
     */
    override fun onBackPressedSupport(): Boolean {
        if (ScreenUtils.isLandscape()) {
            // 横屏切换
            onNormalVideo()
            return true
        }
        return false
    }

    private fun onNormalVideo() {
        viewBiding.mVideo.playerView.onScreenSwitch()
    }

    private fun startPlaying(model: VideoDetailModel) {
        // Binding happens before onActive so the player activates with the new model.
        viewBiding.mVideo.playerView.bindData(model)
        viewBiding.mVideo.playerView.onActive()
    }

    override fun onDestroy() {
        super.onDestroy()
        jsVisibilityListener = null
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    /**
     * Built on the parent fragment, so it returns the same shared instance as
     * requiredViewModelStoreOwner.
     */
    private fun requiredSuperViewModel() =
        ViewModelProvider(requireParentFragment()).get(VideoDetailFragmentViewModel::class.java)
}
