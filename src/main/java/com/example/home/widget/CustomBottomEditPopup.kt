/*
 * A bottom popup holding a text field, an emoji toggle and a send button. The send button trims
 * the input and rejects blank text with a toast. Otherwise it hands the text to the registered
 * listener and closes.
 */
package com.example.home.widget

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.example.arouter.ext.toast
import com.example.home.R
import com.lxj.xpopup.core.BottomPopupView
import com.ruffian.library.widget.RTextView
import com.vanniktech.emoji.EmojiPopup

class CustomBottomEditPopup(context: Context) : BottomPopupView(context) {
    private var mClickListener: ClickListener? = null
    private var  mEmojiPopup:EmojiPopup? =null
    override fun getImplLayoutId(): Int= R.layout.layout_bottom_edit

    override fun onCreate() {
        super.onCreate()
        val etContent = findViewById<EditText>(R.id.etContent)
        val ivEmoji = findViewById<ImageView>(R.id.ivEmoji)
        val tvSend = findViewById<RTextView>(R.id.tvSend)

         // The emoji popup is bound to this popup's view and to the text field, so it exists only
         // after onCreate.
         mEmojiPopup = EmojiPopup(this, etContent)
        ivEmoji.setOnClickListener {
            mEmojiPopup?.toggle()
        }
        // Tapping back into the field closes the emoji panel.
        etContent.setOnClickListener {
            mEmojiPopup?.dismiss()
        }
        tvSend.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, and the listener receives the
            // trimmed text.
            val content = etContent.text.toString().trim()
            if (content.isEmpty()) {
                toast("输入不能为空")
                return@setOnClickListener
            }
            // With no listener set, the text is dropped but the popup still dismisses.
            mClickListener?.confirmResult(content)
            dismiss()
        }
    }

    fun setClickListener(clickListener: ClickListener): CustomBottomEditPopup {
        mClickListener = clickListener
        return this
    }

    interface ClickListener {
        fun confirmResult(content: String)
    }
}
