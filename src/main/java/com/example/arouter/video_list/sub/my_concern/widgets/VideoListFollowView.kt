/*
 * A feed item for a followed-author video list that binds one MyVideoListModel into an inline
 * player, an author row, a title, like, comment and share controls, and a progress strip.
 * onUpModel stores the entity and calls fillData, which binds the player, sizes the video area and
 * then calls upDataUI. Follow, like, comment dismiss and landscape dismiss each change the shared
 * mVideoEntity and refresh through upDataUI. Player state callbacks switch between cover, video
 * and duration strip, progress updates are wired only while attached, and seeking and landscape
 * restore reach the per-category player through VideoListPageListPlayManager.
 */
package com.example.arouter.video_list.sub.my_concern.widgets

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
import com.example.arouter.video_list.sub.advise.widgets.video_player.VideoCommentListPop
import com.example.arouter.video_list.sub.advise.widgets.video_player.VideoListListPlayerView
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayManager
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPlayer
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.shareboard.ShareBoardConfig

/**
 * Acts as its own seek bar listener, progress receiver and surface size receiver, so the player
 * view and seek bar call back into this instance.
 */
class VideoListFollowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    JsViewFrame(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener, VideoListListPlayerView.OnProgressUpdate,
    VideoListPlayer.OnSurfaceSizeChanged {

    /**
     * Null until onUpModel runs; handlers read it through safe calls, so before binding they fall
     * back to "" or 0 for category, user id and counts.
     */
    private var mVideoEntity: MyVideoListModel? = null
    private val mCoverInfo: View
    private val publishComment: TextView
    private val mVideoLayout: FrameLayout
    private val mVideoController: ViewGroup
    private val mVideoCover: ImageView
    private val mAuthorAvatar: ImageView
    private val mConcerned: View
    private val authorName: TextView
    private val mScreenChange: View
    private val mLikeCount: IconText
    private val mTitle: ExpandTextView
    private var time: TextView
    private val mDurationLayout: View
    private val mSeekBar: SeekBar
    private val mProgressBar: ProgressBar
    private val mComment: IconText
    private val mToShare: IconText
    private val mVideoContainer: VideoListListPlayerView
    /**
     * Created lazily on the first comment tap and set back to null on dismiss, so each opening
     * builds a new popup bound to the current entity.
     */
    private var mCommentListPop: VideoCommentListPop? = null
    /**
     * Also read by the active-status listener, which forwards active and inactive changes only
     * while a landscape popup exists.
     */
    private var mLandScreenVideoPop: LandScreenVideoFollowPop? = null
    /**
     * True while the user drags the seek bar; onProgressUpdate then skips writing progress so the
     * thumb is not pulled back to the playing position.
     */
    private var mIsSeekTracking = false

    init {
        inflate(context, R.layout.video_list_advise_content_view, this)
        mCoverInfo = findViewById(R.id.mCoverInfo)
        publishComment = findViewById(R.id.publishComment)
        mVideoLayout = findViewById(R.id.mVideoLayout)
        mVideoController = findViewById(R.id.mVideoController)
        mVideoCover = findViewById(R.id.mVideoCover)
        mAuthorAvatar = findViewById(R.id.mAuthorAvatar)
        mConcerned = findViewById(R.id.mConcerned)
        authorName = findViewById(R.id.authorName)
        mScreenChange = findViewById(R.id.mScreenChange)
        mLikeCount = findViewById(R.id.mLikeCount)
        mTitle = findViewById(R.id.mTitle)
        time = findViewById(R.id.time)
        mDurationLayout = findViewById(R.id.mDurationLayout)
        mSeekBar = findViewById(R.id.mSeekBar)
        mProgressBar = findViewById(R.id.mProgressBar)
        mComment = findViewById(R.id.mComment)
        mToShare = findViewById(R.id.mToShare)
        mVideoContainer = findViewById(R.id.mVideoContainer)
        mVideoContainer.setOnSurfaceSizeChanged(this)
        // The duration strip stays hidden until a playback state shows the video is actually
        // playing.
        mDurationLayout.gone()
        mVideoContainer?.setOnPlaybackStateChanged { playbackState ->
            onPlaybackStateChanged(playbackState)
        }
        mVideoContainer?.apply {
            setActiveStatus(object : VideoListListPlayerView.ActiveStatus {

                override fun onActive(isActive: Boolean) {
                    if (isActive) {
                        mLandScreenVideoPop?.onActive()
                    } else {
                        mLandScreenVideoPop?.inActive()
                    }
                }
            })
        }
        mConcerned.setOnClickListener {
            toConcerned()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mComment.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                toCommentList()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mLikeCount.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                toLikeCount()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mSeekBar.setOnSeekBarChangeListener(this)
        // Pressing the strip swaps the thin progress bar for the draggable seek bar until release
        // or cancel.
        mDurationLayout.setOnTouchListener { _, event ->
            onDurationLayout(event)
        }
        mScreenChange?.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                toLandScreen()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mToShare?.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                onToShare()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        publishComment?.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                toCommentList()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mAuthorAvatar.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                // The inline player is made inactive before the author's id is posted on the
                // "onEnterAuthorProfile" channel; a null userId is posted as the text "null".
                mVideoContainer.inActive()
                LiveDataBus.get().with("onEnterAuthorProfile")
                    .postStickyData(mVideoEntity?.userId.toString())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The helper's callback supplies the new status; the entity is updated, the follow is recorded
     * in or removed from AuthorFollowUtil under the entity's category, and fillData rebinds so the
     * follow button reflects the result.
     */
    private fun toConcerned() {
        HandleConcernCallHelper.getHolder().onAddConcern(mVideoEntity, { status ->
            mVideoEntity?.onSetStatus(status.toString())

            // "1" is treated as followed here and in upDataUI; any other value removes the author
            // from the follow record.
            if (mVideoEntity?.followStatus.toString() == "1") {
                AuthorFollowUtil.addFollow(mVideoEntity?.mCategory ?: "", mVideoEntity?.onUserId() ?: "")
            } else {
                AuthorFollowUtil.removeFollow(mVideoEntity?.mCategory ?: "", mVideoEntity?.onUserId() ?: "")
            }
            mVideoEntity?.let { fillData(it) }
        })
    }

    private fun onToShare() {
        // Requires the view's context to be an Activity, since the cast throws otherwise.
        val activity = context as Activity
        val action = ShareAction(activity)
        val video = UMVideo(mVideoEntity?.videoUrl())
        video.setThumb(UMImage(context, mVideoEntity?.coverUrl()))
        video.title = mVideoEntity?.title()
        video.description = ""

        val config = ShareBoardConfig()
        config.setIndicatorVisibility(false)
        //添加已有实例
        action.withMedia(video)
        //设置要分享到的平台
        action
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)

            .open(config)
        // Only a completed share posts a record carrying the content type and content id; start
        // and cancel do nothing.
        action.setCallback(object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA?) {}
            override fun onResult(share_media: SHARE_MEDIA) {
                RestClient.builder(DataConvert())
                    .url("/app/user/user-share-exposed/share")
                    .params("shareType", mVideoEntity?.contentType().toString())
                    .params("shareObjectId", mVideoEntity?.id.toString())
                    .paramsJsonRaw()
                    .build().post()
            }

            override fun onError(p0: SHARE_MEDIA?, throwable: Throwable) {
                val msg = throwable.message
                if (!msg.isNullOrEmpty()) {
                    // indexOf returns -1 when the marker text is absent, and coerceAtLeast(0)
                    // turns that into 0, so the whole message is shown; when it is found, the
                    // toast starts at the marker itself.
                    val msgStart = msg.indexOf("错误信息：", 0, false).coerceAtLeast(0)
                    val msgExt = msg.substring(msgStart, msg.length)
                    toast(msgExt)
                }
            }

            override fun onCancel(p0: SHARE_MEDIA?) {}
        })
    }

    /**
     * Reuses an existing landscape popup, otherwise creates one bound to the current entity; the
     * popup callbacks force landscape on creation and portrait before dismissal.
     */
    private fun toLandScreen() {
        if (mLandScreenVideoPop == null) {
            mLandScreenVideoPop = LandScreenVideoFollowPop(context).withEntity(mVideoEntity)
        }
        XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView) {
                    super.onCreated(popupView)
                    if (ScreenUtils.isPortrait()) {
                        ScreenUtils.setLandscape(context as Activity)
                    }
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    super.beforeDismiss(popupView)
                    if (ScreenUtils.isLandscape()) {
                        ScreenUtils.setPortrait(context as Activity)
                    }
                }

                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    // On dismiss the category's player is handed back to the player view it
                    // records, the inline container is shown and refreshed, and it is reactivated.
                    val play = VideoListPageListPlayManager.get(mVideoEntity?.category ?: "")
                    play.playerView?.let {
                        play.switchPlayerView(it, true)
                    }
                    mVideoContainer.visible()
                    upDataUI()
                    mVideoContainer.onActive()
                    // If the user left the popup for an author profile, the inline player is made
                    // inactive again so it does not resume behind the profile.
                    if (mLandScreenVideoPop?.isEnterAuthorProfile == true) {
                        mVideoContainer.inActive()
                    }
                    // Cleared so the next landscape tap builds a new popup.
                    mLandScreenVideoPop = null
                }
            })
            .asCustom(mLandScreenVideoPop)
            .show()
    }

    /**
     * Always returns true, consuming every touch on the strip.
     */
    private fun onDurationLayout(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mSeekBar.visible()
                mProgressBar.gone()
            }
            MotionEvent.ACTION_UP -> {
                mSeekBar.gone()
                mProgressBar.visible()
            }
            MotionEvent.ACTION_CANCEL -> {
                mSeekBar.gone()
                mProgressBar.visible()
            }
        }
        // The event is consumed, so release and cancel also reach this listener; the seek bar gets
        // each event, so the same press drags it.
        event?.let { mSeekBar.onTouchEvent(it) }
        return true
    }

    private fun toLikeCount() {
        // Only the two success codes change the entity; each updates the count and liked flag
        // together and then refreshes the view.
        HandleConcernCallHelper.getHolder().doLike22(mVideoEntity, { result: Int ->
            when (result) {
                HandleConcernCallHelper.doLikeSuccess -> {
                    // A null total counts as 0, so a first like sets likeTotal to 1.
                    val likeTotal = mVideoEntity?.likeTotal ?: 0
                    mVideoEntity?.likeTotal = likeTotal + 1
                    mVideoEntity?.isLiked = 1
                    upDataUI()
                }
                HandleConcernCallHelper.doCancelLikeSuccess -> {
                    val likeTotal = mVideoEntity?.likeTotal ?: 0
                    // doLikeSuccess means liked and doCancelLikeSuccess means unliked, and the
                    // count never drops below zero. Any other result leaves the entity untouched.
                    mVideoEntity?.likeTotal = if (likeTotal > 0) likeTotal - 1 else 0
                    mVideoEntity?.isLiked = 0
                    upDataUI()
                }
            }
        })

    }

    /**
     * Opens without a shadow background and without covering the soft input; on dismiss the popup
     * reference is cleared and upDataUI redraws counts from the entity.
     */
    private fun toCommentList() {
        if (mCommentListPop == null) {
            mCommentListPop = VideoCommentListPop(context).withEntity(mVideoEntity)
        }
        XPopup.Builder(context)
            .hasShadowBg(false)
            .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
            .isCoverSoftInput(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    mCommentListPop = null
                    upDataUI()
                }
            })
            .asCustom(mCommentListPop)
            .show()
    }
    /**
     * Exposes the inline player view so callers can drive it directly.
     */
    fun videoContainer():VideoListListPlayerView{
      return  mVideoContainer
    }

    /**
     * Maps player states onto the cover image, video container and duration strip; states not
     * listed, such as idle or buffering, leave the views as they are.
     */
    private fun onPlaybackStateChanged(playbackState: Int) {
        val play = VideoListPageListPlayManager.get(mVideoEntity?.category ?: "")
        when (playbackState) {
            Player.STATE_ENDED -> {
                LogUtils.d("ListPlayerView", "STATE_ENDED")
                mVideoCover.visible()
                mVideoContainer.gone()
                mDurationLayout.gone()
            }
            // READY alone does not mean playing: with playWhenReady false the cover stays visible
            // and the entity is marked not playing.
            Player.STATE_READY -> {
                if (play.playerView?.player?.playWhenReady == true) {
                    mVideoCover.gone()
                    mVideoEntity?.isPlaying = true
                    mDurationLayout.visible()
                } else {
                    mVideoEntity?.isPlaying = false
                    mVideoCover.visible()
                    mDurationLayout.gone()
                }
            }
            // mPlayError and mIsPlaying are player-view codes handled alongside the player's own
            // states.
            VideoListListPlayerView.mPlayError -> {
                LogUtils.d("ListPlayerView", "mPlayError")
                mVideoEntity?.isPlaying = false
                mVideoCover.visible()
                mVideoContainer.gone()
                mDurationLayout.gone()
            }
            VideoListListPlayerView.mIsPlaying -> {
                LogUtils.d("ListPlayerView", "mIsPlaying")
                mVideoEntity?.isPlaying = true
                mVideoCover.gone()
                mVideoContainer.visible()
                mDurationLayout.visible()
            }
        }
    }
    /**
     * Passing null clears the entity but leaves the views showing the previous item's data.
     */
    fun onUpModel(item: MyVideoListModel?){
        mVideoEntity = item
        item?.let { fillData(item) }
    }

    /**
     * Binds the player before sizing the layout, then refreshes all text, counts and images.
     */
    private fun fillData(model: MyVideoListModel) {
        mVideoContainer.bindData(model, true)
        val layoutParams = mVideoLayout.layoutParams
        // Short videos fill the parent height and hide the landscape button; others take the app
        // screen width at 16:9, so a width of 1080 gives 1080*9/16 = 607 with integer division.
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
        // The shared follow record can only raise the entity's status to "1"; unfollowing is
        // applied through toConcerned, which sets the status itself.
        if (AuthorFollowUtil.isFollowed(mVideoEntity?.mCategory ?: "", mVideoEntity?.onUserId() ?: "")) {
            mVideoEntity?.onSetStatus("1")
        }
        mConcerned.visibility = if (mVideoEntity?.onStatus() == "1") View.GONE else View.VISIBLE

        mComment.setText((mVideoEntity?.commentTotal ?: 0).toString())
        mLikeCount.setText(mVideoEntity?.likeTotal.toString())
        authorName.setText(mVideoEntity?.userName ?: "")
        // The selected state drives the liked look of the like control, and only isLiked == 1
        // selects it.
        mLikeCount.isSelected = mVideoEntity?.isLiked == 1
        GlideApp.with(context).load(mVideoEntity?.userFaceUrl)
            .centerCrop()
            .placeholder(UserInfoManger.userIconDefault()).into(mAuthorAvatar)
        // A missing creation time falls back to 0 before conversion to a relative time span.
        time.text = TimeUtils.getFriendlyTimeSpanByNow(mVideoEntity?.createTime() ?: 0L)

        mTitle.setCloseInNewLine(true)
        mTitle.setCloseSuffixColor(Color.WHITE)
        mTitle.setOpenSuffixColor(Color.WHITE)
        // The title receives its measured width through initWidth before the text is set, and
        // forceGetViewSize supplies that size even when layout has not finished yet.
        SizeUtils.forceGetViewSize(mTitle) {
            mTitle.initWidth(it.width)
            mTitle.setOriginalText(mVideoEntity?.title())
        }
        GlideApp.with(context)
            .load(mVideoEntity?.coverUrl())
            .fitCenter().into(mVideoCover)
    }

    /**
     * Fades only the info overlay, leaving the video area at full opacity.
     */
    fun onChangAlpha(alpha: Float) {
        mCoverInfo.alpha = alpha
    }

    /**
     * Progress updates are wired only while attached; the follow status is checked again here
     * because another item may have changed the shared follow record, and the view report is sent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mVideoContainer.setOnProgressUpdate(this)
        if (AuthorFollowUtil.isFollowed(mVideoEntity?.mCategory ?: "", mVideoEntity?.onUserId() ?: "")) {
            mVideoEntity?.onSetStatus("1")
        }
        mConcerned.visibility = if (mVideoEntity?.onStatus() == "1") View.GONE else View.VISIBLE
        onUserView()

    }

    /**
     * Detaching removes this view as the progress receiver, which pairs with the registration on
     * attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVideoContainer.setOnProgressUpdate(null)
    }

    /**
     * Reports a view of the content at most once per entity and only when a login token exists.
     */
    private fun onUserView() {
        val data = mVideoEntity ?: return
        if (data.mIsViewContent) {
            return
        }
        if (CacheUtils.getToken().isEmpty()) {
            return
        }
        // The flag is set before the request is sent, so later attaches never resend the report,
        // whether or not the request succeeds.
        data.mIsViewContent = true
        RestClient.builder(DataConvert())
            .url("/app/cms/userViewCentent")
            .params("contentInfoId", data.id.toString())
            .params("contentType", "1")
            .params("userId", UserInfoManger.getUserInfo()?.id.toString())
            .paramsJsonRaw()
            .build().post()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mIsSeekTracking = true
    }
    /**
     * Converts the thumb position to a fraction of max and seeks the category's player; for
     * example, progress 30000 of max 60000 with a duration of 120000 ms seeks to 60000.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mIsSeekTracking = false
        // With a null seek bar the fraction becomes 0 divided by 1, which seeks to the start.
        val progress = (seekBar?.progress ?: 0) * 1.0f / (seekBar?.max ?: 1)
        val playEntity = VideoListPageListPlayManager.get(mVideoEntity?.category ?: "")
        val duration = playEntity.exoPlayer?.duration ?: 0L
        playEntity.exoPlayer?.seekTo((progress * duration).toLong())
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    /**
     * Both bars use the duration in milliseconds as max, converted to Int; max is reassigned only
     * when it changes, and the seek bar's progress is left alone while the user drags it.
     */
    override fun onProgressUpdate(position: Long, bufferedPosition: Long, duration: Long) {
        if (mSeekBar.max != duration.toInt()) {
            mSeekBar.max = duration.toInt()
        }
        if (!mIsSeekTracking) mSeekBar.progress = position.toInt()
        mSeekBar.secondaryProgress = bufferedPosition.toInt()

        if (mProgressBar.max != duration.toInt()) {
            mProgressBar.max = duration.toInt()
        }
        // The thin progress bar follows the playing position even during a drag.
        mProgressBar.progress = position.toInt()
        mProgressBar.secondaryProgress = bufferedPosition.toInt()
    }

    /**
     * Surface size changes are received but not acted on.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

}
