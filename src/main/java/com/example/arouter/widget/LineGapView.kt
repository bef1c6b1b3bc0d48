/*
 * A plain view whose only content is the dashed center line, set as its background drawable.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LineGapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {

    init {
        background = LineGap(context)
    }
}
