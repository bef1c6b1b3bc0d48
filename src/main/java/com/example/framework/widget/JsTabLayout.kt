/*
 * TabLayout that lets a listener veto tab selection and, when linked to a ViewPager, changes pages
 * with a direct jump. After the base setup installs its own page listener, that listener is read
 * back by reflection from currentVpSelectedListener, removed, and replaced by
 * JsViewPagerOnTabSelectedListener, which also reports each selection to the Sensors Data tracking
 * helper.
 */
package com.example.framework.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import cn.hutool.core.util.ReflectUtil
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JsTabLayout : TabLayout {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  private var mTabClickListener: TabClickListener? = null

  fun setTabClickListener(tabClickListener: TabClickListener) {
    mTabClickListener = tabClickListener
  }

  /**
   * Replaces the default ViewPager tab selection listener so that
   * selecting a tab switches pages without smooth scrolling.
   */
  @SuppressLint("RestrictedApi")
  override fun setupWithViewPager(viewPager: ViewPager?) {
    super.setupWithViewPager(viewPager)
    try {
      // Bound to a private field name of TabLayout; any failure here is caught and printed,
      // leaving the base listener in place.
      val field = ReflectUtil.getField(javaClass, "currentVpSelectedListener")
      field.isAccessible = true
      val currentVpSelectedListener = field[this]
      if (currentVpSelectedListener is BaseOnTabSelectedListener<*>) {
        this.removeOnTabSelectedListener(currentVpSelectedListener)
        if (viewPager != null) {
          this.addOnTabSelectedListener(JsViewPagerOnTabSelectedListener(viewPager))
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun selectTab(tab: Tab?) {
    // A listener returning true swallows the selection, so the tab stays and no selection
    // callbacks fire.
    mTabClickListener?.let {
      val isIntercept = it.dispatchClick(tab)
      if (isIntercept) return
    }
    super.selectTab(tab)
  }

  @SuppressLint("RestrictedApi")
  class JsViewPagerOnTabSelectedListener(private val viewPager: ViewPager) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: Tab) {
      // false jumps straight to the page instead of animating.
      viewPager.setCurrentItem(tab.position, false)
      SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: Tab?) {}
    override fun onTabReselected(tab: Tab?) {}
  }

  interface TabClickListener {
    fun dispatchClick(tab: Tab?): Boolean
  }
}
