/*
 * Hosts the video section's tab strip and pager, with one tab and one child fragment per column
 * label loaded by BallShowViewModel. Each non-empty label list from the view model is copied into
 * labInfo, and the pager adapter and tab layout read titles, fragments and ids from that list. An
 * empty list shows the error state with a retry. Login-related bus messages repost the user info,
 * and each change of userInfo requests the columns again.
 */
package com.example.home.ui.sub_page.ball_show

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.helper.dataTrack
import com.example.arouter.utils.OauthUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.utils.pageAdapter.BallFragmentStateAdapter
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.R
import com.example.home.databinding.ThirdFragmentBinding
import com.example.home.ui.bean.HomeChild
import com.example.home.ui.sub_page.ball_show.model.BallShowLabModel
import com.example.home.ui.sub_page.ball_show.sub_page.BallShowSubPageFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@BindEventBus
class BallShowFragment : DataBindingViewModelFragment<ThirdFragmentBinding, BallShowViewModel>(), HomeChild<BallShowFragment>, View.OnClickListener {
    private var mBorInfo: BottomBorInfo? = null
    private var mPageAdapter: BallFragmentStateAdapter? = null
    /**
     * Bus messages that refresh user info and reload the columns; any other message is ignored
     * here.
     */
    private val eventMsg = listOf("RequiredUserInfo", "RequiredUserInfoUpData", "UserLogOut")
    /**
     * Source for the pager's titles, fragments and ids; it is refilled before mPageAdapter.update
     * so positions stay in range.
     */
    val labInfo: MutableList<BallShowLabModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSuperBackPressedSupport = false
        // Seeds userInfo before the view exists, so the first request already knows whether to
        // include the follow tab.
        mViewModel.userInfo.value = UserInfoManger.userInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBiding.onViewModel = mViewModel
        viewBiding.onViewClick = this
        viewBiding.mLoading.setRetryListener { v ->
            viewBiding.mLoading.showLoading()
            mViewModel.requestVideoColumn()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mPageAdapter = object : BallFragmentStateAdapter(this) {
            override fun getPageTitle(pos: Int): CharSequence = labInfo[pos].typeName
            override fun onCreateFragment(position: Int): Fragment =
                BallShowSubPageFragment.newInstance().setSubPageModel(labInfo[position])
            override fun onAddPageId(position: Int) {
                addPageId(pageId(position))
            }
            override fun getItemId(position: Int): Long = pageId(position)
            // Hashing the label's id with its createTime gives the same label the same page id
            // across reloads, while a new label gets a new page.
            fun pageId(pos: Int): Long = "${labInfo[pos].id} - ${labInfo[pos].createTime}".hashCode()
                .toLong()
        }
        viewBiding.mViewPager.adapter = mPageAdapter
        viewBiding.mTabLayout.setViewPager(viewBiding.mViewPager)
        // The pager saves no view state, so after recreation its pages come from labInfo as
        // reloaded.
        viewBiding.mViewPager.setSaveEnabled(false)

        // The view model starts with the single follow label, so this first shows one tab until
        // the network result arrives; an empty list comes only from a failed or unexpected result.
        mViewModel.videoLab().observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                viewBiding.mLoading.showError()
            } else {
                viewBiding.mLoading.showContent()
                labInfo.clear()
                labInfo.addAll(list)
                mPageAdapter?.update(labInfo.size)
                viewBiding.mTabLayout.notifyDataSetChanged()
            }
        }
        mViewModel.requestVideoColumn()
        // LiveData also delivers the value stored in onCreate to this observer, so a second
        // request follows; later postings from onHandMessage reload the columns for the new login
        // state.
        mViewModel.userInfo.observe(viewLifecycleOwner) {
            mViewModel.requestVideoColumn()
        }
    }

    override fun onHandMessage(msg: MessageWrap?) {
        super.onHandMessage(msg)
        // A null message becomes an empty string and never matches; when no user is stored nothing
        // is posted, so no reload happens.
        if (eventMsg.contains(msg?.message ?: "")) {
            UserInfoManger.userInfo?.let {
                mViewModel.userInfo.postValue(it)
            }
        }
    }

    override fun setBottomBorInfo(mBorInfo: BottomBorInfo): BallShowFragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? = mBorInfo

    override fun getLayoutId_2(): Int = R.layout.third_fragment

    override fun immersionBarEnabled(): Boolean = false

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mSearch -> {
                if (DebouncingUtils.isValid(v)) {
                    dataTrack("searchClick", "search_type" to "全站搜索")
                    ARouter.getInstance().build("/HOME_Root/BallNewSearch").startNavigation(this)
                }
            }
            R.id.mUserAvatar -> {
                if (DebouncingUtils.isValid(v)) {
                    OauthUtils.getInstance(this).getLoginToken()
                }
            }
        }
        // Tracking runs for every click, including debounced ones and other ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    override fun onDestroy() {
        super.onDestroy()
        labInfo.clear()
    }

    override fun requireClass(): Class<BallShowViewModel> = BallShowViewModel::class.java

    companion object {
        /**
         * 返回一个新建实例
         */
        fun newInstance(): BallShowFragment = BallShowFragment()
    }
}
