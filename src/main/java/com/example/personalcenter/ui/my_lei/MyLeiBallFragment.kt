/*
 * Shows a screen with a toolbar and a content area. The toolbar's back button closes the screen
 * and logs the click. The content area holds MyLeiTaiFragment for the current user.
 */
package com.example.personalcenter.ui.my_lei

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.my_lei_tai.MyLeiTaiFragment
import com.example.framework.ui.BaseFragmentEx
import com.example.personalcenter.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MyLeiBallFragment : BaseFragmentEx() {

    override fun getLayoutId() = R.layout.on_my_lei_ball_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mToolbar = view.findViewById<Toolbar>(R.id.mToolbar)
        mToolbar.setNavigationOnClickListener {
            onBackPressedSupport()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // If no user is stored, or the user has no id, an empty string is passed as the user id.
        loadRootFragment(R.id.mLeiBallContent, MyLeiTaiFragment.newInstance(UserInfoManger.getUserInfo()?.userId?:""))
    }

}
