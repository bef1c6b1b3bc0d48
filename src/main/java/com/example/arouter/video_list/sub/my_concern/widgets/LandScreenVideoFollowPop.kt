/*
 * A full-screen popup plays a list video in landscape by moving the category's shared player onto
 * its own player view. It overlays a title, author avatar, follow button, play/pause area and a
 * lock control. withEntity must be called before the popup is created, because onCreate reads the
 * entity once to fill the title, avatar, player category and follow state. Playback is tracked on
 * the entity's isPlaying flag, which onActive and inActive check before calling play or pause, so
 * a repeated call does nothing.
 */
package com.example.arouter.video_list.sub.my_concern.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.R
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_list.model.AuthorFollowUtil
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListFullScreen
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayManager
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.impl.FullScreenPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LandScreenVideoFollowPop(context: Context) : FullScreenPopupView(context) {
    private var mVideoEntity: MyVideoListModel? = null
    private var avatars: ImageView? = null
    private var mConcern: TextView? = null
    private var mVideoListFullScreen: VideoListFullScreen? = null
    private var mHeader: View? = null
    private var mTitle: TextView? = null
    private var mPlayPauseBtn: View? = null
    private var playBtn: View? = null
    private var mPagePop: ImageView? = null


    private var isInActive = false

    override fun getImplLayoutId(): Int {
        return R.layout.land_screen_video_pop
    }

    override fun onCreate() {
        super.onCreate()
        mHeader = findViewById(R.id.mHeader)
        mPagePop = findViewById(R.id.mPagePop)
        mTitle = findViewById(R.id.mTitle)
        avatars = findViewById(R.id.avatars)
        mConcern = findViewById(R.id.mConcern)
        mVideoListFullScreen = findViewById(R.id.mVideoListFullScreen)
        // The player's overlay is emptied and refilled with the mask layout, so this popup's mask
        // replaces whatever the overlay held before.
        val exoOverlay = findViewById<ViewGroup>(com.google.android.exoplayer2.ui.R.id.exo_overlay)
        exoOverlay.removeAllViews()
        LayoutInflater.from(context).inflate(
            R.layout.video_list_full_screen_layout_mask, exoOverlay,
            true
        )
        mVideoLock = findViewById(R.id.mVideoLock)
        mVideoLock?.setOnClickListener {
            toVideoLock()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        playBtn = findViewById(R.id.mPlayStartBtn)
        mPlayPauseBtn = findViewById(R.id.mPlayPauseBtn)
        mPlayPauseBtn?.setOnClickListener {
            // mHeader's visibility mirrors the controller (see the listener below). When the
            // controller is hidden, a tap only brings it back; when it is shown, a tap toggles
            // playback.
            if (mHeader?.visibility == View.VISIBLE) {
                handlePlayClick()
            } else {
                mVideoListFullScreen?.showController()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mPagePop?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        // The selected switch shows the full-screen state, and tapping it leaves full screen by
        // dismissing the popup.
        mVideoListFullScreen?.screenSwitch?.isSelected = true
        mVideoListFullScreen?.screenSwitch?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        var title = mVideoEntity?.title() ?: ""
        mTitle?.apply {
            // Titles of 25 characters or more keep their first 25 and get "..." appended. A
            // 30-character title and a 25-character one both display as 28 characters.
            if (title.length >= 25) {
                title = title.substring(0, 25) + "..."
            }
            setText(title)
        }
        avatars?.let {
            GlideApp.with(context).load(mVideoEntity?.userFaceUrl)
                .placeholder(UserInfoManger.userIconDefault()).into(it)
        }
        // A null category looks up the manager with an empty key. The returned manager's player is
        // then switched onto this popup's view.
        val videoListPageListPlay = VideoListPageListPlayManager.get(mVideoEntity?.category ?: "")
        mVideoListFullScreen?.let {
            videoListPageListPlay.switchPlayerView(it, true)
        }
        mVideoListFullScreen?.setControllerVisibilityListener(object :
            StyledPlayerControlView.VisibilityListener {
            override fun onVisibilityChange(visibility: Int) {
                mHeader?.visibility = visibility;
            }

        })
        mConcern?.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                toConcern()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The follow button is drawn from the current status, and the play button is hidden
        // because onActive below starts playback.
        upDataUI()
        playBtn?.gone()
        avatars?.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                toAuthorProfile()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        onActive()
        mVideoListFullScreen?.showController()

    }


    private var mVideoLock: ImageButton? = null
    var isVideoLock = false
    /**
     * Locking disables the controller, hides the header and play/pause area and keeps the screen
     * on, leaving only the lock button visible. Unlocking reverses this, hides the lock button and
     * shows the controller again.
     */
    private fun toVideoLock() {
        mVideoLock?.let {
            it.isSelected = !it.isSelected
        }
        isVideoLock = mVideoLock?.isSelected ?: false
        mVideoListFullScreen?.useController = !isVideoLock
        keepScreenOn = isVideoLock
        mHeader?.visibility = if (isVideoLock) View.GONE else View.VISIBLE
        mPlayPauseBtn?.visibility = if (isVideoLock) View.GONE else View.VISIBLE
        mVideoLock?.visibility = if (isVideoLock) View.VISIBLE else View.GONE
        if (!isVideoLock) {
            mVideoListFullScreen?.showController()
        }
    }

    private fun handlePlayClick() {
        if (mVideoEntity?.isPlaying == true) {
            inActive()
        } else {
            onActive()
        }
    }

    private var lastBackPressed: Long = 0
    /**
     * While locked, back never closes the popup. Two presses less than 1000 ms apart click the
     * lock button, which unlocks. For example, presses at 0 ms and 600 ms differ by 600, so the
     * second unlocks. A first press compares against the initial 0 and so only records its time.
     */
    override fun onBackPressed(): Boolean {
        if (isVideoLock) {
            val currentTimeMillis = System.currentTimeMillis()
            if (Math.abs(lastBackPressed - currentTimeMillis) < 1000) {
                mVideoLock?.performClick()
            }
            lastBackPressed = currentTimeMillis
            return true
        }
        return super.onBackPressed()
    }

    override fun onDismiss() {
        super.onDismiss()
        // This clears the keep-screen-on that the lock may have set, so the screen no longer stays
        // awake once the popup is gone.
        keepScreenOn = false;
    }

    /**
     * 激活播放
     * */
    fun onActive() {
        isInActive = false;
        playBtn?.gone()
        // The strict check means a null entity (null is not false) never triggers play.
        if (mVideoEntity?.isPlaying == false) {
            mVideoEntity?.isPlaying = true;
            mVideoListFullScreen?.player?.play();
        }
    }

    /**
     * 非激活播放
     * */
    fun inActive() {
        isInActive = true
        playBtn?.visible()
        if (mVideoEntity?.isPlaying == true) {
            mVideoEntity?.isPlaying = false;
            mVideoListFullScreen?.player?.pause();
        }
    }


    var isEnterAuthorProfile = false
    /**
     * The author id is posted as sticky data, so an observer that subscribes later still receives
     * it. A null entity posts the string "null". isEnterAuthorProfile stays true after the
     * dismiss, so callers can tell why the popup closed.
     */
    private fun toAuthorProfile() {
        LiveDataBus.get().with("onEnterAuthorProfile")
            .postStickyData(mVideoEntity?.userId.toString())
        isEnterAuthorProfile = true
        dismiss()
    }

    private fun toConcern() {
        HandleConcernCallHelper.holder.onAddConcern(mVideoEntity) { status ->
            mVideoEntity?.onSetStatus(status.toString())
            // The status from the follow callback is stored on the entity. A follow status of "1"
            // records the follow in AuthorFollowUtil under the category and user id, and any other
            // value removes it. The button is then refreshed.
            if (mVideoEntity?.followStatus.toString() == "1") {
                AuthorFollowUtil.addFollow(
                    mVideoEntity?.mCategory ?: "",
                    mVideoEntity?.onUserId() ?: ""
                )
            } else {
                AuthorFollowUtil.removeFollow(
                    mVideoEntity?.mCategory ?: "",
                    mVideoEntity?.onUserId() ?: ""
                )
            }
            upDataUI()
        }
    }

    private fun upDataUI() {
        // Status "1" shows the followed text and selected style; any other value, or no entity,
        // shows the unfollowed state.
        mConcern?.setText(if (mVideoEntity?.onStatus() == "1") R.string.concerned else R.string.concern)
        mConcern?.isSelected = mVideoEntity?.onStatus() == "1"
    }

    override fun getPopupAnimator(): PopupAnimator? {
        // EmptyAnimator makes the popup appear and disappear without visible animation.
        return EmptyAnimator(popupContentView, animationDuration)
    }


    /**
     * This returns the popup itself so the call can be chained before showing.
     */
    fun withEntity(entity: MyVideoListModel?): LandScreenVideoFollowPop {
        mVideoEntity = entity

        return this
    }
}
