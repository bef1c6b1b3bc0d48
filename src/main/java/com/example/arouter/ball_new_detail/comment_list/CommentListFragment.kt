/*
 * Shows one article's comment list, with nested replies, likes, image previews and reply popups.
 * The view model loads pages of top-level comments. The mData observer sends each page to the
 * header (first page only), then to parseDate, and on the last page to onTheEnd to settle the
 * load-more state. Each row stores its adapter position in uiPos, so like, reply and child-page
 * callbacks can refresh just that row. Replies typed in a BallArticleCommentPop are added to the
 * list when the popup closes, and addComment lets outside code insert a new top-level comment;
 * every insert first checks its id against mRespondSet.
 */
package com.example.arouter.ball_new_detail.comment_list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.example.arouter.R
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModel
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModelError
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModelFrameModelList
import com.example.arouter.ball_new_detail.comment_list.widgets.BallArticleCommentPop
import com.example.arouter.ball_new_detail.comment_list.widgets.CommentListHeader
import com.example.arouter.ext.toLongValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.UserCommentModel
import com.example.arouter.model.UserCommentedRespond
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.startNavigationSelf
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type

class CommentListFragment : SimpleListPage2Fragment<ArticleCommentModel, CommentListViewModel>() {

    /**
     * Popup for replying to a top-level comment. It is built on first use in toReplay and set back
     * to null when it closes, so each reply gets a new popup tied to the comment that was tapped.
     */
    private var mCommentPop: BallArticleCommentPop? = null

    /**
     * Header view created once in addHeaderAndFooterInList. It shows the first page's summary and
     * the sort choice that upDataList reads.
     */
    private var mListHeader: CommentListHeader? = null
    /**
     * Popup for replying to a child comment. toSecondReplay manages it the same way toReplay
     * manages mCommentPop.
     */
    private var mSecondReplay: BallArticleCommentPop? = null
    /**
     * Copied into the view model in onCreate, so it must be set before the fragment is created;
     * changing it later does not reach the view model.
     */
    var newsId: String = ""


    /**
     * Ids of comment responses, kept as strings, that every local insert checks against.
     * netRequest clears it each time a page is requested.
     */
    private val mRespondSet = mutableSetOf<String>()


    /**
     * Callers pass commentCreateId converted to a string. A null id becomes "0" in the popup
     * callbacks and "null" in the add methods.
     */
    fun containsCommentRespond(string: String): Boolean {

        return mRespondSet.contains(string)
    }

    /**
     * The null check keeps the header from being added twice if this hook runs again. Because the
     * header takes adapter position 0, every comment row's layoutPosition is offset by one.
     */
    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        if (null == mListHeader) {
            val header = CommentListHeader(mActivity)
            mListHeader = header
            mAdapter?.setHeaderView(header)
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The header's onUpData callback re-sorts only the rows already loaded and sends no
        // request.
        mListHeader?.onCallback = (object : CommentListHeader.OnCallback {
            override fun onUpData() {
                upDataList()
            }

        })
        // Only the first page refreshes the header. The load-more module is only told the list has
        // ended when the page is marked isLastPage or the request fails, which leaves later pages
        // open for loading.
        mViewModel.mData.observe(viewLifecycleOwner) {
            when (it) {
                is ArticleCommentModelFrameModelList -> {
                    if (mViewModel.isFirstPage()) {
                        mListHeader?.upData(it)
                    }
                    parseDate(it.list)
                    if (it.isLastPage) {
                        onTheEnd(it.list)
                    }
                }
                is ArticleCommentModelError -> {
                    this@CommentListFragment.onTheEnd()
                }
            }
        }
        // Pull-to-refresh is kept in pure scroll mode without bounce, so the list only pages
        // forward through load-more.
        viewBiding?.mSwipeRefreshLayout?.setEnablePureScrollMode(true)
        viewBiding?.mSwipeRefreshLayout?.setEnableOverScrollBounce(false)
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        // The page number is raised before the request is sent, so the view model asks for the
        // next page. For example, after page 1 is shown, scrolling to the end requests page 2.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.pageIndex = mViewModel.pageIndex + 1

            netRequest()
        }
    }

    /**
     * Reorders the rows already in the adapter when the header's sort changes. It reads the
     * current sort from mListHeader and gives the adapter a new list instead of loading data
     * again.
     */
    private fun upDataList() {

        val hotCurrentType = mListHeader?.getHotCurrentType()
        val cpList = mutableListOf<ArticleCommentModel>();
        // Sort type HotNew orders by creation time; any other value, including a null header, orders by
        // likeTotal. The list is sorted ascending and reversed below, so the newest or most liked
        // comment ends up first.
        val sList = mAdapter?.data?.sortedBy { if (null != hotCurrentType && hotCurrentType == CommentListHeader.HotNew) it.onCreateTime() else it.likeTotal }
        if (!sList.isNullOrEmpty()) {
            cpList.addAll(sList)
        }

        // reverse() needs a MutableList, which is why the sorted result is first copied into
        // cpList. setList then replaces the adapter's data with this new order.
        cpList.reverse()
        mAdapter?.setList(cpList)
    }

    override fun requireClass(): Class<CommentListViewModel> {
        return CommentListViewModel::class.java
    }

    /**
     * All list behaviour flags are turned off in the view model. This fragment turns load-more on
     * itself in initView and drives paging through its own listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel?.newsId = newsId
        mViewModel?.enableRefresh = false
        mViewModel?.alwaysRefresh = false
        mViewModel?.enableLoadMore = false
        mViewModel?.addDividerItemDecoration = false
        mViewModel?.enableLoadMore = false
    }

    /**
     * The request is started before mRespondSet is cleared. The clear runs on every call,
     * including load-more pages, so any id check after it sees an empty set.
     */
    override fun netRequest() {
        mViewModel?.request()

        mRespondSet.clear()
    }

    override fun getItemLayout(): Int {
        return R.layout.article_comment_list_fragment_item
    }

    /**
     * Binds one top-level comment row, its image grid, and its child replies drawn inside the same
     * row by handSubList.
     */
    override fun convertItem(holder: JssBaseViewHolder, item: ArticleCommentModel) {
        // uiPos is updated on every bind and again on clicks, because addComment inserts rows at
        // the top and shifts positions. Async callbacks use it with notifyItemChanged.
        item.uiPos = holder.layoutPosition
        val commentTotal = item.commentTotal
        val listSize = item.child?.size ?: 0


        // The expand/collapse control only shows when there are more replies than the minimum
        // shown. For example, commentTotal 5 with subCommentMinSize 3 shows it, while 3 and 3 hide
        // it.
        val isHasMore = commentTotal > item.subCommentMinSize

        // With 3 of 5 replies loaded, the row shows the "view more" label and a down arrow. Once
        // all 5 are loaded, it shows the "collapse" label and an up arrow, and enterCommentDetail
        // then folds the list back.
        val switchText = if (listSize < commentTotal) "查看更多" else "收起"
        val icon = if (listSize < commentTotal) R.drawable.ic_round_arrow_drop_down_24 else R.drawable.ic_round_arrow_drop_up_24


        holder.setText(R.id.tvName, item.userInfo?.userName)
            .setText(
                R.id.mTvTime,
                AppCommonUtils.getFriendlyTimeSpanByNow(item.onCreateTime())
            )
            .setText(R.id.tvComment, item.content)
            .setViewVisible(R.id.tvComment, item.content.trim().isNotEmpty())
            .setIconText(R.id.doLike, item.likeTotal.toString())
            .setViewSelect(R.id.doLike, item.isOnLiked() == 1)
            .setSubGirdViewAdapter(R.id.mImageList, item.contentImages, R.layout.friends_circle_detail_sub_img)
            { hd, sub, pos ->
                hd?.setOnClickListener(R.id.land) {
                    // The whole image list and the tapped index go to the photo viewer, so it can
                    // open on the chosen image and page through the rest.
                    toShowPhoto(pos, item.contentImages ?: emptyList())
                }?.displayImage(
                    R.id.land,
                    sub?.imagesUrl ?: "",
                    GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
                )
            }
            ?.setSubGirdViewSpan(R.id.mImageList, 3)
            ?.setSubGirdViewMax(R.id.mImageList, item.contentImages?.size ?: 0)
            ?.setIconTextColor(
                R.id.doLike,
                likedColor(item.isOnLiked())
            )
            ?.setIconColor(
                R.id.doLike,
                likedColor(item.isOnLiked())
            )
            ?.setViewClick(R.id.doLike) { v ->
                listDoLike(item)
                // Tracked after the like request is started. The row redraws later, from the like
                // callback.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            ?.setImageNetUrl(
                R.id.statusAvatar,
                item.userInfo?.userFaceUrl,
                GlideOptions().placeholder(UserInfoManger.userIconDefault())

            )
            ?.setViewClick(R.id.statusAvatar) { v ->
                enterAuthorCenter(item.userInfo?.userId.toString())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            ?.setViewClick(R.id.mExtraBtn) { v ->
                enterCommentDetail(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            ?.setViewVisible(R.id.mChildLayList, (item.child?.isNotEmpty() == true))
            ?.setSubGirdViewAdapter(R.id.mChildLayList, item.child, R.layout.article_comment_list_sub_fragment)
            { hd, sub, _ ->
                item.uiPos = holder.layoutPosition
                // The parent comment's uiPos is refreshed here too, because child rows pass the
                // parent to handSubList for later row updates.
                handSubList(hd, sub, item)
            }
            ?.setViewClick(
                R.id.replay
            ) {

                item.uiPos = holder.layoutPosition

                toReplay(item, it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setText(R.id.mExtraTxt, switchText)
            ?.setImageRes(R.id.mExtraIcon, icon)
            ?.setViewVisible(R.id.mExtra, isHasMore)


    }

    /**
     * Opens a reply popup for a top-level comment. Without a token it only prompts for login;
     * DebouncingUtils stops repeated taps from stacking toasts and login requests.
     */
    private fun toReplay(
        item: ArticleCommentModel,
        v: View
    ) {
        if (CacheUtils.getToken().isEmpty()) {
            if (DebouncingUtils.isValid(v)) {
                normalShortToast(mActivity, "请先登录")
                OauthUtils.getInstance(this).getLoginToken()
            }

            return
        }
        // The popup is only built when none exists. The onDismiss callback below sets it back to
        // null, so the next tap builds a new popup for that row's item.
        if (null == mCommentPop) {
            mCommentPop = BallArticleCommentPop(mActivity)
                .withEntity(item)

        }
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    KeyboardUtils.hideSoftInput(mActivity)
                    // If the popup closes without a response, nothing is added. If there is a
                    // response whose id is not in mRespondSet, the reply is added under item and
                    // commentTotal goes up by one.
                    val commentRespond = mCommentPop?.mEntity?.getCommentRespond()
                    val commentId = (commentRespond?.commentCreateId ?: 0).toString()
                    if (!containsCommentRespond(commentId) && null != commentRespond) {
                        // addSubComment reads item.getCommentRespond() itself, so the response
                        // must be cleared only after this call. Clearing it stops a later close
                        // from adding the same reply again.
                        addSubComment(item)
                        item.commentTotal = item.commentTotal + 1
                        item.setCommentRespond(null)

                    }
                    mCommentPop = null
                }

            }) // 设置弹窗回调
            .asCustom(mCommentPop)//自定义的弹窗，什么都行
            .show()
    }

    /**
     * 1 means liked, and any other value, including the -1 that handSubList passes for a missing
     * sub-item, uses the unliked colour.
     */
    private fun likedColor(likedType: Int) =
        if (likedType == 1) OnIsLiked.mLikedColor else OnIsLiked.mUnLikedColor


    /**
     * doLikeSuccess raises the count and doCancelLikeSuccess lowers it, never below 0. Any other
     * result leaves the item unchanged.
     */
    private fun doLikeSubItem(subItem: UserCommentModel?) {
        // Child replies are drawn inside the parent's row, so the parent's uiPos is refreshed
        // instead of a row of their own. mParentComment is set by the click handler in handSubList
        // before this is called.
        HandleConcernCallHelper.holder.doLike22(subItem) {

            when (it) {
                HandleConcernCallHelper.doLikeSuccess -> {
                    val likeTotal = subItem?.likeTotal ?: 0L
                    subItem?.likeTotal = likeTotal + 1
                    subItem?.isLike = 1
                    val parentComment = subItem?.mParentComment
                    if (parentComment is ArticleCommentModel) {
                        mAdapter?.notifyItemChanged(parentComment.uiPos)
                    }
                }
                HandleConcernCallHelper.doCancelLikeSuccess -> {
                    val likeTotal = subItem?.likeTotal ?: 0L
                    subItem?.likeTotal = if (likeTotal > 0) likeTotal - 1 else 0
                    subItem?.isLike = 0

                    val parentComment = subItem?.mParentComment
                    if (parentComment is ArticleCommentModel) {
                        mAdapter?.notifyItemChanged(parentComment.uiPos)
                    }
                }

            }

        }
    }

    /**
     * requireParentFragment and the cast assume the fragment sits inside a parent fragment of type
     * BaseFragmentEx. Navigation starts from that parent.
     */
    private fun toShowPhoto(pos: Int, images: List<ContentImage>) {
        ARouter.getInstance()
            .build("/COMMENT_ROOT/PhotoList")
            .withSerializable("Carrier", PhotoListModelCarrier(images, pos))
            .startNavigationSelf(requireParentFragment() as BaseFragmentEx)
    }

    /**
     * Works the expand/collapse control of a comment's child replies. It either folds a fully
     * loaded list back to subCommentMinSize, or fetches the next page of children and appends it.
     */
    private fun enterCommentDetail(item: ArticleCommentModel) {


        val commentTotal = item.commentTotal
        val listSize = item.child?.size ?: 0

        // Folds only when every reply is loaded and there are at least subCommentMinSize of them.
        // For example, 5 loaded of 5 with a minimum of 3 keeps the first 3 and resets paging to
        // page 1. The checks also ensure the list holds at least subCommentMinSize entries, so
        // subList stays in range.
        if (listSize >= commentTotal && commentTotal >= item.subCommentMinSize) {

            item.child = item.child?.subList(0, item.subCommentMinSize)
            item.pageIndex = 1
            item.isLastPage = false
            mAdapter?.notifyItemChanged(item.uiPos)
            viewBiding?.mRecyclerView?.nestedScrollBy(0, 10)
            return
        }
        // A pageIndex of 0 or less is treated as page 1. After a successful non-empty page,
        // pageIndex becomes pi + 1, so the next tap requests the following page.
        val pi = if (item.pageIndex > 0) item.pageIndex else 1
        // Builds the generic type ListViewModel.Succeed<UserCommentModel> at runtime, so
        // DataConvert can parse the response into the typed list used in onSuccess.
        val type: Type = TypeBuilder
            .newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(UserCommentModel::class.java)
            .endSubType()
            .build()
        RestClient.builder(DataConvert(type))
            .url("/app/cms/getChildComment")
            .params("commentId", item.id)
            .params("page", pi)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .success(object : ISuccess<ListViewModel.Succeed<UserCommentModel>> {
                override fun onSuccess(response: ListViewModel.Succeed<UserCommentModel>?) {

                    // An empty or missing list marks the item as the last page and leaves child
                    // and pageIndex unchanged. Otherwise the new replies are appended after the
                    // loaded ones in a fresh list.
                    item.isLastPage = response?.isLastPage ?: false
                    val childList = mutableListOf<UserCommentModel>()
                    childList.addAll(item.child ?: emptyList())
                    if (response?.mList.isNullOrEmpty()) {
                        item.isLastPage = true
                    } else {
                        childList.addAll(response?.mList ?: emptyList())
                        item.child = childList
                        item.pageIndex = pi + 1
                    }
                    mAdapter?.notifyItemChanged(item.uiPos)
                    viewBiding?.mRecyclerView?.nestedScrollBy(0, 10)
                }

            })
            .build()
            .post()
    }

    /**
     * A null user id becomes the text "null" through toString before it is passed as USE_ID.
     */
    private fun enterAuthorCenter(userId: String) {
        ARouter.getInstance()
            .build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", userId)
            .withInt("PAGE_TYPE", 10)
            .startNavigation(requireParentFragment() as BaseFragmentEx)
    }

    /**
     * Binds one child reply inside a parent comment's row, including the quoted target it replied
     * to and both image grids. mParent is stored on the sub-item when it is tapped, so like and
     * reply callbacks can find the row to refresh.
     */
    private fun handSubList(hd: XQuickViewHolder?, subItem: UserCommentModel?, mParent: ArticleCommentModel) {
        val _circle = R.layout.friends_circle_detail_sub_img
        hd?.displayImage(
            R.id.statusAvatar,
            subItem?.userInfo?.userFaceUrl,
            GlideOptions().placeholder(UserInfoManger.userIconDefault())
        )
            ?.setOnClickListener(R.id.statusAvatar) {
                enterAuthorCenter(subItem?.userInfo?.userId.toString())
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setText(R.id.tvName, subItem?.userInfo?.userName)
            ?.setText(R.id.tvComment, subItem?.content)
            ?.setVisible(
                R.id.tvComment,
                subItem?.content?.trim()?.isNotEmpty() == true
            )
            ?.setIconText(R.id.doLike, subItem?.likeTotal.toString())
            ?.setIconTextColor(
                R.id.doLike,
                likedColor(subItem?.isOnLiked() ?: -1)
            )
            ?.setIconColor(R.id.doLike, likedColor(subItem?.isOnLiked() ?: -1))
            ?.setViewSelect(R.id.doLike, subItem?.isOnLiked() == 1)
            ?.setText(R.id.mTvTime, AppCommonUtils.getFriendlyTimeSpanByNow(subItem?.onCreateTime() ?: 0L))
            ?.setOnClickListener(R.id.doLike) {
                subItem?.mParentComment = mParent
                doLikeSubItem(subItem)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setSubGird(R.id.mImageList, subItem?.contentImages, _circle)
            { hdd, img, pos ->
                hdd?.setOnClickListener(R.id.land) {
                    toShowPhoto(pos, subItem?.contentImages ?: emptyList())
                }
                    ?.displayImage(
                        R.id.land,
                        img?.imagesUrl ?: "",
                        GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
                    )
            }
            ?.setSubGirdViewMax(R.id.mImageList, subItem?.contentImages?.size ?: 0)
            ?.setSubGirdViewSpan(R.id.mImageList, 3)
            ?.setText(
                R.id.replayTargetUserName,
                "@回复${subItem?.replyCommentUserInfo?.userName}:${subItem?.replyCommentContent}"
            )
            ?.setSubGirdViewMax(R.id.mmReplayTargetImageList, subItem?.replyCommentImages?.size ?: 0)
            ?.setSubGird(R.id.mmReplayTargetImageList, subItem?.replyCommentImages, _circle)
            { hdd, img, pos ->
                hdd?.setOnClickListener(R.id.land) {
                    toShowPhoto(pos, subItem?.replyCommentImages ?: emptyList())
                }
                    ?.displayImage(
                        R.id.land,
                        img?.imagesUrl ?: "",
                        GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
                    )
            }
            ?.setSubGirdViewSpan(R.id.mmReplayTargetImageList, 3)
            ?.setText(R.id.mTargetUser, subItem?.replyCommentUserInfo?.userName)
            ?.setVisible(
                R.id.mTargetUserLayout, subItem?.replyCommentUserInfo?.userName?.isNotEmpty() == true
            )
            ?.setOnClickListener(R.id.subReplay) {
                subItem?.mParentComment = mParent
                toSecondReplay(subItem, it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }


    }

    /**
     * Opens a reply popup for a child reply. The login check and popup lifetime match toReplay,
     * but mSecondReplay is used, and the new reply is counted on the sub-item's parent comment.
     */
    private fun toSecondReplay(
        subItem: UserCommentModel?,
        v: View
    ) {
        if (CacheUtils.getToken().isEmpty()) {
            if (DebouncingUtils.isValid(v)) {
                normalShortToast(mActivity, "请先登录")
                OauthUtils.getInstance(this).getLoginToken()
            }

            return
        }
        if (null == mSecondReplay) {
            mSecondReplay = BallArticleCommentPop(mActivity)
                .withEntity(subItem)

        }
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    KeyboardUtils.hideSoftInput(mActivity)
                    val commentRespond = mSecondReplay?.mEntity?.getCommentRespond()
                    LogUtils.d(
                        "addSecondComment",
                        "commentRespond11 $commentRespond"
                    )
                    val commentId = (commentRespond?.commentCreateId ?: 0).toString()
                    // The same order as in toReplay applies: addSecondComment reads subItem's
                    // response before it is cleared. The parent's commentTotal goes up by one,
                    // starting from 0 if the parent has no count.
                    if (!containsCommentRespond(commentId) && null != commentRespond) {
                        addSecondComment(subItem)
                        subItem?.mParentComment?.commentTotal = (subItem?.mParentComment?.commentTotal ?: 0) + 1

                        subItem?.setCommentRespond(null)
                    }
                    mSecondReplay = null
                }

            }) // 设置弹窗回调
            .asCustom(mSecondReplay)
            .show()
    }

    /**
     * Builds a local child reply that quotes subItem and puts it at the top of the parent's child
     * list. The parent is the mParentComment set in handSubList.
     */
    private fun addSecondComment(subItem: UserCommentModel?) {

        val commentRespond = subItem?.getCommentRespond()
        if (!containsCommentRespond(commentRespond?.commentCreateId.toString())) {

            LogUtils.d(
                "addSecondComment",
                "commentRespond $commentRespond"
            )

            val com = UserCommentModel()
            // A JSON round trip gives a separate UserInfoModel instance built from the current
            // user. Later changes to the shared user object therefore do not change this comment.
            val userInfo: UserInfoModel = GsonUtils.fromJson(
                GsonUtils.toJson(UserInfoManger.getUserInfo()),
                UserInfoModel::class.java
            )
            com.run {
                replyCommentContent = subItem?.content ?: ""
                replyCommentUserId = subItem?.replyCommentUserId ?: 0
                replyCommentUserInfo = subItem?.userInfo
                replyCommentImages = subItem?.replyCommentImages
                content = commentRespond?.content ?: ""
                userId = UserInfoManger.getUserInfo()?.userId.toString().toLongValue()
                this.userInfo = userInfo
                // The creation time is the device's current time in milliseconds, because the
                // server's creation time is not available locally.
                createTime = System.currentTimeMillis()
                id = commentRespond?.commentCreateId.toString().toLongValue()

            }
            val contentList = mutableListOf<ContentImage>()
            commentRespond?.imageUrls()?.forEach {
                contentList.add(ContentImage(imagesUrl = it))
            }
            com.contentImages = contentList
            val childList = mutableListOf<UserCommentModel>()
            childList.add(com)
            childList.addAll(subItem?.mParentComment?.child ?: emptyList())

            subItem?.mParentComment?.child = childList
            // Refreshes the parent's row. If there is no parent, position 0 is refreshed, which is
            // the header row.
            mAdapter?.notifyItemChanged(subItem?.mParentComment?.uiPos ?: 0)
        }

    }

    private fun listDoLike(item: ArticleCommentModel) {
        // Same result codes as doLikeSubItem: doLikeSuccess adds a like, doCancelLikeSuccess
        // removes one with a floor of 0, and others are ignored.
        HandleConcernCallHelper.holder.doLike22(item) {

            when (it) {
                HandleConcernCallHelper.doLikeSuccess -> {
                    item.likeTotal = item.likeTotal + 1
                    item.isLike = 1
                    mAdapter?.notifyItemChanged(item.uiPos)
                }
                HandleConcernCallHelper.doCancelLikeSuccess -> {
                    val likeTotal = item.likeTotal
                    item.likeTotal = if (likeTotal > 0) likeTotal - 1 else 0
                    item.isLike = 0

                    mAdapter?.notifyItemChanged(item.uiPos)

                }

            }

        }
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onDelayedTime(): Long {
        return 0L
    }


    /**
     * For an empty page, the first page goes to onFailed and a later page ends load-more. For a
     * non-empty page, load-more is completed, and checkDisableLoadMoreIfNotFullPage can switch it
     * off when the rows do not fill the screen.
     */
    override fun onTheEnd(current: List<ArticleCommentModel>) {

        val moreModule = mAdapter?.loadMoreModule
        if (current?.isEmpty() == true) {
            if (isFirstPage()) {
                onFailed()
            } else {
                moreModule?.loadMoreEnd(false)
            }
            return
        }
        if (isFirstPage()) {
            moreModule?.isEnableLoadMoreIfNotFullPage = true
        }
        moreModule?.loadMoreComplete()
        moreModule?.checkDisableLoadMoreIfNotFullPage()
        if (listEmptyView != null) {
            listEmptyView?.gone()

        }

    }

    /**
     * Shows the empty view when the adapter holds no rows. Otherwise it marks the load-more
     * attempt as failed, then redraws the whole list.
     */
    private fun onFailed() {


        if (mAdapter?.data?.isEmpty() == true) {
            preEmptyView()
        } else {
            mAdapter?.loadMoreModule?.loadMoreFail()
        }
        mAdapter?.notifyDataSetChanged()

    }

    companion object {
        /**
         * Returns an instance with an empty argument bundle. newsId must still be set on it before
         * onCreate runs.
         */
        fun newInstance() = CommentListFragment().apply {
            arguments = bundleOf()
        }
    }

    /**
     * The view model is scoped to this fragment, so each instance gets its own paging state.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    /**
     * Lets outside code insert the user's new top-level comment without reloading. It is skipped
     * when its id is already in mRespondSet. The comment is built from the response and the
     * current user, then the header's comment count is updated.
     */
    fun addComment(commentRespond: UserCommentedRespond) {
        if (!containsCommentRespond(commentRespond.commentCreateId.toString())) {
            LogUtils.d(
                "addComment",
                "commentRespond $commentRespond"
            )

            val com = ArticleCommentModel()
            val userInfo: UserInfoModel = GsonUtils.fromJson(
                GsonUtils.toJson(UserInfoManger.getUserInfo()),
                UserInfoModel::class.java
            )
            com.run {
                content = commentRespond.content
                userId = UserInfoManger.getUserInfo()?.userId.toString().toLongValue()
                this.userInfo = userInfo
                createTime = System.currentTimeMillis()
                id = commentRespond.commentCreateId.toString().toLongValue()

            }
            val contentList = mutableListOf<ContentImage>()
            commentRespond.imageUrls().forEach {
                contentList.add(ContentImage(imagesUrl = it))
            }
            com.contentImages = contentList
            // Inserting at index 0 puts the new comment above all loaded rows. addData without an
            // index is used when the list is empty.
            if (mAdapter?.data?.isEmpty() == true) {
                mAdapter?.addData(com)
            } else {
                mAdapter?.addData(0, com)
            }
            mListHeader?.upDataCommentCount()
        }

    }

    /**
     * Builds a local child reply from item's pending response and puts it at the top of item's
     * child list. The row is then redrawn through uiPos.
     */
    private fun addSubComment(item: ArticleCommentModel) {

        val commentRespond = item.getCommentRespond()
        if (!containsCommentRespond(commentRespond?.commentCreateId.toString())) {

            LogUtils.d(
                "addComment",
                "commentRespond $commentRespond"
            )

            val com = UserCommentModel()
            val userInfo: UserInfoModel = GsonUtils.fromJson(
                GsonUtils.toJson(UserInfoManger.getUserInfo()),
                UserInfoModel::class.java
            )
            com.run {
                content = commentRespond?.content ?: ""
                userId = UserInfoManger.getUserInfo()?.userId.toString().toLongValue()
                this.userInfo = userInfo
                createTime = System.currentTimeMillis()
                id = commentRespond?.commentCreateId.toString().toLongValue()

            }
            val contentList = mutableListOf<ContentImage>()
            commentRespond?.imageUrls()?.forEach {
                contentList.add(ContentImage(imagesUrl = it))
            }
            com.contentImages = contentList
            val childList = mutableListOf<UserCommentModel>()
            childList.add(com)
            childList.addAll(item.child ?: emptyList())

            item.child = childList
            mAdapter?.notifyItemChanged(item.uiPos)
        }
    }


}
