/*
 * Hosts the personal-center page inside the home screen. On lazy init it asks ARouter for a
 * fragment at a fixed path and loads it into mUserContent. It does this only if the result is a
 * BaseFragmentEx and no fragment of that class is already present. It also keeps the bottom-bar
 * info that the HomeChild contract reads back.
 */
package com.example.home.ui.sub_page.user_center

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.LazyFragment
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.R
import com.example.home.databinding.UserCenterFragmentBinding
import com.example.home.ui.bean.HomeChild

class UserCenterFragment: LazyFragment<UserCenterFragmentBinding,UserCenterViewModel>(), HomeChild<UserCenterFragment> {

    private var mBorInfo: BottomBorInfo? = null

    companion object {
        /**
         * The arguments bundle is always empty; the fragment takes no parameters.
         */
        fun newInstance(): UserCenterFragment {
            val args = Bundle()
            val fragment = UserCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View) {}

    override fun requireClass(): Class<UserCenterViewModel> { return UserCenterViewModel::class.java }

    override fun getLayoutId_2(): Int { return R.layout.user_center_fragment }

    override fun lazyInit() {
        ARouter.getInstance().build("/PERSONAL_ROOT/PERSONAL_MAIN_FRAGMENT").navigation()?.let {
            // The class check stops a second copy from being added when one is already loaded.
            if (it is BaseFragmentEx && findFragment(it::class.java) == null){
                loadRootFragment(R.id.mUserContent,it)
            }
        }
    }

    /**
     * Returns this so the setter can be chained right after newInstance.
     */
    override fun setBottomBorInfo(mBorInfo: BottomBorInfo): UserCenterFragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? {
        return mBorInfo
    }
}
