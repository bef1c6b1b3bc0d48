/*
 * Shows one friends-circle post with its comments. The header view draws the post, list rows draw
 * the top-level comments with their nested replies, and a footer bar holds the like, share and
 * comment-panel buttons. The view model owns the data: initView observes its detail LiveData for
 * the header and footer and its list LiveData for the rows, and netRequest reloads both. Replies
 * posted from the comment panel come back on the "CommentPanelResponding" bus and are inserted
 * locally, once each. Like results from HandleConcernCallHelper.doLike22 update the liked flag and
 * the count before the row or footer is redrawn.
 */
package com.example.arouter.friends_circle

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.R
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.comment_panel.model.CommentRespond
import com.example.arouter.friends_circle.model.FriendsCircleDetailCommentModel
import com.example.arouter.friends_circle.model.FriendsCircleDetailModel
import com.example.arouter.friends_circle.widgets.FriendsCircleDetailHeader
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.commone.CommentModel
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.arouter.utils.HiDataBus
import com.example.arouter.utils.OauthUtils
import com.example.arouter.video_detail.sub_page.video_comment.sub_comment.model.SubCommentModel
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.startNavigationSelf
import com.example.framework.extentions.startSuperFragmentDoNotHideSelf
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.widget.IconText
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import ikidou.reflect.TypeBuilder

/**
 * Also serves as the click listener for the three footer views. onClick picks the action by view
 * id.
 */
class FriendsCircleDetail : SimpleListPage2Fragment<FriendsCircleDetailCommentModel, FriendsCircleDetailViewModel>(),
    View.OnClickListener {
    /**
     * Read only in onCreate, where it is copied into the view model. It must be assigned before
     * the fragment is created, because a later assignment never reaches the request.
     */
    @JvmField
    var newsId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets up the view model before the list page first uses it: it gets the post id and no
        // divider decoration between rows.
        mViewModel.let {
            it.newsId = newsId
            it.addDividerItemDecoration = false
            it.enableLoadMore = false
        }
    }

    /**
     * Created once in addHeaderAndFooterInList and reused after that. It is null until that runs,
     * so every use goes through a null-safe call.
     */
    var mHeader: FriendsCircleDetailHeader? = null

    /**
     * Pushes one detail model into the header and the footer bar. It is called by the detail
     * observer and after each footer like result. The footer views are nullable, so a call before
     * initView binds them only updates the header.
     */
    fun upDataUI(it: FriendsCircleDetailModel) {
        mHeader?.onUpData(it)
        doLike?.setText("${it.likeTotal}")
        mComment?.text = "${it.commentTotal}"

        // Only the value 1 counts as liked. Any other value, including 0, draws the unliked state
        // in black.
        doLike?.isSelected = (it.isOnLiked() == 1)

        if (it.isOnLiked() == 1) {
            doLike?.let {
                it.getIconText()?.setTextColor(ContextCompat.getColor(mActivity, R.color.app_main_color))
                it.getIcon()?.setColorFilter(ContextCompat.getColor(mActivity, R.color.app_main_color))
            }
        } else {
            doLike?.let {
                it.getIconText()?.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
                it.getIcon()?.setColorFilter(ContextCompat.getColor(mActivity, R.color.black))
            }
        }
    }


    /**
     * The footer views are looked up in initView and stay null before that.
     */
    private var doLike: IconText? = null
    private var toShare: ImageView? = null
    private var mComment: TextView? = null

    override fun initView(view: View?) {
        super.initView(view)

        // Each load-more bumps the view model's pageIndex before requesting, so the view model
        // reads the page to fetch from that counter.
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.pageIndex++
            netRequest()
        }


        view?.setBackgroundColor(Color.WHITE)
        // Clears the header container before adding the navigator toolbar, so running initView
        // again on the same binding does not stack a second toolbar.
        viewBiding.header.removeAllViews()
        addHeader(com.example.framework.R.layout.header_navigator)
        viewBiding.header.findViewById<Toolbar>(com.example.framework.R.id.mToolbar).let {
            it.title = "朋友圈详情"
            it.setNavigationOnClickListener { v ->
                onBackPressedSupport()
                // The tracking call runs after the back navigation has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        viewBiding.footer.removeAllViews()
        addFooter(R.layout.friends_circle_detail_footer)

        viewBiding.footer.let {
            doLike = it.findViewById(R.id.doLike)
            toShare = it.findViewById(R.id.toShare)
            mComment = it.findViewById(R.id.mComment)
            // mPanel is declared further down. All four views are looked up inside the footer
            // layout that was just inflated.
            mPanel = it.findViewById(R.id.mPanel)

            mPanel?.setOnClickListener(this)
            toShare?.setOnClickListener(this)
            doLike?.setOnClickListener(this)
        }

        // Values that are not FriendsCircleDetailModel are skipped, so the header and footer only
        // ever get a detail model.
        mViewModel.mDetailModel.observe(viewLifecycleOwner) { model ->
            if (model !is FriendsCircleDetailModel) {
                return@observe
            }
            upDataUI(model)
        }

        mViewModel.mList.observe(viewLifecycleOwner) {
            // Each new list value from the view model goes to the base page's parseDate.
            parseDate(it)
        }

        // mHeader is only set in addHeaderAndFooterInList. If that has not run by now, this block
        // is skipped and the header gets no photo, avatar or share listeners.
        mHeader?.apply {
            setOnShowPhoto { mCarrier ->
                ARouter.getInstance().build("/COMMENT_ROOT/PhotoList")
                    .withSerializable("Carrier", mCarrier)
                    .startNavigationSelf(this@FriendsCircleDetail)
            }


            avatars?.setOnClickListener {
                val model = mViewModel.model
                // The debounce stops a double tap from opening the profile twice. If the model or
                // its userId is missing, an empty id is passed.
                if (DebouncingUtils.isValid(it)) {
                    enterAuthorCenter(model?.userId ?: "")
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            setShare {
                HandleConcernCallHelper.holder.startShareWithOutPanel(mActivity, it)
            }
        }

        // The payload type decides where a returned reply goes. A FriendsCircleDetailModel is a
        // reply to the post and becomes a new top-level comment. A FriendsCircleDetailCommentModel
        // is a reply to that comment and is added to its children. Any other payload is only
        // logged.
        HiDataBus.with<CommentPanelEntity>("CommentPanelResponding").observe(viewLifecycleOwner) {
            LogUtils.d("Responding", "Responding $it")

            if (it is FriendsCircleDetailModel) {
                // The key guards against duplicates: a second delivery of a reply with content
                // "hi" and commentCreateId 42 makes the same key "hi-42" and is ignored.
                if (!mRespondSet.contains(respondFormat(it.mRespond))) {
                    mRespondSet.add(respondFormat(it.mRespond))
                    addComment(it)
                }
            } else if (it is FriendsCircleDetailCommentModel) {
                if (!mRespondSet.contains(respondFormat(it.mRespond))) {
                    mRespondSet.add(respondFormat(it.mRespond))
                    addSubComment(it)
                }
            }

        }
    }

    /**
     * Holds the keys of replies already inserted locally. netRequest clears it because a fresh
     * load brings the server's own copies.
     */
    private val mRespondSet = mutableSetOf<String>()

    /**
     * The new reply is built from the current user and the returned data. Its id falls back to "0"
     * when commentCreateId is null, and its content falls back to an empty string.
     */
    private fun addSubComment(it: FriendsCircleDetailCommentModel) {
        // 新建 child 列表，复制原有子评论后手动添加新的子评论
        val child = mutableListOf<CommentModel>()

        child.addAll(it.child ?: listOf())

        CommentModel().let { model ->
            model.userInfo = GsonUtils.fromJson(GsonUtils.toJson(UserInfoManger.getUserInfo()), UserInfoModel::class.java)
            // The creation time is the current epoch milliseconds, kept as text.
            model.createTime = System.currentTimeMillis().toString()
            model.content = it.mRespond?.content ?: ""
            model.id = (it.mRespond?.commentCreateId ?: 0).toString()
            // 填充图片
            mutableListOf<ContentImage>().let { images ->
                it.mRespond?.imageUrls()?.forEach {
                    images.add(ContentImage(imagesUrl = it))
                }

                model.contentImages = images
            }

            child.add(model)
        }

        it.child = child

        // uiPos was recorded by convertItem on the last bind, so only this comment's row is
        // rebound.
        mAdapter?.notifyItemChanged(it.uiPos)

        // Asks the refresh container to remeasure after the row grows by one reply.
        viewBiding.mSwipeRefreshLayout.requestLayout()
    }

    private fun enterAuthorCenter(userId: String) {
        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", userId)
            .startNavigation(this)
    }

    /**
     * The new top-level comment goes to the top of the list. An empty list takes a plain addData,
     * a non-empty one an insert at index 0. The full notifyDataSetChanged rebinds every row,
     * because positions shift and each row's uiPos, first-row icon and panel background depend on
     * position.
     */
    private fun addComment(it: FriendsCircleDetailModel) {
        FriendsCircleDetailCommentModel().let { model ->
            model.userInfo = GsonUtils.fromJson(GsonUtils.toJson(UserInfoManger.getUserInfo()), UserInfoModel::class.java)
            model.createTime = System.currentTimeMillis().toString()
            model.content = it.mRespond?.content ?: ""
            model.id = (it.mRespond?.commentCreateId ?: 0).toString()
            model.contentImages = mutableListOf<ContentImage>().let { images ->
                it.mRespond?.imageUrls()?.forEach {
                    images.add(ContentImage(imagesUrl = it))
                }
                images
            }

            if (this.mAdapter?.data?.isEmpty() == true) {
                this.mAdapter?.addData(model)
            } else {
                this.mAdapter?.addData(0, model)
            }

            this.mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds the dedup key as "content-commentCreateId". A null respond gives "null-null".
     */
    private fun respondFormat(mRespond: CommentRespond?): String {
        return "${mRespond?.content}-${mRespond?.commentCreateId}"
    }

    /**
     * 添加头部或者底部时调用
     */
    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()

        // The null check keeps a single header view even if the base class calls this again.
        if (mHeader == null) {
            val header = FriendsCircleDetailHeader(mActivity)
            mHeader = header
            mAdapter?.setHeaderView(header)
        }
    }


    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun requireClass(): Class<FriendsCircleDetailViewModel> {
        return FriendsCircleDetailViewModel::class.java
    }


    /**
     * The set is cleared after the request is issued, so a reply arriving before this point is not
     * blocked from a later local insert.
     */
    override fun netRequest() {
        mViewModel.request()

        mRespondSet.clear()
    }


    /**
     * Records the row's adapter position, header rows included, in uiPos. The later
     * notifyItemChanged calls and panelBg read it.
     */
    override fun convertItem(helper: JssBaseViewHolder, item: FriendsCircleDetailCommentModel) {
        item.uiPos = helper.layoutPosition

        LogUtils.d("convertItem", "onCreateTime ${item.onCreateTime()}")

        // 是否超过2条回复
        val showLoadMore = item.commentTotal > 2 && !item.isLastPage

        // The reply bar shows only when commentTotal is above 2 and the item is not on its last
        // page: a total of 5 shows "5条回复", a total of 2 hides it. The commentIcon shows only on
        // the first comment row; with one header row, uiPos 1 gives 1 - 1 = 0, which is visible.
        helper.setText(R.id.tvName, item.userInfo?.userName)
            .setText(
                R.id.mTvTime,
                TimeUtils.getFriendlyTimeSpanByNow(item.onCreateTime())
            )
            .setText(R.id.tvComment, item.content)
            .setViewVisible(R.id.tvComment, item.content.trim().length > 0)
            .setIconText(R.id.doLike, "${item.likeTotal}")
            .setViewSelect(R.id.doLike, item.isOnLiked() == 1)

            .setSubGirdViewAdapter(R.id.mImageList, item.contentImages, R.layout.friends_circle_detail_sub_img) { h, image, i ->
                h?.setOnClickListener(R.id.land) {

                    // Passes the tapped image's index so the photo viewer opens on that image.
                    toShowPhoto(i, item.contentImages ?: listOf())
                }?.displayImage(R.id.land, image?.imagesUrl ?: "", GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
            }
            ?.setSubGirdViewSpan(R.id.mImageList, 3)
            ?.setSubGirdViewMax(R.id.mImageList, item.contentImages?.size ?: 0)
            ?.setIconTextColor(R.id.doLike, likedColor(item.isOnLiked()))
            ?.setIconColor(R.id.doLike, likedColor(item.isOnLiked()))
            ?.setViewClick(R.id.doLike) {
                // Likes this top-level comment. The result redraws only this row.
                listDoLike(item)

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setImageNetUrl(R.id.statusAvatar, item.userInfo?.userFaceUrl, GlideOptions().placeholder(UserInfoManger.userIconDefault()))
            ?.setViewClick(R.id.statusAvatar) {
                // Opens the commenter's profile by the item's userId.
                enterAuthorCenter(item.userId)

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setViewClick(R.id.mExtraBtn) {
                // Loads the next page of replies into this row instead of opening another screen.
                enterCommentDetail(item)

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setViewVisible(R.id.mChildLayList, !item.child.isNullOrEmpty())
            ?.setSubGirdViewAdapter(R.id.mChildLayList, item.child, R.layout.friends_circle_detail_sub) { h, subItem, _ ->
                handSubList(h, subItem, item)
            }

            // 只有第一条 commentIcon 才可见
            ?.setVisibleAndInvisible(R.id.commentIcon, item.uiPos - (mAdapter?.headerLayoutCount ?: 0) <= 0)
            ?.setText(R.id.mExtraTxt, "" + item.commentTotal + "条回复")
            ?.setViewVisible(R.id.mExtra, showLoadMore)

            ?.setBackgroundResource(R.id.panel, panelBg(item.uiPos))
    }

    /**
     * Shares the photo-list route with the header's photo viewer. The carrier holds the list and
     * the start index.
     */
    private fun toShowPhoto(pos: Int, contentImages: List<ContentImage>) {
        // 查看图片
        ARouter.getInstance().build("/COMMENT_ROOT/PhotoList")
            .withSerializable("Carrier", PhotoListModelCarrier(contentImages, pos))
            .startNavigationSelf(this)
    }

    private fun enterCommentDetail(item: FriendsCircleDetailCommentModel) {
        // A pageIndex of zero or less is treated as page 1. Success stores page + 1, so the first
        // tap fetches page 1 and the next fetches page 2.
        val page = item.pageIndex.let {
            if (it <= 0) {
                1
            } else {
                it
            }
        }

        // Builds the generic type ListViewModel.Succeed<SubCommentModel> at runtime, since a class
        // literal alone loses the type argument needed to parse the list.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(SubCommentModel::class.java) //对应List里面的类型
            .endSubType()
            .build()

        // Posts commentId, page and a page size of 20 as a raw JSON body.
        RestClient.builder(DataConvert<ListViewModel.Succeed<SubCommentModel>>(type))
            .url("/app/cms/getChildComment")
            .params("commentId", item.id)
            .params("page", page)
            .params("pageSize", 20)
            .paramsJsonRaw()
            .success(ISuccess<ListViewModel.Succeed<SubCommentModel>> { response ->
                // 追加本页子评论并刷新当前条目
                val childComment = mutableListOf<CommentModel>()
                // Existing children are kept and the fetched page is appended after them, less the
                // replies already shown (page 1 starts with the row's first replies).
                childComment.addAll(item.child ?: listOf())

                // Copies only the displayed fields into a CommentModel. The id check drops replies
                // already present: if the children hold ids a and b and the page returns a, b and
                // c, only c is appended.
                response?.mList?.forEach { sub ->
                    CommentModel().let { newModel ->
                        newModel.userInfo = sub?.userInfo
                        newModel.contentImages = sub?.contentImages
                        newModel.content = sub?.content ?: ""
                        newModel.id = sub?.id ?: ""
                        newModel.likeTotal = sub?.likeTotal ?: 0
                        newModel.setLike(sub?.isOnLiked() ?: 0)

                        if (childComment.none { it.id == newModel.id }) childComment.add(newModel)
                    }
                }

                item.child = childComment
                // The next tap continues from the following page.
                item.pageIndex = page + 1

                // Rebinds only this comment's row to show the added replies.
                mAdapter?.notifyItemChanged(item.uiPos)
            })
            .build()
            .post()
    }

    // 绑定子评论条目
    private fun handSubList(holder: XQuickViewHolder?, subItem: CommentModel?, mParent: FriendsCircleDetailCommentModel) {
        // Hides the text view when the reply's content is null, empty or whitespace only.
        val flag = subItem?.content?.trim()?.isNotEmpty() == true

        holder?.displayImage(R.id.statusAvatar, subItem?.userInfo?.userFaceUrl)
            ?.setOnClickListener(R.id.statusAvatar) {
                enterAuthorCenter(subItem?.userId ?: "")

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setText(R.id.tvName, subItem?.userInfo?.userName)
            ?.setText(R.id.tvComment, subItem?.content)
            ?.setVisible(R.id.tvComment, flag)
            ?.setIconText(R.id.doLike, "${subItem?.likeTotal}")
            ?.setIconTextColor(R.id.doLike, likedColor(subItem?.isOnLiked() ?: -1))
            ?.setIconColor(R.id.doLike, likedColor(subItem?.isOnLiked() ?: -1))
            ?.setViewSelect(R.id.doLike, subItem?.isOnLiked() == 1)
            ?.setText(
                R.id.mTvTime,
                TimeUtils.getFriendlyTimeSpanByNow(subItem?.onCreateTime() ?: 0L)
            )
            ?.setOnClickListener(R.id.doLike) {
                // Records the parent comment first, so the like callback knows which row to
                // rebind.
                subItem?.mParentComment = mParent

                doLikeSubItem(subItem)

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setSubGird(R.id.mImageList, subItem?.contentImages, R.layout.friends_circle_detail_sub_img) { h, image, i ->
                h?.setOnClickListener(R.id.land) {

                    // Opens the viewer on this reply's own images, starting at the tapped index.
                    toShowPhoto(i, subItem?.contentImages ?: listOf())
                }?.displayImage(R.id.land, image?.imagesUrl ?: "", GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
            }
            ?.setSubGirdViewMax(R.id.mImageList, subItem?.contentImages?.size ?: 0)
            ?.setSubGirdViewSpan(R.id.mImageList, 3)
    }

    /**
     * Only 1 counts as liked. The -1 passed for a null reply falls into the unliked colour.
     */
    private fun likedColor(likedType: Int) = if (likedType == 1) {
        OnIsLiked.mLikedColor
    } else {
        OnIsLiked.mUnLikedColor
    }

    private fun doLikeSubItem(subItem: CommentModel?) {
        // The callback's int result goes through likeChanged, and then the parent row is rebound,
        // because replies are drawn inside the parent's row.
        HandleConcernCallHelper.holder.doLike22(subItem) {
            likeChanged(subItem, it)
            // 点赞后刷新所属的父评论条目
            (subItem?.mParentComment as? FriendsCircleDetailCommentModel)?.let { parent ->
                mAdapter?.notifyItemChanged(parent.uiPos)
            }
        }
    }

    private fun listDoLike(item: FriendsCircleDetailCommentModel) {
        HandleConcernCallHelper.holder.doLike22(item) {
            likeChanged(item, it)
            mAdapter?.notifyItemChanged(item.uiPos)
        }
    }

    /** A like or a cancelled like that the server took changes the comment's state and count. */
    private fun likeChanged(comment: CommentModel?, result: Int) {
        // Any other result code leaves the comment untouched. A cancel when likeTotal is 0 keeps
        // it at 0 through maxOf.
        if (comment == null || (result != HandleConcernCallHelper.doLikeSuccess && result != HandleConcernCallHelper.doCancelLikeSuccess)) return
        val liked = result == HandleConcernCallHelper.doLikeSuccess
        comment.setLike(if (liked) 1 else 0)
        comment.likeTotal = maxOf(0, comment.likeTotal + if (liked) 1 else -1)
    }

    /**
     * Picks a rounded panel background by position. With at most one data row, that row gets the
     * single full background. Otherwise the row whose uiPos equals the header count gets the top
     * style, the row at itemCount - 1 gets the bottom style, and all others the middle one. With
     * one header and three comments, uiPos 1 is the top row and uiPos 2 a middle row.
     */
    private fun panelBg(uiPos: Int): Int {
        return if ((mAdapter?.data?.size ?: 0) <= 1) {
            R.drawable.friends_circle_detail_bg_ls
        } else {
            if (uiPos == (mAdapter?.headerLayoutCount ?: 0)) {
                R.drawable.friends_circle_detail_bg_ls_0
            } else if (uiPos == (mAdapter?.itemCount ?: 0) - 1) {
                R.drawable.friends_circle_detail_bg_ls_1
            } else {
                R.drawable.friends_circle_detail_bg_ls_2
            }
        }
    }

    /**
     * Called with the items of the page just loaded. An empty page on the first load shows the
     * empty state; an empty later page ends load-more.
     */
    override fun onTheEnd(current: List<FriendsCircleDetailCommentModel>) {
        val loadMoreModule = mAdapter?.loadMoreModule

        if (current.isEmpty()) {
            //第一页都没有数据 显示emptyView
            if (isFirstPage()) {
                //第一页 显示EmptyView
                onFailed()
            } else {
                //将加载更多设置为结束
                loadMoreModule?.loadMoreEnd(false)
            }

            return
        }

        //首页监听是否加载更多
        if (isFirstPage()) {
            // Set only on the first page, so a short first page can disable load-more.
            loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
        }

        //处理加载更多
        loadMoreModule?.loadMoreComplete()

        //监听是否有数据
        loadMoreModule?.checkDisableLoadMoreIfNotFullPage()

        //处理刷新事件
        viewBiding.mSwipeRefreshLayout.finishRefresh(true)

        // Hides the empty view once a non-empty page has arrived.
        listEmptyView?.gone()
    }

    /**
     * An empty adapter gets the empty view, and a non-empty one a load-more failure footer. In
     * both cases the refresh indicator is stopped.
     */
    private fun onFailed() {
        //添加emptyView
        if (mAdapter?.data?.isEmpty() == true) {
            preEmptyView()
        } else {
            //添加失败尾部
            mAdapter?.loadMoreModule?.loadMoreFail()
        }

        // Rebinds every row after the empty view or failure footer changes.
        mAdapter?.notifyDataSetChanged()

        //处理刷新页面
        viewBiding.mSwipeRefreshLayout.finishRefresh(true)
    }

    override fun getItemLayout(): Int = R.layout.friends_circle_detail

    /**
     * Opens the comment panel with the tapped comment as its entity. The bus handler's
     * FriendsCircleDetailCommentModel branch adds a reply returned for that type.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)

        val item = mAdapter?.getItem(position)

        ARouter.getInstance()
            .build("/COMMENT_ROOT/CommentPanelPath")
            .withSerializable("CommentPanelEntityParam", item)
            .startSuperFragmentDoNotHideSelf(this)
    }

    /**
     * The footer's comment-entry view, which opens the panel for the post itself.
     */
    private var mPanel: View? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.doLike -> onDoLike()
            R.id.toShare -> onToShare()
            R.id.mPanel -> {
                // An empty token means there is no login, so the login flow starts (debounced)
                // instead of the panel.
                if (CacheUtils.getToken().isEmpty()) {
                    if (DebouncingUtils.isValid(v)) {
                        // 进入登陆页面
                        OauthUtils.getInstance(this)
                            .getLoginToken()
                    }
                } else {
                    val model = mViewModel.mDetailModel.value
                    if (model is FriendsCircleDetailModel) {

                        ARouter.getInstance()
                            .build("/COMMENT_ROOT/CommentPanelPath")
                            .withSerializable("CommentPanelEntityParam", model)
                            .startSuperFragmentDoNotHideSelf(this)
                    }
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onToShare() {
        val model = mViewModel.mDetailModel.value

        if (model !is FriendsCircleDetailModel) {
            return
        }

        // Shares the post's autoCutContent. Nothing happens until a detail model has loaded.
        HandleConcernCallHelper.holder.startShare(model.autoCutContent, mActivity)
    }

    private fun onDoLike() {
        val model = mViewModel.mDetailModel.value

        if (model !is FriendsCircleDetailModel) {
            return
        }
        // Applies the same two success codes as likeChanged, but to the detail model's isLike
        // field. upDataUI runs for every result, so a failed like just redraws the current state.
        HandleConcernCallHelper.holder.doLike22(model) {
            if (it == HandleConcernCallHelper.doLikeSuccess || it == HandleConcernCallHelper.doCancelLikeSuccess) {
                model.isLike = if (it == HandleConcernCallHelper.doLikeSuccess) 1 else 0
                model.likeTotal = maxOf(0, model.likeTotal + if (model.isLike == 1) 1 else -1)
            }
            upDataUI(model)
        }
    }


    /**
     * No delay is applied.
     */
    override fun onDelayedTime(): Long = 0L
}
