/*
 * Describes one tab: its label, page URL, and whether that page has finished loading.
 */
package com.example.home.ui.sub_page.ball_count.model

data class BallCountModel(
    val name: String,
    val url : String,
    var isLoadOver:Boolean,
)
