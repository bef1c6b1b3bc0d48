package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 图片消息
 */
class GroupImgViewHolder(view: View) : BaseViewHolder(view)
