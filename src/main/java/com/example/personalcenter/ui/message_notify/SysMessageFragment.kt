/*
 * Shows every system message in a multi-type list, below a header with notify, like and comment
 * entry points. The list loads through netRequest into mViewModel.data. The unread counts come
 * from unreadNum and are asked for again each time the page becomes visible. An entry opens the
 * SubMessage route with its type under SysMessageModel.msgTag. onAddReadMsg marks a message read
 * through the view model, and once that finishes it redraws only that message's row.
 */
package com.example.personalcenter.ui.message_notify

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.model.SysMessageModel
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.personalcenter.R
import com.example.personalcenter.ui.message_notify.provider.MessageCommentProvider
import com.example.personalcenter.ui.message_notify.provider.MessageLikeProvider
import com.example.personalcenter.ui.message_notify.provider.MessageNotifyProvider

/**
 * 系统消息：顶部为通知、点赞、评论三类入口及未读数，下方为全部消息，查看后标记已读
 */
class SysMessageFragment : MultiListPage2Fragment<SysMessageModel, SysMessageViewModel>(), AddReadMsg {

    override fun requireClass(): Class<SysMessageViewModel> = SysMessageViewModel::class.java

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    /**
     * One provider per message kind, so the adapter can render every kind in the same list.
     */
    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<SysMessageModel>?) {
        mAdapter?.addItemProvider(MessageNotifyProvider())
        mAdapter?.addItemProvider(MessageLikeProvider())
        mAdapter?.addItemProvider(MessageCommentProvider())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is added first, because the lookups below read their views from
        // viewBiding.header.
        addHeader(R.layout.message_notify_header)
        val header = viewBiding.header
        header.findViewById<View>(R.id.message_notify).setOnClickListener { openSub(SysMessageModel.Notify) }
        header.findViewById<View>(R.id.message_notify_like).setOnClickListener { openSub(SysMessageModel.Like) }
        header.findViewById<View>(R.id.message_comment).setOnClickListener { openSub(SysMessageModel.Comment) }
        mViewModel.unreadNum.observe(viewLifecycleOwner) {
            showCount(header.findViewById(R.id.messageNotifyReadCount), it.notifyCount)
            showCount(header.findViewById(R.id.messageLikeReadCount), it.likeCount)
            showCount(header.findViewById(R.id.messageCommentReadCount), it.commentCount)
        }
        mViewModel.data.observe(viewLifecycleOwner) { parseDate(it) }
    }

    /**
     * Runs on every return to this page, so messages read in a sub-page lower the badges.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mViewModel.requireUnreadNum()
    }

    private fun showCount(view: TextView, count: Int) {
        view.text = "$count"
        // A count of zero or less hides its badge instead of showing 0.
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun openSub(type: Int) {
        ARouter.getInstance().build("/PERSONAL_ROOT/SubMessage")
            .withInt(SysMessageModel.msgTag, type)
            .startNavigation(this)
    }

    override fun netRequest() {
        mViewModel.requireMessageList()
    }

    /**
     * Adapter positions include the header, so the data index is shifted by headerLayoutCount; for
     * example, data index 0 with one header redraws position 1, and a model not found (-1) redraws
     * nothing.
     */
    override fun onAddReadMsg(model: SysMessageModel) {
        mViewModel.markRead(model) {
            val index = mAdapter?.data?.indexOf(model) ?: -1
            if (index >= 0) mAdapter?.notifyItemChanged(index + (mAdapter?.headerLayoutCount ?: 0))
        }
    }
}
