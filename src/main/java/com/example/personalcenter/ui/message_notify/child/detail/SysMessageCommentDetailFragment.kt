/*
 * Shows one comment message: the message from the arguments becomes the view model's model, the
 * layout is bound to it, and a FragmentSubDetail for it fills the container. A like updates the
 * model's count and reposts it so the binding redraws; reply taps open the comment panel with the
 * same model.
 */
package com.example.personalcenter.ui.message_notify.child.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.model.SysMessageModel
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.personalcenter.R
import com.example.personalcenter.databinding.SysMessageCommentFragmentDetailBinding
import com.example.personalcenter.ui.message_notify.child.detail.child.FragmentSubDetail

/**
 * 评论消息详情：展示评论楼层（FragmentSubDetail），底部可点赞或回复
 */
class SysMessageCommentDetailFragment :
    DataBindingViewModelFragment<SysMessageCommentFragmentDetailBinding, FragmentDetailViewModel>(),
    View.OnClickListener {

    override fun getLayoutId_2(): Int = R.layout.sys_message_comment_fragment_detail

    override fun requireClass(): Class<FragmentDetailViewModel> = FragmentDetailViewModel::class.java

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 调用方以 "Data" 传入消息，子页面以 "mData" 读取
        val data = arguments?.getSerializable(SysMessageModel.intentKey) as? SysMessageModel ?: return
        mViewModel.model.value = data
        viewBiding.onViewModel = mViewModel
        viewBiding.onViewClick = this
        // After recreation the restored child fragment already fills the container; loading again
        // would stack a second detail page.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            loadRootFragment(R.id.fragment_container, FragmentSubDetail.newInstance(data))
        }
    }

    override fun onClick(v: View?) {
        val model = mViewModel.model.value ?: return
        when (v?.id) {
            R.id.doLike -> {
                // For showType 4 the like goes to lastComment rather than to the comment itself.
                val comment = if (model.mComment?.showType == 4) model.mComment?.lastComment else model.mComment
                HandleConcernCallHelper.holder.doLike22(comment) {
                    if (it == HandleConcernCallHelper.doLikeSuccess) {
                        // The count changes on the same model object; posting it again notifies
                        // the binding even though the reference is unchanged.
                        model.addLikeCount()
                        mViewModel.model.postValue(model)
                    }
                }
            }

            R.id.tvComment, R.id.toSend -> {
                // Repeated taps on the same view within the debounce interval open no second
                // panel.
                if (v != null && DebouncingUtils.isValid(v)) {
                    // the thread refreshes on the panel's answer that carries its own tag
                    model.mRefreshTag = FragmentSubDetail.mRefreshTag
                    // The panel receives the whole model, including the refresh tag set above.
                    ARouter.getInstance().build("/COMMENT_ROOT/CommentPanelPath")
                        .withSerializable("CommentPanelEntityParam", model)
                        .startNavigation(this)
                }
            }
        }
    }
}
