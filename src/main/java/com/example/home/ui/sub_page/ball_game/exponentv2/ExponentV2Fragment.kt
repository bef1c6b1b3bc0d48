/*
 * Shows a match's exponent data in mOperationView and opens a detail page when an item is chosen.
 * initView installs the item callback. lazyInit observes matchDetail on the parent fragment's
 * BallGameDetailsViewModel and passes each emitted detail to the view, then refreshes it. A valid
 * tap routes to /HOME_Root/ExponentDetail with the chosen item as a parcelable under
 * PageParamsKey.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2

import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.ExponentV2FragmentBinding
import com.example.home.viewmodel.BallGameDetailsViewModel

class ExponentV2Fragment : LazyFragment<ExponentV2FragmentBinding, ExponentV2ViewModel>() {
  override fun requireClass() = ExponentV2ViewModel::class.java
  override fun getLayoutId_2() = R.layout.exponent_v2_fragment

  override fun immersionBarEnabled(): Boolean {
    return false
  }

  /**
   * Keying the provider to the parent fragment returns the instance the parent shares.
   */
  private fun requiredParentViewModel(): BallGameDetailsViewModel {
    return ViewModelProvider(requireParentFragment())[BallGameDetailsViewModel::class.java]
  }

  /**
   * Each new match detail is pushed into the view and refreshed. Observing stops with the view.
   */
  override fun lazyInit() {
    requiredParentViewModel().let {
      it.matchDetail.observe(viewLifecycleOwner) { detail ->
        viewBiding.mOperationView.setMatchDetail(detail).onRefresh()
      }
    }
  }

  override fun initView(view: View) {
    // Debouncing on the root view makes quick repeated taps open the detail page once.
    viewBiding.mOperationView.onPageDetailIntentController = { item ->
      view?.let {
        if (DebouncingUtils.isValid(it)) {
          ARouter.getInstance().build("/HOME_Root/ExponentDetail")
            .withParcelable("PageParamsKey", item)
            .startNavigation(this)
        }
      }
    }
  }

  override fun onBackPressedSupport(): Boolean {
    return false
  }

  companion object {
    /**
     * Starts with an empty arguments bundle.
     */
    fun newInstance() = ExponentV2Fragment().apply { arguments = bundleOf() }
  }
}
