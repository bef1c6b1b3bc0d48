package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 排行榜相关
 */
class GroupSchemeViewHolder(view: View) : BaseViewHolder(view)
