/*
 * Shows one video in a feed. It binds a VideoListAdviseModel to an embedded player view, a cover
 * image, the author row, the title, like and comment counts and a progress strip, and turns taps
 * into follow, like, share, comment and landscape actions. onUpModel stores the model, and
 * fillData sizes the player area and then calls upDataUI. Each action callback changes the model
 * and then reruns upDataUI or fillData, so the overlay is redrawn from the model's fields.
 * Playback state and progress come in as callbacks from VideoListListPlayerView, while seeking and
 * handing the player back go through the VideoListPageListPlayManager found by the model's
 * category.
 */
package com.example.arouter.video_list.sub.advise.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.R
import com.example.arouter.ext.toast
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_list.model.AuthorFollowUtil
import com.example.arouter.video_list.sub.advise.model.VideoListAdviseModel
import com.example.arouter.video_list.sub.advise.widgets.video_player.LandScreenVideoPop
import com.example.arouter.video_list.sub.advise.widgets.video_player.VideoCommentListPop
import com.example.arouter.video_list.sub.advise.widgets.video_player.VideoListListPlayerView
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayManager
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPlayer
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.utils.LogUtils
import com.example.framework.widget.IconText
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.expand_textview.ExpandTextView
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.shareboard.ShareBoardConfig

class VideoListAdviseContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener,
    VideoListListPlayerView.OnProgressUpdate, VideoListPlayer.OnSurfaceSizeChanged {

    /**
     * Current item, or null before onUpModel is called with a model; every handler reads it with
     * safe calls, so actions on a null model pass nulls or "" onward instead of failing here.
     */
    private var mVideoEntity: VideoListAdviseModel? = null

    /**
     * Non-null only from the first toLandScreen until that popup is dismissed, so the
     * active-status callback forwards to it only while landscape mode is open.
     */
    private var mLandScreenVideoPop: LandScreenVideoPop? = null
    /**
     * Built lazily with the entity current at the time and cleared on dismiss, so each opening of
     * the comment list gets the model of that moment.
     */
    private var mCommentListPop: VideoCommentListPop? = null

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, onProgressUpdate stops
     * writing the seek bar's progress so the player does not pull the thumb away from the finger.
     */
    private var mIsSeekTracking = false

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.video_list_advise_content_view, this)
    }

    private val mCoverInfo: View = findViewById(R.id.mCoverInfo)
    private val publishComment: TextView = findViewById(R.id.publishComment)
    private val mVideoLayout: FrameLayout = findViewById(R.id.mVideoLayout)
    private val mVideoController: ViewGroup = findViewById(R.id.mVideoController)
    private val mVideoCover: ImageView = findViewById(R.id.mVideoCover)
    private val mAuthorAvatar: ImageView = findViewById(R.id.mAuthorAvatar)
    private val mConcerned: View = findViewById(R.id.mConcerned)
    private val authorName: TextView = findViewById(R.id.authorName)
    private val mScreenChange: View = findViewById(R.id.mScreenChange)
    private val mLikeCount: IconText = findViewById(R.id.mLikeCount)
    private val mTitle: ExpandTextView = findViewById(R.id.mTitle)
    private var time: TextView = findViewById(R.id.time)
    private val mDurationLayout: View = findViewById(R.id.mDurationLayout)
    private val mSeekBar: SeekBar = findViewById(R.id.mSeekBar)
    private val mProgressBar: ProgressBar = findViewById(R.id.mProgressBar)
    private val mComment: IconText = findViewById(R.id.mComment)
    private val mToShare: IconText = findViewById(R.id.mToShare)
    private val mVideoContainer: VideoListListPlayerView = findViewById(R.id.mVideoContainer)

    init {
        //设置尺寸监听器
        mVideoContainer.setOnSurfaceSizeChanged(this)
        // The progress strip stays hidden until playback reports playing or ready-and-playing in
        // onPlaybackStateChanged.
        mDurationLayout.gone()

        mVideoContainer?.setOnPlaybackStateChanged {
            onPlaybackStateChanged(it)
        }
        //设置对应标志位
        mVideoContainer?.setActiveStatus(object : VideoListListPlayerView.ActiveStatus {
            override fun onActive(isActive: Boolean) {
                if (isActive) {
                    mLandScreenVideoPop?.onActive()
                } else {
                    mLandScreenVideoPop?.inActive()
                }
            }

        })

        mConcerned.setOnClickListener {
            toConcerned()
        }
        mComment.setOnClickListener {
            // DebouncingUtils.isValid rejects repeated clicks on the same view within its debounce
            // window, so a double tap does not start two like requests or open two popups.
            if (DebouncingUtils.isValid(it))
                toCommentList()
        }
        mLikeCount.setOnClickListener {
            if (DebouncingUtils.isValid(it))
                toLikeCount()
        }
        mSeekBar.setOnSeekBarChangeListener(this)
        // Touches on the whole duration strip are routed to onDurationLayout, which swaps the bars
        // and passes the event on to the seek bar.
        mDurationLayout.setOnTouchListener { v, event -> onDurationLayout(v, event) }

        mScreenChange?.setOnClickListener {
            if (DebouncingUtils.isValid(it))
                toLandScreen()
        }
        mToShare?.setOnClickListener {
            if (DebouncingUtils.isValid(it))
                onToShare()
        }
        publishComment?.setOnClickListener {
            if (DebouncingUtils.isValid(it))
                toCommentList()
        }
        mAuthorAvatar.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                // Playback is made inactive before the user id is posted on the
                // "onEnterAuthorProfile" bus channel, whose observers handle the navigation.
                mVideoContainer.inActive()
                LiveDataBus.get().with("onEnterAuthorProfile")
                    .postValue(mVideoEntity?.userId.toString())
            }
        }

    }


    private fun toConcerned() {
        // The helper reports the new follow status; "1" is taken as followed. The result is stored
        // on the model and in AuthorFollowUtil under the category and user id, which upDataUI and
        // onAttachedToWindow read back, and fillData then rebinds and redraws.
        HandleConcernCallHelper.getHolder()
            .onAddConcern(mVideoEntity) {
                mVideoEntity?.onSetStatus("$it")
                if ("$it" == "1") {
                    AuthorFollowUtil.addFollow(mVideoEntity?.mCategory ?: "", mVideoEntity?.onUserId() ?: "")
                } else {
                    AuthorFollowUtil.removeFollow(mVideoEntity?.mCategory ?: "", mVideoEntity?.onUserId() ?: "")
                }
                mVideoEntity?.let {
                    fillData(it)
                }
            }
    }

    private fun onToShare() {
        // Precondition: this view must be hosted with an Activity as its context, or this cast
        // throws ClassCastException.
        val mAct = context as Activity
        val shareAction = ShareAction(mAct)
        val umVideo = UMVideo(mVideoEntity?.videoUrl())
        umVideo.setThumb(UMImage(context, mVideoEntity?.coverUrl()))
        umVideo.title = mVideoEntity?.title()
        umVideo.description = ""
        val config = ShareBoardConfig()
        config.setIndicatorVisibility(false)
        shareAction.withMedia(umVideo)
        shareAction.setDisplayList(
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA
        )
            .open(config)
        // On a successful share the content type and id are posted to the share endpoint; cancel
        // and start are ignored.
        shareAction.setCallback(object : UMShareListener {
            override fun onResult(p0: SHARE_MEDIA) {
                RestClient.builder(DataConvert())
                    .url("/app/user/user-share-exposed/share")
                    .params("shareType", "${mVideoEntity?.contentType}")
                    .params("shareObjectId", "${mVideoEntity?.id}")
                    .paramsJsonRaw()
                    .build()
                    .post()
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable) {
                // Shows the message from the marker text onward. If the marker is absent, indexOf
                // gives -1, which coerceAtLeast turns into 0, so the whole message is shown.
                p1.message?.run {
                    if (isNotEmpty()) toast(
                        substring(
                            indexOf("错误信息：").coerceAtLeast(0),
                            length
                        )
                    )
                }
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
            }

            override fun onStart(p0: SHARE_MEDIA?) {
            }
        })
    }

    private fun toLandScreen() {
        // The popup is built once per landscape session with the current entity and reset to null
        // in onDismiss.
        if (mLandScreenVideoPop == null) mLandScreenVideoPop =
            LandScreenVideoPop(context).withEntity(mVideoEntity)
        XPopup.Builder(context).navigationBarColor(Color.BLACK).setPopupCallback(object : SimpleCallback() {
            override fun beforeShow(popupView: BasePopupView?) {
                super.beforeShow(popupView)
            }

            // Rotation is forced only after the popup is created and undone in beforeDismiss, and
            // each step checks the current orientation so it does not rotate twice.
            override fun onCreated(popupView: BasePopupView?) {
                super.onCreated(popupView)
                if (ScreenUtils.isPortrait()) {
                    ScreenUtils.setLandscape(context as Activity)
                }
            }

            override fun beforeDismiss(popupView: BasePopupView?) {
                super.beforeDismiss(popupView)
                if (ScreenUtils.isLandscape()) {
                    ScreenUtils.setPortrait(context as Activity)
                }
            }

            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                // After landscape, the category's shared player is switched back to its list
                // player view, and upDataUI is rerun so like or comment changes made in the popup
                // appear here.
                val mVideoListPageListPlay =
                    VideoListPageListPlayManager.get(mVideoEntity?.category ?: "")
                mVideoListPageListPlay.playerView?.let {
                    mVideoListPageListPlay.switchPlayerView(
                        it,
                        true
                    )
                }
                upDataUI()
                mVideoContainer.onActive()
                // If the popup recorded a jump to the author profile, playback is made inactive
                // again right after onActive, so the video does not resume behind the profile
                // screen.
                mLandScreenVideoPop?.let {
                    if (it.isEnterAuthorProfile) mVideoContainer.inActive()
                }
                mLandScreenVideoPop = null
            }

        }).asCustom(mLandScreenVideoPop as BasePopupView).show()
    }

    //进度条控制
    private fun onDurationLayout(v: View, event: MotionEvent?): Boolean {
        // Only down, up and cancel change visibility; ACTION_MOVE and other actions just reach the
        // seek bar.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mSeekBar.visible()
                mProgressBar.gone()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mSeekBar.gone()
                mProgressBar.visible()
            }
        }
        // Returning true consumes the touch, so release and cancel also reach this listener, which
        // swaps the thin progress bar for the draggable seek bar while a finger is down. The seek
        // bar gets each event, so the same press drags it.
        event?.let { mSeekBar.onTouchEvent(it) }
        return true
    }

    private fun toLikeCount() {
        HandleConcernCallHelper.getHolder()
            .doLike22(mVideoEntity) {
                // doLikeSuccess marks a like and doCancelLikeSuccess removes it. Any other result
                // leaves the count and flag unchanged.
                when (it) {
                    HandleConcernCallHelper.doLikeSuccess -> {
                        // A null count counts as 0, so a first like gives 1.
                        mVideoEntity?.mLike = (mVideoEntity?.mLike ?: 0) + 1
                        mVideoEntity?.isLike = 1
                        upDataUI()
                    }
                    HandleConcernCallHelper.doCancelLikeSuccess -> {
                        val like = mVideoEntity?.mLike ?: 0
                        // Decrement is floored at zero, so a cancel arriving with a count of 0
                        // keeps 0 rather than -1.
                        mVideoEntity?.mLike = if (like > 0) like - 1 else 0
                        mVideoEntity?.isLike = 0
                        upDataUI()
                    }
                }
            }
    }

    private fun toCommentList() {
        // The popup is shown without a shadow and is not moved up for the soft keyboard.
        if (mCommentListPop == null) mCommentListPop = VideoCommentListPop(context).withEntity(mVideoEntity)
        XPopup.Builder(context)
            .hasShadowBg(false)
            .moveUpToKeyboard(false)
            .isCoverSoftInput(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // Clearing the popup makes the next open build a new one, and upDataUI
                    // refreshes the comment count it may have changed.
                    mCommentListPop = null
                    upDataUI()
                }
            })
            .asCustom(mCommentListPop as BasePopupView)
            .show()
    }

    /**
     * Gives callers the embedded player view so list-level code can drive playback of this item.
     */
    fun videoContainer(): VideoListListPlayerView {
        return mVideoContainer
    }

    private fun onPlaybackStateChanged(state: Int) {
        val mVideoListPageListPlay = VideoListPageListPlayManager.get(mVideoEntity?.category ?: "")
        // The player is looked up by category, with "" when there is no entity.
        when (state) {
            // Playing hides the cover, shows the video and shows the progress strip; errors and
            // end of playback reverse this and bring the cover back.
            VideoListListPlayerView.mIsPlaying -> {
                LogUtils.d("ListPlayerView", "mIsPlaying")
                mVideoEntity?.isPlaying = true
                mVideoCover.gone()
                mVideoContainer.visible()
                mDurationLayout.visible()
            }
            VideoListListPlayerView.mPlayError -> {
                LogUtils.d("ListPlayerView", "mPlayError")
                mVideoEntity?.isPlaying = false
                mVideoCover.visible()
                mVideoContainer.gone()
                mDurationLayout.gone()
            }
            Player.STATE_READY -> {
                // STATE_READY alone does not mean playing: playWhenReady on the category's shared
                // player tells a playing video from a paused one. It is false when that player is
                // missing.
                val playWhenReady = mVideoListPageListPlay.playerView?.player?.playWhenReady ?: false
                if (playWhenReady) {
                    mVideoCover.gone()
                    mVideoEntity?.isPlaying = true
                    mDurationLayout.visible()
                } else {
                    mVideoEntity?.isPlaying = false
                    mVideoCover.visible()
                    mDurationLayout.gone()
                }
            }
            Player.STATE_ENDED -> {
                // End of playback leaves isPlaying as it was and only swaps the surface back for
                // the cover.
                LogUtils.d("ListPlayerView", "STATE_ENDED")
                mVideoCover.visible()
                mVideoContainer.gone()
                mDurationLayout.gone()
            }
        }
    }

    fun onUpModel(item: VideoListAdviseModel?) {
        mVideoEntity = item
        // A null item is stored, but the previous views are left as they were, since fillData runs
        // only for a non-null model.
        item?.let {
            fillData(it)
        }
    }


    private fun fillData(model: VideoListAdviseModel) {
        // Rebinds the player before resizing, so each call, including the one after a follow
        // change, passes the model to the container again.
        mVideoContainer.bindData(model, true)
        val layoutParams = mVideoLayout.layoutParams
        // Short videos fill the parent's height and hide the landscape button. Other videos use a
        // 16:9 box at full app-screen width, with integer division, e.g. a width of 1080 gives
        // 1080 * 9 / 16 = 607.
        if (model.isShortVideo()) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mScreenChange.gone()
        } else {
            layoutParams.width = ScreenUtils.getAppScreenWidth()
            layoutParams.height = layoutParams.width * 9 / 16
            mScreenChange.visible()
        }
        mVideoLayout.layoutParams = layoutParams
        upDataUI()
    }

    private fun upDataUI() {
        // A follow recorded in AuthorFollowUtil can only raise the model's status to "1" here.
        // Unfollowing is written to the model in toConcerned, which calls onSetStatus before
        // AuthorFollowUtil.removeFollow.
        if (AuthorFollowUtil.isFollowed(mVideoEntity?.mCategory ?: "", mVideoEntity?.onUserId() ?: "")) {
            mVideoEntity?.onSetStatus("1")
        }
        mConcerned.visibility = if (mVideoEntity?.onStatus() == "1") View.GONE else View.VISIBLE

        // Comment count falls back to 0 when there is no entity; the like button's selected state
        // follows isLike == 1.
        mComment.setText("${mVideoEntity?.comment ?: 0}")
        mLikeCount.setText("${mVideoEntity?.mLike}")
        mLikeCount.isSelected = mVideoEntity?.isLike == 1
        authorName.text = mVideoEntity?.userName ?: ""
        GlideApp.with(context)
            .load(mVideoEntity?.userFaceUrl)
            .centerCrop()
            .placeholder(UserInfoManger.userIconDefault())
            .into(mAuthorAvatar)
        // The time is shown relative to now, and 0L is used when there is no entity.
        time.text = "${TimeUtils.getFriendlyTimeSpanByNow(mVideoEntity?.createTime() ?: 0L)}"
        mTitle.maxLines = 3
        mTitle.setCloseInNewLine(true)
        mTitle.setCloseSuffixColor(Color.WHITE)
        mTitle.setOpenSuffixColor(Color.WHITE)
        // The title's measured width goes to initWidth before the original text is set, and the
        // text is applied only in that size callback, once the view has a width.
        SizeUtils.forceGetViewSize(mTitle) {
            mTitle.initWidth(it.width)
            mTitle.setOriginalText(mVideoEntity?.title())
        }
        GlideApp.with(context).load(mVideoEntity?.coverUrl()).fitCenter().into(mVideoCover)
    }

    /**
     * Sets only the info overlay's alpha; the video and cover are not faded.
     */
    fun onChangAlpha(mAlpha: Float) {
        mCoverInfo.alpha = mAlpha
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The progress callback is held only while attached and cleared in onDetachedFromWindow,
        // so off-screen items stop moving their bars.
        mVideoContainer?.setOnProgressUpdate(this)
        // Follow state is reapplied on attach because another item by the same author may have
        // changed it while this one was off-screen.
        if (AuthorFollowUtil.isFollowed(mVideoEntity?.mCategory ?: "", mVideoEntity?.onUserId() ?: "")) {
            mVideoEntity?.onSetStatus("1")
        }
        mConcerned.visibility = if (mVideoEntity?.onStatus() == "1") View.GONE else View.VISIBLE
        onUserView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVideoContainer?.setOnProgressUpdate(null)
    }


    private fun onUserView() {
        // The view is reported at most once per model: it needs an entity and a non-empty token,
        // and mIsViewContent is set before the request is sent, whatever the outcome.
        val mModel = mVideoEntity ?: return
        if (mModel.mIsViewContent) {
            return
        }
        if (CacheUtils.getToken().isEmpty()) return
        mModel.mIsViewContent = true
        RestClient.builder(DataConvert())
            .url("/app/cms/userViewCentent")
            .params("contentInfoId", "${mModel.id}")
            .params("contentType", "1")
            .params("userId", "${UserInfoManger.getUserInfo()?.id}")
            .paramsJsonRaw()
            .build()
            .post()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mIsSeekTracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mIsSeekTracking = false
        // Maps the thumb back to a player position by ratio. The seek bar's max is the duration
        // from onProgressUpdate, so progress 3000 of max 60000 gives 0.05, and with a 60000
        // duration seekTo receives 3000.
        val progress = (seekBar?.progress ?: 0) * 1.0f / (seekBar?.max ?: 1)
        val mVideoListPageListPlay = VideoListPageListPlayManager.get(mVideoEntity?.category ?: "")
        // With no player for the category, position falls back to 0, and the seekTo call on the
        // missing player is skipped by the safe call.
        val position = mVideoListPageListPlay.exoPlayer?.duration?.times(progress) ?: 0
        mVideoListPageListPlay.exoPlayer?.seekTo(position.toLong())
    }

    override fun onProgressUpdate(position: Long, bufferedPosition: Long, duration: Long) {
        // Both bars take the duration as their max, in the same units as position, and max is set
        // only when it changes. The buffered position keeps updating during a drag; only the thumb
        // is frozen.
        if (mSeekBar.max != duration.toInt()) mSeekBar.max = duration.toInt()
        if (!mIsSeekTracking) mSeekBar.progress = position.toInt()
        mSeekBar.secondaryProgress = bufferedPosition.toInt()
        if (mProgressBar.max != duration.toInt()) mProgressBar.max = duration.toInt()
        mProgressBar.progress = position.toInt()
        mProgressBar.secondaryProgress = bufferedPosition.toInt()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }
}
