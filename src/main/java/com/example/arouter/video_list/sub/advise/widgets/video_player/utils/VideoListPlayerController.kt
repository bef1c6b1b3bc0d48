/*
 * Adds nothing to StyledPlayerControlView; the JvmOverloads constructor provides the
 * context-and-attributes form that XML inflation calls.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class VideoListPlayerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StyledPlayerControlView(
    context, attrs, defStyleAttr
) {
}
