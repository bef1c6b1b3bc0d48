/*
 * Shows one news article: this fragment hosts child fragments for the header, article body,
 * related match, comment list and related advice, and fills them from the article detail that the
 * view model loads. initView attaches four children and observes the detail LiveData.
 * onEnterAnimationEnd attaches the body fragment and starts the request, so data arrives only
 * after the enter animation. Each NewsDetail emission is turned into HTML for the body and passed
 * to the other children and the author bar. mViewModel.mNewsDetail is the shared state that the
 * like, comment and bus handlers read and change in place.
 */
package com.example.arouter.ball_new_detail

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import cn.hutool.core.text.StrBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.R
import com.example.arouter.arouter.newsDetailV2
import com.example.arouter.ball_new_detail.about_match.AboutMatchFragment
import com.example.arouter.ball_new_detail.comment_list.CommentListFragment
import com.example.arouter.ball_new_detail.comment_list.widgets.BallArticleCommentPop
import com.example.arouter.ball_new_detail.header.NewsHeaderFragment
import com.example.arouter.ball_new_detail.main_content.MainContentFragment
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.example.arouter.ball_new_detail.model.NewsDetailError
import com.example.arouter.ball_new_detail.relevant_advise.RelevantAdviseFragment
import com.example.arouter.databinding.BallNewsDetailFragmentBinding
import com.example.arouter.ext.toast
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.helper.sendCustomGroupMsg
import com.example.arouter.model.Concerned
import com.example.arouter.utils.HiDataBus
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.LazyFragment
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

/**
 * Serves as the binding's click handler, so every bound view click ends up in onClick.
 */
class BallNewsDetailFragment : LazyFragment<BallNewsDetailFragmentBinding, BallNewsDetailViewModel>(),
    View.OnTouchListener, View.OnClickListener {

    /**
     * Holds the running scroll animator so that starting a new one can cancel the old one first.
     */
    private var currentAnimator: ValueAnimator? = null
    /**
     * Scroll offset that startScrollAnim snaps to, or away from towards 0.
     */
    private var headerLineInfoLayoutScreenY = 0
    /**
     * Set on the first initView call, so a repeated call does not register observers or attach
     * child fragments a second time.
     */
    private var isInitView = false
    /**
     * Created on demand in toComment and set back to null when it is dismissed, so the next
     * comment gets a new popup bound to the current detail.
     */
    private var mCommentPop: BallArticleCommentPop? = null

    /**
     * Copied into the view model and two children in onCreate, and used to build the share URL.
     */
    var newsId : String = ""
    var newsType : String = ""

    /**
     * The children are created along with the parent, so initView, onEnterAnimationEnd and
     * onDestroy all work on the same instances.
     */
    private val mNewsHeader = NewsHeaderFragment.newInstance()
    private val mMainContent = MainContentFragment.newInstance()
    private val mAboutMatch = AboutMatchFragment.newInstance()
    private val mListFragment = CommentListFragment.newInstance()
    private val mRelevantAdvise = RelevantAdviseFragment.newInstance()

    companion object {
        // Stores both ids in the arguments bundle under the keys "newsId" and "newsType".
        fun newInstance(newsId: String, newsType: String): BallNewsDetailFragment {
            return BallNewsDetailFragment().apply {
                arguments = bundleOf(
                    "newsId" to newsId,
                    "newsType" to newsType,
                )
            }
        }
    }

    /**
     * Only NewsDetail payloads are handled; other values posted on the bus are ignored. A matching
     * payload replaces the view model's detail and redraws the author bar.
     */
    private val mAuthorConcernedChange = Observer<Any?> {
        if (it is NewsDetail) {
            mViewModel.mNewsDetail = it
            onUpDataNewsHeader(it)
        }
    }

    /**
     * Passes the id to the view model and children before any view exists, so the later request
     * and the comment list use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.newsId = newsId
        mListFragment.newsId = newsId
        mRelevantAdvise.setNewsId(newsId)
    }

    override fun requireClass(): Class<BallNewsDetailViewModel> {
        return BallNewsDetailViewModel::class.java
    }

    /**
     * Scopes the view model to this fragment, so each detail screen has its own instance and
     * state.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun getLayoutId_2(): Int {
        return R.layout.ball_news_detail_fragment
    }

    override fun initView(view: View) {
        if (isInitView) {
            return
        }
        isInitView = true

        viewBiding.onViewClick = this

        // Stays hidden until onUpDataNewsHeader fills in the like count and shows it.
        viewBiding.doLike.gone()

        viewBiding.mLoadingLayout.showLoading()

        // Tied to the view lifecycle; onDestroy also removes this observer by reference, which is
        // why it is a stored field and not a lambda.
        HiDataBus.with<Concerned>("AuthorConcernedChange")
            .observe(viewLifecycleOwner, mAuthorConcernedChange)

        /**
         * 视图加载
         */
        // 加载顶部布局
        loadRootFragment(R.id.mHeader, mNewsHeader)
        // The body fragment is not attached here; onEnterAnimationEnd attaches it.
        loadRootFragment(R.id.mAboutMatch, mAboutMatch)
        loadRootFragment(R.id.mCommentList, mListFragment)
        loadRootFragment(R.id.mRelevantAdvise, mRelevantAdvise)


        // Emits either a loaded detail or an error; any other value is ignored.
        mViewModel.mNewsDetailController.observe(viewLifecycleOwner) {
            when (it) {

                is NewsDetail -> {
                    viewBiding.mLoadingFrame.goneAlphaAnimation()
                    viewBiding.mLoadingLayout.showContent()
                    viewBiding.mToShare.visible()
                    val builder = StrBuilder()
                    // Writes the comment box text as contentHit on the detail already held by the
                    // view model, not on the new emission.
                    mViewModel.mNewsDetail?.contentHit = viewBiding.tvComment.text.toString()
                    // Each image becomes an img tag placed before the text. For example, two
                    // images a and b plus text "x" give "<img src='a' /><img src='b' />x".
                    it.contentImages.forEach { imgItem ->
                        builder.append("<img src='${imgItem.imagesUrl}' />")
                    }
                    builder.append(it.contentDetailsText)
                    // An empty result becomes a placeholder paragraph. Then every "<img" gets an
                    // inline style that limits the width to 100% and keeps the aspect ratio, so
                    // images fit the container.
                    val content = kotlin.run {
                        builder.toString().ifEmpty {
                            "<p>暂无内容</p>"
                        }.replace("<img", "<img style='max-width:100%;height:auto'")
                    }
                    mMainContent.setArticleContent(content)
                    // Null topics become an empty list, so the body fragment always gets a list.
                    mMainContent.setTopics(it.topicsV2?.toMutableList() ?: mutableListOf())
                    mNewsHeader.onUpData(it)
                    mAboutMatch.onUpData(it)
                    onUpDataNewsHeader(it)
                }

                is NewsDetailError -> {
                    // The error message from the view model is shown, and sharing is hidden
                    // because no detail is available.
                    viewBiding.mLoadingLayout.setErrorText(it.msg)
                    viewBiding.mLoadingLayout.showError()
                    viewBiding.mToShare.gone()
                }

                else -> {}
            }
        }

        // A retry goes back to the loading state and requests again; the result returns through
        // the observer above.
        viewBiding.mLoadingLayout.setRetryListener {
            viewBiding.mLoadingLayout.showLoading()
            mViewModel.request()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Attaching the body and starting the request here, not in initView, delays the content load
     * until the screen has finished animating in.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        loadRootFragment(R.id.mMainContent, mMainContent)
        mViewModel.request()
    }

    /**
     * Accepts a null detail: the avatar then shows the default placeholder and the publish time is
     * measured from 0L.
     */
    private fun onUpDataNewsHeader(user: NewsDetail?) {
        GlideApp.with(this).load(user?.userInfo?.userFaceUrl)
            .placeholder(UserInfoManger.userIconDefault())
            .into(viewBiding.mAuthorAvatar)
        viewBiding.mAuthorName.text = user?.userInfo?.userName
        viewBiding.mPublishTime.text = TimeUtils.getFriendlyTimeSpanByNow(user?.createTime()?:0L)
        // The follow button is hidden when the article belongs to the logged-in user.
        if (user?.isLoginUser() == true) {
            viewBiding.mConcerned.gone()
        } else {
            viewBiding.mConcerned.visible()
        }
        viewBiding.mConcerned.text = user?.concernName()
        viewBiding.mConcerned.isSelected = user?.isFollowed() ?: false
        viewBiding.doLike.setText(user?.likeTotal.toString())
        viewBiding.doLike.isSelected = user?.isLike == 1
        viewBiding.doLike.visible()
    }

    /**
     * If mSuperBackPressedSupport is false, the back press goes to the host BaseActivityEx;
     * otherwise this fragment pops itself. It always returns true, so the event is always
     * consumed.
     */
    override fun onBackPressedSupport(): Boolean {
        if (!mSuperBackPressedSupport) {
            when (mActivity) {
                is BaseActivityEx -> (mActivity as BaseActivityEx).onBackPressedSupport()
            }
            return true
        }
        pop()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls onDestroy on the child fragments directly, then removes the bus observer that was
        // added in initView.
        mNewsHeader.onDestroy()
        mAboutMatch.onDestroy()
        mListFragment.onDestroy()
        mRelevantAdvise.onDestroy()
        viewBiding.mScrollView.setFillViewport(false)
        HiDataBus.with<Concerned>("AuthorConcernedChange")
            .removeObserver(mAuthorConcernedChange)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    /**
     * Animates an int between the two values over 400 ms, slowing down at the end.
     */
    private fun getAnimator(transX: Int, toX: Int): ValueAnimator {
        return ValueAnimator.ofInt(transX, toX).also {
            it.duration = 400
            it.interpolator = LinearOutSlowInInterpolator()
        }
    }

    /**
     * Snaps the scroll to whichever end is nearer. With a threshold of 200, a scroll position of
     * 80 animates to 0, 150 animates to 200, and above 200 nothing happens.
     */
    private fun startScrollAnim() {
        val currentY = viewBiding.mScrollView.scrollY

        if (currentY > headerLineInfoLayoutScreenY) return
        cancelScrollAnim()
        if (currentY <= headerLineInfoLayoutScreenY / 2) {
            currentAnimator = getAnimator(currentY, 0)
            currentAnimator?.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                viewBiding.mScrollView.smoothScrollTo(0, animatedValue)
            }
        } else {
            currentAnimator = getAnimator(currentY, headerLineInfoLayoutScreenY)
            currentAnimator?.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                viewBiding.mScrollView.smoothScrollTo(0, animatedValue)
            }
        }
        currentAnimator?.start()

    }

    private fun cancelScrollAnim() {
        currentAnimator?.cancel()
        currentAnimator = null
    }

    /**
     * DebouncingUtils.isValid checks each view separately, so a fast repeat tap on the same view
     * is dropped. The trailing tracking call covers every path except the early login returns.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mPagePop -> {
                if (DebouncingUtils.isValid(v)) onBackPressedSupport()
            }

            R.id.mAuthorAvatar -> {
                if (DebouncingUtils.isValid(v)) toAuthorProfile()
            }

            R.id.mConcerned -> {
                // An empty token means the user is logged out: a debounced toast is shown and the
                // login flow starts. Tracking is called here because the return skips the trailing
                // call.
                if (CacheUtils.token.isEmpty()) {
                    if (DebouncingUtils.isValid(v)) {
                        normalShortToast(mActivity, "请先登录")
                        OauthUtils.getInstance(this).getLoginToken()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                toConcerned()
            }

            R.id.tvComment -> {
                if (CacheUtils.token.isEmpty()) {
                    if (DebouncingUtils.isValid(v)) {
                        normalShortToast(mActivity, "请先登录")
                        OauthUtils.getInstance(this).getLoginToken()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (DebouncingUtils.isValid(v)) toComment()
            }

            R.id.doLike -> {
                if (CacheUtils.token.isEmpty()) {
                    if (DebouncingUtils.isValid(v)) {
                        normalShortToast(mActivity, "请先登录")
                        OauthUtils.getInstance(this).getLoginToken()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                doLike()
            }

            R.id.mToShare, R.id.toShare -> {
                if (DebouncingUtils.isValid(v)) withShare()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun toAuthorProfile() {
        // The author's userId is passed under the key "USE_ID"; if no detail is loaded, the value
        // is null.
        ARouter.getInstance().build("/HOME_Root/AuthorProfile").withString("USE_ID" , mViewModel.mNewsDetail?.userId)
            .startNavigation(this)
    }

    /**
     * 评论
     */
    private fun toComment() {

        // The popup is bound to the detail present when it is first created.
        if (mCommentPop == null) {
            mCommentPop = BallArticleCommentPop(mActivity)
                .withEntity(mViewModel.mNewsDetail)
        }

        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : SimpleCallback() {
                // On dismiss, the comment stored by the popup is added to the list only when it
                // exists and is not already listed. commentTotal is then raised by one, and the
                // stored comment is cleared so a later dismiss cannot add it again.
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    val commentRespond = mCommentPop?.mEntity?.getCommentRespond()

                    // A missing comment or id becomes "0", for example null gives "0".
                    val containsCommentRespond = (commentRespond?.commentCreateId ?: 0).toString()

                    LogUtils.d("addComment", "containsCommentRespond ${mListFragment.containsCommentRespond(containsCommentRespond)}")
                    LogUtils.d("addComment", "commentRespond $commentRespond")

                    if (!mListFragment.containsCommentRespond(containsCommentRespond) && commentRespond != null) {
                        LogUtils.d("addComment", "containsCommentRespond 000")
                        mListFragment.addComment(commentRespond)
                        val i = (mViewModel.mNewsDetail?.commentTotal?: 0)
                        mViewModel.mNewsDetail?.commentTotal = i + 1
                        mCommentPop?.mEntity?.setCommentRespond(null)
                    }
                    mCommentPop = null
                }
            }).asCustom(mCommentPop).show()
    }

    private fun toConcerned() {
        HandleConcernCallHelper.getHolder()
            .onAddConcern(mViewModel.mNewsDetail) { }
    }

    // 分享
    private fun withShare() {
        // Sharing needs the cached user, because the group message path sends as that user;
        // without it a toast is shown and nothing opens.
        val userInfo = CacheUtils.userInfo ?: run {
            toast("请先登录")
            return
        }
        val model = mViewModel.mNewsDetail
        val title = model?.title

        // The share description falls back to an empty string when the article has no body text.
        val body = model?.contentDetails?.contentDetails ?: ""
        val newsUrl = newsDetailV2(newsId, "0", "")
        val inviteWeb = UMWeb(newsUrl)
        val config = ShareBoardConfig()
        //设置面板的横向图标是否可见
        config.indicatorVisibility = false


        val shareAction = ShareAction(mActivity)
        inviteWeb.setThumb(UMImage(mActivity, R.drawable.ic_launcher))
        inviteWeb.title = title
        inviteWeb.description = body

        shareAction.withMedia(inviteWeb)
        shareAction.setDisplayList(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SINA
        )
        // Adds a custom button; the board click callback recognises it by its keyword text.
        shareAction.addButton(
            "发送群聊", "发送群聊", "ic_group_chat_share",
            "ic_group_chat_share"
        )
        // The custom button goes to the group message path; any other platform shares the web link
        // directly.
        shareAction.setShareboardclickCallback { snsPlatform, share_media ->
            LogUtils.d("onSharePart", "snsPlatform ${snsPlatform?.mKeyword}")
            if (snsPlatform?.mKeyword == "发送群聊") {
                // Without any group there is nothing to send to, so only a toast is shown.
                val groupIds = userInfo.groupIds
                if (groupIds.isNullOrEmpty()) {
                    toast("暂无群组")
                    return@setShareboardclickCallback
                }
                // With several groups, a picker lists their names in the same order as groupIds,
                // so the picked index options1 selects the matching group. With one group, the
                // message is sent directly.
                if (groupIds.size > 1) {
                    val groupNames = arrayListOf<String>()
                    groupIds.forEach {
                        groupNames.add(it.groupName)
                    }
                    val pickerView =
                        OptionsPickerBuilder(mActivity) { _, options1, _, _ ->
                            sendNewsMsg(groupIds[options1].groupId, userInfo)
                            false
                        }.setTitleText("群组选择")
                            .build<String>()
                    pickerView.setPicker(groupNames)
                    pickerView.show()
                } else {
                    sendNewsMsg(groupIds[0].groupId, userInfo)
                }
            } else {
                shareAction.setPlatform(share_media).share()
            }
        }
        // All share results are ignored; no feedback follows success, failure or cancel.
        shareAction.setCallback(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {}

            override fun onResult(platform: SHARE_MEDIA?) {}

            override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {}

            override fun onCancel(platform: SHARE_MEDIA?) {}
        })
        shareAction.open(config)
    }

    // 点赞
    private fun doLike() {

        // The helper reports a result code; the shown branches update the model and then redraw
        // the button from it, so the text and selection always match mViewModel.mNewsDetail.
        HandleConcernCallHelper.getHolder()
            .doLike22(mViewModel.mNewsDetail, { i ->
                when (i) {
                    // doLikeSuccess means liked and doCancelLikeSuccess means unliked. Other codes
                    // change nothing. The count and state are updated locally, and unliking clamps
                    // at 0, so a total of 0 stays 0.
                    HandleConcernCallHelper.doLikeSuccess -> {
                        // 被点赞了
                        val likeTotal = (mViewModel.mNewsDetail?.likeTotal ?: 0) + 1
                        mViewModel.mNewsDetail?.likeTotal = likeTotal
                        mViewModel.mNewsDetail?.isLike = 1
                        viewBiding.doLike.setText(mViewModel.mNewsDetail?.likeTotal.toString())
                        viewBiding.doLike.isSelected = mViewModel.mNewsDetail?.isLike == 1
                    }
                    HandleConcernCallHelper.doCancelLikeSuccess -> {
                        // 取消点赞了
                        val likeTotal = mViewModel.mNewsDetail?.likeTotal ?: 0
                        // With a total of 3, unliking gives 2; with 0, it stays 0.
                        mViewModel.mNewsDetail?.likeTotal = if (likeTotal > 0) {
                            likeTotal - 1
                        } else 0
                        mViewModel.mNewsDetail?.isLike = 0
                        viewBiding.doLike.setText(mViewModel.mNewsDetail?.likeTotal.toString())
                        viewBiding.doLike.isSelected = mViewModel.mNewsDetail?.isLike == 1
                    }
                }
            })
    }

    /**
     * Serialises the whole current detail to JSON with Gson and sends it to the group with the
     * fixed type string "4".
     */
    private fun sendNewsMsg(groupId: String, userInfo: UserInfoBean) {
        val matchJson = Gson().toJson(mViewModel.mNewsDetail)
        sendCustomGroupMsg(this , groupId, userInfo, "4", matchJson)
    }


    override fun lazyInit() {
    }
}
