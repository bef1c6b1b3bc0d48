/*
 * Fills CommonWebFragment's router fields from its arguments bundle when ARouter injects it. The
 * current value of each field is the default for a missing key, so the initial values stay in
 * place.
 */
package com.example.arouter.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as CommonWebFragment
        // If the fragment was created without an arguments bundle, arguments!! throws a
        // NullPointerException.
        target.mTitle = target.arguments!!.getString("h5_title", target.mTitle)
        //请求的HTML网页 
        target.mH5Url = target.arguments!!.getString("h5_url", target.mH5Url)
        target.mTitleVisible = target.arguments!!.getBoolean("title_visible", target.mTitleVisible)
    }
}
