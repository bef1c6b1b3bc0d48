/*
 * Shows the match header of a ball-game detail screen: title, score, status, overtime, penalty and
 * countdown texts, the video and animation panels, and a toolbar with follow-reminder and share
 * actions. Match detail and room-change data come from the parent fragment's
 * BallGameDetailsViewModel and are forwarded into this fragment's own HeaderFragmentViewModel.
 * There, each match detail triggers mRefreshDataInfo and a follow-state update, and each new
 * modelInfo redraws the header. The host learns the follow result, the panel visibility and the
 * header info through three settable callbacks. Sharing opens a share board with an extra
 * group-chat button, which sends the match to a group as a BallGameBean JSON message.
 */
package com.example.home.ui.sub_page.ball_game.header

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.example.arouter.bean.BallGameBean
import com.example.arouter.ext.toast
import com.example.arouter.helper.sendCustomGroupMsg
import com.example.arouter.utils.LiveDataBus
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.global.Latte
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.utils.JssSpannableString
import com.example.home.R
import com.example.home.databinding.MactchHeaderFragmentBinding
import com.example.home.ui.bean.LiveRoomBeanItem
import com.example.home.ui.sub_page.ball_game.header.model.HeaderModelInfo
import com.example.home.viewmodel.BallGameDetailsViewModel
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

/**
 * Header匹配 赛程头
 *
 * 部分配置挂载在 xml 文件中
 */
class HeaderFragment : DataBindingViewModelFragment<MactchHeaderFragmentBinding, HeaderFragmentViewModel>(),
    View.OnClickListener {

    /**
     * The Bundle stays empty. The match id and sport type are read from the parent view model in
     * onCreate instead.
     */
    companion object {
        fun newInstance(): HeaderFragment {
            val args = Bundle()
            val fragment = HeaderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set to true when a "LiveViewError" bus event arrives, and set back to false whenever the
     * user taps either the animation or the video panel.
     */
    private var isPlayingError = false
    /**
     * Called with each non-null haveFollow value that reaches followResult. The value 1 means the
     * match is followed.
     */
    private var notifyFollowCallBack: ((result: Int) -> Unit)? = null
    /**
     * Called with the live view's panel state: true while the player panel is shown, false once it
     * hides.
     */
    private var mToolbarShowStatus: ((status: Boolean) -> Unit)? = null
    /**
     * Called with every new HeaderModelInfo, just before upDataUi redraws the header from it.
     */
    private var mToolbarTitle: ((inf: HeaderModelInfo) -> Unit)? = null
    fun setNotifyFollowCallBack(callBack: ((result: Int) -> Unit)?) {
        notifyFollowCallBack = callBack
    }

    fun setToolbarShowStatusCallBack(callBack: ((status: Boolean) -> Unit)?) {
        mToolbarShowStatus = callBack
    }

    fun setToolbarTitleCallBack(callBack: ((inf: HeaderModelInfo) -> Unit)?) {
        mToolbarTitle = callBack
    }

    override fun immersionBarEnabled(): Boolean = false
    /**
     * The view model is scoped to this fragment, so HeaderFragmentViewModel is separate from the
     * parent's BallGameDetailsViewModel.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun requireClass(): Class<HeaderFragmentViewModel> =
        HeaderFragmentViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBarEnabled(false)
        setMSuperBackPressedSupport(false)
        // The fragment must be a child of a fragment that holds BallGameDetailsViewModel, because
        // requireParentFragment throws otherwise. Both values are copied only once, so later
        // changes in the parent are not seen here.
        mViewModel.matchId = requiredParentViewModel().findMatchId
        mViewModel.sportType = requiredParentViewModel().matchSportType
    }

    /**
     * Set to true in onViewCreated and never reset in this class. withLiveRoom checks it before
     * touching the view model's list.
     */
    private var isViewInit = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and listeners are registered for every view this fragment creates.
        isViewInit = true
        viewBiding.mViewModel = mViewModel
        viewBiding.onViewClick = this
        viewBiding.mToolbar.setNavigationOnClickListener {
            onBackPressedSupport()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        // Ties the live player to the view lifecycle, so it follows the view rather than the
        // fragment instance.
        viewBiding.mLive.withLifeCycle(viewLifecycleOwner)
        onRestRootPanel()
        // While the player panel is shown, the header content fades out, and it fades back in when
        // the panel hides.
        viewBiding.mLive.setOnHidePanel { isShow ->
            mToolbarShowStatus?.invoke(isShow)
            if (isShow) {
                viewBiding.rootView.goneAlphaAnimation()
            } else {
                viewBiding.rootView.visibleAlphaAnimation()
            }
        }
        // Parent data is forwarded with postValue, so this fragment's own observers run on a later
        // main-thread pass, not inside this callback.
        requiredParentViewModel().matchDetail.observe(viewLifecycleOwner) {
            mViewModel.matchDetail.postValue(it)
        }
        requiredParentViewModel().roomChangeLiveData.observe(viewLifecycleOwner) {
            mViewModel.roomChangeLiveData.postValue(it)
        }
        mViewModel.roomChangeLiveData.observe(viewLifecycleOwner) {
            mViewModel.upDataALive(it)
        }
        // Each match detail rebuilds modelInfo and pushes haveFollow into followResult. A null
        // detail posts null, which resets the icon to not-followed.
        mViewModel.matchDetail.observe(viewLifecycleOwner) {
            mViewModel.mRefreshDataInfo()
            mViewModel.followResult.postValue(it?.haveFollow)
        }
        mViewModel.followResult.observe(viewLifecycleOwner) {
            val remind = viewBiding.mToolbar.menu.findItem(R.id.remind)
            // Only the exact value 1 counts as followed. A null or any other value shows the plain
            // reminder icon.
            if (it != 1) {
                remind.setIcon(R.drawable.ic_ball_game_remind)
            } else {
                remind.setIcon(R.drawable.ic_ball_game_remind_follow)
            }
            it?.let { result -> notifyFollowCallBack?.invoke(result) }
        }
        mViewModel.modelInfo.observe(viewLifecycleOwner) {
            mToolbarTitle?.invoke(it)
            upDataUi(it)
        }
        viewBiding.mToolbar.setOnMenuItemClickListener { item ->
            handToolbarMenuItem(item)
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            true
        }
        // A playback error reported through the global bus closes the player panel, which in turn
        // fades the header back in.
        LiveDataBus.get().with("LiveViewError").observe(viewLifecycleOwner) {
            viewBiding.mLive.onHidePanel()
            isPlayingError = true
        }
    }

    /**
     * Always returns true, so the click is consumed. Reminding needs a non-empty cached token,
     * while sharing checks the cached user info inside startShare.
     */
    fun handToolbarMenuItem(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.remind -> {
                //是否登录
                val token = CacheUtils.getToken()
                if (token.isNullOrEmpty()) {
                    toast("请先登录")
                } else {
                    mViewModel.followMatch()
                }
            }
            R.id.share -> {
                //是否登录
                startShare("")
            }
            else -> {
            }
        }
        return true;
    }

    /**
     * Prefers the live view's current mode when the match supports it, then falls back to live
     * before animation. For example, in animation mode with both available it shows the animation.
     * In live mode with only animation available it also shows the animation. With a null
     * modelInfo it only hides the panel.
     */
    private fun onPlaying(it: LiveRoomBeanItem) {
        viewBiding.mLive.onHidePanel()
        val modelInfo = mViewModel.modelInfo.value
        if (viewBiding.mLive.isLive() && modelInfo?.isHaveLive == true) {
            viewBiding.mLive.showLive(it)
        } else if (viewBiding.mLive.isAnim() && modelInfo?.isHaveAnim == true) {
            viewBiding.mLive.showAnim(this, it)
        } else if (modelInfo?.isHaveLive == true) {
            viewBiding.mLive.showLive(it)
        } else if (modelInfo?.isHaveAnim == true) {
            viewBiding.mLive.showAnim(this, it)
        }
    }

    private fun upDataUi(info: HeaderModelInfo) {
        // Both lines share one text view; the name is sized 14 and the date 10. Each optional
        // field below is hidden when its string is empty.
        viewBiding.tvTitle.text =
            JssSpannableString(mActivity, "${info.ballGameName}\n${info.ballGameDate}")
                .first(info.ballGameName).size(14)
                .first(info.ballGameDate).size(10)
        viewBiding.videoPanel.visibility = if (info.isHaveLive) View.VISIBLE else View.GONE
        viewBiding.animPanel.visibility = if (info.isHaveAnim) View.VISIBLE else View.GONE
        viewBiding.tvScore.text = info.mSubInfo.ballGameScore
        viewBiding.tvScore.visibility =
            if (info.mSubInfo.ballGameScore.isNotEmpty()) View.VISIBLE else View.GONE
        viewBiding.matchStatus.text = info.mSubInfo.ballGameStatus
        viewBiding.matchStatus.visibility =
            if (info.mSubInfo.ballGameStatus.isNotEmpty()) View.VISIBLE else View.GONE
        viewBiding.tvOverTime.text = info.mSubInfo.overTimeScore
        viewBiding.tvOverTime.visibility =
            if (info.mSubInfo.overTimeScore.isNotEmpty()) View.VISIBLE else View.GONE
        viewBiding.tvSpotKick.text = info.mSubInfo.spotKickScore
        viewBiding.tvSpotKick.visibility =
            if (info.mSubInfo.spotKickScore.isNotEmpty()) View.VISIBLE else View.GONE
        // The countdown goes under a fixed "until kick-off" prefix. It is hidden when
        // fromStartTime is empty.
        viewBiding.startTime.text = String.format("距离比赛开始\n%s", info.mSubInfo.fromStartTime)
        viewBiding.startTime.visibility =
            if (info.mSubInfo.fromStartTime.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun requiredParentViewModel(): BallGameDetailsViewModel {
        // A new provider is built on each call, but it returns the same instance kept in the
        // parent fragment's ViewModelStore.
        return ViewModelProvider(requireParentFragment()).get(
            BallGameDetailsViewModel::class.java
        )
    }

    /**
     * Returns true only when an open player panel was closed. False lets the host handle back. The
     * toolbar navigation click also routes here and ignores the result.
     */
    override fun onBackPressedSupport(): Boolean {
        if (goBack()) {
            return true
        }
        return false
    }


    fun goBack(): Boolean {
        if (viewBiding.mLive.isOnVisible()) {
            viewBiding.mLive.onHidePanel()
            return true
        }
        return false
    }

    override fun getLayoutId_2() = R.layout.mactch_header_fragment

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.animPanel -> {
                isPlayingError = false
                // Passes the current room item, which may be null before any room change has
                // arrived.
                viewBiding.mLive.showAnim(
                    this, mViewModel.roomChangeLiveData.value
                )
            }
            R.id.videoPanel -> {
                isPlayingError = false
                val value = mViewModel.roomChangeLiveData.value
                // The room item gets the root panel's height, and the player is resized to that
                // height before playback. The layout params are reassigned only when the height
                // differs, which avoids a needless relayout.
                value?.mViewHeight = viewBiding.rootPanel.height
                val layoutParams = viewBiding.mLive.layoutParams
                if (layoutParams.height != viewBiding.rootPanel.height) {
                    layoutParams.height = viewBiding.rootPanel.height
                    viewBiding.mLive.layoutParams = layoutParams // 适配父容器高度
                }
                viewBiding.mLive.showLive(value)
            }
            else -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private fun onRestRootPanel() {

    }

    private fun startShare(content: String) {
        // Without a cached user the share board is never opened, only a login prompt is shown.
        val userInfo = CacheUtils.getUserInfo()
        if (userInfo == null) {
            toast("请先登录")
            return
        }
        //开启面板
        val shareAction = ShareAction(mActivity)
        val web =
            UMWeb("http://203.0.113.10:8080/#/pages/ball-down/index")
        web.thumb =
            UMImage(mActivity, com.example.arouter.R.drawable.ic_launcher)
        web.title = "球迷帮"
        web.description = "球迷帮，专业的体育数据服务平台；火爆的体育老司机社区，一起聊球嗨翻天！"
        ShareBoardConfig().setIndicatorVisibility(false)
        web.mText = content
        shareAction.withMedia(web)
        shareAction.setDisplayList(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SINA
        )
        // The extra button is recognised in the click callback below by its keyword.
        shareAction.addButton("发送群聊", "发送群聊", "ic_group_chat_share", "ic_group_chat_share")
        shareAction.setShareboardclickCallback { shareBoardItem, share_media ->
            if (shareBoardItem.mKeyword == "发送群聊") {
                val groupIds = userInfo.groupIds.orEmpty()
                // With more than one group a picker lets the user choose, with exactly one the
                // message is sent directly, and with none nothing happens.
                if (groupIds.size > 1) {
                    val data: ArrayList<String> = ArrayList()
                    groupIds.forEach {
                        data.add(it.groupName)
                    }
                    val pvOptions: OptionsPickerView<String> =
                        OptionsPickerBuilder(
                            mActivity
                        ) { v: View?, index: Int, options2: Int, options3: Int ->
                            sendBallGameMsg(groupIds.get(index).groupId, userInfo)
                            false
                        }.setTitleText("群组选择").build()
                    pvOptions.setPicker(data)
                    pvOptions.show()
                } else if (groupIds.isNotEmpty()) {
                    sendBallGameMsg(groupIds.get(0).groupId, userInfo)
                }
            } else {
                // For a platform button the listener is attached and the share runs for the tapped
                // platform. Only a successful result is reported to the server, through
                // shareResult.
                shareAction.setCallback(object : UMShareListener {
                    override fun onResult(shareMedia: SHARE_MEDIA) {
                        shareResult()
                    }

                    override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable) {
                        val message = throwable.message
                        if (!message.isNullOrEmpty()) {
                            // Shows the message from the error-info marker onwards. If the marker
                            // is missing, indexOf gives -1, which is coerced to 0, so the whole
                            // message is shown.
                            toast(
                                message.substring(
                                    message.indexOf("错误信息：").coerceAtLeast(0),
                                    message.length
                                )
                            )
                        }
                    }

                    override fun onCancel(shareMedia: SHARE_MEDIA?) {}
                    override fun onStart(shareMedia: SHARE_MEDIA?) {}
                }).setPlatform(share_media)
                    .share()
            }
        }
        shareAction.open()
    }

    /**
     * Posts a JSON body with the user id (an empty string when no user is cached), the match id
     * and the sport type. The request sets no callbacks, so its result is not handled here.
     */
    fun shareResult() {
        val userInfo = CacheUtils.getUserInfo()
        RestClient.builder(DataConvert<Any>())
            .url("/app/user/user-share-exposed/share")
            .params("userId", userInfo?.userId ?: "")
            .params("shareType", 2)
            .params("shareObjectId", mViewModel.matchId)
            .params("shareType", mViewModel.sportType)
            .paramsJsonRaw()
            .build()
            .post()
    }

    /**
     * Copies the current match detail into a BallGameBean.Data. With no detail, id and sport type
     * become 0, the timestamp becomes empty, and each have* flag becomes the string "null" through
     * toString. The football and basketball objects are always attached, keeping their defaults
     * when the detail lacks that sport. The JSON is sent as a custom group message of type "1".
     */
    private fun sendBallGameMsg(groupId: String, userInfo: UserInfoBean) {
        val data = mViewModel.matchDetail.value
        val gson = Gson()
        val ballGameBean =
            BallGameBean.Data()
        ballGameBean.id = data?.id ?: 0
        ballGameBean.matchTimeStamp = data?.matchTimeStamp ?: ""
        ballGameBean.haveAi = data?.haveAi.toString()
        ballGameBean.haveIntelligence = data?.haveIntelligence.toString()
        ballGameBean.haveExpertPlan = data?.haveExpertPlan.toString()
        ballGameBean.haveLineup = data?.haveLineup.toString()
        ballGameBean.matchSportType = data?.matchSportType ?: 0
        val foot =
            BallGameBean.Data.Football()
        data?.football?.let {
            foot.matchTimeStamp = it.matchTimeStamp
            foot.competitioName = it.competitioName
            foot.numBd = it.numBd
            foot.numJc = it.numJc
            foot.numSf = it.numSf
            foot.homeLogo = it.homeLogo
            foot.homeName = it.homeName
            foot.homePosition = it.homePosition
            foot.awayLogo = it.awayLogo
            foot.awayName = it.awayName
            foot.awayPosition = it.awayPosition
            foot.statusId = it.statusId
            foot.homePoint = it.homePoint
            foot.difference = it.difference
            foot.awayPoint = it.awayPoint
            foot.bigE = it.bigE
            foot.totalGoalE = it.totalGoalE
            foot.smallE = it.smallE
        }
        ballGameBean.football = foot
        val basket =
            BallGameBean.Data.Basketball()
        data?.basketball?.let {
            basket.matchTimeStamp = it.matchTimeStamp
            basket.competitioName = it.competitioName
            basket.homeLogo = it.homeLogo
            basket.homeName = it.homeName
            basket.homePosition = it.homePosition
            basket.awayLogo = it.awayLogo
            basket.awayName = it.awayName
            basket.awayPosition = it.awayPosition
            basket.statusId = it.statusId
            basket.homePoint = it.homePoint
            basket.difference = it.difference
            basket.awayPoint = it.awayPoint
            basket.bigE = it.bigE
            basket.totalGoalE = it.totalGoalE
            basket.smallE = it.smallE
        }
        ballGameBean.basketball = basket;
        val json = gson.toJson(ballGameBean)
        sendCustomGroupMsg(this, groupId, userInfo, "1", json)
    }

    /**
     * Replaces the view model's room list. If the view does not exist yet, the call reposts itself
     * every 100 ms until onViewCreated sets isViewInit. If Latte has no handler, the list is
     * dropped.
     */
    fun withLiveRoom(list: List<LiveRoomBeanItem>) {
        if (isViewInit) {
            mViewModel.mRootList.clear()
            mViewModel.mRootList.addAll(list)
        } else {
            Latte.getHandler()?.postDelayed(Runnable {
                withLiveRoom(list)
            }, 100)
        }
    }
}
