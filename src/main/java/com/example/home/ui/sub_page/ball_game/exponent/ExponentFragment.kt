/*
 * Shows a match's exponent or basketball web page in a lazily loaded fragment. On lazy init it
 * reads the sport type and match id from the parent fragment's BallGameDetailsViewModel. It builds
 * the page address from them and loads an ExponentWebFragment into the mPanel container. The
 * parent fragment must exist by then, and this fragment's own view model is scoped to itself.
 */
package com.example.home.ui.sub_page.ball_game.exponent

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.example.arouter.arouter.ballGameBasketBall
import com.example.arouter.arouter.ballGameExponent
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.FragmentExponentBinding
import com.example.home.ui.sub_page.ball_game.exponent.subPage.ExponentWebFragment
import com.example.home.viewmodel.BallGameDetailsViewModel

class ExponentFragment : LazyFragment<FragmentExponentBinding, ExponentViewModel>() {
  override fun requireClass() = ExponentViewModel::class.java
  override fun getLayoutId_2() = R.layout.fragment_exponent

  override fun immersionBarEnabled(): Boolean {
    return false
  }

  /**
   * Keying the provider to the parent fragment returns the instance the parent shares;
   * requireParentFragment throws if there is no parent fragment.
   */
  private fun requiredParentViewModel(): BallGameDetailsViewModel {
    return ViewModelProvider(requireParentFragment())[BallGameDetailsViewModel::class.java]
  }

  override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

  override fun lazyInit() {
    val infoViewModel = requiredParentViewModel()
    // Sport type 1 loads the exponent page, any other type the basketball page
    val url = if(infoViewModel.matchSportType == 1)
      // For example, a sport type of 2 leads to the basketball address.
      ballGameExponent(infoViewModel.findMatchId.toString()) else ballGameBasketBall(infoViewModel.findMatchId.toString())
    loadRootFragment(R.id.mPanel, ExponentWebFragment.newInstance(url))
  }

  override fun initView(view: View) {}

  override fun onBackPressedSupport(): Boolean {
    return false
  }

  companion object {
    fun newInstance() = ExponentFragment()
  }
}
