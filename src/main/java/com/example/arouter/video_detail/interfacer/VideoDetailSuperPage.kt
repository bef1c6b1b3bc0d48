/*
 * A parent page exposes this so that sub pages can ask for a refresh by tag.
 */
package com.example.arouter.video_detail.interfacer

interface VideoDetailSuperPage {
    fun onRefreshLab(pageTag: String)
}
