package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 群内晋升
 */
class GroupRingViewHolder(view: View) : BaseViewHolder(view)
