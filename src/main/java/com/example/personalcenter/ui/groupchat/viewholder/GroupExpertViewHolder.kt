package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 阅读专家
 */
class GroupExpertViewHolder(view: View) : BaseViewHolder(view)
