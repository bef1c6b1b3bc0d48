package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 新人报道
 */
class GroupNewViewHolder(view: View) : BaseViewHolder(view)
