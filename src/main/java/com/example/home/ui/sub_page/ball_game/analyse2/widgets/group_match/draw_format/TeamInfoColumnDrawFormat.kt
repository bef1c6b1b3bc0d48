/*
 * Draws a table cell pairing a team logo with the team name. The name part goes to a text format
 * that wraps every four characters, and the logo comes from a lookup supplied through
 * setRequiredBitmap, keyed by the team's logo string.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.draw_format

import android.content.Context
import android.graphics.Bitmap
import com.example.framework.utils.PixUtils
import com.example.framework.widget.smart_table.data.format.draw.TextImageDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.model.GroupMatchTeamInfo

class TeamInfoColumnDrawFormat @JvmOverloads constructor(
    mImageWidth: Int = 0,
    mImageHeight: Int = 0,
    mDrawPadding:Int=0,
    val mContext: Context
) : TextImageDrawFormat<GroupMatchTeamInfo>(mImageWidth, mImageHeight, mDrawPadding) {

    private var mRequiredBitmap:((String)->Bitmap?)?=null

    init {
        textDrawFormat = TeamInfoNameColumnDrawFormat(context, 4)
        // Only non-positive sizes are replaced, so a width and height of 0 become a 24dp square.
        val iwh = PixUtils.dp2px(context, 24)
        if (imageHeight <= 0) {
            imageHeight = iwh
        }
        if (imageWidth <= 0) {
            imageWidth = iwh
        }
    }

    override fun getDrawPadding(): Int {
        // Fixed at 4dp, whatever mDrawPadding was passed.
        return PixUtils.dp2px(context, 4)
    }

    fun setRequiredBitmap(mRequiredBitmap: ((String) -> Bitmap?)?): TeamInfoColumnDrawFormat {
        this.mRequiredBitmap = mRequiredBitmap
        return this;
    }

    override fun getResourceID(t: GroupMatchTeamInfo?, value: String?, position: Int): Int {
        return position
    }

    override fun getBitmap(t: GroupMatchTeamInfo?, value: String?, position: Int): Bitmap? {
        // Returns null when no lookup is set, and a missing team passes an empty key.
        return mRequiredBitmap?.invoke(t?.teamLogo?:"")
    }

    override fun getContext(): Context {
        return mContext
    }
}
