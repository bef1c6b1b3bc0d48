/*
 * Contract for home child pages: read and set bottom-bar info, plus an optional refresh hook;
 * `onPageRefresh` does nothing by default, so implementers may leave it out.
 */
package com.example.home.ui.bean

import com.example.framework.widget.bottombar.BottomBorInfo

public interface HomeChild<T> {
    fun getBottomBorInfo(): BottomBorInfo?
    fun onPageRefresh() {}
    fun setBottomBorInfo(mBorInfo: BottomBorInfo): T
}
