/*
 * Implemented by SysMessageFragment, which marks the model read and redraws its row.
 */
package com.example.personalcenter.ui.message_notify

import com.example.arouter.model.SysMessageModel

/**
 * 消息被查看后回调宿主页面，标记为已读
 */
interface AddReadMsg {
    fun onAddReadMsg(model: SysMessageModel)
}
