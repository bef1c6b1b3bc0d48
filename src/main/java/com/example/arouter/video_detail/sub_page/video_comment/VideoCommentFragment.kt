/*
 * Shows the comment list for the video open in the parent detail page, plus a bottom bar for
 * liking, commenting and sharing. The parent's VideoDetailFragmentViewModel pushes the current
 * video into mViewModel.mInfo, and each push reloads the list through netRequest. Each successful
 * page updates the comment count, and the super page is then told to refresh this tab's label,
 * which pageName() builds from that count. Comment panels opened from here carry the tag
 * "VideoCommentFragment". When a panel reports back with that tag over HiDataBus, the list
 * reloads.
 */
package com.example.arouter.video_detail.sub_page.video_comment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.R
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.model.ListViewModel
import com.example.arouter.utils.HiDataBus
import com.example.arouter.video_detail.VideoDetailFragmentViewModel
import com.example.arouter.video_detail.interfacer.VideoDetailSubPage
import com.example.arouter.video_detail.interfacer.VideoDetailSuperPage
import com.example.arouter.video_detail.sub_page.video_comment.model.VideoCommentModel
import com.example.arouter.video_detail.sub_page.video_comment.sub_comment.SubCommentPanel
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailModel
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.onFindView
import com.example.framework.extentions.onSetIconText
import com.example.framework.extentions.onSetViewClick
import com.example.framework.extentions.startSuperFragmentDoNotHideSelf
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.AppBarStateChangeEvent
import com.example.framework.utils.LogUtils
import com.example.framework.utils.ShUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

/**
 * A list sub page of the video detail screen, configured by chained setters before it is shown.
 */
class VideoCommentFragment : SimpleListPage2Fragment<VideoCommentModel, VideoCommentFragmentViewModel>(),
    VideoDetailSubPage<VideoCommentFragment> {

    /**
     * The identifier handed to the super page in onRefreshLab so it knows which sub page changed.
     */
    private var pageTag = ""
    private var mSuperPage: VideoDetailSuperPage? = null
    private var pageName = ""
    private var pageNameNameEx = ""
    /**
     * Stays false until onCreate runs, and pageName() uses it to choose its source.
     */
    private var ismViewModelCreated = false
    private var mFooter: VideoCommentFragmentFooter? = null
    private var lastState: AppBarStateChangeEvent.StateValue? = null
    /**
     * Sets the flag that pageName() reads, and disables the base list's back-press support and
     * divider decoration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ismViewModelCreated = true
        mSuperBackPressedSupport = false
        mViewModel.addDividerItemDecoration = false
    }

    /**
     * Falls back to this fragment when the parent is missing or is not a BaseFragmentEx.
     */
    override fun getSuperFragment(): BaseFragmentEx = (parentFragment as? BaseFragmentEx) ?: this

    override fun initView(view: View?) {
        super.initView(view)

        mViewModel.onData().observe(viewLifecycleOwner) {
            when (it) {
                is ListViewModel.Succeed<*> -> {
                    // Unchecked cast, because Succeed carries a list of unknown element type.
                    parseDate(it.mList as List<VideoCommentModel>)
                    // The last page stops further paging, and an error stops it too.
                    if (it.isLastPage) {
                        onTheEnd()
                    }
                    mViewModel.mInfo?.apply {
                        // Copies the server total into the shared video info, so pageName() shows,
                        // for example, pageName + "12" after a total of 12.
                        commentNum = it.total
                    }
                    mSuperPage?.onRefreshLab(pageTag)
                }
                is ListViewModel.Error -> {
                    onTheEnd()
                }
            }
        }
        // Clears the frame before inflating the footer bar, so repeated initView calls do not
        // stack footers.
        viewBiding.contentFrame.removeAllViews()
        viewBiding.contentFrame.visibleAlphaAnimation()
        addContentFrame(R.layout.video_comment_fragment_footer)
        // The like label is set from mInfo as it is at this moment, and later changes arrive
        // through the mDoLikeResult observer below.
        viewBiding.contentFrame
            .onSetIconText(R.id.doLike, mViewModel.mInfo?.likeTotal.toString())
            ?.onSetViewClick(R.id.doLike) { onDoLike() }
            ?.onSetViewClick(R.id.tvComment) { tvComment() }
            ?.onSetViewClick(R.id.toShare) { toShare() }

        viewBiding.contentFrame.onFindView(R.id.onFooter)?.let {
            // BottomSheetBehavior.from throws if onFooter does not have a BottomSheetBehavior in
            // its layout params.
            behavior = BottomSheetBehavior.from(it)
            behavior?.addBottomSheetCallback(mBottomSheetCallback)
        }

        // Header collapse events toggle pull-to-refresh, as handled in setRefreshEnable.
        HiDataBus.with<AppBarStateChangeEvent.StateModel>("headerHeightStat")
            .observe(viewLifecycleOwner, { mState ->
                setRefreshEnable(mState)
            })

        requiredParentViewModel().apply {
            isVideoPlaying.observe(viewLifecycleOwner) { }
            // Each new video replaces mInfo, records its comment count for pageName(), and reloads
            // the comments.
            videoInfo().observe(viewLifecycleOwner) {
                mViewModel.mInfo = it as VideoDetailModel?
                pageNameNameEx = it?.commentNum.toString()
                startToRefresh()
            }
            HiDataBus.with<CommentPanelEntity>("CommentPanelResponding").observe(viewLifecycleOwner) {
                // Only responses tagged with mRefreshTag trigger a reload, so panels opened by
                // other pages are ignored.
                if (it?.refreshTag() == mRefreshTag) startToRefresh()
            }
        }
        // onDoLike increments likeTotal before posting here, so the label shows the new count.
        mViewModel.mDoLikeResult.observe(viewLifecycleOwner) {
            viewBiding.contentFrame.onSetIconText(
                R.id.doLike,
                mViewModel.mInfo?.likeTotal.toString()
            )
        }
    }

    private var behavior: BottomSheetBehavior<View>? = null
    private val mBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * The bus observers are bound to viewLifecycleOwner, and they are also removed explicitly here
     * along with the sheet callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        behavior?.removeBottomSheetCallback(mBottomSheetCallback)
        HiDataBus.with<AppBarStateChangeEvent.StateModel>("headerHeightStat").removeObservers(viewLifecycleOwner)
        HiDataBus.with<CommentPanelEntity>("CommentPanelResponding").removeObservers(viewLifecycleOwner)
    }

    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        // Bottom spacer so the last items are not covered by the footer bar
        val footer = View(mActivity)
        // The spacer height comes from a dimension resource, so it can match the footer bar.
        val footerHeight = mActivity.resources.getDimensionPixelSize(R.dimen.video_detail_comment_footer)
        footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight)
        mAdapter?.setFooterView(footer)
    }

    private fun tvComment() {
        // Tags the info so the panel's response on "CommentPanelResponding" routes back to this
        // page.
        mViewModel.mInfo?.mRefreshTag = "VideoCommentFragment"
        val postcard = ARouter
            .getInstance()
            .build("/COMMENT_ROOT/CommentPanelPath")
            .withSerializable("CommentPanelEntityParam", mViewModel.mInfo)
        postcard.startSuperFragmentDoNotHideSelf(this)
    }

    private fun createFooter() {
        if (mFooter != null) return
        VideoCommentFragmentFooter().apply {
            mFooter = this
            show(childFragmentManager, "mFooter")
        }
    }

    companion object {
        fun newInstance(): VideoCommentFragment {
            val bundle = Bundle()
            return VideoCommentFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Has the same value as the literals at the comment-panel entry points, which is what
         * makes the check in initView match.
         */
        const val mRefreshTag = "VideoCommentFragment"
    }

    private fun setRefreshEnable(mState: AppBarStateChangeEvent.StateModel) {
        // When collapsed, refresh is off and the list only scrolls. In every other state, refresh
        // follows alwaysRefresh and bounce is on.
        when (mState.state) {
            AppBarStateChangeEvent.State.COLLAPSED -> {
                viewBiding.mSwipeRefreshLayout.setEnableRefresh(false)
                viewBiding.mSwipeRefreshLayout.setEnablePureScrollMode(true)
                viewBiding.mSwipeRefreshLayout.setEnableOverScrollBounce(false)
            }
            else -> {
                viewBiding.mSwipeRefreshLayout.setEnableRefresh(mViewModel.alwaysRefresh)
                viewBiding.mSwipeRefreshLayout.setEnablePureScrollMode(false)
                viewBiding.mSwipeRefreshLayout.setEnableOverScrollBounce(true)
            }
        }
    }

    private fun setBootLayout(mState: AppBarStateChangeEvent.StateValue) {
        LogUtils.d("setBootLayout", mState.toString())
        if (lastState?.onEquals(mState) == true) return
        // Move the footer up by the part of the range not yet scrolled away
        val lab = 1 - abs(mState.offset).toFloat() / mState.range.toFloat()
        val transfer = mState.range * lab
        viewBiding.contentFrame.onFindView(R.id.onFooter)?.translationY = -transfer
        lastState = mState
    }

    private fun toShare() {
        HandleConcernCallHelper.holder.startShare("", mActivity)
    }

    private fun onDoLike() {
        // A null id or content type is sent as the string "null".
        HandleConcernCallHelper.holder.doLike(
            mViewModel.mInfo?.id.toString(),
            mViewModel.mInfo?.contentType().toString()
        ) {
            if (it) {
                // A null likeTotal counts as 0, so the first like sets it to 1.
                mViewModel.mInfo?.likeTotal = (mViewModel.mInfo?.likeTotal ?: 0) + 1
                // postValue can be called from any thread, and the observer in initView updates
                // the label on the main thread.
                mViewModel.mDoLikeResult.postValue("点赞成功")
            }
        }
    }

    override fun netRequest() {
        mViewModel.requiredComments()
    }


    /**
     * Scoped to the parent fragment, so it shares the parent's instance, and requireParentFragment
     * throws when there is no parent.
     */
    private fun requiredParentViewModel(): VideoDetailFragmentViewModel {
        return ViewModelProvider(requireParentFragment()).get(VideoDetailFragmentViewModel::class.java)
    }


    /**
     * Binds one comment row: its own fields and image grid, then a reply count and a preview of
     * its child replies.
     */
    override fun convertItem(helper: JssBaseViewHolder, item: VideoCommentModel) {
        helper.setImageNetUrl(R.id.avatars, item.userInfo?.userFaceUrl)
            .setText(R.id.authorName, item.userInfo?.userName)
            .setText(R.id.content, item.content)
            .setText(R.id.doLikeCount, item.likeTotal.toString())
            .setText(R.id.data, TimeUtils.getFriendlyTimeSpanByNow(item.onCreateTime()))
            .setViewVisible(R.id.image, item.contentImages?.isNotEmpty() == true)
            .setSubGirdViewAdapter(R.id.image, item.contentImages, R.layout.video_comment_fragment_img_item) { jssVH, mItem, i ->
                jssVH.displayImage(R.id.land, mItem.imagesUrl)
            }
            .setText(R.id.commentTotal, item.commentTotal.toString() + "条回复")
            .setViewVisible(R.id.subCommentLay, item.commentTotal > 0)
            .setViewClick(R.id.subCommentLay) {
                showSubCommentPanel(item)
            }
            .setViewClick(R.id.doLike) {
                // layoutPosition is read when the click happens, so it is the row's current
                // adapter position with any header rows counted.
                callDoLike(item, helper.layoutPosition)
            }
            .setSubGirdViewAdapter(R.id.subComment, item.child, R.layout.video_comment_fragment_sub_item)
            { holder, model, position ->
                holder.displayImage(R.id.avatars, model.userInfo?.userFaceUrl)
                    .setText(R.id.authorName, model.userInfo?.userName)
                    .setText(R.id.content, model.content)
                    .setIconText(R.id.doLike, model.likeTotal.toString())
                    .setText(R.id.data, TimeUtils.getFriendlyTimeSpanByNow(model.onCreateTime()))
                    .setVisible(R.id.image, item.contentImages?.isNotEmpty() == true)
            }

    }

    private fun callDoLike(item: VideoCommentModel, position: Int) {
        // Uses a fixed content type for comments instead of the value from mInfo.
        HandleConcernCallHelper.holder.doLike(item.id, "4") {
            if (it) {
                // The model is changed in place and only its row is redrawn.
                item.likeTotal++
                mAdapter?.notifyItemChanged(position)
            }
        }
    }

    private fun showSubCommentPanel(item: VideoCommentModel) {
        // Without a bottom callback the header height is 0. The value travels inside the item to
        // SubCommentPanel.
        val mHeight = requiredParentViewModel().getBottomCallback()?.onHeaderBottom() ?: 0
        item.headerHeight = mHeight
        ShUtils.startFragmentDoNotHideSelf(
            getSuperFragment(),
            SubCommentPanel.newInstance(item)
        )
    }

    override fun getItemLayout(): Int = R.layout.video_comment_fragment_item

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        // getItem yields null for a position outside the data, and then nothing is tagged.
        val item = mAdapter?.getItem(position)

        // Same routing tag as tvComment, so replies to a single comment also reload this list.
        item?.refreshTag = "VideoCommentFragment"
        LogUtils.d("onItemClick", "onItemClick $item")
        val postcard = ARouter
            .getInstance()
            .build("/COMMENT_ROOT/CommentPanelPath")
            .withSerializable("CommentPanelEntityParam", item)
        postcard.startSuperFragmentDoNotHideSelf(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the super page reference so it is not kept beyond this fragment's life.
        mSuperPage = null
    }


    /**
     * Each setter returns this, so the super page can chain the calls.
     */
    override fun setPageTag(pageTag: String): VideoCommentFragment {
        this.pageTag = pageTag
        return this
    }

    override fun setPageName(pageName: String): VideoCommentFragment {
        this.pageName = pageName
        return this
    }

    override fun setSuperPageHandle(mSuperPage: VideoDetailSuperPage?): VideoCommentFragment {
        this.mSuperPage = mSuperPage
        return this
    }

    override fun pageTag() = pageTag

    /**
     * Before onCreate, the name uses the count given through setPageNameEx. After it, the name
     * uses mInfo.commentNum, which each successful load keeps up to date.
     */
    override fun pageName(): String = if (ismViewModelCreated.not()) {
        pageName + pageNameNameEx
    } else {
        pageName + mViewModel.mInfo?.commentNum
    }

    override fun requireClass(): Class<VideoCommentFragmentViewModel> = VideoCommentFragmentViewModel::class.java

    override fun setPageNameEx(pageNameNameEx: String): VideoCommentFragment {
        this.pageNameNameEx = pageNameNameEx
        return this
    }

    override fun immersionBarEnabled() = false
}
