/*
 * Copies the route arguments WebSecondUrl, WebTitle and WebResult into a MyBallLeiFragment's
 * public fields. For each key that is missing, the field keeps its current value as the default.
 */
package com.example.arouter.my_ball_lei

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyBallLeiFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyBallLeiFragment
        // arguments!! throws if the fragment was created without an arguments bundle.
        substitute.mUrl = substitute.arguments!!.getString("WebSecondUrl", substitute.mUrl).toString()
        substitute.mTitle = substitute.arguments!!.getString("WebTitle", substitute.mTitle).toString()
        substitute.mWebResult = substitute.arguments!!.getString("WebResult", substitute.mWebResult).toString()
    }
}
