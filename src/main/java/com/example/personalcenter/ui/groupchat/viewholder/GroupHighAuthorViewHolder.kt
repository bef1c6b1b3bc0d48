package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 领航作者
 */
class GroupHighAuthorViewHolder(view: View) : BaseViewHolder(view)
