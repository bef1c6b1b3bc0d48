/*
 * Shows one message type as a multi-type list: the fragment's own view model gets the type from
 * the arguments, its data LiveData feeds each page to the list base through parseDate, and
 * netRequest asks it for the next page.
 */
package com.example.personalcenter.ui.message_notify.child

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.example.arouter.model.SysMessageModel
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.personalcenter.ui.message_notify.child.model.SubMessageModel
import com.example.personalcenter.ui.message_notify.child.provider.SubMessageCommentProvider
import com.example.personalcenter.ui.message_notify.child.provider.SubMessageLikeProvider
import com.example.personalcenter.ui.message_notify.child.provider.SubMessageNotifyProvider

/**
 * 某一类消息的列表（通知、点赞或评论），类型由参数 mType 给出
 */
class SubMessageFragment : MultiListPage2Fragment<SubMessageModel, SubMessageViewModel>() {

    override fun requireClass(): Class<SubMessageViewModel> = SubMessageViewModel::class.java

    /**
     * Scopes the view model to this fragment, so each instance keeps its own type and list.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<SubMessageModel>?) {
        mAdapter?.addItemProvider(SubMessageNotifyProvider())
        mAdapter?.addItemProvider(SubMessageLikeProvider())
        mAdapter?.addItemProvider(SubMessageCommentProvider())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or without the key, the view model's current msgTyp is kept.
        mViewModel.msgTyp = arguments?.getInt(SysMessageModel.msgTag, mViewModel.msgTyp) ?: mViewModel.msgTyp
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get a second one.
        mViewModel.data.observe(viewLifecycleOwner) { parseDate(it) }
    }

    override fun netRequest() {
        mViewModel.requireMessageList()
    }
}
