/*
 * Holds the same image URL, width and height fields as ContentImage.
 */
package com.example.home.ui.bean

data class ContentImageX(
    val height: Int,
    val imagesUrl: String,
    val width: Int
)
