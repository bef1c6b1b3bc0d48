/*
 * Holds a bottom bar info object handed in through a chained setter and returns it on request. Its
 * lazy init and view setup are left empty, and its view model is created from
 * BallCountV2ViewModel. Back presses are not consumed here.
 */
package com.example.home.ui.sub_page.ball_countv2

import android.view.View
import com.example.framework.annotation.BindEventBus
import com.example.framework.ui.LazyFragment
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.R
import com.example.home.databinding.BallCountV2FragmentBinding
import com.example.home.ui.bean.HomeChild

@BindEventBus
class BallCountV2Fragment : LazyFragment<BallCountV2FragmentBinding, BallCountV2ViewModel>(),
    HomeChild<BallCountV2Fragment> {

    override fun getLayoutId_2(): Int = R.layout.ball_count_v2_fragment

    /**
     * Stays null until setBottomBorInfo is called; getBottomBorInfo returns it unchanged.
     */
    private var mBorInfo: BottomBorInfo? = null

    /**
     * Returns this so the setter can be chained right after construction.
     */
    override fun setBottomBorInfo(mBorInfo: BottomBorInfo): BallCountV2Fragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? = mBorInfo

    override fun requireClass(): Class<BallCountV2ViewModel> = BallCountV2ViewModel::class.java

    override fun onBackPressedSupport(): Boolean = false

    override fun initView(view: View) {

    }

    override fun lazyInit() {

    }
}
