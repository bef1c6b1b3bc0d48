package com.example.personalcenter.ui.groupchat.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/***
 * 小助手数据模型
 */
class GroupDataModelViewHolder(view: View) : BaseViewHolder(view)
