package com.fenrevan.liteav.sports.ui.activity

import android.os.Bundle
import com.example.framework.ui.BaseActivityEx
import com.fenrevan.liteav.sports.R
import com.fenrevan.liteav.sports.ui.fragment.SplashFragment

/**
 * The launcher (route SplashActivityPath): hosts the splash page, handing on the push payload a
 * push click restarts the app with.
 */
class SplashActivity : BaseActivityEx() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        if (findFragment(SplashFragment::class.java) == null) {
            loadRootFragment(R.id.mContents, SplashFragment.newInstance(intent.getStringExtra("umengPushExtra") ?: ""))
        }
    }
}
