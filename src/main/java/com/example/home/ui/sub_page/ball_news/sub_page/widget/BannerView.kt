/*
 * Shows a horizontal banner carousel of BannerModel items and opens a different screen for each
 * item's content type when it is tapped. Items arrive through the two upData overloads, either
 * directly or from the callbacks of the GET request in requiredList or the POST request in
 * requiredListV2. mData is shared with BannerProviderAdapter and is only cleared and refilled,
 * with the adapter notified after each change. Navigation needs withFragment to be called first,
 * and the list survives state saving as JSON. Autoplay follows window attach and detach.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.arouter.dataDetails
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.ext.toIntValue
import com.example.arouter.model.commone.BannerModel
import com.example.arouter.model.commone.BannerModelItem
import com.example.arouter.model.commone.BannerModelItemV2
import com.example.arouter.utils.OauthUtils
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.onFindView2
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
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    /**
     * Set by withFragment; every navigation starts from the fragment returned by its
     * onGetSuperFragment, so while this is null a tap opens nothing, though the member branch can
     * still show its login toast.
     */
    private var frame: BaseFragmentEx? = null
    /**
     * Passed to BannerProviderAdapter at construction; every update clears and refills this same
     * list rather than assigning a new one.
     */
    private val mData: MutableList<BannerModel> = mutableListOf()
    private var mHeight = 0
    private var mBannerView: Banner<BannerModel, BannerProviderAdapter>? = null
    private var mAdapter: BannerProviderAdapter? = null

    init {
        FrameLayout.inflate(context, R.layout.ball_new_banner_view, this)
        // The banner is half as tall as the app screen is wide, for example 540 px tall on a 1080
        // px wide screen.
        mHeight = ScreenUtils.getAppScreenWidth() / 2
        mBannerView = onFindView2<Banner<BannerModel, BannerProviderAdapter>>(R.id.mBanner)
        // Assigning the params back after changing the height makes the view lay out again at the
        // new height; if the banner has no params, its height stays as the layout sets it.
        val layoutParams: ViewGroup.LayoutParams? = mBannerView?.layoutParams
        layoutParams?.height = mHeight
        mBannerView?.layoutParams = layoutParams
        mAdapter = BannerProviderAdapter(mData, context)
        mBannerView?.setAdapter(mAdapter)
        mBannerView?.setIndicator(CircleIndicator(context))
        // An item that is not a BannerModel becomes null through the safe cast, and handleBanner
        // ignores it.
        mAdapter?.setOnBannerListener { data, _ ->
            handleBanner(data as? BannerModel)
        }
    }

    /**
     * Chooses a route by contentType; a null type or a type that matches no branch does nothing.
     */
    private fun handleBanner(data: BannerModel?) {
        if (data == null) return
        val contentType: Int? = data.contentType
        when {
            contentType == BannerModel.News_Detail_Model -> { //新闻
                frame?.onGetSuperFragment()?.let {
                    ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                        .withString("newsId", data.id)
                        .startNavigation(it)
                }
            }
            // The football and basketball branches use the same route and differ only in
            // matchSportType, 1 here and 2 below; the id is converted with toIntValue.
            contentType == BannerModel.Football_Match_Model -> {//比赛详情
                frame?.onGetSuperFragment()?.let {
                    ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                        .withInt("findMatchId", data.id.toIntValue())
                        .withInt("matchSportType", "1".toIntValue())
                        .startNavigation(it)
                }
            }
            contentType == BannerModel.Basketball_Match_Model -> {//比赛详情
                frame?.onGetSuperFragment()?.let {
                    ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                        .withInt("findMatchId", data.id.toIntValue())
                        .withInt("matchSportType", "2".toIntValue())
                        .startNavigation(it)
                }
            }
            // Opens the web page screen with an empty title and a path built by
            // dataDetails(data.id, true).
            contentType == BannerModel.AI_Model -> { //数据详情
                frame?.onGetSuperFragment()?.let {
                    ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                        .withBundle("ballWorldWebBundle",
                            bundleOf(
                                "ballWorldWebTitle" to "",
                                "ballWorldWebPath" to dataDetails(data.id, true)
                            ))
                        .startNavigation(it)
                }
            }
            contentType == BannerModel.Paying_Detail_Model -> { //开通会员
                // Without a token the user sees the toast on every tap, but the login flow starts
                // only when DebouncingUtils.isValid(this) passes, so rapid repeated taps do not
                // start it again.
                if (CacheUtils.getToken().isEmpty()) {
                    AppGlobals.getApplication().normalShortToast("请先登录")
                    if (DebouncingUtils.isValid(this)) {
                        frame?.onGetSuperFragment()?.let {
                            OauthUtils.getInstance(it).getLoginToken()
                        }
                    }
                } else {
                    frame?.onGetSuperFragment()?.let {
                        ARouter.getInstance()
                            .build("/PERSONAL_ROOT/MemberCenterFragment")
                            .withBoolean("ShowMemberCenterPlaying", true).startNavigation(it)
                    }
                }
            }
            contentType == BannerModel.ExpertPlanning -> { //赛事方案
                // Unlike the member branch, this asks for login without a toast or debounce and
                // returns, so the plan page opens only once a token exists.
                if (CacheUtils.getToken().isEmpty()) {
                    frame?.onGetSuperFragment()?.let { OauthUtils.getInstance(it).getLoginToken() }
                    return
                }
                frame?.onGetSuperFragment()?.let {
                    ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                        .withBundle("ballWorldWebBundle",
                            bundleOf(
                                "ballWorldWebTitle" to "方案详情",
                                "ballWorldWebPath" to schemeDetails(data.id)
                            ))
                        .startNavigation(it)
                }
            }
            contentType == BannerModel.Advert_out_Model || contentType == BannerModel.Advert_inter_Model -> { //跳转外链
                // Both advert types open linkUrl with an ACTION_VIEW intent; an item with a null
                // or empty link is ignored.
                if (data.linkUrl().isNullOrEmpty()) return

                frame?.onGetSuperFragment()?.let {
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.linkUrl())))
                    return
                }
            }
        }
    }

    /**
     * Must be called before the user can tap, because handleBanner reads the fragment at tap time.
     */
    fun withFragment(frame: BaseFragmentEx?) {
        this.frame = frame
    }

    /**
     * Registers the banner as an observer of the owner's lifecycle.
     */
    fun withLifecycle(lifecycleOwner: LifecycleOwner) {
        mBannerView?.addBannerLifecycleObserver(lifecycleOwner)
    }

    /**
     * Parses a JSON array of BannerModelItemV2; an empty string skips parsing, and a null parse
     * result leaves result empty, so both end in the empty-list path of the list overload.
     */
    fun upData(string: String) {
        if (string.isEmpty()) {
            upData(emptyList())
            return
        }
        val result = mutableListOf<BannerModelItemV2>()
        GsonUtils.fromJson<MutableList<BannerModelItemV2>>(
            string,
            TypeBuilder.newInstance(MutableList::class.java)
                .beginSubType(BannerModelItemV2::class.java).endSubType().build()
        )?.let {
            result.addAll(it)
        }
        upData(result)
    }

    /**
     * A null list is treated like an empty one, and an empty list is given one fixed item, so
     * after this call mData holds at least one entry.
     */
    fun upData(ls: List<BannerModel>?) {
        mData.clear()
        mData.addAll(ls ?: emptyList())
        if (mData.isEmpty()) {
            val item = BannerModelItemV2(
                objectId = "1566004806432022529",
                imageUrl = "https://files.example/uploads/20220903/lpcG50KzHoOFPcj6YmubYwpfunQk.jpg",
                mTitle = "为球迷而生！”某某力荐“示例应用"
            )
            mData.add(item)
        }
        // Must follow the refill so the adapter redraws from the new contents of mData.
        mAdapter?.notifyDataSetChanged()
        if (mData.isEmpty()) {
            goneAlphaAnimation()
        } else {
            visibleAlphaAnimation()
        }
    }

    /**
     * Sends a GET request for the given channel; a failure or an error hides the view with a fade,
     * and a success, even a null body, goes to upData.
     */
    fun requiredList(channel: String) {
        // The element type is lost at runtime for MutableList<BannerModelItem>, so TypeBuilder
        // builds a Type that gives DataConvert the element class.
        val type: Type = TypeBuilder
            .newInstance(MutableList::class.java)
            .beginSubType(BannerModelItem::class.java)
            .endSubType().build()
        RestClient.builder(DataConvert<MutableList<BannerModelItem>?>(type))
            .url("/app/sys/banner/active-list/$channel")
            .paramsJsonRaw()
            .failure { goneAlphaAnimation() }
            .error { _, _ -> goneAlphaAnimation() }
            .success { response: MutableList<BannerModelItem>? ->
                upData(response)
            }
            .build()
            .get()
    }

    /**
     * Sends a POST request with bannerPutTerminal 1 and the given position. Only a failure hides
     * the view; an error calls upData(""), which shows the fixed item.
     */
    fun requiredListV2(bannerPutPosition: String) {
        val type: Type = TypeBuilder
            .newInstance(MutableList::class.java)
            .beginSubType(BannerModelItemV2::class.java)
            .endSubType().build()
        RestClient.builder(DataConvert<MutableList<BannerModelItemV2>?>(type))
            .url("/app/sys/banner/getBannerList")
            .params("bannerPutTerminal", 1)
            .params("bannerPutPosition", bannerPutPosition)
            .paramsJsonRaw()
            .failure { goneAlphaAnimation() }
            .error { _, msg ->
                LogUtils.d("requiredListV2", "onError $msg")
                upData("")
            }
            .success { response: MutableList<BannerModelItemV2>? ->
                LogUtils.d("requiredListV2", "response $response")
                upData(response)
            }
            .build()
            .post()

    }

    /**
     * Returns the current list as JSON, the same form stored in saved state and accepted by
     * upData(String).
     */
    fun getBannerDateStr(): String {
        return GsonUtils.toJson(mData)
    }

    /**
     * Wraps the superclass state under super_state together with the list JSON under save_data;
     * onRestoreInstanceState reads the same two keys.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super_state", super.onSaveInstanceState())
        bundle.putString("save_data", GsonUtils.toJson(mData))
        com.blankj.utilcode.util.LogUtils.dTag("save_data", "onSaveInstanceState")
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The superclass gets back the state it saved when the parcel is this view's Bundle; any
        // other parcel is passed through unchanged.
        super.onRestoreInstanceState(if (state is Bundle) state.getParcelable("super_state") else state)
        val data = (state as Bundle).getString("save_data")
        data?.apply {
            if (isNotEmpty()) {
                // Saved items come back as BannerModelItemV2 whatever model class was saved, and
                // mData is replaced only when the JSON is non-empty and parses to a non-null list.
                val list = GsonUtils.fromJson<MutableList<BannerModelItemV2>>(
                    this,
                    TypeBuilder
                        .newInstance(MutableList::class.java)
                        .beginSubType(BannerModelItemV2::class.java)
                        .endSubType().build()
                )
                list?.let {
                    com.blankj.utilcode.util.LogUtils.dTag("save_data", "onRestoreInstanceState")
                    mData.clear()
                    mData.addAll(it)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Autoplay runs only while the view is attached to a window and stops on detach.
        mBannerView?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBannerView?.stop()
    }
}
