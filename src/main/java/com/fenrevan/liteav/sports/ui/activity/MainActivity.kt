package com.fenrevan.liteav.sports.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.BaseFragmentEx
import com.fenrevan.liteav.sports.R
import com.fenrevan.liteav.sports.databinding.ActivityMainBinding
import me.yokeyword.fragmentation.ISupportFragment

/**
 * The main screen (route MainActivityPath): roots the home page (route HOME_FRAGMENT) in
 * mRootContainer. A push payload sent as "umengPushExtra" reaches the home page as its
 * "pushExtra"; "directionShowLogin" (after a logout) opens the login page on top of it.
 */
class MainActivity : BaseActivityEx() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState != null) return
        val home = ARouter.getInstance().build("/HOME_Root/HOME_FRAGMENT")
            .withString("pushExtra", intent.getStringExtra("umengPushExtra") ?: "")
            .navigation(this) as? ISupportFragment ?: return
        loadRootFragment(R.id.mRootContainer, home)
        if (intent.getBooleanExtra("directionShowLogin", false) && home is BaseFragmentEx) {
            binding.root.post {
                ARouter.getInstance().build("/PERSONAL_ROOT/ACCOUNT_LOGIN_FRAGMENT").startNavigation(home)
            }
        }
    }
}
