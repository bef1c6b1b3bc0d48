/*
 * Shows a half-screen bottom sheet of paged comments on one content item. From the list the user
 * can like comments, post a top-level comment, reply to a comment, reply to a reply, and expand or
 * collapse each comment's child replies. withEntity sets the target and a starting count, and
 * onCreate binds the views and asks for page 1. requestCommentList passes the raw JSON through
 * onParseData and onLoadList into the adapter, and load-more moves pageIndex forward, then back
 * again on failure. Text is typed in a separate VideoCommentListInputView popup; when it closes,
 * the server response stored on its entity becomes a local UserCommentModel inserted without a
 * refetch. mCommentTotal drives the title and is written back to the entity when the sheet closes.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModel
import com.example.arouter.ext.toLongValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.UserCommentModel
import com.example.arouter.model.UserCommentedRespond
import com.example.arouter.model.UserToComment
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.callback.ISuccessJsonRaw
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.google.gson.JsonParser
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import ikidou.reflect.TypeBuilder

/**
 * requestCommentList reads mVideoEntity for its id and type, so withEntity has to run before
 * onCreate. Otherwise both params are sent as the text of a null value.
 */
class VideoCommentListPop : BottomPopupView {
    /**
     * The 1-based page of top-level comments. isFirstPage compares it to 1, onLoadMoreList raises
     * it before each request, and the failure handlers lower it again so a retry asks for the same
     * page.
     */
    private var pageIndex = 1
    private var mAdapter: JssBaseQuickAdapter<UserCommentModel>? = null
    private var mCommentList: RecyclerView? = null
    private var mEmptyLayout: View? = null
    private var mLoadingLayout: View? = null
    private var mDataLay: View? = null
    private var mProgressBar: ProgressBar? = null
    private var mEmptyText: TextView? = null
    private var mCommentListTitle: TextView? = null

    /**
     * The count shown in the title. withEntity seeds it from the entity, the server's "total"
     * replaces it when page 1 is parsed, addComment raises it, and onDismiss copies it back to the
     * entity.
     */
    private var mCommentTotal: Int = 0
    private var mComment: TextView? = null
    /**
     * Input popup for replies to top-level comments. It is created bound to the tapped item and
     * set to null on dismiss, so the next reply binds to whichever item is tapped then.
     */
    private var mCommentPop: VideoCommentListInputView? = null
    /**
     * Input popup for replies to child comments. Like mCommentPop, it is set to null on dismiss so
     * each reply binds the tapped child.
     */
    private var mSecondReplay: VideoCommentListInputView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.video_comment_list_pop
    }

    /**
     * Views are looked up before initAdapter, because initAdapter attaches the adapter to
     * mCommentList. The title is found before upDataUI runs, and the first request is sent last.
     */
    override fun onCreate() {
        super.onCreate()
        mComment = findViewById(R.id.mComment)
        mDataLay = findViewById(R.id.mDataLay)
        mLoadingLayout = findViewById(R.id.mLoadingLayout)
        mEmptyLayout = findViewById(R.id.mEmptyLayout)
        mEmptyText = findViewById(R.id.mEmptyText)
        mProgressBar = findViewById(R.id.mProgressBar)

        mCommentList = findViewById(R.id.mCommentList)
        mCommentList?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        mCommentList?.setHasFixedSize(true)
        initAdapter()


        findViewById<View>(R.id.mClose).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        mCommentListTitle = findViewById(R.id.mCommentListTitle)
        // Any upDataUI call made from withEntity before onCreate found no title view; this call
        // shows that seeded count.
        upDataUI()
        // The empty layout stays hidden until a response or failure decides whether there is
        // anything to show.
        mEmptyLayout.gone()
        requestCommentList()

        mComment?.setOnClickListener {
            toComment()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Posts a top-level comment. The current hint text of mComment is copied into the entity
     * first. Unlike the reply popups, the input view is created once and reused on every open.
     */
    private fun toComment() {
        mVideoEntity?.setInputHit(mComment?.text.toString())
        if (mVideoCommentListInputView == null) {
            mVideoCommentListInputView = VideoCommentListInputView(context)
                .withEntity(mVideoEntity)
        }
        XPopup.Builder(context)
            .hasShadowBg(false)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : SimpleCallback() {
                // If a comment was posted, the input view's entity holds the response. Its
                // commentCreateId goes into mCommentRespondSet before the row is added, so a later
                // dismiss that still sees the same response does not add it twice. The response is
                // then cleared.
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    val commentRespond: UserCommentedRespond? =
                        mVideoCommentListInputView?.mEntity?.getCommentRespond()
                    if (!mCommentRespondSet.contains(
                            (commentRespond?.commentCreateId
                                ?: "").toString()) && commentRespond != null
                    ) {
                        mCommentRespondSet.add(commentRespond.commentCreateId.toString())
                        addComment(commentRespond)
                        // The entity's own total is raised here as well, but onDismiss of this
                        // sheet later overwrites it with mCommentTotal.
                        mVideoEntity?.commentTotalNum()?.let {
                            mVideoEntity?.setCommentTotalNum(it + 1)
                        }
                        mVideoCommentListInputView?.mEntity?.setCommentRespond(null)
                    }
                }
            })
            .asCustom(mVideoCommentListInputView)
            .show()
    }

    /**
     * Builds a row for a just-posted comment from the response plus the current user, so it
     * appears without reloading. The user info is serialized to JSON and parsed back, which gives
     * a separate UserInfoModel built from the current user's fields.
     */
    private fun addComment(commentRespond: UserCommentedRespond) {
        val userCommentModel = UserCommentModel()
        val model = GsonUtils.fromJson(
            GsonUtils.toJson(UserInfoManger.getUserInfo()),
            UserInfoModel::class.java
        )
        userCommentModel.content = commentRespond.content
        userCommentModel.userId = model.userId.toLongValue()
        userCommentModel.userInfo = model
        userCommentModel.createTime = System.currentTimeMillis()
        // The created id is turned into text and then parsed back to a Long through toLongValue.
        userCommentModel.id = commentRespond.commentCreateId.toString().toLongValue()
        userCommentModel.contentImages = mutableListOf<ContentImage>().apply {
            commentRespond.imageUrls().forEach {
                add(ContentImage(imagesUrl = it))
            }
        }
        // When the list was empty, the loading/empty overlay is showing, so the first row is
        // appended and the data layout swapped in. Otherwise the row goes to position 0, putting
        // the newest comment at the top.
        val newAdd = (mAdapter?.data?.isEmpty() == true)
        if (newAdd) {
            mAdapter?.addData(userCommentModel)
            mDataLay.visible()
            mLoadingLayout.gone()
        } else {
            mAdapter?.addData(0, userCommentModel)
        }
        mCommentTotal++
        upDataUI()
        // A full refresh is used because inserting at 0 shifts every row's layoutPosition, and
        // convertCommentItem stores that position on each model as uiPos.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Half the screen height; for example, a 2400 px screen gives 1200.
     */
    override fun getPopupHeight(): Int {
        return (ScreenUtils.getScreenHeight() * .5f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * .5f).toInt()
    }

    /**
     * Once shown, the list layout is forced to the same half-screen height and top gravity, so the
     * comments start at the top of the sheet.
     */
    override fun onShow() {
        super.onShow()
        bottomPopupContainer?.open()
        mCommentListLayout = findViewById(R.id.mCommentListLayout)
        val layoutParams = mCommentListLayout?.getLayoutParams()
        layoutParams?.apply {
            height = (ScreenUtils.getScreenHeight() * .5f).toInt()
        }
        mCommentListLayout?.layoutParams = layoutParams
        mCommentListLayout?.gravity = Gravity.TOP
    }

    /**
     * Top-level rows use convertCommentItem. Load-more is enabled, and reaching the end of the
     * list calls onLoadMoreList.
     */
    private fun initAdapter() {
        mAdapter = object : JssBaseQuickAdapter<UserCommentModel>(R.layout.video_comment_list_pop_item) {
            override fun convert(holder: JssBaseViewHolder?, item: UserCommentModel?) {
                super.convert(holder, item)
                convertCommentItem(holder, item)
            }
        }
        mCommentList?.adapter = mAdapter
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        mAdapter?.loadMoreModule?.setOnLoadMoreListener(::onLoadMoreList)
    }

    /**
     * Found and sized in onShow, not in onCreate.
     */
    private var mCommentListLayout: LinearLayout? = null

    /**
     * Binds one top-level comment row, including its grid of images and its nested grid of child
     * comments.
     */
    private fun convertCommentItem(
        holder: JssBaseViewHolder?,
        item: UserCommentModel?
    ) {
        // The row position is saved on the model. Like, reply and expand callbacks later pass
        // uiPos to notifyItemChanged to redraw just this row.
        item?.uiPos = holder?.layoutPosition ?: 0
        val commentTotal = item?.commentTotal ?: 0
        val size = item?.child?.size ?: 0
        // The expand control appears only when the comment has more children than
        // subCommentMinSize. For example, a total of 5 with a minimum of 2 shows it, and a total
        // of 2 hides it.
        val subCommentVisible = commentTotal > (item?.subCommentMinSize ?: 0)
        // While fewer children are loaded than exist (say 2 of 5), the first label and the down
        // arrow are used. Once 5 of 5 are loaded, the second label and the up arrow are used,
        // matching enterCommentDetail's collapse branch.
        val operate = if (size < commentTotal) {
            "查看更多"
        } else {
            "收起"
        }
        val iconID = if (size < commentTotal) {
            R.drawable.ic_round_arrow_drop_down_24
        } else {
            R.drawable.ic_round_arrow_drop_up_24
        }


        holder?.setText(R.id.tvName, item?.userInfo?.userName)
            ?.setText(
                R.id.mTvTime,
                AppCommonUtils.getFriendlyTimeSpanByNow(item?.onCreateTime() ?: 0L)
            )?.setText(R.id.tvComment, item?.content)
            ?.setViewVisible(R.id.tvComment, item?.content?.trim()?.isNotEmpty() == true)
            ?.setIconText(R.id.doLike, item?.likeTotal.toString())
            ?.setViewSelect(R.id.doLike, item?.isOnLiked() == 1)

            ?.setSubGirdViewAdapter(
                R.id.mImageList,
                item?.contentImages,
                R.layout.friends_circle_detail_sub_img
            ) { holder, image, position ->
                holder?.setOnClickListener(R.id.land) {
                    // toShowPhoto has an empty body, so tapping an image does nothing visible.
                    toShowPhoto(
                        position,
                        item?.contentImages ?: emptyList()
                    )
                }
                    ?.displayImage(
                        R.id.land,
                        image?.imagesUrl ?: "",
                        GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
                    )
            }
            ?.setSubGirdViewSpan(R.id.mImageList, 3)
            ?.setSubGirdViewMax(R.id.mImageList, item?.contentImages?.size ?: 0)

            ?.setIconTextColor(R.id.doLike, likedColor(item?.isOnLiked()))
            ?.setIconColor(R.id.doLike, likedColor(item?.isOnLiked()))
            ?.setViewClick(R.id.doLike) { view ->
                listDoLike(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }


            ?.setImageNetUrl(
                R.id.statusAvatar,
                item?.userInfo?.userFaceUrl,
                GlideOptions().placeholder(UserInfoManger.userIconDefault())
            )?.setViewClick(R.id.statusAvatar) { view ->
                enterAuthorCenter(item?.userInfo?.userId.toString())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }


            ?.setViewClick(R.id.mExtraBtn) { view ->
                item?.apply { enterCommentDetail(this) }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            ?.setViewVisible(R.id.mChildLayList, item?.child?.isNotEmpty() == true)
            ?.setSubGirdViewAdapter(
                R.id.mChildLayList,
                item?.child,
                R.layout.article_comment_list_sub_fragment
            ) { h, subItem, pos ->
                item?.apply { uiPos = holder?.layoutPosition ?: 0 }
                handSubList(h, subItem, item)
            }
            ?.setViewClick(R.id.replay) { view ->
                //添加主评论回复
                item?.apply {
                    uiPos = holder?.layoutPosition ?: 0
                }
                toReplay(item, view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            ?.setText(R.id.mExtraTxt, operate)
            ?.setImageRes(R.id.mExtraIcon, iconID)
            ?.setViewVisible(R.id.mExtra, subCommentVisible)
    }


    /**
     * An empty token means no login. DebouncingUtils.isValid keeps repeated taps on the same view
     * from stacking toasts, and the popup is not opened.
     */
    private fun toReplay(item: UserCommentModel?, it: View) {
        if (CacheUtils.getToken().isEmpty()) {
            if (DebouncingUtils.isValid(it)) {
                normalShortToast(context, "请先登录")
            }
            return
        }


        // Since mCommentPop is set to null on every dismiss, this check creates a new input view
        // bound to the tapped item each time.
        if (mCommentPop == null) {
            mCommentPop = VideoCommentListInputView(context)
                .withEntity(item)
        }
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    val commentRespond = mCommentPop?.mEntity?.getCommentRespond()
                    // When no comment was posted there is no response, so the id falls back to 0
                    // and the null check below skips the insert.
                    val commentId = commentRespond?.commentCreateId ?: 0
                    // On a new response, the reply is prepended to the item's children and the
                    // item's child total is raised by one. This keeps the expand label math in
                    // convertCommentItem consistent. The response is then cleared.
                    if (!containsCommentRespond(commentId.toString()) && commentRespond != null) {
                        addSubComment(item)
                        item?.commentTotal = (item?.commentTotal ?: 0) + 1
                        item?.setCommentRespond(null)
                    }
                    mCommentPop = null
                }
            })
            .asCustom(mCommentPop)
            .show()
    }

    /**
     * Ids of top-level comments already inserted by toComment; it is checked and filled only in
     * that popup's dismiss callback.
     */
    private val mCommentRespondSet = mutableSetOf<String>()
    /**
     * Binds one child row drawn inside its parent's grid; item is that parent top-level comment.
     */
    private fun handSubList(
        h: XQuickViewHolder?,
        subItem: UserCommentModel?,
        item: UserCommentModel?
    ) {
        h?.displayImage(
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
            ?.setVisible(R.id.tvComment, subItem?.content?.trim()?.isNotEmpty() == true)
            ?.setIconText(R.id.doLike, subItem?.likeTotal.toString())
            ?.setIconTextColor(R.id.doLike, likedColor(subItem?.isOnLiked() ?: -1))
            ?.setIconColor(R.id.doLike, likedColor(subItem?.isOnLiked() ?: -1))
            ?.setViewSelect(R.id.doLike, subItem?.isOnLiked() == 1)
            ?.setText(
                R.id.mTvTime,
                AppCommonUtils.getFriendlyTimeSpanByNow(subItem?.onCreateTime() ?: 0L)
            )
            ?.setOnClickListener(R.id.doLike) {
                subItem?.apply {
                    // The parent link is set at tap time, so doLikeSubItem and the reply path know
                    // which top-level row to update and redraw.
                    mParentComment = item
                }
                doLikeSubItem(subItem)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ?.setSubGird(
                R.id.mImageList,
                subItem?.contentImages,
                R.layout.friends_circle_detail_sub_img
            ) { holder, image, position ->
                holder?.setOnClickListener(R.id.land) {
                    toShowPhoto(
                        position,
                        subItem?.contentImages ?: emptyList()
                    )
                }
                    ?.displayImage(
                        R.id.land,
                        image?.imagesUrl ?: "",
                        GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
                    )
            }
            ?.setSubGirdViewMax(R.id.mImageList, subItem?.contentImages?.size ?: 0)
            ?.setSubGirdViewSpan(R.id.mImageList, 3)

            ?.setText(
                R.id.replayTargetUserName,
                "@回复" + subItem?.replyCommentUserInfo?.userName + ':' + subItem?.replyCommentContent
            )

            ?.setSubGirdViewMax(R.id.mmReplayTargetImageList, subItem?.replyCommentImages?.size ?: 0)
            ?.setSubGird(
                R.id.mmReplayTargetImageList,
                subItem?.replyCommentImages,
                R.layout.friends_circle_detail_sub_img
            ) { holder, image, position ->
                holder?.setOnClickListener(R.id.land) {
                    toShowPhoto(
                        position,
                        subItem?.contentImages ?: emptyList()
                    )
                }
                    ?.displayImage(
                        R.id.land,
                        image?.imagesUrl ?: "",
                        GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
                    )
            }
            ?.setSubGirdViewSpan(R.id.mmReplayTargetImageList, 3)
            ?.setText(R.id.mTargetUser, subItem?.replyCommentUserInfo?.userName)
            ?.setVisible(
                R.id.mTargetUserLayout,
                subItem?.replyCommentUserInfo?.userName?.isEmpty() == false
            )
            ?.setOnClickListener(R.id.subReplay) {
                subItem?.apply {
                    mParentComment = item
                }
                toSecondReplay(subItem, it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

    }

    /**
     * Replies to a child comment. The login gate matches toReplay, and on dismiss the new reply is
     * added to the parent's children and the parent's child total is raised.
     */
    private fun toSecondReplay(
        subItem: UserCommentModel?,
        it: View,
    ) {
        if (CacheUtils.getToken().isEmpty()) {
            if (DebouncingUtils.isValid(it)) {
                normalShortToast(context, "请先登录")
            }
            return
        }
        if (mSecondReplay == null) {
            mSecondReplay = VideoCommentListInputView(context)
                .withEntity(subItem)
        }
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    val commentRespond = mSecondReplay?.mEntity?.getCommentRespond()
                    LogUtils.d("addSecondComment", "commentRespond11 " + commentRespond)
                    val commentId = commentRespond?.commentCreateId ?: 0
                    if (!containsCommentRespond(commentId.toString()) && commentRespond != null) {
                        addSecondComment(subItem)
                        subItem?.mParentComment?.commentTotal = (
                                subItem?.mParentComment?.commentTotal ?: 0) + 1
                        subItem?.setCommentRespond(null)
                    }
                    mSecondReplay = null
                }
            })
            .asCustom(mSecondReplay)
            .show()
    }


    /**
     * Adds a just-posted reply as the first child of a top-level comment. A new list is built and
     * assigned, rather than inserting into the old one; for example, children [A, B] become [N, A,
     * B].
     */
    private fun addSubComment(
        item: UserCommentModel?
    ) {
        val commentRespond = item?.getCommentRespond()
        // The text "null" is the fallback key when there is no response.
        val commentId = commentRespond?.commentCreateId ?: "null"
        if (!containsCommentRespond(commentId.toString())) {
            LogUtils.d("addComment", "commentRespond " + commentRespond)

            val userCommentModel = UserCommentModel()
            val model = GsonUtils.fromJson(
                GsonUtils.toJson(UserInfoManger.getUserInfo()),
                UserInfoModel::class.java
            )
            userCommentModel.content = commentRespond?.content ?: ""
            userCommentModel.userId = model.userId.toLongValue()
            userCommentModel.userInfo = model
            userCommentModel.createTime = System.currentTimeMillis()
            userCommentModel.id = commentRespond?.commentCreateId.toString().toLongValue()
            userCommentModel.contentImages = mutableListOf<ContentImage>().apply {
                commentRespond?.imageUrls()?.forEach {
                    add(ContentImage(imagesUrl = it))
                }
            }
            val childList = mutableListOf<UserCommentModel>()
            childList.add(0, userCommentModel)
            childList.addAll(item?.child ?: emptyList())
            item?.child = childList

            // Only the parent row is redrawn, found through the uiPos saved during binding. A null
            // item falls back to row 0.
            mAdapter?.notifyItemChanged(item?.uiPos ?: 0)
        }
    }

    /**
     * Adds a reply to a child comment. The new row goes at the top of the parent's children, not
     * next to the child it answers.
     */
    private fun addSecondComment(
        subItem: UserCommentModel?
    ) {
        val commentRespond = subItem?.getCommentRespond()
        val commentId = commentRespond?.commentCreateId ?: "null"
        if (!containsCommentRespond(commentId.toString())) {
            LogUtils.d("addSecondComment", "commentRespond " + commentRespond)

            val userCommentModel = UserCommentModel()
            val model = GsonUtils.fromJson(
                GsonUtils.toJson(UserInfoManger.getUserInfo()),
                UserInfoModel::class.java
            )

            // The fields for the comment being answered are taken from subItem, so the new row's
            // reply line shows subItem's author and text.
            userCommentModel.replyCommentContent = subItem?.content ?: ""
            userCommentModel.replyCommentUserId = subItem?.replyCommentUserId ?: 0
            userCommentModel.replyCommentUserInfo = subItem?.userInfo
            userCommentModel.replyCommentImages = subItem?.replyCommentImages

            userCommentModel.content = commentRespond?.content ?: ""
            userCommentModel.userId = model.userId.toLongValue()
            userCommentModel.userInfo = model
            userCommentModel.createTime = System.currentTimeMillis()
            userCommentModel.id = commentRespond?.commentCreateId.toString().toLongValue()
            userCommentModel.contentImages = mutableListOf<ContentImage>().apply {
                commentRespond?.imageUrls()?.forEach {
                    add(ContentImage(imagesUrl = it))
                }
            }
            val childList = mutableListOf<UserCommentModel>()
            childList.add(0, userCommentModel)
            childList.addAll(subItem?.mParentComment?.child ?: emptyList())
            subItem?.mParentComment?.child = childList

            // getUIPos on the parent picks the row to redraw, as addSubComment does with uiPos.
            mAdapter?.notifyItemChanged(subItem?.mParentComment?.getUIPos() ?: 0)
        }
    }

    /**
     * Checks membership in mRespondSet, which is a different set from mCommentRespondSet.
     */
    fun containsCommentRespond(string: String): Boolean {
        return mRespondSet.contains(string)
    }

    /**
     * HandleConcernCallHelper performs the like or unlike for the child comment and reports a
     * result code to the lambda.
     */
    private fun doLikeSubItem(subItem: UserCommentModel?) {
        HandleConcernCallHelper.getHolder().doLike22(subItem) {
            // doLikeSuccess adds a like; doCancelLikeSuccess removes one, floored at 0. Any other
            // code leaves the comment unchanged.
            when (it) {
                HandleConcernCallHelper.doLikeSuccess -> {
                    subItem?.apply {
                        likeTotal += 1
                        isLike = 1
                    }
                    subItem?.mParentComment?.apply {
                        // The parent row, which draws this sub comment, is refreshed.
                        mAdapter?.notifyItemChanged(uiPos)
                    }
                }
                HandleConcernCallHelper.doCancelLikeSuccess -> {
                    subItem?.apply {
                        likeTotal = if (likeTotal > 0) likeTotal - 1 else 0
                        isLike = 0
                    }
                    subItem?.mParentComment?.apply {
                        mAdapter?.notifyItemChanged(uiPos)
                    }
                }
            }
        }
    }

    /**
     * Two modes share one button. When every child is loaded and the total is at least
     * subCommentMinSize, the list is trimmed back. Otherwise the next page of children is fetched
     * and appended.
     */
    private fun enterCommentDetail(item: UserCommentModel) {
        val size = item.child?.size ?: 0
        val commentTotal = item.commentTotal

        if (size >= commentTotal && commentTotal >= item.subCommentMinSize) {
            // The size check above guarantees subCommentMinSize is within the list. For example,
            // with 5 of 5 loaded and a minimum of 2, the first 2 are kept, and paging restarts at
            // 1.
            item.child = item.child?.subList(0, item.subCommentMinSize)
            item.pageIndex = 1
            item.isLastPage = false
            mAdapter?.notifyItemChanged(item.uiPos)
            mCommentList?.nestedScrollBy(0, 10)
            return
        }

        // A page index of 0 or below is treated as 1.
        val pageIndex = if (item.pageIndex > 0) item.pageIndex else 1
        // Builds the generic type ListViewModel.Succeed<UserCommentModel>, so DataConvert can
        // parse the paged child list.
        val type = TypeBuilder
            .newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(UserCommentModel::class.java)
            .endSubType()
            .build()


        RestClient.builder(DataConvert<ListViewModel.Succeed<UserCommentModel>>(type))
            .url("/app/cms/getChildComment")
            .params("commentId", item.id)
            .params("page", pageIndex)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .success(object : ISuccess<ListViewModel.Succeed<UserCommentModel>> {
                override fun onSuccess(response: ListViewModel.Succeed<UserCommentModel>?) {
                    // The new page is appended after the children already held. pageIndex moves on
                    // only when the page has rows; an empty or missing list marks the item as on
                    // its last page instead.
                    item.isLastPage = response?.isLastPage ?: false
                    val newList = mutableListOf<UserCommentModel>()
                    item.child?.apply { newList.addAll(this) }
                    response?.mList?.apply {
                        if (!isNullOrEmpty()) {
                            newList.addAll(this)
                            item.child = newList
                            item.pageIndex = pageIndex + 1
                        } else {
                            item.isLastPage = true
                        }
                    } ?: kotlin.run {
                        item.isLastPage = true
                    }


                    mAdapter?.notifyItemChanged(item.uiPos)
                    mCommentList?.nestedScrollBy(0, 10)
                }
            })
            .build()
            .post()
    }

    /**
     * Created on the first toComment call and kept for every later top-level comment.
     */
    private var mVideoCommentListInputView: VideoCommentListInputView? = null

    private var mVideoEntity: UserToComment? = null

    /**
     * Posts the user id on the "onEnterAuthorProfile" bus key for any observer of that key, then
     * closes this sheet.
     */
    private fun enterAuthorCenter(userId: String?) {
        LogUtils.d("enterAuthorCenter", "userId " + userId)
        LogUtils.d("enterAuthorCenter", "local userId " + UserInfoManger.getUserInfo()?.userId)
        LiveDataBus.get().with("onEnterAuthorProfile").postValue(userId)
        dismiss()
    }

    /**
     * This is the set that containsCommentRespond consults.
     */
    private val mRespondSet = mutableSetOf<String>()
    /**
     * Like or unlike for a top-level comment. An unlike floors the count at 0, so a count of 0
     * stays 0. Only this comment's row is redrawn.
     */
    private fun listDoLike(item: UserCommentModel?) {
        HandleConcernCallHelper.getHolder().doLike22(item) {
            when (it) {
                HandleConcernCallHelper.doLikeSuccess -> {
                    item?.apply {
                        likeTotal += 1
                        isLike = 1
                    }
                    mAdapter?.notifyItemChanged(item?.uiPos ?: 0)
                }
                HandleConcernCallHelper.doCancelLikeSuccess -> {
                    item?.apply {
                        likeTotal = if (likeTotal > 0) likeTotal - 1 else 0
                        isLike = 0
                    }
                    mAdapter?.notifyItemChanged(item?.uiPos ?: 0)
                }
            }
        }
    }

    /**
     * Only the value 1 counts as liked; null, 0 or -1 give the unliked color.
     */
    private fun likedColor(likedType: Int?) =
        if (likedType == 1) OnIsLiked.mLikedColor else OnIsLiked.mUnLikedColor

    /**
     * Pre-increment so the request asks for the next page. requestCommentList's failure handlers
     * step it back.
     */
    private fun onLoadMoreList() {
        ++pageIndex
        requestCommentList()
    }

    /**
     * Copies the local total back, so the entity reflects comments added while the sheet was open.
     */
    override fun onDismiss() {
        super.onDismiss()
        mVideoEntity?.setCommentTotalNum(mCommentTotal)
    }


    constructor(context: Context) : super(context)


    /**
     * Also seeds mCommentTotal from the entity, and returns this so it can be chained before
     * showing.
     */
    fun withEntity(mVideoEntity: UserToComment?): VideoCommentListPop {
        this.mVideoEntity = mVideoEntity
        mCommentTotal = mVideoEntity?.commentTotalNum() ?: 0
        upDataUI()
        return this
    }


    /**
     * Requests one page of 10 top-level comments and reads the reply as raw JSON. An empty body on
     * page 1 shows the empty state, and on later pages it only completes the load-more.
     */
    private fun requestCommentList() {
        RestClient.builder(DataConvert<Any>())
            .url("/app/cms/getComment")
            .params("objectId", mVideoEntity?.commentId().toString())
            .params("objectType", mVideoEntity?.contentType().toString())
            .params("page", pageIndex.toString())
            .params("pageSize", 10)
            .paramsJsonRaw()
            .successJsonRaw(object : ISuccessJsonRaw {
                override fun onSuccess(response: String?) {
                    if (!response.isNullOrEmpty()) {
                        try {
                            // A parse exception is printed, and neither the list nor the load-more
                            // state changes.
                            onLoadList(onParseData(response))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        if (isFirstPage()) {
                            showEmpty()
                        }
                        mAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                }
            })
            .failure(object : IFailure {
                // On page 1 the failure text replaces the list. On later pages pageIndex steps
                // back, so a retry after page 3 fails goes from 2 to 3 again.
                override fun onFailure() {
                    if (isFirstPage()) {
                        showEmpty("请求失败")
                    } else {
                        --pageIndex
                        mAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                    if (isFirstPage()) {
                        showEmpty(msg)
                    } else {
                        --pageIndex
                        mAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
            .build()
            .post()
    }

    private fun isFirstPage(): Boolean {
        return pageIndex == 1
    }

    /**
     * Page 1 replaces the adapter's data and later pages append. An empty later page ends
     * load-more through loadMoreEnd(false), while an empty first page shows the empty state.
     */
    private fun onLoadList(mList: MutableList<UserCommentModel>) {
        mProgressBar.gone()
        if (isFirstPage()) {
            mAdapter?.setList(mList)
        } else {
            mAdapter?.addData(mList)
        }
        if (mList.isEmpty()) {
            if (isFirstPage()) {
                showEmpty()
            } else {
                mAdapter?.loadMoreModule?.loadMoreEnd(false)
            }
        } else {
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
        upDataUI()
    }

    /**
     * Uses the default message unless a failure text is passed. It also hides the progress bar and
     * the data layout.
     */
    fun showEmpty(msg: String = "暂无数据") {
        mEmptyText?.text = msg
        mLoadingLayout.visible()
        mEmptyLayout.visible()
        mProgressBar.gone()
        mDataLay.gone()
    }

    /**
     * Expects an object with a "list" array and, on page 1, a "total" number. A body that is not
     * an object yields an empty list. If either member is missing, Gson's get returns null and the
     * next call throws, which onSuccess catches.
     */
    private fun onParseData(response: String): MutableList<UserCommentModel> {
        val newList = mutableListOf<UserCommentModel>()
        val parseJson = JsonParser.parseString(response)
        if (parseJson.isJsonObject) {
            val jsonObject = parseJson.asJsonObject
            val list = jsonObject.get("list")
            if (isFirstPage()) {
                mCommentTotal = jsonObject.get("total").asInt
            }
            if (list.isJsonArray) {
                // The array is serialized again and parsed with a MutableList<UserCommentModel>
                // type built through TypeBuilder.
                newList.addAll(
                    GsonUtils.fromJson<MutableList<UserCommentModel>>(
                        GsonUtils.toJson(list.asJsonArray),
                        TypeBuilder
                            .newInstance(MutableList::class.java)
                            .beginSubType(UserCommentModel::class.java)
                            .endSubType().build()
                    )
                )
            }
        }
        return newList
    }

    private fun upDataUI() {
        // The title is the fixed prefix followed by the count; for example, 12 comments give the
        // prefix then 12.
        mCommentListTitle?.text = String.format("评论%d", mCommentTotal)
    }


    private fun toShowPhoto(pos: Int, contentImages: List<ContentImage>) {
        // No photo preview is opened from this popup.
    }
}
