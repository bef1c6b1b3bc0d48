/*
 * Binds one comment-notification row in a multi-type list and routes its taps to other screens
 * through ARouter. convert fills in the name, relative time, reply text and avatar, wires the
 * reply and view-topic buttons, then rebuilds a SubMessageCommentContent card inside a
 * FrameLayout. Every navigation helper needs the adapter's attachFragment and does nothing when it
 * is null. Whole-row taps dispatch on the comment's showType, while the view-topic button
 * dispatches on contentObject's objectType.
 */
package com.example.personalcenter.ui.message_notify.child.provider

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.SysMessageModel
import com.example.arouter.model.commone.CommentModel
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.startSuperFragmentDoNotHideSelf
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.personalcenter.R
import com.example.personalcenter.ui.message_notify.child.model.SubMessageModel
import com.example.personalcenter.ui.message_notify.child.widgets.SubMessageCommentContent

class SubMessageCommentProvider : JssBaseItemProvider<SubMessageModel, JssBaseViewHolder>() {
    /**
     * 获取布局资源ID
     * @return Int
     */
    override fun getLayoutId() = R.layout.sub_message_comment_provider
    /**
     * Item view type 2 tells the multi-type adapter to use this provider and layout for matching
     * items.
     */
    override fun getItemViewType() = 2

    /**
     * 数据和视图之间的绑定
     * @param helper JssBaseViewHolder
     * @param item SubMessageModel
     */
    override fun convert(helper: JssBaseViewHolder?, item: SubMessageModel) {
        // The comment may be null; every later use is null-safe, so a missing comment leaves the
        // name and avatar URL null rather than crashing.
        val comment = item.mComment
        //设置姓名和时间
        helper?.setText(R.id.tvName, comment?.userInfo?.userName)?.
        setText(R.id.mTvTime,TimeUtils.getFriendlyTimeSpanByNow(item.sendTime))?.setText(R.id.tvComment, tvComment(comment))?.setViewClick(R.id.replay){
            toReplay(item,it)
        }?.setViewClick(R.id.mWatchMain){
            mWatchMain(comment)
        }?.setImageNetUrl(R.id.statusAvatar,comment?.userInfo?.userFaceUrl,GlideOptions().placeholder(
            UserInfoManger.userIconDefault()))
        //绑定评论信息卡片
        val mFrameLayout = helper?.findView22<FrameLayout>(R.id.mMessageSubContainer)
        // Rows are recycled, so the container can still hold the card from an earlier item;
        // clearing it first keeps cards from stacking.
        if (mFrameLayout?.childCount?:0 > 0){
            mFrameLayout?.removeAllViews()
        }
        // A fresh card is built and filled on every bind, sized to full width and its own height.
        val subMessageCommentContent = SubMessageCommentContent(context)
        subMessageCommentContent.fromCommentSysModel(comment)
        mFrameLayout?.addView(subMessageCommentContent,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 查看主题
     * @param mComment CommentModel?
     */
    private fun mWatchMain(mComment: CommentModel?) {
        // objectType 0 opens news detail and 1 opens video detail; any other value, or a null
        // comment or content object, does nothing.
        when(mComment?.contentObject?.objectType){
            0 ->{
                enterNewsDetail(mComment)
            }
            1 -> {
                enterVideoDetail(mComment)
            }
            else -> {

            }
        }
    }

    /**
     * 跳转到回复找
     * @param mComment SubMessageModel
     * @param v View
     */
    private fun toReplay(mComment: SubMessageModel, v:View) {
        // Quick repeated taps on the same view are rejected, so a double tap opens the reply panel
        // only once.
        if (DebouncingUtils.isValid(v)){
            adapter?.attachFragment?.let {
                // The whole row model goes to the comment panel, which is started without hiding
                // the current fragment.
                ARouter.getInstance().build("/COMMENT_ROOT/CommentPanelPath").
                withSerializable("CommentPanelEntityParam",mComment).startSuperFragmentDoNotHideSelf(it.getSuperFragment())
            }
        }
    }

    /**
     * 进入视频详情
     * @param mComment CommentModel?
     */
    private fun enterVideoDetail(mComment: CommentModel?) {
        adapter?.attachFragment?.let {
            // A missing video id or title is sent as an empty string; the title fills both title
            // slots.
            ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail").withParcelable("VideoDetailParams",VideoDetailParams(mComment?.contentObject?.video?.id?:"",mComment?.contentObject?.video?.vTitle?:"",0,mComment?.contentObject?.video?.vTitle?:"")).startNavigation(it.onGetSuperFragment())
        }
    }

    /**
     * 进入咨询详情
     * @param mComment CommentModel?
     */
    private fun enterNewsDetail(mComment: CommentModel?) {
        adapter?.attachFragment?.let {
            // Any?.toString() turns a null news id into the text "null".
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail").withString("newsId",mComment?.contentObject?.news?.id.toString()).startNavigation(it)
        }
    }
    private fun enterSecondComment(data: SysMessageModel?) {
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/PERSONAL_ROOT/Sys_Message_Comment_Fragment_Detail").withSerializable("Data",data).startNavigation(it)
        }
    }

    /**
     * 获取评论类消息谈价内容
     * @param mComment CommentModel?
     * @return String?
     */
    private fun tvComment(mComment: CommentModel?): String? {
        // Each attached image adds one marker, e.g. content "hi" with two images gives
        // "回复你：hi[图片][图片]"; a null comment gives the prefix followed by "null".
        var mContent = "回复你：" + mComment?.content
        mComment?.contentImages?.forEach {
            mContent += "[图片]"
        }
        return mContent
    }

    /**
     * 设置点击事件
     * @param helper BaseViewHolder
     * @param view View
     * @param data SubMessageModel
     * @param position Int
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: SubMessageModel, position: Int) {
        super.onClick(helper, view, data, position)
        val mComment = data.mComment
        // showType 0 opens news, 1 opens video, and 4 opens the detail fragment with the whole row
        // data; other values and a null comment do nothing.
        when(mComment?.showType){
            0 ->{
                enterNewsDetail(mComment)
            }
            1 -> {
                enterVideoDetail(mComment)
            }
            4 -> {
                enterSecondComment(data)
            }
            else -> {

            }
        }
    }
}
