/*
 * A landscape full-screen popup that takes over playback of one list video. withEntity should be
 * called before the popup is created, because onCreate reads the entity once for the title,
 * avatar, follow state and category. onCreate attaches the category's play manager to this popup's
 * player view, replaces the player overlay with a custom mask, and starts playback. onActive and
 * inActive keep the entity's isPlaying flag and the player in step. Lock mode hides the controls,
 * and it is undone by tapping the lock button or by pressing back twice within one second.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player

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
import com.example.arouter.video_list.sub.advise.model.VideoListAdviseModel
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListFullScreen
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayManager
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.impl.FullScreenPopupView

class LandScreenVideoPop(context: Context) : FullScreenPopupView(context) {

    private var mHeader: View? = null
    private var mPagePop: ImageView? = null
    private var mTitle: TextView? = null
    private var mVideoListFullScreen: VideoListFullScreen? = null
    private var avatars: ImageView? = null
    private var mConcern: TextView? = null
    private var mVideoEntity: VideoListAdviseModel? = null
    private var mVideoLock: ImageButton? = null  //视频锁定

    private var playBtn: View? = null

    private var mPlayPauseBtn: View? = null

    private var isInActive = false

    override fun getImplLayoutId(): Int = R.layout.land_screen_video_pop

    override fun onCreate() {
        super.onCreate()
        mHeader = findViewById(R.id.mHeader)
        mPagePop = findViewById(R.id.mPagePop)
        mTitle = findViewById(R.id.mTitle)
        avatars = findViewById(R.id.avatars)
        mConcern = findViewById(R.id.mConcern)
        mVideoListFullScreen = findViewById(R.id.mVideoListFullScreen)
        (findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_overlay) as ViewGroup).apply {
            // Clears the library's overlay frame so that only the inflated mask layout sits above
            // the video.
            removeAllViews()
            val iFlater = LayoutInflater.from(this@LandScreenVideoPop.context)
            iFlater.inflate(R.layout.video_list_full_screen_layout_mask, this, true)
        }

        mVideoLock = findViewById(R.id.mVideoLock)
        mVideoLock?.setOnClickListener {
            toVideoLock()
        }
        playBtn = findViewById(R.id.mPlayStartBtn)
        mPlayPauseBtn = findViewById(R.id.mPlayPauseBtn)
        mPlayPauseBtn?.setOnClickListener {
            // While the header is showing, a tap toggles play and pause; when it is hidden, the
            // tap only brings the controller back.
            if (mHeader?.visibility == View.VISIBLE) {
                handlePlayClick()
            } else {
                mVideoListFullScreen?.showController()
            }
        }
        mPagePop?.setOnClickListener {
            dismiss()
        }

        // The selected state marks this switch as the exit from full screen, and tapping it closes
        // the popup.
        mVideoListFullScreen?.screenSwitch?.isSelected = true
        mVideoListFullScreen?.screenSwitch?.setOnClickListener {
            dismiss()
        }
        var title = mVideoEntity?.title() ?: ""
        mTitle?.apply {
            // Titles of 25 or more characters keep their first 25 characters plus "...", so a
            // 30-character title shows 25 characters and the ellipsis, and a 25-character title
            // also gets the ellipsis.
            if (title.length >= 25) {
                title = title.substring(0, 25) + "..."
            }
            text = title
        }
        avatars?.apply {
            GlideApp.with(this@LandScreenVideoPop.context)
                .load(mVideoEntity?.userFaceUrl)
                .placeholder(
                    UserInfoManger.userIconDefault()
                )
                .into(this)
        }
        val cate = mVideoEntity?.category ?: ""
        // A missing category falls back to an empty key; the play manager for that key attaches
        // its player to this popup's view.
        val pageListPlay = VideoListPageListPlayManager.get(cate)
        mVideoListFullScreen?.apply {
            pageListPlay.switchPlayerView(this, true)
        }
        mVideoListFullScreen?.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener {
            // While locked, visibility changes are ignored, so the header and lock button stay as
            // toVideoLock left them.
            if (!isVideoLock) {
                mHeader?.visibility = it
                mVideoLock?.visibility = it
                mVideoLock?.visibility = it
            }
        })
        mConcern?.setOnClickListener {
            // Repeated quick taps on the same view are filtered out, so a follow request is not
            // sent twice.
            if (DebouncingUtils.isValid(it)) {
                toConcern()
            }
        }
        // The follow label is shown first, then the start button is hidden, and onActive plays
        // only if the entity is not already marked as playing.
        upDataUI()
        playBtn?.gone()
        avatars?.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                toAuthorProfile()
            }
        }

        onActive()
        mVideoListFullScreen?.showController()
    }

    private fun handlePlayClick() {
        // The entity's flag, not the player's own state, decides whether this tap pauses or plays.
        if (mVideoEntity?.isPlaying == true) {
            inActive()
        } else {
            onActive()
        }
    }

    var isVideoLock = false
    private fun toVideoLock() {
        mVideoLock?.let {
            it.isSelected = !it.isSelected
        }
        // The button's selected state is the source of truth; if the button is missing, the lock
        // stays off.
        isVideoLock = mVideoLock?.isSelected ?: false
        // Turning the controller off while locked stops taps on the video from showing the
        // controls.
        mVideoListFullScreen?.setUseController(!isVideoLock)

        // The screen stays on only while locked; onDismiss clears this again.
        keepScreenOn = isVideoLock

        mHeader?.visibility = if (isVideoLock) View.GONE else View.VISIBLE
        mPlayPauseBtn?.visibility = if (isVideoLock) View.GONE else View.VISIBLE
        // The lock button stays visible only while locked, so it can be tapped to unlock; after
        // unlocking, the controller is shown again.
        mVideoLock?.visibility = if (!isVideoLock) View.GONE else View.VISIBLE
        if (!isVideoLock) {
            mVideoListFullScreen?.showController()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        keepScreenOn = false
    }

    private var lastBackPressed = 0L
    override fun onBackPressed(): Boolean {
        if (isVideoLock) {
            val curMillis = System.currentTimeMillis()
            // Back is consumed while locked, and a second press within 1000 ms of the last one
            // unlocks. For example, presses at 0 and 800 ms unlock, while presses at 0 and 1500 ms
            // do not.
            if (Math.abs(lastBackPressed - curMillis) < 1000) {
                mVideoLock?.performClick()
            }
            lastBackPressed = curMillis
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Checking the flag first means repeated calls do not call play again; with no entity, nothing
     * plays.
     */
    fun onActive() {
        isInActive = false
        playBtn?.let {
            it.gone()
        }
        mVideoEntity?.let {
            if (!it.isPlaying) {
                it.isPlaying = true
                mVideoListFullScreen?.player?.play()
            }

        }

    }

    /**
     * Mirrors onActive: it shows the start button and pauses only if the entity is marked as
     * playing.
     */
    fun inActive() {
        isInActive = true
        playBtn?.let {
            it.visible()
        }
        mVideoEntity?.let {
            if (it.isPlaying) {
                it.isPlaying = false
                mVideoListFullScreen?.player?.pause()
            }
        }
    }

    var isEnterAuthorProfile = false
    private fun toAuthorProfile() {
        // The user id is posted as sticky data, so a subscriber that registers after this popup
        // closes still receives it.
        LiveDataBus.get().with("onEnterAuthorProfile").postStickyData(mVideoEntity?.userId.toString())
        // This flag lets the caller tell this dismissal apart from an ordinary close.
        isEnterAuthorProfile = true
        dismiss()
    }

    private fun toConcern() {
        var holder = HandleConcernCallHelper.getHolder()
        holder.onAddConcern(mVideoEntity, { status ->
            mVideoEntity?.onSetStatus(status.toString())
            // After the returned status is stored, a followStatus of "1" adds a follow for the
            // category and user; any other value removes it.
            val isFollow = mVideoEntity?.followStatus.toString() == "1"
            if (isFollow) {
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
        })
    }

    private fun upDataUI() {
        mConcern?.let {
            it.setText(
                if (mVideoEntity?.onStatus() == "1") R.string.concerned
                else R.string.concern
            )
            it.isSelected = mVideoEntity?.onStatus() == "1"
        }
    }

    fun withEntity(entity: VideoListAdviseModel?): LandScreenVideoPop {
        // Returns this so the call can be chained before the popup is shown.
        mVideoEntity = entity
        return this
    }

    override fun getPopupAnimator(): PopupAnimator {
        // The empty animator makes the popup appear and close with no transition.
        return EmptyAnimator(getPopupContentView(), getAnimationDuration())
    }
}
