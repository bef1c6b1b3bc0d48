/*
 * Hosts a web page whose address arrives as the webUrl argument set by newInstance. onCreate
 * copies that argument into webUrl, using an empty string when it is absent, and getSegment hands
 * it to the base fragment. onLazyInitView clears the header container so the page shows without a
 * header.
 */
package com.example.home.ui.sub_page.ball_game.exponent.subPage

import android.os.Bundle

import com.example.arouter.delegate.H5DelegateFragment
import com.example.framework.databinding.BaseTbsH5FragmentBinding

class ExponentWebFragment : H5DelegateFragment() {

  private var webUrl: String = ""

  override fun getSegment(): String {
    return webUrl
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    webUrl = arguments?.getString("webUrl").orEmpty()
  }

  override fun onLazyInitView(savedInstanceState: Bundle?) {
    super.onLazyInitView(savedInstanceState)
    (viewBiding as BaseTbsH5FragmentBinding).mHeader.removeAllViews()
  }

  override fun immersionBarEnabled(): Boolean {
    return false
  }

  override fun onBackPressedSupport(): Boolean {
    return false
  }

  companion object {
    /**
     * The key written here must match the one read in onCreate.
     */
    fun newInstance(webUrl: String): ExponentWebFragment {
      val args = Bundle()
      args.putString("webUrl", webUrl)
      val fragment = ExponentWebFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
