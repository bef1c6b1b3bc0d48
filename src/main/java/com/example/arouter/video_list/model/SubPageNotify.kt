/*
 * Contract for fragment sub-pages; both setters return T, so the calls can be chained.
 */
package com.example.arouter.video_list.model

import com.example.framework.ui.BaseFragmentEx

interface SubPageNotify<T: BaseFragmentEx> {
    fun setViewPageCurrentIndex(mCurrentInfo:PageCurrentInfo): T

    fun pagePos(pagePos:Int) : T

    fun active()

    fun inActive()

}
