/*
 * Draws a table cell of NearlyResultsLanBallModel as text plus a small icon: the icon comes from
 * the model's status flag, and the text is handed to a LetTheBallTextDrawFormatV2 created in init.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.draw_format

import android.content.Context

import com.example.arouter.R
import com.example.framework.utils.PixUtils
import com.example.framework.widget.smart_table.data.format.draw.TextImageDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model.NearlyResultsLanBallModel

class LetTheBallDrawFormatV2(val mContext: Context) :
    TextImageDrawFormat<NearlyResultsLanBallModel>(0, 0, 2, 2) {
    override fun getContext(): Context {
        return mContext
    }

    override fun getResourceID(
        model: NearlyResultsLanBallModel?,
        value: String?,
        position: Int
    ): Int {
        // Falls back to the empty-level icon when the model is null or statusFlagIcon() returns
        // null.
        return model?.statusFlagIcon() ?: com.example.home.R.mipmap.leve_empty
    }

    init {
        textDrawFormat = LetTheBallTextDrawFormatV2(textColor = R.color.color_deep_blued0, true, mContext)
        val imageSize: Int = PixUtils.dp2px(mContext, 8)
        // Only sizes still unset (zero or negative) after the superclass constructor get the 8dp
        // default; positive values are kept.
        if (imageHeight <= 0) {
            imageHeight = imageSize
        }
        if (imageWidth <= 0) {
            imageWidth = imageSize
        }
    }
}
