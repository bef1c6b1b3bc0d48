/*
 * Lays tabs out in a horizontal row of equal widths and tracks which one is selected. addItem
 * styles each tab from the bar's attributes and wires its click. The listener can veto the click,
 * a tap on the current tab counts as a reselection, and any other tap goes through select. select
 * updates every tab's selected state before notifying, so listeners already see the new state.
 */
package com.example.framework.widget.bottombar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.example.framework.R

/**
 * The home screen's tab bar: a row of BottomBarTabs, one selected. A tap asks the listener first
 * (onBeforeSelected), then reports the new and the old tab, or a reselection.
 */
class BottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, prePosition: Int)
        fun onTabUnselected(position: Int)
        fun onTabReselected(position: Int)

        /** False keeps the current tab. */
        fun onBeforeSelected(position: Int): Boolean
    }

    private val tabs = mutableListOf<BottomBarTab>()
    private var listener: OnTabSelectedListener? = null
    /**
     * -1 means no tab is selected yet, and select then skips onTabUnselected.
     */
    private var currentPosition = -1
    private val bgBarColor: Int
    private val bgBarStrokeColor: Int
    private val normalColor: Int
    private val selectColor: Int
    private val useIconSelectColor: Boolean

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        clipChildren = false
        val array = context.obtainStyledAttributes(attrs, R.styleable.BottomBar)
        bgBarColor = array.getColor(R.styleable.BottomBar_bgBarColor, Color.WHITE)
        bgBarStrokeColor = array.getColor(R.styleable.BottomBar_bgBarStrokeColor, Color.LTGRAY)
        // These are colour resource ids, not colours; the tab resolves them when it draws its
        // title.
        normalColor = array.getResourceId(R.styleable.BottomBar_normalColor, R.color.PrimaryColor)
        selectColor = array.getResourceId(R.styleable.BottomBar_selectColor, R.color.text_color_22)
        useIconSelectColor = array.getBoolean(R.styleable.BottomBar_useIconSelectColor, false)
        array.recycle()
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        this.listener = listener
    }

    fun addItem(tab: BottomBarTab): BottomBar {
        // The index is taken before adding, and the click handler keeps this fixed position.
        val position = tabs.size
        tabs.add(tab)
        tab.tabIconLay().apply {
            setFillColor(bgBarColor)
            setStokeColor(bgBarStrokeColor)
            setUseIconSelectColor(useIconSelectColor)
        }
        tab.setColors(normalColor, selectColor)
        tab.setOnClickListener {
            // Only an explicit false vetoes the tap; with no listener the tap goes through.
            if (listener?.onBeforeSelected(position) == false) return@setOnClickListener
            if (position == currentPosition) listener?.onTabReselected(position) else select(position)
        }
        // Zero width with weight 1 gives every tab an equal share of the bar's width.
        addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        return this
    }

    fun setCurrentItem(position: Int) {
        // Positions out of range and the current tab are ignored. Selecting in code never calls
        // onBeforeSelected and never reports a reselection.
        if (position in tabs.indices && position != currentPosition) select(position)
    }

    fun getCurrentItemPosition(): Int = currentPosition

    private fun select(position: Int) {
        val pre = currentPosition
        currentPosition = position
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
        // onTabSelected comes first, with -1 as the previous position on the first selection, then
        // onTabUnselected for the old tab; going from 0 to 2 calls onTabSelected(2, 0) and then
        // onTabUnselected(0).
        listener?.onTabSelected(position, pre)
        if (pre >= 0) listener?.onTabUnselected(pre)
    }
}
