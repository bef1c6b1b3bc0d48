/*
 * Acts as ARouter's ISyringe for H5ContentActivity and copies its path and title from the launch
 * intent extras. If the extras are null, the key is missing or the value is null, the field keeps
 * its current value. A null target throws at the !! assertion.
 */
package com.example.arouter.h5_content

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `H5ContentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as H5ContentActivity?
        substitute!!.path = substitute.intent.extras?.getString("path", substitute.path)?:substitute.path
        substitute.title = substitute.intent.extras?.getString("title", substitute.title)?:substitute.title
    }
}
