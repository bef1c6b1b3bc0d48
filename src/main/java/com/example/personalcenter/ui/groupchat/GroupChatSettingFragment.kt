/*
 * Builds the group settings screen for the groupChatId argument using the Hyphenate IM SDK. One
 * call loads the group to fill the header's name and member count. A second call fetches up to 100
 * member ids and then their nicknames and avatars for the five-column grid. Every SDK callback
 * updates the UI through view.post, and every SDK error is ignored, which leaves the header or
 * grid as it was. The footer switch reads and writes the do-not-disturb flag for group messages in
 * CacheUtils.
 */
package com.example.personalcenter.ui.groupchat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.example.arouter.ext.init
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.R
import com.example.personalcenter.adapter.GroupSettingPeopleAdapter
import com.example.personalcenter.data.GroupSettingPeopleBean
import com.example.personalcenter.databinding.FragmentGroupChatSettingBinding
import com.example.personalcenter.viewmodel.GroupChatSettingViewModel
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMUserInfo
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton

/**
 * 群聊设置: the group's name and member count over the grid of its members (avatar, name, the
 * fan and expert badges), for the group given as groupChatId, and the group messages' do-not-disturb switch.
 */
class GroupChatSettingFragment : BaseVmDbFragment<GroupChatSettingViewModel, FragmentGroupChatSettingBinding>() {

    private val mAdapter by lazy { GroupSettingPeopleAdapter() }

    /**
     * Null until onViewCreated inflates it; the group callback fills its name and count views
     * later.
     */
    private var mHeader: View? = null

    inner class ProxyClick {
        fun back() {
            pop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind!!.viewModel = mViewModel
        mDatabind!!.click = ProxyClick()
        mDatabind!!.rvPeople.init(GridLayoutManager(mActivity, 5), mAdapter)
        // Inflated with the RecyclerView as parent but not attached, so it gets the list's layout
        // params while the adapter adds it as a header.
        mHeader = layoutInflater.inflate(R.layout.header_group_chat_setting, mDatabind!!.rvPeople, false)
        mAdapter.addHeaderView(mHeader!!)
        // 消息免打扰: while on, group messages no longer pop up over the other screens (ChatService).
        val footer = layoutInflater.inflate(R.layout.footer_group_chat_setting, mDatabind!!.rvPeople, false)
        mAdapter.addFooterView(footer)
        footer.findViewById<SwitchButton>(R.id.sbDisturb).apply {
            isChecked = CacheUtils.getGroupChatMsgDND()
            // Each toggle is written to the cache straight away; there is no separate save step.
            setOnCheckedChangeListener { _, checked -> CacheUtils.setGroupChatMsgDND(checked) }
        }
        val groupId = arguments?.getString("groupChatId") ?: ""
        val groupManager = EMClient.getInstance().groupManager()
        groupManager.asyncGetGroupFromServer(groupId, object : EMValueCallBack<EMGroup> {
            override fun onSuccess(value: EMGroup) {
                // view.post moves the text updates from the SDK callback onto the UI thread.
                view.post {
                    mHeader?.findViewById<TextView>(R.id.tvName)?.text = value.groupName
                    mHeader?.findViewById<TextView>(R.id.tvNum)?.text = "${value.memberCount}人"
                }
            }

            override fun onError(error: Int, errorMsg: String?) {}
        })
        // A null cursor asks for the first page and 100 is the page size, so a group with more
        // members shows only its first 100.
        groupManager.asyncFetchGroupMembers(groupId, null, 100, object : EMValueCallBack<EMCursorResult<String>> {
            override fun onSuccess(value: EMCursorResult<String>) {
                // A result with no id list leaves the grid empty and skips the profile request.
                val ids = value.data ?: return
                EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(ids.toTypedArray(),
                    object : EMValueCallBack<Map<String, EMUserInfo>> {
                        override fun onSuccess(userMap: Map<String, EMUserInfo>?) {
                            // Mapping over ids, not userMap, keeps the member order and count; a
                            // member with no returned profile gets an empty name and avatar.
                            val list = ids.map { id ->
                                val info = userMap?.get(id)
                                GroupSettingPeopleBean(info?.nickname ?: "", info?.avatarUrl ?: "")
                            }
                            view.post { mAdapter.setList(list) }
                        }

                        override fun onError(error: Int, errorMsg: String?) {}
                    })
            }

            override fun onError(error: Int, errorMsg: String?) {}
        })
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
