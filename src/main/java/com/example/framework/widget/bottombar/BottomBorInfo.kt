/*
 * Supplies a tab's icon, title, channel, and flags for showing a large icon and text.
 */
package com.example.framework.widget.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

public interface BottomBorInfo {
    @DrawableRes
    fun getIcon(): Int
    @StringRes
    fun getTitle(): Int
    var channel: Int
    var showMaxIcon: Boolean
    var showText: Boolean
}
