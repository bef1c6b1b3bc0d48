/*
 * Renders a plain system notice row with its title, its content and an unread marker; taps get
 * only the base provider's handling.
 */
package com.example.personalcenter.ui.message_notify.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.model.SysMessageModel
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.personalcenter.R

class MessageNotifyProvider : JssBaseItemProvider<SysMessageModel, JssBaseViewHolder>(){
    /**
     * Type 0 marks plain notice rows, apart from like rows (1) and comment rows (2).
     */
    override fun getItemViewType(): Int = 0
    override fun getLayoutId(): Int = R.layout.message_notify_provider

    override fun convert(helper: JssBaseViewHolder?, item: SysMessageModel) {
        helper
            ?.setText(R.id.title, item.title)
            ?.setText(R.id.content, item.content)
            ?.setViewVisible(R.id.isRead, !item.isOnRead())
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: SysMessageModel, position: Int) {
        super.onClick(helper, view, data, position)
    }
}
