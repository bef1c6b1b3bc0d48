/*
 * Inflates video_content_view into itself and shows the title of the VideoContentModel passed to
 * onUpModel in its mLoading text view. The model is kept in a field, and passing null clears the
 * text because the safe call yields null.
 */
package com.example.arouter.video_list.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.example.arouter.R
import com.example.arouter.video_list.model.VideoContentModel
import com.example.framework.widget.JsViewFrame

class VideoContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    private var model: VideoContentModel? = null
    private val mLoading: TextView
    init {
        FrameLayout.inflate(context, R.layout.video_content_view, this)
        mLoading = findViewById(R.id.mLoading)
    }
    fun onUpModel(model: VideoContentModel?) {
        this.model = model
        mLoading.text = model?.mTitle
    }


}
