/*
 * Gives a ball-news sub-page a bottom bar info and a first child model, with both setters
 * returning the type parameter T.
 */
package com.example.home.ui.sub_page.ball_news.sub_page

import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.ui.sub_page.ball_news.sub_page.model.BallNewsLabChildModel

interface BallNewsSubPage<T> {
    fun setBottomBorInfo(mBorInfo: BottomBorInfo?): T
    fun getBottomBorInfo(): BottomBorInfo?

    fun setFirstChildModel(modelLab: BallNewsLabChildModel): T
    fun getFirstChildModel(): BallNewsLabChildModel?
}
