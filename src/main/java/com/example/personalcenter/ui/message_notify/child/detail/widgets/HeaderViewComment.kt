/*
 * SubMessageCommentContent variant whose fromCommentSysModel renders only the news attached to the
 * comment's content object, passing null to newsLayout when the model, contentObject or news is
 * missing.
 */
package com.example.personalcenter.ui.message_notify.child.detail.widgets

import android.content.Context
import android.util.AttributeSet

import com.example.arouter.model.commone.CommentModel
import com.example.personalcenter.ui.message_notify.child.widgets.SubMessageCommentContent

class HeaderViewComment : SubMessageCommentContent {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    override fun fromCommentSysModel(model: CommentModel?) {
        newsLayout(model?.contentObject?.news)
    }

}
