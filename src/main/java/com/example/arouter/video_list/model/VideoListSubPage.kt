/*
 * Describes one tab of the video list: its title, icon, title and indicator colors, and status bar
 * font. upData fills these from mSubPageType. myConcern and Advise are aliases of WhiteStyle (1)
 * and DarkStyle (2), so one Int serves as both a type and a style. Colors are resolved through
 * AppGlobals.getApplication(), so that must return a live application before upData, darkStyle or
 * whiteStyle runs. The constructor's default colors are Color.BLACK until one of these methods
 * overwrites them.
 */
package com.example.arouter.video_list.model

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.example.arouter.R
import com.example.framework.global.AppGlobals

data class VideoListSubPage( var mTitle:String = "",

                             var navigationIconColor:Int = Color.BLACK,
                             /**
                              * 选择的标题颜色
                              */
                             var mSelectTitleColor:Int = Color.BLACK,

                             /**
                              * 非选择的标题颜色
                              */
                             var mUnSelectTitleColor:Int = Color.BLACK,

                             /**
                              * 子页面类型
                              * myConcern -> 关注，Advise -> 推荐
                              */
                             var mSubPageType:Int = myConcern,

                             /**
                              * 底部指示器颜色
                              * for tab indication color
                              */
                             var indicationColor:Int = Color.BLACK,


    /**
     * 是否暗色状态栏
     */
    var mBarDarkFont:Boolean = false){
    companion object{
        /**
         * 白色模式
         */
        const val WhiteStyle = 1

        /**
         * 黑色模式
         */
        const val DarkStyle = 2

        /**
         * 关注
         */
        const val myConcern = WhiteStyle

        /**
         * 推荐
         */
        const val Advise = DarkStyle
    }

    /**
     * 更新数据
     */
    fun upData() :VideoListSubPage{
        // A value other than 1 or 2 matches neither branch, so the title, colors and mBarDarkFont
        // keep whatever values they already had.
        when(mSubPageType){
            // myConcern gets black text, a green indicator and dark status bar font.
            myConcern ->{
                darkStyle()
                mBarDarkFont = true

                mTitle = "关注"
            }

            // Advise gets white text, a white indicator and light status bar font.
            Advise ->{
                whiteStyle()
                mBarDarkFont = false

                mTitle = "推荐"
            }
        }

        // Returning this lets a caller build and fill a tab in one expression, for example
        // VideoListSubPage(mSubPageType = Advise).upData().
        return this
    }

    /**
     * The selected and unselected title colors are both black, so the selected tab is not shown by
     * a change in title color.
     */
    fun darkStyle(){
        navigationIconColor = ContextCompat.getColor(AppGlobals.getApplication(), R.color.black)

        mSelectTitleColor = ContextCompat.getColor(AppGlobals.getApplication(), R.color.black)

        mUnSelectTitleColor =  ContextCompat.getColor(AppGlobals.getApplication(), R.color.black)

        indicationColor =  ContextCompat.getColor(AppGlobals.getApplication(), R.color.color_green)
    }

    fun whiteStyle(){
        navigationIconColor = ContextCompat.getColor(AppGlobals.getApplication(), R.color.white)

        mSelectTitleColor = ContextCompat.getColor(AppGlobals.getApplication(), R.color.white)

        mUnSelectTitleColor =  ContextCompat.getColor(AppGlobals.getApplication(), R.color.white)

        indicationColor =  ContextCompat.getColor(AppGlobals.getApplication(), R.color.white)
    }
}
