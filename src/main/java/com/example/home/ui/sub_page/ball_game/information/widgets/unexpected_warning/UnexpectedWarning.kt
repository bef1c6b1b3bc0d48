/*
 * Inflates R.layout.unexpected_warning and looks up four text views: a title, a description, a
 * condition line and a time range. upData fills them with fixed text, and it builds the condition
 * line as spannable text. upData runs only in the layout editor, so at runtime the views keep
 * whatever text the layout gives them.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.unexpected_warning

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame
import com.example.home.R

/**
 * 意外预警
 */
class UnexpectedWarning @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JsViewFrame(context, attrs, defStyleAttr) {

    private lateinit var mTitle: TextView
    private lateinit var mDes: TextView
    private lateinit var mCondition: TextView
    private lateinit var mTime: TextView

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        inflate(context, R.layout.unexpected_warning, this)
        mTitle = findViewById(R.id.mTitle)
        mDes = findViewById(R.id.mDes)
        mCondition = findViewById(R.id.mCondition)
        mTime = findViewById(R.id.mTime)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This guard limits the fixed texts to the editor preview.
        if (isInEditMode) {
            upData()
        }
    }

    private fun upData()
    {
        mTitle.setText("客胜预警")
        mDes.setText("客胜赔率累计浮动达到23%")
        // Each first(...) call picks the target for the step after it. The first "6.0" is made
        // bold, and the first star gets a centered image sized 12 dp, converted to pixels, with
        // the deep green color.
        mCondition.setText(
            JssSpannableString(context, "8.0\t★\t6.0")
                .first("6.0")
                .bold()
                .first("★")
                .addImgCenter(
                    R.drawable.ic_outline_east_24,
                    PixUtils.dp2px(context, 12),
                    com.example.arouter.R.color.color_deep_green
                )
        )
        mTime.setText("变动时间：02-19 13:27至02-19 20:07")
    }

}
