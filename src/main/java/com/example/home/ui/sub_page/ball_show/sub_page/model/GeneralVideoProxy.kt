/*
 * Declares the four item-type codes used by the video list's multi-type entries, and mapConfig,
 * which turns text keys such as "UnConcerned" into those codes (here AdviseVideo, 1).
 */
package com.example.home.ui.sub_page.ball_show.sub_page.model

import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity

interface GeneralVideoProxy : JssNewMultiItemEntity {
    companion object {
        const val MyConcerned = 0
        const val AdviseVideo = 1
        const val miniVideo = 2
        const val General = 3
        val mapConfig = mapOf<String, Int>(
            "Concerned" to MyConcerned,
            "UnConcerned" to AdviseVideo,
            "mini_video" to miniVideo,
            "general" to General
        )
    }
}
