/*
 * Shows a three-page horizontal onboarding carousel that snaps one page at a time, with a page
 * indicator and a button that appears only on the page marked last. onCreate adds the pages to the
 * base list's data and switches off refresh, load-more and the network request, so the list is
 * never reloaded. onViewCreated attaches the snap helper and inflates the overlay into
 * contentFrame. An idle-scroll listener then keeps the indicator and button in step with the page
 * shown. The button routes to the main screen in a cleared task, and back presses are consumed.
 */
package com.fenrevan.liteav.sports.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.SmoothLinearLayoutManager
import com.example.framework.widget.PagerIndicator
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.fenrevan.liteav.sports.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/*
*
*   App Guiding
*
*/
class GuidingFragment : SimpleListPage2Fragment<GuidingModel, GuidingViewModel>() {

    companion object {
        fun newInstance() = GuidingFragment().apply {
            arguments = Bundle()
        }
    }

    private val permission = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_PHONE_STATE,
    )

    override fun requireClass(): Class<GuidingViewModel> = GuidingViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pages are fixed, so neither pull-to-refresh nor paging is enabled, and no delay is
        // applied.
        mViewModel.run {
            enableLoadMore = false
            enableRefresh = false
            delayedTime = 0
        }
        // The data is filled before the view exists. Only the third page sets isLast, so only it
        // shows the button.
        mData.addAll(
            arrayOf(
                GuidingModel(R.drawable.ic_guid_head1,R.drawable.ic_guid_foot1),
                GuidingModel(R.drawable.ic_guid_head2,R.drawable.ic_guid_foot2),
                GuidingModel(R.drawable.ic_guid_head3,R.drawable.ic_guid_foot3,true),
            )
        )
    }

    override fun netRequest() {
    }

    /**
     * 布局
     */
    override fun getItemLayout(): Int = R.layout.fragment_guiding_item

    /**
     * 条目
     */
    override fun convertItem(helper: JssBaseViewHolder, item: GuidingModel) {
        helper.setImageRes(R.id.ivHeader,item.imgHeader)
            .setImageRes(R.id.ivFooter,item.imgContent)
    }

    /**
     * Horizontal, not reversed, so page 0 is at the left.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager = SmoothLinearLayoutManager(mActivity,
        LinearLayoutManager.HORIZONTAL,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes each fling settle on exactly one page, so the first visible position matches the
        // page shown.
        PagerSnapHelper().attachToRecyclerView(viewBiding.mRecyclerView)
        viewBiding.contentFrame.visibleAlphaAnimation()
        // Clears contentFrame so the overlay is added only once when the view is created again.
        viewBiding.contentFrame.removeAllViews()
        addContentFrame(R.layout.fragment_guiding_mask)
        val mIndicator = viewBiding.contentFrame.findViewById<PagerIndicator>(R.id.mIndicator)
        // The indicator gets one dot per page, three here.
        mIndicator.setNumber(mData.size)
        val mPanel = viewBiding.contentFrame.findViewById<View>(R.id.mPanel)
        val mExperienceNow = viewBiding.contentFrame.findViewById<View>(R.id.mExperienceNow)
        // Starts hidden because the first page is not the last one.
        mExperienceNow.gone()
        viewBiding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager){
                    // Acts only once scrolling has settled, not on every frame of a fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        // Example: after snapping to the third page, position 2 gives 2 % 3 = 2.
                        // The indicator moves to dot 2, and because that model has isLast set, the
                        // button fades in.
                        val position = firstVisibleItemPosition % mData.size
                        mIndicator.setPosition(position)
                        if (position<mData.size){
                            if (mData[position].isLast){
                                mExperienceNow.visibleAlphaAnimation()
                            } else mExperienceNow.goneAlphaAnimation()
                        }else mPanel.goneAlphaAnimation()
                    }
                }
            }
        })
        // The cleared task keeps the onboarding screen out of the back stack. The tracking call
        // records the tap for analytics.
        mExperienceNow.setOnClickListener { v ->
            ARouter.getInstance()
                .build("/APP_ROOT/MainActivityPath")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    private fun reqPermissions(){
        val isGranted = permission.all {
            ContextCompat.checkSelfPermission(mActivity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!isGranted) {
            PermissionX.init(mActivity).permissions(*permission).request { _, _, _ ->
            }
        }
    }

    override fun initImmersionBar() {
        if (mActivity.window != null){
            // Hides the status bar so the pages fill the screen. The null check skips this while
            // there is no window.
            ImmersionBar.hideStatusBar(mActivity.window)
        }
        // Keeps the bars transparent with dark status icons, and adjusts the layout for the
        // keyboard.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).keyboardEnable(true).init()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mData.clear()
    }


    /**
     * Returning true consumes the back press, so back does not leave onboarding.
     */
    override fun onBackPressedSupport(): Boolean = true

}
