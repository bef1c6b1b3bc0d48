/*
 * Holds the title of one video item in a mutable data class.
 */
package com.example.arouter.video_list.model

data class VideoContentModel(var mTitle:String)
