/*
 * Renders a plain notification row (view type 0) with its title and content, showing the isRead
 * marker only while item.isOnRead() returns false.
 */
package com.example.personalcenter.ui.message_notify.child.provider

import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.personalcenter.R
import com.example.personalcenter.ui.message_notify.child.model.SubMessageModel

class SubMessageNotifyProvider : JssBaseItemProvider<SubMessageModel, JssBaseViewHolder>() {
    override fun getItemViewType(): Int = 0

    override fun getLayoutId(): Int = R.layout.sub_message_notify_provider

    override fun convert(helper: JssBaseViewHolder?, item: SubMessageModel) {
        helper?.setText(R.id.title, item.title)
            ?.setText(R.id.content, item.content)
            ?.setViewVisible(R.id.isRead, !item.isOnRead())
    }
}
