/*
 * A horizontal strip of star experts that a host fragment feeds. setFragmentEx gives it the
 * fragment to navigate from, setOnByWayModel gives it the source of the scheme-type filter, and
 * getTodayStar posts a page request whose answer becomes the adapter's list. Both taps go through
 * the host's super fragment, so nothing navigates until a fragment has been set. An empty list, a
 * server error or a network failure fades the strip out; a non-empty list fades it back in.
 */
package com.example.home.ui.sub_page.ball_world_v2.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.ExpertUserInfo
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.onGetRecyclerJsAdapter
import com.example.framework.extentions.onSetRecyclerJsAdapter
import com.example.framework.extentions.onSetRecyclerLayoutManager
import com.example.framework.extentions.onSetViewClick
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_world_v2.ByWayModel
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2HeaderStartsModel
import ikidou.reflect.TypeBuilder

/**
 * The ball-world tab's strip of today's star experts: avatar, name and streak of each; a tap opens
 * the expert's profile, "more" opens the ranking of all experts.
 */
class BallWordV2HeaderStarts @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : JsViewFrame(context, attrs, defStyleAttr) {

    /**
     * The strip asks for the tab's filter model at request time and keeps no copy of it, so each
     * getTodayStar call sees the current parameters.
     */
    interface OnByWayModel {
        fun getByWayModel(): ByWayModel
    }

    /**
     * While this is null, the "more" and item taps do nothing.
     */
    private var frame: BaseFragmentEx? = null
    private var mOnByWayModel: OnByWayModel? = null

    init {
        inflate(context, R.layout.ball_word_v2_header_starts, this)
        onSetViewClick(R.id.moreOver) {
            frame?.onGetSuperFragment()?.let { ARouter.getInstance().build("/HOME_Root/MORE_EXPERT").startNavigation(it) }
        }.onSetRecyclerLayoutManager(R.id.mRecyclerView, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            .onSetRecyclerJsAdapter<BallWordV2HeaderStartsModel>(R.id.mRecyclerView, R.layout.ball_word_v2_header_starts_item) { helper, item ->
                val expert = item.mUserInfo
                // The default user icon is shown when the expert or its face URL is missing. The
                // tag line stays empty unless tagContinuity is a non-empty string, which then gets
                // the fixed suffix appended.
                helper.setImageNetUrl(R.id.mAvatar, expert?.userInfo?.userFaceUrl, UserInfoManger.userIconDefault())
                    .setText(R.id.tvName, expert?.userInfo?.userName)
                    .setText(R.id.mTag, expert?.expertInfo?.tagContinuity?.takeIf { it.isNotEmpty() }?.let { "${it}连红" } ?: "")
            }
        // If the adapter lookup returns null, no item-tap listener is attached.
        onGetRecyclerJsAdapter(R.id.mRecyclerView)?.setNbOnItemClickListener { adapter, _, position ->
            val star = adapter.getItem(position) as BallWordV2HeaderStartsModel
            frame?.onGetSuperFragment()?.let {
                // Opens the profile with the tapped expert's user id under "USE_ID" and the fixed
                // PAGE_TYPE 400.
                ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                    .withString("USE_ID", star.mUserInfo?.userInfo?.userId)
                    .withInt("PAGE_TYPE", 400)
                    .startNavigation(it)
            }
        }
    }

    fun setFragmentEx(frame: BaseFragmentEx?) {
        this.frame = frame
    }

    fun setOnByWayModel(onByWayModel: OnByWayModel?) {
        mOnByWayModel = onByWayModel
    }

    /**
     * Loads the given page of today's stars for the scheme type the tab's filters hold; an empty
     * answer or a failure hides the strip.
     */
    fun getTodayStar(page: Int) {
        // Builds the reflected type ListViewModel.Succeed<ExpertUserInfo> so that DataConvert can
        // parse the generic response body.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(ExpertUserInfo::class.java).endSubType().build()
        // With no OnByWayModel, or no scheme type in its params, the request uses scheme type 1.
        val schemeType = mOnByWayModel?.getByWayModel()?.mParams?.get(ByWayModel.mParamSchemeType) ?: 1
        RestClient.builder(DataConvert<ListViewModel.Succeed<ExpertUserInfo>>(type))
            .url("/app/expert/getTodayStar")
            .params("schemeType", schemeType)
            .params("page", page)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .success(object : ISuccess<ListViewModel.Succeed<ExpertUserInfo>> {
                override fun onSuccess(response: ListViewModel.Succeed<ExpertUserInfo>?) {
                    // A null response or a null list maps to an empty list. That clears the
                    // adapter and hides the strip, so the previous rows do not stay on screen.
                    val stars = response?.mList.orEmpty().map { BallWordV2HeaderStartsModel(it) }
                    onGetRecyclerJsAdapter(R.id.mRecyclerView)?.setList(stars)
                    if (stars.isEmpty()) goneAlphaAnimation(this@BallWordV2HeaderStarts)
                    else visibleAlphaAnimation(this@BallWordV2HeaderStarts)
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                    goneAlphaAnimation(this@BallWordV2HeaderStarts)
                }
            })
            .failure(object : IFailure {
                override fun onFailure() {
                    goneAlphaAnimation(this@BallWordV2HeaderStarts)
                }
            })
            .build()
            .post()
    }
}
