/*
 * Renders a preview of what a notification comment points at, picking a layout from the comment's
 * showType. fromCommentSysModel clears this frame, then inflates one layout into it: news, video,
 * a friends-circle post built from either a news object or a detail model, or the previous
 * comment. Each layout fills its child views through findViewById or JsViewFrame's chained
 * setters, so every call replaces whatever the last call showed. Subclasses may override the entry
 * method and the news and last-comment layouts.
 */
package com.example.personalcenter.ui.message_notify.child.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.friends_circle.model.FriendsCircleDetailModel
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.CommentModel
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.model.commone.news.OnNews
import com.example.arouter.model.commone.news.VideoModel
import com.example.arouter.widget.html_textview.HtmlFormatter
import com.example.arouter.widget.html_textview.HtmlFormatterBuilder
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.ext.onLoadUrlAvatarSize
import com.example.framework.extentions.onGetAdapterGird
import com.example.framework.extentions.onSetAdapterGird
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.view.XGridLayout
import com.example.personalcenter.R

/**
 * 描述：@某人评论content的内容子widgets
 */
open class SubMessageCommentContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : JsViewFrame(context, attrs, defStyle) {

    //按showType显示对应类型的评论信息
    open fun fromCommentSysModel(model: CommentModel?) {
        // inflate attaches each layout to this frame, so without clearing first, repeated calls
        // would stack layouts and findViewById would still find the oldest child's views.
        removeAllViews()
        // showType 0 is news, 1 is video, 5 or 6 is friends circle, and 4 is the previous comment.
        // A null model or any other value leaves the frame empty.
        when (model?.showType) {
            0 -> newsLayout(model?.contentObject?.news)
            1 -> videoLayout(model?.contentObject?.video)
            5, 6 -> {
                // A news object in contentObject takes precedence over mFriendsCircle. If both are
                // null, nothing is inflated.
                if (model?.contentObject?.news != null) {
                    friendsCircleLayout(model.contentObject?.news)//朋友圈
                } else if (model?.mFriendsCircle != null) {
                    friendsCircleLayout22(model.mFriendsCircle)//朋友圈的评论被回复
                }
            }
            4 -> inflateLastComment(model?.lastComment)//上一个回复的评论
        }
    }

    //朋友圈详情的布局
    private fun friendsCircleLayout22(mFriendsCircle: FriendsCircleDetailModel?) {
        inflate(context, R.layout.sub_message_friends_circle, this)
        val iv_icon: ImageView = findViewById(R.id.avatars)
        val tv_author_name: TextView = findViewById(R.id.authorName)
        val tv_time: TextView = findViewById(R.id.time)
        val content: TextView = findViewById(R.id.content)
        val mImageXGridLayout: XGridLayout = findViewById(R.id.mImageXGridLayout)

        val iconUrl = mFriendsCircle?.userInfo?.userFaceUrl ?: ""
        iv_icon.onLoadUrlAvatarSize(iconUrl, GlideOptions().placeholder(UserInfoManger.userIconDefault()))

        tv_author_name.text = mFriendsCircle?.userInfo?.userName
        // Unlike friendsCircleLayout, there is no zero check here, so a missing creation time is
        // formatted from 0L.
        tv_time.text = TimeUtils.getFriendlyTimeSpanByNow(mFriendsCircle?.onCreateTime()
            ?: 0L)
        content.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(mFriendsCircle?.contentDetails?.contentDetails))


        // The grid's item cap is the image count, or 0 when there are no images. The adapter
        // installed below then receives the same list through changeAll.
        mImageXGridLayout.setMaxItem(mFriendsCircle?.contentImages?.size ?: 0)
        // Each cell is bound from a ContentImage: tapping R.id.land passes the cell position to
        // toShowPhoto, and imagesUrl is loaded with the news cover placeholder. The chained
        // onGetAdapterGird then looks up that same adapter by the grid's id.
        onSetAdapterGird<ContentImage>(context, R.id.mImageXGridLayout, R.layout.sub_message_friends_circle_img) { holder, item, i ->
            holder?.setOnClickListener(R.id.land) {//显示大图
                toShowPhoto(i)
            }.loadSizeImgOp(R.id.land, item.imagesUrl, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
        }.onGetAdapterGird<ContentImage>(R.id.mImageXGridLayout)?.changeAll(mFriendsCircle?.contentImages)

    }

    //朋友圈
    private fun friendsCircleLayout(news: OnNews?) {
        inflate(context, R.layout.sub_message_friends_circle, this)
        val iv_icon: ImageView = findViewById(R.id.avatars)
        val tv_author_name: TextView = findViewById(R.id.authorName)
        val tv_time: TextView = findViewById(R.id.time)
        val content: TextView = findViewById(R.id.content)
        val mImageXGridLayout: XGridLayout = findViewById(R.id.mImageXGridLayout)

        val iconUrl = news?.userInfo?.userFaceUrl ?: ""
        iv_icon.onLoadUrlAvatarSize(iconUrl, GlideOptions().placeholder(UserInfoManger.userIconDefault()))

        tv_author_name.text = news?.userInfo?.userName

        //创建时间
        if (news?.createTimeValue() != 0L) tv_time.text = TimeUtils.getFriendlyTimeSpanByNow(news?.createTimeValue()
            ?: 0L)

        // Empty or missing HTML leaves the content view as inflated instead of formatting an empty
        // string.
        if (news?.contentDetails?.contentDetails?.isNotEmpty() == true) {
            content.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(news.contentDetails?.contentDetails))
        }


        // Without images, the grid gets neither a cap nor an adapter, so it keeps its inflated
        // state.
        if (news?.contentImages?.isNotEmpty() == true) {
            mImageXGridLayout.setMaxItem(news?.contentImages?.size ?: 0)
            onSetAdapterGird<ContentImage>(context, R.id.mImageXGridLayout, R.layout.sub_message_friends_circle_img) { holder, item, i ->
                holder?.setOnClickListener(R.id.land) {//显示大图
                    toShowPhoto(i)
                }.loadSizeImgOp(R.id.land, item.imagesUrl, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
            }.onGetAdapterGird<ContentImage>(R.id.mImageXGridLayout)?.changeAll(news?.contentImages)
        }


    }

    private fun toShowPhoto(pos: Int) {
    }


    //视频类型的布局
    private fun videoLayout(video: VideoModel?) {
        inflate(context, R.layout.sub_message_video, this)
        // The title comes from vTitle, the comment count goes into the icon text, and the cover
        // uses the video icon as its placeholder.
        setText(R.id.title, video?.vTitle)
                .setIconText(R.id.commentTv, video?.commentTotal.toString())
                .setImageNetUrl(R.id.coverImg, video?.mContentImage().toString(), GlideOptions.placeholderOf(UserInfoManger.videoIconDefault()))
    }

    //资讯类型的布局
    protected open fun newsLayout(mItem: OnNews?) {
        inflate(context, R.layout.sub_message_news, this)
        // The title shows autoCutContent, and the topic is prefixed with "#". The cover
        // placeholder is the video default icon here as well.
        setText(R.id.title, mItem?.autoCutContent)
                .setText(R.id.mTopic, "#" + mItem?.onTopic())
                .setIconText(R.id.commentTv, mItem?.commentTotal.toString())
                .setImageNetUrl(R.id.coverImg, mItem?.onContentImage().toString(), GlideOptions.placeholderOf(UserInfoManger.videoIconDefault()))
    }

    //回复上一个评论的类型
    protected open fun inflateLastComment(lastComment: CommentModel?) {
        // This layout shows only the previous comment's content text.
        inflate(context, R.layout.sub_message_last_comment, this)
        setText(R.id.text, lastComment?.content)
    }
}
