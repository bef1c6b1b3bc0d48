package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 月度积分赛
 */
class GroupMatchViewHolder(view: View) : BaseViewHolder(view)
