/*
 * Shows the followed authors as a horizontal strip of avatar-and-name cells. The list is loaded
 * either by POSTing to the follow-list endpoint or by parsing a JSON string. Both loading paths
 * replace the adapter's whole list, and the network path calls the proxy's myFollowListStatus even
 * when the request fails. The proxy, set through setProxy, receives navigation requests from the
 * more button and from item taps; until it is set those taps do nothing. getDataStr and upData
 * work as a pair: the first serialises the current items to JSON, and the second parses that JSON
 * back into the list.
 */
package com.example.home.widget.my_concern

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.AdviseAuthor
import com.example.framework.extentions.onGetRecyclerJsAdapter
import com.example.framework.extentions.onSetRecyclerHasFixedSize
import com.example.framework.extentions.onSetRecyclerJsAdapter
import com.example.framework.extentions.onSetRecyclerLayoutManager
import com.example.framework.extentions.onSetViewClick
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import ikidou.reflect.TypeBuilder

class MyFollowListBroader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : JsViewFrame(context, attrs, defStyle) {

    /**
     * Null until setProxy is called; every use goes through a safe call, so clicks and load
     * callbacks are silently skipped without it.
     */
    private var mProxy: ConcernHeaderBroaderProxy? = null

    /** 关注列表的页码 （用于 我关注号主列表）  */
    private var pageIndex: Int = 1
    /**
     * Page fetched by the most recent successful request; requiredMyFollowList(true) rewinds
     * pageIndex to it so the same page is loaded again.
     */
    private var lastPageIndex: Int = 1

    init {
        // Inflates the layout into this view first, because every lookup by id below needs those
        // child views to exist.
        FrameLayout.inflate(context, R.layout.my_follow_list_broader, this)
        parent?.requestDisallowInterceptTouchEvent(true)
        onSetViewClick(R.id.follow_more) {
            mProxy?.pageIntent("/COMMENT_ROOT/AuthorAdvise")
        }
                .onSetRecyclerLayoutManager(R.id.mRecyclerView, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                .onSetRecyclerHasFixedSize(R.id.mRecyclerView, true)
                .onSetRecyclerJsAdapter<AdviseAuthor>(R.id.mRecyclerView, R.layout.my_follow_list_broader_item) { helper, item ->
                    subItemViewLayoutParam(helper?.itemView)
                    // Binds the avatar URL, falling back to the user default icon, and the user
                    // name; the width is set just before so every cell is a quarter of the screen.
                    helper?.setImageNetUrl(R.id.avatars,item.userFaceUrl, UserInfoManger.userIconDefault())?.setText(R.id.authorName,item.userName)

                }
        // The click listener is attached after the chain above has installed the adapter, because
        // it looks that adapter up; if the lookup returns null, no listener is set.
        onGetRecyclerJsAdapter(R.id.mRecyclerView)
                ?.setNbOnItemClickListener { adapter, _, position ->
                    val author = adapter.getItem(position) as AdviseAuthor
                    mProxy?.let {
                        // Builds an ARouter postcard for the author profile route, carrying the
                        // author's userId under USE_ID, and hands it to the proxy instead of
                        // navigating here.
                        val postCard = ARouter.getInstance()
                                .build("/HOME_Root/AuthorProfile")
                                .withString("USE_ID", author.userId)
                        it.pageIntent(postCard)
                    }
                }
    }

    fun setProxy(mProxy: ConcernHeaderBroaderProxy?) {
        this.mProxy = mProxy
    }

    /**
     * subItem的宽度设置
     */
    private fun subItemViewLayoutParam(subItemView: View?) {
        val itemLayoutParam: ViewGroup.LayoutParams? = subItemView?.layoutParams
        itemLayoutParam?.let { param ->
            param.width = ScreenUtils.getAppScreenWidth() / 4
        }
        // Assigning the params back makes the view apply the new width; on a 1080 px wide screen
        // each cell becomes 1080 / 4 = 270 px, so four cells fit across.
        subItemView?.layoutParams = itemLayoutParam
    }

    fun getDataStr(): String {
        val data = onGetRecyclerJsAdapter(R.id.mRecyclerView)?.data
        // A null or empty list yields an empty string, which upData treats as nothing to restore.
        if (data != null && data.isNotEmpty()) {
            return GsonUtils.toJson(data)
        }
        return ""
    }

    /**
     * 是否有数据
     */
    fun isEmptyData(): Boolean = onGetRecyclerJsAdapter(R.id.mRecyclerView)?.let {
        // Returns false, not true, when the adapter cannot be found, so only a present adapter
        // with zero items counts as empty.
        it.data.isEmpty()
    } ?: false

    fun requiredMyFollowList(isRefreshCurrent: Boolean = false) {
        // Example: page 1 loads and is not the last page, leaving pageIndex 2 and lastPageIndex 1;
        // a later call with true asks for page 1 again instead of page 2.
        if (isRefreshCurrent) {
            /**当前页码 */
            pageIndex = lastPageIndex
        }
        // Builds the generic type ListViewModel.Succeed<AdviseAuthor> at run time so DataConvert
        // can deserialise the response with its element type kept.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(AdviseAuthor::class.java)
                .endSubType()
                .build()
        // Requests page pageIndex with page size Int.MAX_VALUE and sends the parameters as a raw
        // JSON body.
        RestClient.builder(DataConvert<ListViewModel.Succeed<AdviseAuthor>>(type))
                .url("/app/user/follow-list")
                .params("pageSize", Int.MAX_VALUE)
                .params("page", pageIndex)
                .paramsJsonRaw()
                .success(object : ISuccess<ListViewModel.Succeed<AdviseAuthor>> {
                    override fun onSuccess(response: ListViewModel.Succeed<AdviseAuthor>?) {
                        lastPageIndex = pageIndex
                        // After the last page, the next request wraps back to page 1; otherwise
                        // the next call asks for the following page. A null response counts as not
                        // last, so the counter still advances.
                        if (response?.isLastPage == true) {
                            pageIndex = 1
                        } else {
                            pageIndex++
                        }

                        onGetRecyclerJsAdapter(R.id.mRecyclerView)?.also {
                            // setList replaces the items rather than appending, so each fetched
                            // page is shown on its own; a null mList is passed through as is.
                            it.setList(response?.mList)
                        }

                        mProxy?.myFollowListStatus()
                    }
                })
                .error(object : IError {
                    override fun onError(code: Int, msg: String) {
                        // The error and failure paths leave both page counters unchanged, so the
                        // next call asks for the same page again, but they still notify the proxy.
                        mProxy?.myFollowListStatus()
                    }
                })
                .failure(object : IFailure {
                    override fun onFailure() {
                        mProxy?.myFollowListStatus()
                    }
                })
                .build()
                .post()
    }

    /**
     * 更新数据
     */
    fun upData(data: String) {
        // An empty string, which getDataStr returns when there are no items, leaves the current
        // list untouched and does not notify the proxy.
        if (data.isEmpty()) {
            return
        }
        // Builds List<AdviseAuthor> as the target type so Gson creates AdviseAuthor elements
        // rather than generic maps.
        val type = TypeBuilder.newInstance(List::class.java)
                .beginSubType(AdviseAuthor::class.java)
                .endSubType()
                .build()
        val list: List<AdviseAuthor> = GsonUtils.fromJson(data,type)
        onGetRecyclerJsAdapter(R.id.mRecyclerView)?.also {
            it.setList(list)
        }
        mProxy?.myFollowListStatus()
    }
}
