package com.example.home.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.bean.ExpertLiveChatBean

/**
 * Renders an expert live chat list with three row kinds: header, message and join notice. Layouts
 * are registered per type in init. convert fills only message and join rows, so header rows keep
 * their inflated layout. In both filled kinds, a row whose userId equals "qmb" followed by the
 * cached user's id is drawn in green, and other rows in blue.
 */
class ExpertLiveChatAdapter : BaseMultiItemQuickAdapter<ExpertLiveChatBean, BaseViewHolder>(null) {
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_DATA = 2
        const val TYPE_JOIN_LIVE = 3
    }

    /**
     * Loaded from CacheUtils on first access, then reused for the adapter's lifetime.
     */
    private val mUserInfoBean: UserInfoBean? by lazy { CacheUtils.getUserInfo() }

    init {
        addItemType(TYPE_HEADER, R.layout.item_expert_live_chat_header)
        addItemType(TYPE_DATA, R.layout.item_expert_live_chat_content)
        addItemType(TYPE_JOIN_LIVE, R.layout.item_expert_live_chat_join)
    }

    override fun convert(holder: BaseViewHolder, item: ExpertLiveChatBean) {
        when (holder.itemViewType) {
            TYPE_DATA -> {
                val chatItem = item.data
                val tvName: TextView = holder.getView(R.id.tvName)
                // These templates turn a null data object or field into the literal text null. The
                // full-width colon becomes part of the name span.
                val name = "${chatItem?.name}："
                val content = "${chatItem?.content}"
                val styledString = SpannableStringBuilder()
                // The compared id is built the same way for both row kinds, so both decide "own
                // message" by the same rule.
                val color = if (chatItem?.userId == "qmb${mUserInfoBean?.userId}") {
                    ContextCompat.getColor(context, com.example.arouter.R.color.color_green)
                } else {
                    ContextCompat.getColor(context, com.example.arouter.R.color.color_blue)
                }
                styledString.append(name + content)
                // The span covers only the name plus the colon. For example, "Tom：" has length 4,
                // so characters 0 to 3 are colored and the content keeps the view's default color.
                styledString.setSpan(ForegroundColorSpan(color), 0, name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvName.text = styledString
            }
            TYPE_JOIN_LIVE -> {
                val chatItem = item.data
                val tvName: TextView = holder.getView(R.id.tvName)
                val llContainer: LinearLayout = holder.getView(R.id.llContainer)
                val tvContent: TextView = holder.getView(R.id.tvContent)
                tvName.text = chatItem?.name
                tvContent.text = chatItem?.content
                // Join rows color the name text and also tint the whole container background,
                // unlike message rows.
                if (chatItem?.userId == "qmb${mUserInfoBean?.userId}") {
                    tvName.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                    llContainer.setBackgroundColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green2))
                } else {
                    tvName.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_blue))
                    llContainer.setBackgroundColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_f5f5f5))
                }
            }
        }
    }
}
