/*
 * Shows a video's author and stats in a header built from the author_info_header layout, and
 * handles follow, like, share and comment taps. upData stores the model and redraws. The like and
 * follow handlers pass that same model to HandleConcernCallHelper, and its callbacks change the
 * model and redraw through upDataUI. The comment tap only posts an event on LiveDataBus under
 * iconCommentLayClick, for a listener elsewhere to act on.
 */
package com.example.arouter.video_detail.sub_page.video_short.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.R
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.OnIsLiked
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailModel
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.widget.JsViewFrame2

class AuthorInfoHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame2(context, attrs, defStyle, R.layout.author_info_header) {
    /**
     * Null until upData is called. The like and follow handlers change this object in place, so
     * the caller's model sees the new counts and flags too.
     */
    private var info: VideoDetailModel? = null

    init {
        setViewClick(R.id.isConcerned) { addConcerned() }
            .setViewClick(R.id.iconShare) { startShare("") }
            .setViewClick(R.id.doLike) { startDoLike() }
            .setViewClick(R.id.iconCommentLay) {
                // DebouncingUtils.isValid ignores rapid repeat taps on the same view, so one burst
                // of taps posts one event.
                if (DebouncingUtils.isValid(it)) {
                    LiveDataBus.get()
                        .with(iconCommentLayClick).postStickyData("")
                }
            }

    }

    /**
     * Keeps the reference rather than a copy and redraws at once; null is accepted.
     */
    fun upData(model: VideoDetailModel?) {
        info = model
        upDataUI()

    }

    /**
     * Rewrites every widget from info on each call, so callers change fields and then call this
     * again. The publish time falls back to 0 millis when there is no model. The like icon and
     * text use the liked color only when isOnLiked() returns 1.
     */
    private fun upDataUI() {
        setText(R.id.authorName, info?.userName)
            .setText(R.id.fans, "${info?.fansCount}粉丝")
            .setText(R.id.videoCount, "${info?.videoCount}个视频")
            .setText(R.id.tvTitle, info?.vTitle)
            .setText(
                R.id.tag_tv,
                "原创 · ${info?.clickTotal}次观看 · ${TimeUtils.millis2String(info?.createTimeNum() ?: 0L)}发布"
            )
            .setText(R.id.profile, info?.vProfile
            )
            .setText(R.id.isConcerned, if (info?.isFans == true) R.string.concerned else R.string.concern)
            .setIconText(R.id.doLike, "${info?.likeTotal}")
            .setIconText(R.id.iconComment, "${info?.commentTotal}")
            .setIconText(R.id.iconShare, "${info?.commentTotal}")
            .setIconTextColor(R.id.iconShare, R.color.black)
            .setIconColor(R.id.iconShare, R.color.black)
            .setIconTextColor(R.id.iconComment, R.color.black)
            .setIconColor(R.id.iconComment, R.color.black)
            .setIconTextColor(
                R.id.doLike,
                if (info?.isOnLiked() == 1) OnIsLiked.mLikedColor else OnIsLiked.mUnLikedColor
            )
            .setIconColor(
                R.id.doLike,
                if (info?.isOnLiked() == 1) OnIsLiked.mLikedColor else OnIsLiked.mUnLikedColor
            )
            .setImageNetUrl(
                R.id.avatars, info?.userFaceUrl, GlideOptions()
                    .placeholder(UserInfoManger.userIconDefault())
            )
    }

    /**
     * Casts context to Activity, so the view must be inflated with an Activity context for sharing
     * to work.
     */
    private fun startShare(content: String) {

        HandleConcernCallHelper.getHolder()
            .startShare(content, context as Activity)
    }

    private fun startDoLike() {

        HandleConcernCallHelper.getHolder().doLike22(info) {
            when (it) {
                // doLikeSuccess records a new like locally, bumping the count and flag, then
                // redraws. Other results leave the header unchanged.
                HandleConcernCallHelper.doLikeSuccess -> {
                    // A null likeTotal counts as 0, so the first like shows 1; 4 becomes 5.
                    val likeTotal = (info?.likeTotal ?: 0)
                    info?.likeTotal = likeTotal + 1
                    info?.setLike(1)
                    upDataUI()
                }
                // doCancelLikeSuccess undoes a like: the count is clamped at 0 so a stale zero never goes
                // negative, e.g. 0 stays 0.
                HandleConcernCallHelper.doCancelLikeSuccess -> {
                    val likeTotal = (info?.likeTotal ?: 0)
                    info?.likeTotal = if (likeTotal > 0 ) likeTotal - 1 else 0

                    info?.setLike(0)
                    upDataUI()
                }

            }
        }

    }

    private fun addConcerned() {
        // The callback value is stored as a string through onSetStatus, then the whole header is
        // redrawn from the updated model.
        HandleConcernCallHelper.getHolder().onAddConcern(info) {
            info?.onSetStatus(it.toString())
            upDataUI()
        }
    }

    companion object {
        /**
         * Event key that a LiveDataBus subscriber must use to receive comment-area taps.
         */
        const val iconCommentLayClick = "iconCommentLayClick"

    }



}
