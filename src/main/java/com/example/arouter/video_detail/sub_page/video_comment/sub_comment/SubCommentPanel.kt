/*
 * Shows a slide-up panel of replies to one comment, which arrives as a serialized
 * VideoCommentModel under "item". onCreate hands that model to the view model. onViewCreated then
 * sizes the spacer header, configures the refresh layout, builds the adapter and fires the first
 * request. Results come back through mDataLs: parseDate replaces or appends rows depending on
 * whether pageIndex is 1, and onTheEnd closes the refresh or load-more state. A
 * "CommentPanelResponding" bus message whose refreshTag equals mRefreshTag triggers an automatic
 * refresh.
 */
package com.example.arouter.video_detail.sub_page.video_comment.sub_comment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.R
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.databinding.SubCommentPanelBinding
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.CommentModel
import com.example.arouter.utils.HiDataBus
import com.example.arouter.video_detail.sub_page.video_comment.model.VideoCommentModel
import com.example.arouter.video_detail.sub_page.video_comment.sub_comment.model.SubCommentModel
import com.example.framework.extentions.goneVerticalTranBottomAnimation
import com.example.framework.extentions.onSetText
import com.example.framework.extentions.onSetViewClick
import com.example.framework.extentions.startSuperFragmentDoNotHideSelf
import com.example.framework.extentions.visibleVerticalTranBottomAnimation
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.NetworkUtil
import com.example.framework.widget.ListEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SubCommentPanel : DataBindingViewModelFragment<SubCommentPanelBinding, SubCommentPanelViewModel>(), OnRefreshLoadMoreListener {

    private var mAdapter: JssBaseQuickAdapter<SubCommentModel>? = null

    private var listEmptyView: ListEmptyView? = null

    /**
     * Duration in milliseconds shared by the slide-in, the slide-out and the delay before pop, so
     * the fragment is removed only once the slide-out has run.
     */
    private var viewAniTime = 300L

    private var item: VideoCommentModel? = null

    override fun getLayoutId_2() = R.layout.sub_comment_panel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is non-null, so a missing or null "item" argument throws here; newInstance is
        // what supplies it.
        item = arguments?.getSerializable("item") as VideoCommentModel
        // Set before onViewCreated, so that extraHeader and requestComment can already read it.
        mViewModel.dataInfo = item
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so taps on the transparent area do not reach the
        // views beneath the panel.
        view.isClickable = true
        view.setBackgroundColor(Color.TRANSPARENT)

        viewBiding.mViewModel = mViewModel
        extraHeader()
        refreshLayout()
        setRecyclerView()

        // Both branches end in onTheEnd. On the last page it runs a second time after parseDate,
        // this time with no list, so it takes the empty branch and marks no more data. An Error on
        // page 1 shows the empty or network view; on a later page it only ends load-more.
        mViewModel.mDataLs.observe(viewLifecycleOwner) {
            when (it) {
                is ListViewModel.Succeed<*> -> {
                    parseDate(it.mList as List<SubCommentModel>)
                    if (it.isLastPage) {
                        //不能加载更多，关闭底部上拉功能
                        onTheEnd()
                    }
                }
                is ListViewModel.Error -> {
                    onTheEnd()
                }
            }
        }

        //接收刷新请求
        HiDataBus.with<CommentPanelEntity>("CommentPanelResponding")
            .observe(
                viewLifecycleOwner,
                Observer {
                    if (null != it) {
                        val tabKey: String = it.refreshTag()

                        //判断信息是否来自于评论页面的刷新
                        if (tabKey == mRefreshTag) {
                                // Starts the refresh with no delay; this goes through onRefresh,
                                // which resets pageIndex to 1 so the list is replaced rather than
                                // appended.
                                viewBiding.refreshLayout.autoRefresh(0)
                        }
                    }
                })


        //关闭按钮
        view.onSetViewClick(R.id.mClose) {
            // Slides the content out first, then pops after the same viewAniTime, so the fragment
            // is not removed mid-animation.
            viewBiding.magical.goneVerticalTranBottomAnimation(viewAniTime)

            it.postDelayed(Runnable {
                pop()
            }, viewAniTime)
        }
            .onSetText(R.id.doLikeCount, item?.likeTotal.toString())
            .onSetViewClick(R.id.tvComment) {
                //发送评论
                toTvComment()
            }
    }

    private fun toTvComment() {
        // Stamping the tag lets the bus observer above recognise entities echoed back with it.
        item?.refreshTag = mRefreshTag
        val postcard = ARouter.getInstance().build("/COMMENT_ROOT/CommentPanelPath")
            .withSerializable("CommentPanelEntityParam", item)
        postcard.startSuperFragmentDoNotHideSelf(this)
    }

    private fun setRecyclerView() {
        viewBiding.listContent.setHasFixedSize(true)
        viewBiding.listContent.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        setAdapter()
        viewBiding.listContent.adapter = mAdapter
        // The initial load is requested directly rather than through onRefresh, so it uses
        // whatever pageIndex the view model starts with.
        mViewModel.requestComment()
    }

    private fun extraHeader() {
        val layoutParams = viewBiding.exHeader.layoutParams
        // Falls back to 0 when there is no item, which collapses the spacer.
        layoutParams.height = mViewModel.dataInfo?.headerHeight ?: 0
        viewBiding.exHeader.layoutParams = layoutParams
    }

    private fun setAdapter() {

        mAdapter = object : JssBaseQuickAdapter<SubCommentModel>(R.layout.sub_comment_panel_item) {
            override fun convert(helper: JssBaseViewHolder?, item: SubCommentModel?) {
                super.convert(helper, item)
                // Each row binds the reply's avatar, name, text, like count and relative time,
                // plus two nested grids: one for attached images and one for the reply's child
                // comments.
                helper?.setImageNetUrl(R.id.avatars, item?.userInfo?.userFaceUrl)
                    ?.setText(R.id.authorName, item?.userInfo?.userName)
                    ?.setText(R.id.content, item?.content)
                    ?.setIconText(R.id.doLike, item?.likeTotal.toString())
                    ?.setText(R.id.data, TimeUtils.getFriendlyTimeSpanByNow(item?.onCreateTime() ?: 0L))
                    ?.setViewVisible(R.id.image, item?.contentImages?.isNotEmpty() == true)
                    ?.setSubGirdViewAdapter(R.id.image,item?.contentImages,R.layout.video_comment_fragment_img_item){xHolder, img, _ ->
                        xHolder.displayImage(R.id.land, img.imagesUrl)
                    }
                    ?.setSubGirdViewAdapter<CommentModel>(R.id.subComment,item?.child,R.layout.video_comment_fragment_sub_item){xHolder, child, _ ->
                        xHolder.displayImage(R.id.avatars, child.userInfo?.userFaceUrl)
                            .setText(R.id.authorName,child.userInfo?.userName)
                            .setText(R.id.content,child.content)
                            .setIconText(R.id.doLike,child.likeTotal.toString())
                            .setText(R.id.data, TimeUtils.getFriendlyTimeSpanByNow(child.onCreateTime()))
                            .setVisible(R.id.image,item?.contentImages?.isNotEmpty() == true)
                    }
            }
        }

        listEmptyView = ListEmptyView(mActivity)
        // The empty view is attached but kept off until onTheEnd finds the first page empty, so an
        // empty list does not show it before any response arrives.
        mAdapter?.isUseEmpty = false
        mAdapter?.setEmptyView(listEmptyView!!)

        notifyAdapterView()
    }
    private fun refreshLayout() {
        viewBiding.refreshLayout.setEnableRefresh(true)
        viewBiding.refreshLayout.setEnableLoadMore(true)
        // Load-more is offered only once the rows fill the list, and the no-more-data footer
        // follows the content.
        viewBiding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        viewBiding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        viewBiding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        viewBiding.magical.visibleVerticalTranBottomAnimation(viewAniTime)
    }

    private fun notifyAdapterView() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Example: an empty result on page 1 shows the empty view and ends the refresh with no more
     * data. An empty result on page 3 ends load-more with no more data. A non-empty result ends a
     * successful refresh on page 1, or a successful load-more on later pages.
     */
    private fun onTheEnd(current : List<SubCommentModel> = emptyList<SubCommentModel>()){
        if (current.isEmpty()){
            if (isFirstPage()){
                preEmptyView()//加载空视图
                mAdapter?.isUseEmpty = true
                notifyAdapterView()
                viewBiding.refreshLayout.finishRefreshWithNoMoreData()
            }else{
                viewBiding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }else {
            if (isFirstPage()){
                viewBiding.refreshLayout.finishRefresh(true)
            }else{
                viewBiding.refreshLayout.finishLoadMore(true)
            }
        }
    }

    /**
     * The offline check takes priority. When online, a non-empty text is shown as an error, and
     * otherwise the "暂无数据" empty state is shown.
     */
    private fun preEmptyView(text : String = ""){
        // 没有网络的话
        if (!NetworkUtil.isNetAvailable(mActivity)) {
            listEmptyView?.setErrorText("网络异常")
            listEmptyView?.showError()
        } else {
            if (text.isNotEmpty()){
                listEmptyView?.setErrorText(text)
                listEmptyView?.showError()
            }else{
                listEmptyView?.setEmptyText("暂无数据")
                listEmptyView?.showEmpty()
            }
        }
    }

    private fun parseDate(collection: List<SubCommentModel>){
        // An empty page skips the adapter but still goes through onTheEnd, so the spinner stops
        // and the no-more-data state is set.
        if (collection.isNullOrEmpty()){
            onTheEnd(collection)
            return
        }

        // Example: after onRefresh sets pageIndex to 1, setList replaces the rows; after
        // onLoadMore raises it to 2, addData appends them.
        if (isFirstPage()){
            mAdapter?.setList(collection)
        }else{
            mAdapter?.addData(collection)
        }

        onTheEnd(collection)
    }

    private fun isFirstPage() = mViewModel.pageIndex == 1
    private fun netRequest(){
        mViewModel.requestComment()
    }

    /**
     * Scoping the view model to this fragment gives each panel instance its own item and paging
     * state.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex = 1
        netRequest()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so parseDate sees a value other than 1 and
        // appends the results.
        mViewModel.pageIndex = mViewModel.pageIndex + 1
        netRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        //移除观察者
        HiDataBus.with<CommentPanelEntity>("CommentPanelResponding").removeObservers(viewLifecycleOwner)
    }

    override fun requireClass(): Class<SubCommentPanelViewModel> = SubCommentPanelViewModel::class.java

    companion object {
        //方便判断刷新来源
        const val mRefreshTag = "SubCommentPanel"

        /**
         * Puts the model under the "item" key that onCreate reads back.
         */
        fun newInstance(item: VideoCommentModel): SubCommentPanel{

            val args = Bundle().apply {
                putSerializable("item",item)
            }

            return SubCommentPanel().apply {
                arguments = args
            }
        }
    }
}
