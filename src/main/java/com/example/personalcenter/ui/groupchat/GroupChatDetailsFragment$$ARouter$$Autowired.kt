package com.example.personalcenter.ui.groupchat

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The route's groupChatId argument into [GroupChatDetailsFragment.mGroupId], in the shape of
 * ARouter's generated injectors (BaseFragmentEx.onCreate runs it).
 */
class `GroupChatDetailsFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as GroupChatDetailsFragment
        substitute.mGroupId = substitute.arguments?.getString("groupChatId", substitute.mGroupId) ?: substitute.mGroupId
    }
}
