/*
 * A small compound view with an icon and one caption, which is shown either left or right of the
 * icon. Inflation reads the style attributes for side, text and icon. Code can then change them
 * through setShowText, setText and setIcon.
 */
package com.example.home.ui.sub_page.ball_game.widgets.battle_array

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.framework.widget.JsViewFrame
import com.example.home.R

class BattleArrayCellItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    JsViewFrame(context, attrs, defStyle) {

    private val leftText         : TextView
    private val rightText        : TextView
    private val iconImageView    : ImageView
    init {
        View.inflate(context, R.layout.battle_array_cell_item, this)

        leftText=findViewById(R.id.leftText)
        rightText=findViewById(R.id.rightText)
        iconImageView=findViewById(R.id.icon)

        //获取style 属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BattleArrayCellItem)
        // A missing attribute defaults to 0, which is text_left.
        val showText = typedArray.getInt(R.styleable.BattleArrayCellItem_JsShowText, 0)
        val text = typedArray.getString(R.styleable.BattleArrayCellItem_cell_item_text)
        // -1 marks "no icon attribute", so the icon from the layout stays.
        val icon = typedArray.getResourceId(R.styleable.BattleArrayCellItem_cell_item_icon, -1)

        // The TypedArray is recycled only after all three values are read from it.
        typedArray.recycle()

        leftText.text=text
        rightText.text=text
        if(icon!=-1)setIcon(icon)

        // A value other than text_left or text_right leaves both TextViews as the layout inflated
        // them.
        setShowText(showText)
        // A missing text attribute becomes an empty caption.
        setText(text?:"")
    }

    fun setShowText(showText: Int){
        when (showText) {
            text_left ->{
                leftText.visibility=VISIBLE
                rightText.visibility= GONE
            }
            text_right ->{
                leftText.visibility=GONE
                rightText.visibility=VISIBLE
            }
        }
    }

    /**
     * Both TextViews get the text, so a later setShowText switch needs no copy.
     */
    fun setText(mText: String){
        leftText.text=mText
        rightText.text=mText
    }

    fun setIcon(mIcon: Int){
        iconImageView.setImageResource(mIcon)
    }

    companion object{
         /**
          * These are the values compared in setShowText and read from the JsShowText attribute.
          */
         const val text_left      = 0
         const val text_none      = 1
         const val text_right     = 1
    }


}
