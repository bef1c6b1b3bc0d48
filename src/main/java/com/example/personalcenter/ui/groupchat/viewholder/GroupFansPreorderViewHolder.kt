package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 粉丝预约
 */
class GroupFansPreorderViewHolder(view: View) : BaseViewHolder(view)
