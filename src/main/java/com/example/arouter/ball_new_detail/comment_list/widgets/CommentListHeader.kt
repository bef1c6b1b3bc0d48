/*
 * Shows the comment-list header, a label with the total comment count and a two-way sort toggle
 * that starts hidden. upData sets the total from a loaded model, and upDataCommentCount raises it
 * locally by one without reloading. Changing the sort stores the new type first and then calls
 * onCallback, so the listener can read getHotCurrentType.
 */
package com.example.arouter.ball_new_detail.comment_list.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.example.arouter.R
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModelFrameModelList
import com.example.framework.extentions.gone
import com.example.framework.widget.IconText
import com.example.framework.widget.JsViewFrame
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CommentListHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    private val mIconText: IconText
    private val mHotType: RadioGroup
    /**
     * Starts at HotNew (0) until the toggle selects another option.
     */
    private var mHotCurrentType = HotNew
    private var mTotal = 0

    init {
        FrameLayout.inflate(context, R.layout.comment_list_header, this)
        mIconText = findViewById(R.id.mIconText)
        mHotType = findViewById(R.id.mHotType)
        mHotType.gone()
        // Unknown ids leave the stored type unchanged, but the callback still fires.
        mHotType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mHotNew -> {
                    mHotCurrentType = HotNew
                }

                R.id.mHotLine -> {
                    mHotCurrentType = HotLine
                }
            }
            onCallback?.onUpData()
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
    }

    fun getHotCurrentType(): Int {
        return mHotCurrentType
    }

    var onCallback: OnCallback? = null

    companion object {
        const val HotNew = 0
        const val HotLine = 1
    }

    interface OnCallback {
        fun onUpData()
    }

    fun upData(modelList: ArticleCommentModelFrameModelList) {
        mTotal = modelList.total
        mIconText.setText("全部评论 $mTotal")
    }

    /**
     * Increments the local count, so a total of 12 becomes 13 in the label; the next upData call
     * overwrites it with the model's total.
     */
    fun upDataCommentCount() {
        mTotal++
        mIconText.setText("全部评论 $mTotal")
    }
}
