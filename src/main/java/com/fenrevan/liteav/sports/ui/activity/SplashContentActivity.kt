package com.fenrevan.liteav.sports.ui.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.ui.BaseActivityEx
import com.fenrevan.liteav.sports.R
import com.fenrevan.liteav.sports.ui.fragment.SplashModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import me.yokeyword.fragmentation.ISupportFragment

/**
 * Opens the target of the splash ad the user tapped (route SplashContentActivityPath, extra
 * "SplashContent"): an in-app page (android_code, in the shape of a push's push_data) opens over
 * the main screen as a push does; a web address opens here, and leaving it goes on to the main
 * screen.
 */
class SplashContentActivity : BaseActivityEx() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_content_activity)
        if (savedInstanceState != null) return
        val model = intent.getSerializableExtra("SplashContent") as? SplashModel
        val code = model?.android_code?.firstOrNull()
        when {
            code != null -> toMain(JsonObject().apply { add("push_data", Gson().toJsonTree(code)) }.toString())
            !model?.jumpUrl.isNullOrEmpty() -> {
                val page = ARouter.getInstance().build("/COMMENT_ROOT/WebSecond")
                    .withString("url", model!!.jumpUrl)
                    .withString("title", "")
                    .navigation(this) as? ISupportFragment
                if (page == null) toMain("") else loadRootFragment(R.id.mContents, page)
            }
            else -> toMain("")
        }
    }

    override fun onBackPressedSupport() {
        toMain("")
    }

    private fun toMain(pushExtra: String) {
        ARouter.getInstance().build("/APP_ROOT/MainActivityPath")
            .withString("umengPushExtra", pushExtra)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this)
        finish()
    }
}
