/*
 * Lists the experts the user follows in a paged list page, turning each ExpertUserInfo from the
 * view model into a MyExpertFollowedModel row. netRequest triggers the view model, whose mList
 * LiveData is observed in initView. A Succeed result is wrapped and handed to parseDate, and any
 * other result ends loading through onTheEnd. Each row shows profile, sale count, streak and
 * achievement tags, and supports toggling follow, opening the author profile, and opening a detail
 * page on row tap.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.ExpertUserInfo
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.home.R

class MyExpertFollowedFragment
    :
    SimpleListPage2Fragment<MyExpertFollowedModel, MyExpertFollowedViewModel>() {


    override fun requireClass() = MyExpertFollowedViewModel::class.java

    override fun getItemLayout() = R.layout.my_expert_followed_fragment_item

    override fun onDelayedTime() = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.addDividerItemDecoration = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Clears any header already present before adding the navigator header, so the toolbar
        // lookup below finds this one.
        viewBiding.header.removeAllViews()
        addHeader(com.example.framework.R.layout.header_navigator)
        viewBiding.header.findViewById<Toolbar>(com.example.framework.R.id.mToolbar).apply {
            title = "我关注的专家"
            setNavigationOnClickListener {
                onBackPressedSupport()
            }
        }
        mViewModel.mList.observe(viewLifecycleOwner) {
            if (it is ListViewModel.Succeed<*>) {
                val list = arrayListOf<MyExpertFollowedModel>()
                (it.mList as List<ExpertUserInfo>).forEach { expertInfo ->
                    list.add(MyExpertFollowedModel(expertInfo = expertInfo))
                }
                parseDate(list)
            } else
                onTheEnd()
        }
    }

    override fun netRequest() {
        mViewModel.request()
    }


    override fun convertItem(helper: JssBaseViewHolder, item: MyExpertFollowedModel) {
        // Records the row position so the follow callback can later redraw just this row through
        // notifyItemChanged.
        item.uiPos = helper.layoutPosition
        val expertInfo = item.expertInfo
        val userInfo = expertInfo.userInfo
        // The follow icon is selected only when followStatus equals 1. The streak label shows only
        // when tagContinuity converted by toIntValue is above zero, so 3 shows it and 0 hides it.
        // The achievement text shows only when non-empty, and the sub-grid gets the list built
        // from tagAchievement10, or an empty list when expertInfo is null.
        helper.setText(R.id.tvUserName, userInfo?.userName)
            .setImageNetUrl(R.id.mUserAvatar,
                userInfo?.userFaceUrl, GlideOptions().placeholder(
                    UserInfoManger.userIconDefault()
                ))
            .setText(R.id.mForSales, "在售数：" + expertInfo.saleCount)
            .setText(R.id.mDes, expertInfo.expertInfo?.resume ?: "").setViewSelect(
                R.id.isFollowed, userInfo?.followStatus == 1
            )
            .setText(R.id.mLianHong, "" + expertInfo.expertInfo?.tagContinuity.toIntValue() + "连红")
            .setViewVisible(R.id.mLianHong, expertInfo.expertInfo?.tagContinuity.toIntValue() > 0)
            .setText(R.id.mRecent, expertInfo.expertInfo?.tagAchievement)
            .setViewVisible(
                R.id.mRecent, expertInfo.expertInfo?.tagAchievement?.isNotEmpty() ?: false
            )
            .setSubGirdViewAdapter(
                R.id.mXGridLayout,
                expertInfo.expertInfo?.achievement(
                    expertInfo.expertInfo?.tagAchievement10 ?: ""
                ) ?: listOf(),
                R.layout.all_expert_content_fragment_sub_item
            ) { sub, data, _ ->
                sub.setViewSelect(
                    R.id.mIcon, data.onTarget()
                )
            }
            ?.setViewClick(R.id.mUserAvatar) {
            // DebouncingUtils.isValid drops repeat clicks on the same view within its debounce
            // window, so rapid taps open the profile once.
            if (DebouncingUtils.isValid(it))
                toAuthorDetail(item)
        }?.setViewClick(R.id.follow_status) {
                if (DebouncingUtils.isValid(it))
                    toFollow(item)
            }
    }


    // The helper's callback result is stored on the item through onSetStatus, then only the row at
    // uiPos is redrawn.
    private fun toFollow(item: MyExpertFollowedModel) {
        HandleConcernCallHelper.getHolder()
            .addConcernExpert(item) {
                item.onSetStatus(it.toString())
                mAdapter?.notifyItemChanged(item.uiPos)
            }
    }

    // Opens the author profile route with the user id from userInfo and a fixed page type of 400.
    private fun toAuthorDetail(item: MyExpertFollowedModel) {
        ARouter.getInstance()
            .build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", item.expertInfo.userInfo?.userId)
            .withInt("PAGE_TYPE", 400)
            .startNavigation(this)
    }

    // Row taps take the id from the nested expertInfo.userId, not the userInfo.userId used for the
    // avatar, and a missing item passes a null id.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = mAdapter?.getItem(position)
        val expertInfo = item?.expertInfo
        val postcard = ARouter.getInstance().build("/HOME_Root/MyExpertFollowedDetailPath")
        val useId = expertInfo?.expertInfo?.userId
        postcard.withString("USE_ID", useId).startNavigation(this)
    }
}
