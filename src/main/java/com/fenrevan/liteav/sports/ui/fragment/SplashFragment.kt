/*
 * Shows the app's splash screen and decides where the user goes next. On first start it shows a
 * consent dialog: refusing exits the app, and agreeing starts the countdown. On later starts it
 * reads a cached SplashModelFrame, picks a random model and a random image URL from it, and loads
 * that image with Glide. Each of these paths ends in startTimer, which runs a countdown of 5 and
 * also enqueues a background splash-data request. When the countdown ends or the skip label is
 * tapped, pageIntent routes once: to the guide page while the first-start flag is set, otherwise
 * to the main activity.
 */
package com.fenrevan.liteav.sports.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.arouter.arouter.privacyPolicy
import com.example.arouter.arouter.userDeal
import com.example.framework.cache.JssCacheManager
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseDataBindingFragment
import com.example.framework.utils.timer.EndTimerListener
import com.example.framework.utils.timer.ITimerListener
import com.example.framework.utils.timer.TimerDelegate
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenrevan.liteav.sports.R
import com.fenrevan.liteav.sports.databinding.FragmentSplash0Binding
import com.fenrevan.liteav.sports.startup.libary.ThirdPartsUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 开屏页
 */
class SplashFragment : BaseDataBindingFragment<FragmentSplash0Binding>(), View.OnClickListener,
    EndTimerListener, ITimerListener {

    /**
     * Created in startTimer, then stopped and released in onDestroy.
     */
    private var mTimerDelegate: TimerDelegate? = null

    /**
     * Guards pageIntent, because the countdown's end and a tap on the skip label can both call it.
     */
    private var isOnPageIntent = false //是否正在页面跳转

    /**
     * Null when no image was chosen; a tap on the image then only records the click.
     */
    private var mSplashModel: SplashModel? = null //图片资源

    /**
     * Read from the fragment arguments and passed on to the main activity; empty when the argument
     * is missing.
     */
    private var mUmengPushExtra = ""
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        viewBiding.onClick = this
        mUmengPushExtra = arguments?.getString("umengPushExtra") ?: ""
        // On first start the countdown waits for consent; only onAgree starts it.
        if (CacheUtils.startIsFirst()) {
            showWelcomeDialog() //展示隐私政策
        } else {
            onQuerySplashImg() //获取开屏页
        }
    }

    //查询本地开屏页面的图片
    private fun onQuerySplashImg() {
        // A query failure, or any result that is not a SplashModelFrame (including null), falls
        // back to a plain countdown.
        JssCacheManager.getCacheFromPersistence(SplashModelFrame.SplashModelSaveKey, object : JssCacheManager.QueryListener22 {
            override fun onQuerySucceed(obj: Any?) {
                if (obj is SplashModelFrame) {
                    toLoadImgSplash(obj.ls)
                } else {
                    startTimer()
                }
            }

            override fun onQueryFailed() {
                startTimer()
            }
        })
    }

    private fun toLoadImgSplash(ls: List<SplashModel>?) {

        if (ls == null) {
            startTimer()
            return
        }

        // Since ls is already non-null here, this only catches an empty list. The index stays in
        // 0..size-1 because Math.random() is below 1: with size 3 and random 0.7, 2.1 truncates to
        // 2.
        if (ls.isNullOrEmpty()) {
            startTimer()
            return
        }

        mSplashModel = ls[(Math.random() * ls.size).toInt()]

        // Both onResourceReady and onLoadFailed start the countdown.
        GlideApp.with(this).asBitmap().load(imgUrl()).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    mBitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {

                    val imageWidth = mBitmap.width//图片宽
                    val imageHeight = mBitmap.height//图片高
                    val screenWidth = ScreenUtils.getScreenWidth() //屏幕宽
                    val screenHeight = ScreenUtils.getScreenHeight() //屏幕高
                    // This is the height the image takes when scaled to the screen width, using
                    // integer math. A 1080x1920 image on a 1080x2340 screen gives 1920 against a
                    // bound of 1872, so FIT_XY is used. A 1080x1080 image gives 1080, so
                    // FIT_CENTER is used.
                    val viewSize = screenWidth * imageHeight / imageWidth
                    val boundSize = screenHeight * 4 / 5

                    // Images at least four fifths of the screen tall are stretched to fill the
                    // view; shorter ones keep their aspect ratio and are centered.
                    if (viewSize >= boundSize) {
                        viewBiding.maskImg.scaleType = ImageView.ScaleType.FIT_XY
                    } else {
                        viewBiding.maskImg.scaleType = ImageView.ScaleType.FIT_CENTER
                    }

                    viewBiding.maskImg.setImageBitmap(mBitmap)
                    // The countdown starts only once the image is on screen.
                    startTimer()

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    startTimer()
                }
            })
    }

    /**
     * A model may hold several comma-separated URLs, and one is picked at random. Returns an empty
     * string when there is no model or it has no URLs.
     */
    private fun imgUrl(): String {
        val list = mutableListOf<String>()
        val imgUrls = mSplashModel?.imgLs() ?: emptyList()
        list.addAll(imgUrls)
        if (list.isEmpty()) {
            return ""
        }
        return list[(Math.random() * list.size).toInt()]
    }

    override fun initImmersionBar() {
        if (mActivity.window != null) {
            ImmersionBar.hideStatusBar(mActivity.window)
        }
        ImmersionBar.with(this)
            .transparentBar() //透明状态栏，不写默认透明色
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .keyboardEnable(true)
            .init()
    }

    /**
     * 弹出dialog
     */
    private fun showWelcomeDialog() {
        // The skip label stays hidden while the dialog is up; startTimer shows it again.
        viewBiding.timerTv.gone()
        // Touching outside or pressing back does not close the dialog, so the user can only leave
        // it through its callbacks.
        XPopup.Builder(mActivity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .hasShadowBg(false)
            .asCustom(WelcomeDeal(mActivity).setCallback(object :
                WelcomeDeal.WelcomeDealCallback {
                override fun onCancel() { //不同意
                    AppUtils.exitApp()
                }

                override fun onAgree() { //同意
                    // Third-party SDKs are initialised only after consent. The first-start flag
                    // stays set, so the countdown leads to the guide; the home page clears it.
                    ThirdPartsUnit.newInstance().init(AppGlobals.getApplication())
                    startTimer()
                }

                override fun onUserDeals() { //用户条款
                    // The terms link and the policy link open the same web page route, each with
                    // its own URL and title.
                    val postcard =
                        ARouter.getInstance().build("/COMMENT_ROOT/H5CommentWebPage")
                            .withString(
                            "WebSecondUrl", userDeal()
                        ).withString("WebTitle", "用户协议")
                    startNavigation(postcard, this@SplashFragment)
                }

                override fun onPrivatePolicy() {  //隐私政策
                    val postcard =
                        ARouter.getInstance().build("/COMMENT_ROOT/H5CommentWebPage")
                            .withString(
                            "WebSecondUrl", privacyPolicy()
                        ).withString("WebTitle", "隐私政策")
                    startNavigation(postcard, this@SplashFragment)
                }
            })).show()
    }

    /**
     * Each call creates a new delegate and replaces any earlier one.
     */
    private fun startTimer() {
        viewBiding.timerTv.visible()
        mTimerDelegate =
            TimerDelegate // 初始化TimerManager
                .newInstance()
        mTimerDelegate
            ?.setDuration(5) //    设置执行的总时间
            ?.setIsCountDown(true) //如果是倒计时,则设置为true,默认为计时器
            ?.setEndTimerListener(this) //结束倒计时的监听器
            ?.setTimerListener(this)
            ?.startTimer()
        // The splash-data work is enqueued each time the countdown starts.
        requestSplashModel()
    }

    /**
     * Stopping the timer here keeps onTheEnd from navigating after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimerDelegate?.stopTimer()
        mTimerDelegate = null
        isOnPageIntent = false
    }

    private fun pageIntent() {
        if (isOnPageIntent) return
        isOnPageIntent = true
        // The first-start flag is still set after consent is given, so that start goes to the
        // guide page.
        if (CacheUtils.startIsFirst()) {
            val postcard = ARouter.getInstance()
                .build("/APP_ROOT/GUIDING_PAGE")
            startNavigation(postcard, this)
        } else {
            // NEW_TASK with CLEAR_TASK replaces the current task, so pressing back does not return
            // to the splash screen.
            val postcard = ARouter.getInstance().build("/APP_ROOT/MainActivityPath")
                .withString("umengPushExtra", mUmengPushExtra)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            postcard.navigation()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.timerTv -> pageIntent()
            R.id.maskImg -> {
                // Returning early here keeps the click from being tracked twice by the call at the
                // end of the method.
                if (mSplashModel == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Passes the whole serializable model to the content page and clears the task, as
                // the main-activity route does.
                val postcard = ARouter.getInstance().build("/APP_ROOT/SplashContentActivity")
                    .withSerializable("SplashContent", mSplashModel)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                postcard.navigation()

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onTheEnd() {
        pageIntent()
    }

    override fun onTimer(counter: Long) {
        // Counts of zero or less are shown as 1, so the label never reads 0.
        viewBiding.timerTv.text = mActivity.getString(R.string.skip_page, counter.let {
            if (it <= 0) {
                1
            } else {
                it
            }
        }.toString())
    }

    override fun getLayoutId_2(): Int {
        return R.layout.fragment_splash_0
    }

    companion object {
        /**
         * Stores the push extra in the fragment arguments, where onLazyInitView reads it back.
         */
        fun newInstance(umengPushExtra: String): SplashFragment {
            val args = Bundle()
            val fragment = SplashFragment()
            args.putString("umengPushExtra", umengPushExtra)
            fragment.arguments = args
            return fragment
        }
    }
}
