/*
 * Renders a comment-type system message as a row with the commenter's avatar, name, comment text
 * and send time, and handles taps on that row. convert fills the views from the message's mComment
 * and falls back to the default user icon when there is no face URL. onClick routes by
 * mComment.showType to an inbox detail screen or a news detail screen through ARouter, using the
 * adapter's attached fragment as the navigation host. After any tap, a host fragment that
 * implements AddReadMsg is told about the message so the unread badge can be cleared.
 */
package com.example.personalcenter.ui.message_notify.provider

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.SysMessageModel
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.personalcenter.R
import com.example.personalcenter.ui.message_notify.AddReadMsg

class MessageCommentProvider : JssBaseItemProvider<SysMessageModel,JssBaseViewHolder>() {
    /**
     * Type 2 sets comment rows apart from like rows (1) and plain notice rows (0) in this package.
     */
    override fun getItemViewType(): Int = 2
    override fun getLayoutId(): Int = R.layout.message_comment_provider

    override fun convert(helper: JssBaseViewHolder?, item: SysMessageModel) {
        val mComment = item.mComment
        helper
            ?.setImageNetUrl(
                R.id.statusAvatar,
                mComment?.userInfo?.userFaceUrl,
                UserInfoManger.userIconDefault()
            )
            ?.setText(R.id.tvName, mComment?.userInfo?.userName)
            ?.setText(R.id.comment, mComment?.content)
            ?.setText(R.id.messageCommentReadCount, "1")
            ?.setText(R.id.time, TimeUtils.millis2String(item.sendTime, "HH:mm"))
            ?.setViewVisible(R.id.messageCommentReadCount, !item.isOnRead())
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: SysMessageModel, position: Int) {
        super.onClick(helper, view, data, position)
        val mComment = data.mComment
        val fragment = adapter?.attachFragment
        // Any showType other than 4 or 0, including a null comment, opens nothing but still
        // reaches the read call below.
        when (mComment?.showType) {
            //消息跳转的收件箱
            4 -> {
                // With no attached fragment there is no navigation host, so the tap opens nothing.
                if (fragment != null) {
                    val postcard = ARouter
                        .getInstance()
                        .build("/PERSONAL_ROOT/Sys_Message_Comment_Fragment_Detail")
                        .withSerializable("Data", data)
                    postcard.startNavigation(fragment)
                }
            }
            //跳转的是新闻详情
            0 -> {
                if (fragment != null) {
                    val postcard = ARouter
                        .getInstance()
                        .build("/COMMENT_ROOT/NewsDetail")
                        .withString("newsId", "${mComment?.contentObject?.news?.id}")
                    postcard.startNavigation(fragment)
                }
            }
        }
        //展示后，把提示给去掉
        if (fragment is AddReadMsg) {
            fragment.onAddReadMsg(data)
        }
    }
}
