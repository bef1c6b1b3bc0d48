/*
 * Activity that shows a web page through one WebSecondFragment loaded into mPanel. mUrl, mTitle
 * and mWebResult are JvmField fields with empty defaults; H5CommentWeb$$ARouter$$Autowired writes
 * them from intent extras, and they go unchanged to WebSecondFragment.newInstance.
 */
package com.example.arouter.web_second

import android.os.Bundle
import com.example.arouter.R
import com.example.framework.ui.BaseActivityEx
import com.example.framework.utils.LogUtils

class H5CommentWeb : BaseActivityEx() {

    @JvmField
    var mUrl = ""

    @JvmField
    var mTitle = ""

    @JvmField
    var mWebResult = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.h5_comment_web)
        // Skipped when a WebSecondFragment is already found, so a fragment that is already present
        // is not added a second time.
        if (findFragment(WebSecondFragment::class.java) == null) {
            LogUtils.d("notifyApp", "onCreate title $mTitle")
            LogUtils.d("notifyApp", "onCreate mWebResult $mWebResult")
            val newInstance = WebSecondFragment.newInstance(
                mUrl,
                mTitle,
                mWebResult
            )
            loadRootFragment(R.id.mPanel, newInstance)
        }
    }

}
