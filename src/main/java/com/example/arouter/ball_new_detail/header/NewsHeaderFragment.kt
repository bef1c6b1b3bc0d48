/*
 * Shows the header of a news detail page: publish time, a row of author labels, an avatar that
 * opens the author profile and a follow button. Detail data reaches one LiveData in
 * NewsHeaderViewModel from two sources: onUpData calls and NewsDetail payloads on the
 * "AuthorConcernedChange" bus channel. Two observers registered in initView render that data. The
 * isInitView flag links these parts: initView sets it, onDestroyView clears it, and onUpData waits
 * on it.
 */
package com.example.arouter.ball_new_detail.header

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.R
import com.example.arouter.ball_new_detail.model.LabelsV2
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.example.arouter.databinding.NewsHeaderFragmentBinding
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.HiDataBus
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.gone
import com.example.framework.global.Latte
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewsHeaderFragment :
    DataBindingViewModelFragment<NewsHeaderFragmentBinding, NewsHeaderViewModel>(),
    View.OnClickListener {
    companion object {
        fun newInstance() = NewsHeaderFragment().apply {
            arguments = bundleOf()
        }
    }
    /**
     * Built in initView and cleared in onDestroy, so it is null until the first view is set up.
     */
    private var goodAtAdapter:CommAdapter<LabelsV2>? = null
    private var isInitView = false
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Setup runs once per view; without this guard, a repeated initView would register the bus and
        // LiveData observers a second time and rebuild the adapter.
        if (isInitView) return
        isInitView = true
        // Payloads are filtered by mInfoObserver, and binding to viewLifecycleOwner stops delivery
        // once the view is destroyed.
        HiDataBus.with<Any>("AuthorConcernedChange")
            .observe(viewLifecycleOwner, mInfoObserver)
        viewBiding.mViewModel = mViewModel
        viewBiding.headerCover.gone()
        mViewModel.mNewsDetail.observe(viewLifecycleOwner) {
            upData(it)
        }
        goodAtAdapter = object :CommAdapter<LabelsV2>(mActivity, R.layout.news_header_fragment_item){
            override fun convert(
                holder: XQuickViewHolder?,
                item: LabelsV2?,
                position: Int
            ) {
                // Each cell shows labelName and is drawn selected unless the item is null or is
                // teammate info.
                holder?.setText(R.id.text,item?.labelName)?.setViewSelect(R.id.text,item != null && !item.isTeamMateInfo())
            }
        }
        viewBiding.goodAt.adapter = goodAtAdapter
        viewBiding.onViewClick = this
        // This is a second observer of the same LiveData and refreshes the labels on every update.
        // Only a non-null empty list hides the row; a null labelsV2 leaves its visibility
        // unchanged.
        mViewModel.mNewsDetail.observe(viewLifecycleOwner){
            goodAtAdapter?.replaceAll(it.labelsV2)
            if (it.labelsV2?.isEmpty() == true){
                viewBiding.goodAt.gone()
            }
        }
    }
    /**
     * The property is initialised at construction, before initView registers it. Payloads that are
     * not NewsDetail are dropped, and postValue may be called from any thread.
     */
    private val mInfoObserver =
        Observer<Any> {
            if (it is NewsDetail){
                mViewModel.mNewsDetail.postValue(it)
            }

        }
    // Retries after a short delay until the view has been initialised.
    fun onUpData(it: NewsDetail){
        if (isInitView){
            mViewModel.mNewsDetail.postValue(it)
        }else{
            // For example, if this is called before the view exists, it reschedules every 100 ms
            // until initView sets the flag, and then posts the detail. If Latte.handler is null,
            // the detail is dropped.
            Latte.handler?.postDelayed({
                onUpData(it)
            },100)
        }

    }
    private fun upData(it: NewsDetail?) {
        // A missing detail falls back to time 0 before formatting.
        viewBiding.mPublishTime.text = AppCommonUtils.getNewsPublishTime(it?.createTime() ?: 0L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag makes a recreated view run setup in initView again and makes onUpData
        // wait for it.
        isInitView = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus observer is removed here at fragment teardown, separately from its
        // view-lifecycle binding.
        HiDataBus.with<Any>("AuthorConcernedChange").removeObserver(mInfoObserver)
        goodAtAdapter?.clear()
    }

    override fun getLayoutId_2(): Int = R.layout.news_header_fragment

    override fun immersionBarEnabled(): Boolean = false

    override fun requiredViewModelStoreOwner() = this

    override fun onBackPressedSupport(): Boolean = false


    override fun requireClass(): Class<NewsHeaderViewModel> =
        NewsHeaderViewModel::class.java

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mAvatarLayout -> if (DebouncingUtils.isValid(v)) {
                enterAuthorProfile()
            }
            R.id.mConcerned -> {
                val newsDetail = mViewModel.mNewsDetail.value
                val cacheToken: String = CacheUtils.getToken()
                // With no stored token, the click only prompts a login (debounced) and returns
                // before the concern call. It tracks the click itself, because the return skips
                // the tracking at the end.
                if (cacheToken.isEmpty()) {
                    if (DebouncingUtils.isValid(v)) {
                        normalShortToast(mActivity, "请先登录")
                        // requireParentFragment throws when there is no parent, and the cast fails
                        // unless the parent is a BaseFragmentEx. enterAuthorProfile has the same
                        // requirement.
                        OauthUtils.getInstance(requireParentFragment() as BaseFragmentEx)
                            .getLoginToken()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The current detail, possibly null, is handed to the shared concern helper, and
                // its completion callback does nothing here.
                HandleConcernCallHelper.getHolder().onAddConcern(newsDetail){

                }
            }
        }
        // Every other path reaches this line, including clicks on unmatched ids, so each click is
        // tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private fun enterAuthorProfile() {
        // The detail is read at click time, so the route uses the latest posted value.
        val newsDetail = mViewModel.mNewsDetail.value
        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", newsDetail?.userId.toString())
            .withInt("PAGE_TYPE", 10)
            .startNavigation(requireParentFragment() as BaseFragmentEx)
    }
}
