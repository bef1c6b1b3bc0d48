/*
 * Creates the fragment's view model in onViewCreated from the class that getVmClazz returns, and
 * hides the soft keyboard whenever the fragment pauses.
 */
package com.example.framework.ui.base

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.example.framework.extentions.getVmClazz
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.BaseViewModel

/**
 * 基类Fragment，提供ViewModel
 */
abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragmentEx() {
  /**
   * Reading this before onViewCreated throws, since it is lateinit.
   */
  lateinit var mViewModel: VM
  private val handler = Handler()
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mViewModel = createViewModel()
  }

  override fun onResume() {
    super.onResume()

  }
  private fun createViewModel(): VM {
    // Scoped to this fragment, so the same instance is returned again after a configuration
    // change.
    return ViewModelProvider(this).get(getVmClazz(this))
  }


  override fun onPause() {
    super.onPause()
    KeyboardUtils.hideSoftInput(mActivity)
  }
}
