/*
 * Header for a system message's comment detail screen: init inflates the layout and loads the
 * scale animation, then fromSysMessage binds name, like count, relative send time, reply text,
 * image grid and avatar from the message's comment and plays the animation on the like button.
 * When that comment's showType is 4, the fields come from its lastComment instead. The embedded
 * SubMessageCommentContent is filled only on the first bind, guarded by flag.
 */
package com.example.personalcenter.ui.message_notify.child.detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.model.SysMessageModel
import com.example.arouter.model.commone.news.ContentImage
import com.example.framework.glidmodule.GlideApp
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.personalcenter.R
import com.example.personalcenter.ui.message_notify.child.widgets.SubMessageCommentContent

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    var mCommentContent: SubMessageCommentContent?

    private val mCommentContentMask : FrameLayout

    private val mWatch: View

    /**
     * Loaded once in init and reused by every fromSysMessage call.
     */
    private var mAnimation: Animation?

    var flag = false

    init {
        inflate(
            context,
            R.layout.sys_message_comment_fragment_sub_detail_header_view,
            this
        )
        mCommentContent = getView<SubMessageCommentContent>(R.id.mCommentContent)
        mCommentContentMask = findViewById(R.id.mCommentContentMask)
        mWatch = findViewById(R.id.mWatch)
        mAnimation = AnimationUtils.loadAnimation(context,
            R.anim.sacle_shape
        )
    }

    fun commentContentMask(): FrameLayout? {
        return mCommentContentMask
    }

    fun watchView(): View? {
        return mWatch
    }

    fun fromSysMessage(model: SysMessageModel?) {
        var mComment = model?.mComment
        // Example: a comment with showType 4 whose lastComment is B shows B's name, likes, text
        // and images; a null lastComment leaves the images as an empty list.
        if (mComment?.showType == 4) {
            mComment = mComment.lastComment
        }
        setText(R.id.tvName, mComment?.userInfo?.userName)
            .setText(R.id.doLikeCount, mComment?.likeTotal.toString())
            .setText(
                R.id.mTvTime,
                TimeUtils.getFriendlyTimeSpanByNow(model?.sendTime ?: 0L)
            )
            .setText(R.id.tvComment, "回复你：${mComment?.content}")
            .setXGridView(
                R.id.mXGridLayout,
                mComment?.contentImages ?: emptyList(),
                R.layout.sys_message_comment_fragment_sub_detail_header_view_item
            ) { holder: XQuickViewHolder?, item: ContentImage, _: Int ->
                holder?.getView<ImageView>(R.id.land)?.let {
                    // Binding Glide to the item view ties the request to that view's host
                    // lifecycle.
                    GlideApp.with(it)
                        .load(item.imagesUrl)
                        .centerCrop()
                        .into(it)
                }
            }
            .setImageNetUrl(R.id.statusAvatar, mComment?.userInfo?.userFaceUrl)
            .startAnim(R.id.doLike, mAnimation)
        // Passes the unswapped model?.mComment; because flag stays true afterwards, later binds
        // with a different model leave this content as first set.
        if (!flag) {
            mCommentContent?.fromCommentSysModel(model?.mComment)
            flag = true
        }
    }
}
