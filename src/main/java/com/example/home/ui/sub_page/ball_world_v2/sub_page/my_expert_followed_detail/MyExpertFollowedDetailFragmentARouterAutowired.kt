/*
 * Fills a MyExpertFollowedDetailFragment's fields from its arguments bundle when ARouter injects
 * it. Each read passes the field's current value as the default, so a missing key leaves that
 * field unchanged.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyExpertFollowedDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MyExpertFollowedDetailFragment
    // The fragment must have an arguments bundle by the time it is injected; with none, the
    // non-null assertion throws.
    substitute.mUserId = substitute.arguments!!.getString("USE_ID", substitute.mUserId)
    substitute.mSchemeType = substitute.arguments!!.getInt("SCHEME_TYPE", substitute.mSchemeType)
  }
}
