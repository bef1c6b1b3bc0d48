/*
 * Contract for reading and setting a section model; the setter returns T, which must be a
 * BaseFragmentEx.
 */
package com.example.home.ui.sub_page.ball_show.interfaces

import com.example.framework.ui.BaseFragmentEx
import com.example.home.ui.sub_page.ball_show.model.BallShowLabModel

interface BallShowSubPageProxy<T : BaseFragmentEx> {
    fun getSubPageModel(): BallShowLabModel?

    fun setSubPageModel(model: BallShowLabModel?): T
}
