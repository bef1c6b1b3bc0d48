/*
 * Shows a swipeable banner carousel and four fixed shortcut views at the head of a page, and turns
 * taps on either into in-app navigation or an external link. Banner items come from one of two
 * network requests or from a JSON string, and those paths end in upData, which refills the shared
 * mData list, refreshes the adapter and fades the carousel in or out. A saved instance state
 * refills mData directly, without the fade. All navigation goes through the fragment passed to
 * withFragment, so it must be set before any tap can do anything. The carousel plays only while
 * the view is attached to a window.
 */
package com.example.home.ui.sub_page.ball_world_v2.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.arouter.dataDetails
import com.example.arouter.arouter.dataModel
import com.example.arouter.arouter.before
import com.example.arouter.arouter.freeSquare
import com.example.arouter.arouter.matchProcess
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.ext.toIntValue
import com.example.arouter.model.commone.BannerModel
import com.example.arouter.model.commone.BannerModelItem
import com.example.arouter.model.commone.BannerModelItemV2
import com.example.arouter.utils.OauthUtils
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.sub_page.provider.BannerProviderAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type

/**
 * The JvmOverloads constructor produces the one-, two- and three-argument constructors, so the
 * view can be inflated from XML or created in code.
 */
class BallWordV2HeaderBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : JsViewFrame(context, attrs, defStyleAttr) {
    /**
     * Given to the adapter at construction and afterwards only changed in place, with clear and
     * addAll followed by notifyDataSetChanged.
     */
    private val mData: MutableList<BannerModel> = mutableListOf()
    private val mBannerView: Banner<BannerModel, BannerProviderAdapter>
    private var mAdapter: BannerProviderAdapter? = null
    /**
     * Host set by withFragment. While it is null, or while its onGetSuperFragment returns null,
     * every navigation in this class does nothing.
     */
    private var frame: BaseFragmentEx? = null

    init {
        // The layout is inflated into this view first, because each findViewById call below
        // depends on it.
        inflate(context, R.layout.ball_word_v2_header_banner, this)
        mBannerView = findViewById(R.id.mBanner)
        mAdapter = BannerProviderAdapter(mData, context)
        // The adapter was created on the line above, so the non-null assertion cannot fail here.
        mBannerView.setAdapter(mAdapter!!)
        mBannerView.setIndicator(CircleIndicator(context))
        // Clicks route any BannerModel by its contentType. A null item is ignored.
        mAdapter?.setOnBannerListener { data, _ ->
            data?.apply {
                handleBanner(this)
            }
        }

        //数据模型
        findViewById<View>(R.id.ic_data_model_icon).setOnClickListener {
            toDataModel()
            // Each shortcut listener opens its page first and then reports the click to the
            // analytics SDK with trackViewOnClick.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //球类世界
        findViewById<View>(R.id.ic_ball_lei_icon).setOnClickListener {
            toBallLei()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.ic_match_process_icon).setOnClickListener {
            toMatchProcess()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.icBallGuess).setOnClickListener {
            toBallGuess()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Opens the shared /COMMENT_ROOT/BallWorld web page. The nested bundle carries the web path
     * from before() and a fixed title.
     */
    private fun toBallGuess() {

        frame?.apply {
            onGetSuperFragment()?.also { frameFragment ->
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle(
                        "ballWorldWebBundle",
                        Bundle().apply {
                            putString("ballWorldWebPath", before())
                            putString("ballWorldWebTitle", "竞猜")
                        }).startNavigation(frameFragment)
            }
        }
    }

    /**
     * Builds the same route and bundle as toBallGuess, with freeSquare() as the path and an empty
     * title.
     */
    private fun toFreeSquare() {
        frame?.apply {
            onGetSuperFragment()?.also { frameFragment ->
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle(
                        "ballWorldWebBundle",
                        Bundle().apply {
                            putString("ballWorldWebPath", freeSquare())
                            putString("ballWorldWebTitle", "")
                        }).startNavigation(frameFragment)
            }
        }
    }

    /**
     * Same route and bundle shape as toBallGuess, with matchProcess() as the path and an empty
     * title.
     */
    private fun toMatchProcess() {
        frame?.apply {
            onGetSuperFragment()?.also { frameFragment ->
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle(
                        "ballWorldWebBundle",
                        Bundle().apply {
                            putString("ballWorldWebPath", matchProcess())
                            putString("ballWorldWebTitle", "")
                        }).startNavigation(frameFragment)
            }
        }
    }

    /**
     * Unlike the other shortcuts, this opens a native route and passes no extras.
     */
    private fun toBallLei() {
        frame?.apply {
            onGetSuperFragment()?.also { frameFragment ->
                ARouter.getInstance().build("/HOME_Root/BallLeiPage")
                    .startNavigation(frameFragment)
            }
        }
    }

    private fun toDataModel() {
        frame?.apply {
            onGetSuperFragment()?.also { frameFragment ->
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle(
                        "ballWorldWebBundle",
                        Bundle().apply {
                            putString("ballWorldWebPath", dataModel())
                            putString("ballWorldWebTitle", "数据模型")
                        }).startNavigation(frameFragment)
            }
        }
    }

    /**
     * A null data, or a contentType with no matching branch, falls into the empty else branch, so
     * nothing happens. The advert and ExpertPlanning branches use return, which leaves the whole
     * method and not just the when.
     */
    private fun handleBanner(data: BannerModel?) {
        // 按 contentType 跳转：0-新闻详情，1-作者主页，2/4-赛事详情，3-数据详情，12-方案详情（需登录），101-会员中心（需登录），102/103-外部打开链接
        when (data?.contentType) {
            BannerModel.News_Detail_Model -> {
                frame?.apply {
                    onGetSuperFragment()?.also { it ->
                        ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                            .withString("newsId", data.id).startNavigation(it)
                    }
                }
            }
            BannerModel.AUTHOR_DETAIL_MODEL -> {
                frame?.apply {
                    onGetSuperFragment()?.also { it ->
                        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                            .withString("USE_ID", data.id).startNavigation(it)
                    }
                }
            }
            // Football_Match_Model and Basketball_Match_Model open the same page and differ only in
            // matchSportType, 1 versus 2. The id is converted with toIntValue before it is passed.
            BannerModel.Football_Match_Model -> {
                frame?.apply {
                    onGetSuperFragment()?.also { it ->
                        ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                            .withInt("findMatchId", data.id.toIntValue())
                            .withInt("matchSportType", 1).startNavigation(it)
                    }
                }
            }

            // Opens the BallWorld web page with dataDetails(data.id, true) as the path and an
            // empty title. bundleOf builds the same two-key bundle that the shortcut methods fill
            // by hand.
            BannerModel.AI_Model -> {
                frame?.apply {
                    onGetSuperFragment()?.also { it ->
                        ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                            .withBundle(
                                "ballWorldWebBundle",
                                bundleOf(
                                    "ballWorldWebPath" to dataDetails(data.id, true),
                                    "ballWorldWebTitle" to "",
                                )
                            ).startNavigation(it)
                    }
                }
            }
            BannerModel.Basketball_Match_Model -> {
                frame?.apply {
                    onGetSuperFragment()?.also { it ->
                        ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                            .withInt("findMatchId", data.id.toIntValue())
                            .withInt("matchSportType", 2).startNavigation(it)
                    }
                }
            }
            // An empty token counts as logged out. In that case the toast shows on every tap, but
            // login starts only when DebouncingUtils.isValid accepts this view, so rapid repeat
            // taps do not reopen login. With a token, the member center opens with
            // ShowMemberCenterPlaying set to true.
            BannerModel.Paying_Detail_Model -> {
                if (CacheUtils.token.isEmpty()) {
                    normalShortToast(AppGlobals.getApplication(), "请先登录")
                    if (DebouncingUtils.isValid(this)) {
                        frame?.apply {
                            onGetSuperFragment()?.also { it ->
                                OauthUtils.getInstance(it)?.getLoginToken()
                            }
                        }
                    }
                } else {
                    frame?.apply {
                        onGetSuperFragment()?.also { it ->
                            ARouter.getInstance().build("/PERSONAL_ROOT/MemberCenterFragment")
                                .withBoolean("ShowMemberCenterPlaying", true)
                                .startNavigation(it)
                        }
                    }
                }
            }
            // An empty linkUrl returns from handleBanner without doing anything. Otherwise the URL
            // goes out in an ACTION_VIEW intent, started from the host fragment, so it opens
            // outside this page and not as an in-app route.
            BannerModel.Advert_out_Model -> {
                if (data.linkUrl().isEmpty()) return
                frame?.apply {
                    onGetSuperFragment()?.also { it ->
                        it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.linkUrl())))
                    }
                }
            }
            // Handled the same way as Advert_out_Model: an empty link returns, and any other link
            // goes out in an ACTION_VIEW intent.
            BannerModel.Advert_inter_Model -> {
                if (data.linkUrl().isEmpty()) return
                frame?.apply {
                    onGetSuperFragment()?.also { it ->
                        it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.linkUrl())))
                    }
                }
            }
            BannerModel.ExpertPlanning -> {
                // Unlike Paying_Detail_Model, this shows no toast and has no debounce. It starts
                // login and returns without opening the scheme page, so the user must tap again
                // after logging in.
                if (CacheUtils.token.isEmpty()) {
                    frame?.apply {
                        onGetSuperFragment()?.also { it ->
                            OauthUtils.getInstance(it)?.getLoginToken()
                        }
                    }
                    return
                } else
                    frame?.apply {
                        onGetSuperFragment()?.also { it ->
                            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                                .withBundle(
                                    "ballWorldWebBundle",
                                    bundleOf(
                                        "ballWorldWebTitle" to "方案详情",
                                        "ballWorldWebPath" to schemeDetails(data.id)
                                    )
                                ).startNavigation(it)
                        }
                    }
            }
            else -> {}
        }
    }

    /**
     * Stores the host used by every navigation call. Passing null makes later taps do nothing,
     * although the login toast still shows.
     */
    fun withFragment(frame: BaseFragmentEx?) {
        this.frame = frame
    }

    /**
     * Gives the owner to the Banner library's lifecycle observer, so the carousel can follow that
     * lifecycle as well as the attach and detach hooks below.
     */
    fun withLifecycle(lifecycleOwner: LifecycleOwner) {
        mBannerView.addBannerLifecycleObserver(lifecycleOwner)
    }

    /**
     * Reads a JSON array such as the one getBannerDateStr returns. Every item is parsed as
     * BannerModelItemV2, whichever BannerModel type it was written from. An empty string goes to
     * the list overload as an empty list, which hides the carousel.
     */
    fun upData(string: String) {
        if (string.isEmpty()) {
            upData(emptyList())
        } else {
            // Gson needs the full generic type. A bare class literal loses the element type to
            // erasure, so TypeBuilder assembles MutableList<BannerModelItemV2> at runtime.
            val type: Type =
                TypeBuilder.newInstance(MutableList::class.java)
                    .beginSubType(BannerModelItemV2::class.java).endSubType().build()
            val data: MutableList<BannerModelItemV2> = mutableListOf()
            data.addAll(GsonUtils.fromJson(string, type))

            upData(data)
        }
    }

    /**
     * A null list is treated as empty. For example, passing two items leaves mData with two
     * entries and fades the carousel in, while an empty or null list fades it out. The fade acts
     * on mBannerView only.
     */
    fun upData(ls: List<BannerModel>?) {
        mData.clear()
        mData.addAll(ls ?: emptyList())
        mAdapter?.notifyDataSetChanged()
        if (mData.isEmpty()) {
            goneAlphaAnimation(mBannerView)
        } else {
            visibleAlphaAnimation(mBannerView)
        }
    }

    /**
     * Fetches the banners for one channel, with the channel as the last segment of the path, and
     * parses the response as BannerModelItem. Unlike requiredListV2, it fetches even when mData
     * already holds items. On failure or error it fades out this whole view, shortcuts included,
     * and not just the carousel.
     */
    fun requiredList(channel: String) {

        val type: Type =
            TypeBuilder.newInstance(MutableList::class.java)
                .beginSubType(BannerModelItem::class.java).endSubType().build()

        RestClient.builder(DataConvert<List<BannerModelItem>>(type))
            .url("/app/sys/banner/active-list/$channel").paramsJsonRaw()
            .failure(
                object : IFailure {
                    override fun onFailure() {
                        goneAlphaAnimation(this@BallWordV2HeaderBanner)
                    }
                }
            )
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                    goneAlphaAnimation(this@BallWordV2HeaderBanner)
                }
            })
            .success(
                object : ISuccess<List<BannerModelItem>> {
                    override fun onSuccess(response: List<BannerModelItem>?) {
                        upData(response)
                    }
                }
            )
            .build().get()
    }

    /**
     * Sends a request only while the list is empty. If mData already holds items, whether from an
     * earlier load or from onRestoreInstanceState, it returns at once, so repeated calls do not
     * refetch.
     */
    fun requiredListV2() {

        if (mData.isNotEmpty()) return

        val type: Type =
            TypeBuilder.newInstance(MutableList::class.java)
                .beginSubType(BannerModelItemV2::class.java).endSubType().build()

        // The response is parsed as a list of BannerModelItemV2. bannerPutTerminal and
        // bannerPutPosition are sent as fixed values.
        RestClient.builder(DataConvert<List<BannerModelItemV2>>(type))
            .url("/app/sys/banner/getBannerList")
            .params("bannerPutTerminal", 1)
            .params("bannerPutPosition", 2)
            .paramsJsonRaw()
            .failure(
                object : IFailure {
                    // A transport failure hides only the carousel and leaves the shortcuts in
                    // place.
                    override fun onFailure() {
                        goneAlphaAnimation(mBannerView)
                    }
                }
            )
            .error(object : IError {
                // A server error logs its message and then hides the carousel, the same way as a
                // failure.
                override fun onError(code: Int, msg: String) {
                    LogUtils.d("requiredListV2", "onError $msg")
                    goneAlphaAnimation(mBannerView)
                }
            })
            .success(
                object : ISuccess<List<BannerModelItemV2>> {
                    // The response may be null, and upData treats null as an empty list, which
                    // hides the carousel.
                    override fun onSuccess(response: List<BannerModelItemV2>?) {
                        LogUtils.d("requiredListV2", "response $response")
                        upData(response)
                    }
                }
            )
            .build().post()
    }

    /**
     * Serializes the current list to JSON. The string overload of upData can read it back.
     */
    fun getBannerDateStr(): String {
        return GsonUtils.toJson(mData)
    }


    // 当Activity 配置突然改变的时候，能保存键与值状态
    override fun onSaveInstanceState(): Parcelable? {
        // The superclass state is kept under "super_state", and the banner list is saved as JSON
        // under "save_data".
        return Bundle().apply {
            putParcelable("super_state", super.onSaveInstanceState())
            // Saving the list lets a recreated view show its banners again without waiting for a
            // new request.
            putString("save_data", GsonUtils.toJson(mData))
            com.blankj.utilcode.util.LogUtils.dTag("save_data", "onSaveInstanceState")
        }
    }

    /**
     * Unwraps the Bundle written by onSaveInstanceState, passes the superclass only its own entry
     * under super_state, and then refills mData from save_data. Unlike upData, it does not fade
     * the carousel in or out.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(if (state is Bundle) state.getParcelable("super_state") else state)
        state as Bundle
        // A missing or empty save_data leaves the current list unchanged.
        state.getString("save_data")?.let {
            if (it.isNotEmpty()) {
                val type: Type =
                    TypeBuilder.newInstance(MutableList::class.java)
                        .beginSubType(BannerModelItemV2::class.java).endSubType().build()
                // Restored items are always parsed as BannerModelItemV2, the same as in the string
                // overload of upData.
                val newData = GsonUtils.fromJson<MutableList<BannerModelItemV2>>(it, type)
                com.blankj.utilcode.util.LogUtils.dTag("save_data", "onRestoreInstanceState")
                mData.clear()
                mData.addAll(newData)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the carousel each time the view is attached.
        mBannerView.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the carousel on detach, so it does not keep scrolling while the view is not in a
        // window.
        mBannerView.stop()
    }
}
