package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 高冷粉丝
 */
class GroupHighFansViewHolder(view: View) : BaseViewHolder(view)
