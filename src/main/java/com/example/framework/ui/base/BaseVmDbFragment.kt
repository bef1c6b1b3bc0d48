/*
 * Inflates the fragment's data binding, installs a toolbar found in that layout as the activity's
 * action bar, and offers helpers to set the toolbar's title and right-hand icon. The binding
 * exists only between onCreateView and onDestroyView, while mToolbar keeps the toolbar found at
 * creation.
 */
package com.example.framework.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.framework.R
import com.example.framework.extentions.inflateWithGeneric
import com.example.framework.extentions.visibleOrGone
import com.example.framework.ui.BaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 基类Fragment，提供ViewModel和DataBinding
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

  var mDatabind: DB? = null

  private  var mToolbar: Toolbar?=null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Not attached here; the fragment manager adds the returned root to the container.
    mDatabind = inflateWithGeneric(inflater, container, false)
    initToolbar()
    return mDatabind?.root
  }


  override fun onDestroyView() {
    super.onDestroyView()
    mDatabind = null
  }


  /**
   * 设置toolbar
   */
  private fun initToolbar() {
    mToolbar = mDatabind?.root?.findViewById(R.id.toolbar)
    mToolbar?.run {
      // Shown or hidden according to setToolbarVisible, but installed as the action bar either
      // way.
      visibleOrGone(setToolbarVisible())
      mActivity.setSupportActionBar(this)
      val bar=mActivity.supportActionBar
      bar?.run {
        setDisplayHomeAsUpEnabled(true)
        // The built-in title is turned off because titles go into the tvTitle view that
        // setHeadTitle fills.
        setDisplayShowTitleEnabled(false)
      }
      setNavigationOnClickListener {
        onBackPressedSupport()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }
    }
  }

   /**
    * 设置是否显示标题
    *
    * */
  open fun setToolbarVisible():Boolean{
      return true
  }


  /**
   *   设置标题
   *
   *   @param title 标题
   * */
   protected fun  setHeadTitle(title:String?="") {
      mToolbar?.run {
        // Does nothing without a toolbar; a toolbar layout that lacks tvTitle throws here.
        findViewById<TextView>(R.id.tvTitle).text=title

      }
  }

  /**
   *   设置右部图标
   *
   *   @param visible 是否显示 @param iconUrl 右部图片 @param clickListener 点击事件
   * */
  protected fun  setMenuIcon(visible: Boolean=false, iconUrl:Any?=null, clickListener: (View) -> Unit={}) {
    mToolbar?.run {

      val ivShare = findViewById<ImageView>(R.id.ivShare)
      ivShare.visibleOrGone(visible)
      iconUrl?.run {

        // Loaded with the application context, so the request is not tied to this fragment's
        // lifecycle; any Glide model type is accepted as iconUrl.
        Glide.with(BaseApp.instance).load(this).skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivShare)

      }
      // Each call replaces the previous listener.
      ivShare.setOnClickListener {
        clickListener(it)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }
    }
  }

  override fun getLayoutId(): Any {
    return ""
  }
}
