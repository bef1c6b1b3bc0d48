/*
 * Forwards view creation, resume, hide and show, visibility hints and view destruction to its
 * LazyLoaderViewModel, and registers itself as that view model's LazyLoader. Subclasses supply
 * initView and lazyInit.
 */
package com.example.framework.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelStoreOwner

import com.example.framework.ui.lazyloader.LazyLoader
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

/**
 * 懒加载
 * */
abstract class LazyFragment<T : ViewDataBinding,VM : LazyLoaderViewModel> : DataBindingViewModelFragment<T,VM>(),
  LazyLoader {

  /**
   * The view model holds this fragment's loader and lazy state, so each fragment keeps its own.
   */
  override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Set before onViewCreated is forwarded, so the view model already holds this loader when it
    // handles view creation.
    mViewModel.mLazyLoader= this
    mViewModel.onViewCreated(view)
  }
  override fun onResume() {
    super.onResume()
    mViewModel.onResume()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    mViewModel.onHiddenChanged(hidden)
  }
  override fun onDestroyView() {
    // Forwarded after super, so the base cleanup runs first.
    super.onDestroyView()
    mViewModel.onDestroyView()
  }

  @Deprecated("Deprecated in Java")
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    mViewModel.setUserVisibleHint(isVisibleToUser)
  }

  abstract override fun initView(view: View)

  abstract override fun lazyInit()

}
