/*
 * Copies the USE_ID, PAGE_TYPE and SCHEME_TYPE arguments into an AuthorProfileFragment's fields.
 */
package com.example.home.ui.sub_page.author_profile

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuthorProfileFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AuthorProfileFragment
    // Requires an arguments bundle; each key falls back to the field's current value when missing.
    substitute.mUserId = substitute.arguments!!.getString("USE_ID", substitute.mUserId)
    substitute.mPageType = substitute.arguments!!.getInt("PAGE_TYPE", substitute.mPageType)
    substitute.mSchemeType = substitute.arguments!!.getInt("SCHEME_TYPE", substitute.mSchemeType)  }
}
