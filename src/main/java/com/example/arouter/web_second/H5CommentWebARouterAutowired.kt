/*
 * Copies the intent extras WebSecondUrl, WebTitle and WebResult into the matching fields of an
 * H5CommentWeb. When the intent has no extras, or a key is absent, each field keeps its current
 * value.
 */
package com.example.arouter.web_second

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `H5CommentWeb$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // An object of any other type makes this cast throw ClassCastException.
        val target: H5CommentWeb = `object` as H5CommentWeb
        target.mUrl =
            if (target.intent.extras == null) target.mUrl else target.intent.extras!!.getString("WebSecondUrl", target.mUrl)
        target.mTitle =
            if (target.intent.extras == null) target.mTitle else target.intent.extras!!.getString("WebTitle", target.mTitle)
        target.mWebResult =
            if (target.intent.extras == null) target.mWebResult else target.intent.extras!!.getString("WebResult", target.mWebResult)
    }
}
