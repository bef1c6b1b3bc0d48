package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 系统消息
 */
class GroupSystemViewHolder(view: View) : BaseViewHolder(view)
