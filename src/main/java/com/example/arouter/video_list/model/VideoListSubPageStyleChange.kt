/*
 * Pairs a sub-page type with a style, both drawn from VideoListSubPage's constants, so each
 * defaults to 1. StyleChange is a string constant naming this change.
 */
package com.example.arouter.video_list.model

data class VideoListSubPageStyleChange(var mSubPageType:Int = VideoListSubPage.myConcern,
                                       /**
                                        * 白色或者是黑色风格
                                        * WhiteStyle -> 白色，DarkStyle -> 黑色
                                        */
                                       var mStyle:Int = VideoListSubPage.WhiteStyle) {
    companion object{
        const val StyleChange = "StyleChange"
    }
}
