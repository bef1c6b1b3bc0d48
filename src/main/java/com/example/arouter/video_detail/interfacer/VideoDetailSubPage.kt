/*
 * Contract for a sub page fragment of the video detail screen, whose setters return T so calls can
 * be chained.
 */
package com.example.arouter.video_detail.interfacer

import com.example.framework.ui.BaseFragmentEx

interface VideoDetailSubPage<T : BaseFragmentEx> {
    fun pageName(): String?
    fun pageTag(): String
    fun setPageTag(pageTag: String): T
    fun setPageName(pageName: String): T
    fun setPageNameEx(pageNameNameEx: String): T
    fun setSuperPageHandle(mSuperPage: VideoDetailSuperPage?): T
}
