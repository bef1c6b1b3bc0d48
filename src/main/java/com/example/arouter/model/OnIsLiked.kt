/*
 * Contract for likeable content, giving its like state, id, content type and user id, with shared
 * constants for the liked and unliked flags and their colors.
 */
package com.example.arouter.model

import com.example.arouter.R
import java.io.Serializable

interface OnIsLiked: Serializable{
    //是否点赞
    fun isOnLiked(): Int
    //点赞ID
    fun contentInfoId(): String
    //点赞内容类型
    fun onContentType(): String
    //用户ID
    fun userId(): String = ""


    companion object{
        //点赞
        const val mLiked = 1
        //未点赞
        const val mUnLiked = 0

        //点赞的颜色
        val mLikedColor = R.color.app_main_color
        //未点赞的颜色
        val mUnLikedColor = R.color.black


    }
}
