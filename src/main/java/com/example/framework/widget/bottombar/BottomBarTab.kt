/*
 * A single tab view, inflated from a layout that holds an icon container and a title. The bar
 * passes colour resource ids through setColors, which also forwards them to the icon, and
 * setSelected recolours the title whenever the selection changes. pageTag is an opaque value the
 * caller attaches to link the tab to its page.
 */
package com.example.framework.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.framework.R

/**
 * One tab of the BottomBar: its icon (BottomBarTabIcon) over its title, for the page it opens.
 */
class BottomBarTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val tabIcon: BottomBarTabIcon
    private val title: TextView
    private var pageTag: Any? = null
    /**
     * These colour resource ids apply until setColors replaces them.
     */
    private var normalColor = R.color.PrimaryColor
    private var selectColor = R.color.text_color_22

    init {
        clipChildren = false
        inflate(context, R.layout.bottom_bar_tab_layout, this)
        tabIcon = findViewById(R.id.tabIconLay)
        title = findViewById(R.id.tab_title)
    }

    fun tabIconLay(): BottomBarTabIcon = tabIcon

    fun getPageTag(): Any? = pageTag

    fun setPageTag(pageTag: Any?): BottomBarTab {
        this.pageTag = pageTag
        return this
    }

    /** Icon and (unless the info hides it) title of the tab. */
    fun setContent(info: BottomBorInfo?): BottomBarTab {
        tabIcon.setContent(info)
        // A null info still reaches the icon but leaves the title's text and visibility as they
        // were.
        if (info != null) {
            title.setText(info.getTitle())
            title.visibility = if (info.showText) VISIBLE else GONE
        }
        return this
    }

    /** Colour resources of the title, unselected and selected. */
    fun setColors(normalColor: Int, selectColor: Int) {
        this.normalColor = normalColor
        this.selectColor = selectColor
        tabIcon.setNormalColor(normalColor)
        tabIcon.setsSelectColor(selectColor)
        // Reapplying the current selection gives the title its new colour at once.
        setSelected(isSelected)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Both colours are resource ids, resolved against the context on each change.
        title.setTextColor(ContextCompat.getColor(context, if (selected) selectColor else normalColor))
    }
}
