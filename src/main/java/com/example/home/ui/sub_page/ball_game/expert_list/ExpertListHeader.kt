/*
 * Inflates the expert-list header layout into this frame and exposes its labeled child view
 * through labeled().
 */
package com.example.home.ui.sub_page.ball_game.expert_list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.example.framework.widget.JsViewFrame
import com.example.home.R

class ExpertListHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : JsViewFrame(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.expert_list_header, this)
    }

    /**
     * Declared after the init block, so the layout is already inflated when findViewById runs.
     */
    private val mLabeled: View = findViewById(R.id.mLabeled)

    fun labeled(): View {
        return mLabeled
    }
}
