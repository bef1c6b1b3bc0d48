/*
 * Fills the four stat fields of FansNoHistoryFragment from its arguments bundle, keeping each
 * field's current value when its key is absent. This must run before onViewCreated, where
 * initUserInfo reads those fields.
 */
package com.example.personalcenter.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by its class name
class `FansNoHistoryFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService?=null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws a cast exception for any other target.
        val substitute = target as FansNoHistoryFragment
        // Throws if the fragment has no arguments bundle.
        substitute.mPreNum = substitute.arguments!!.getString("preNum", substitute.mPreNum)
        substitute.mHitNum = substitute.arguments!!.getString("hitNum", substitute.mHitNum)
        substitute.mHitRate = substitute.arguments!!.getString("hitRate", substitute.mHitRate)
        substitute.mEvenRed = substitute.arguments!!.getString("evenRed", substitute.mEvenRed)
    }
}
