/*
 * Exposes three generated view ids as top-level values for code in this package.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo.utils

import com.example.arouter.R

val SMALL_ID = R.id.small_js_video_view_id
val FULLSCREEN_ID = R.id.full_js_video_view_id
val FULLSCREEN_ID_CONTAINER = R.id.full_js_video_view_container
