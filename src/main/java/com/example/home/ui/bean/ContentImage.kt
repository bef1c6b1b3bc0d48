/*
 * Holds one content image's URL with its width and height.
 */
package com.example.home.ui.bean

data class ContentImage(
    val height: Int,
    val imagesUrl: String,
    val width: Int
)
