/*
 * Hosts a match header panel that shows either an animated web page (AnimWeb) or a live video
 * player (TenXunVideoFrame) inside mPanel, with a toolbar, a top navigation bar and a bottom
 * control bar over it. showAnim or showLive fills the panel and sets the isAnim/isLive mode flags,
 * and onHidePanel tears the panel down again. The controls are shown and hidden by delayed
 * runnables posted through exeNavigation. Repeated touches, web page events and each completed
 * show feed those requests. withLifeCycle registers an observer adapter so that owner pause,
 * resume and destroy reach the web view and the player.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.goneVerticalTranAnimation
import com.example.framework.extentions.goneVerticalTranBottomAnimation
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.extentions.visibleVerticalTranAnimation
import com.example.framework.extentions.visibleVerticalTranBottomAnimation
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.bean.LiveRoomBeanItem
import com.example.home.ui.sub_page.ball_game.header.widgets.anim_web.AnimWeb
import com.example.home.ui.sub_page.ball_game.header.widgets.anim_web.AnimWebListener
import com.example.home.ui.sub_page.ball_game.header.widgets.tenxun_video.TenXunVideoFrame
import com.just.agentweb.AgentWeb
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.abs

class HeaderLiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle), HeaderLiveViewLifeCycleObserver, View.OnClickListener {

    companion object {
        const val HeaderLiveViewHeight = "HeaderLiveViewHeight"
        const val LiveViewError = "LiveViewError"
    }

    private lateinit var layoutBottom: LinearLayout
    private lateinit var mPortrait: View
    private lateinit var navigation: LinearLayout
    private lateinit var start: ImageView
    private lateinit var fullscreen: ImageView
    private lateinit var mToolbar: Toolbar

    //web
    private lateinit var mPanel: FrameLayout
    private lateinit var mPanelTop: FrameLayout
    private var mAgentWeb: AgentWeb? = null
    private var mPlayer: TenXunVideoFrame? = null
    private var jsWebLayout: AnimWeb? = null

    /**
     * Mode flags: at most one is true after showAnim or showLive, and both are false after
     * onHidePanel. isAnim also decides whether the bottom bar takes part in control animations.
     */
    private var isAnim: Boolean = false
    private var isLive: Boolean = false
    private var mItem: LiveRoomBeanItem? = null
    private var onHidePanel: (() -> Unit)? = null
    /**
     * Time of the previous ACTION_DOWN in milliseconds. Its starting value of 0 means the first
     * touch never counts as a repeat.
     */
    private var lastTouchDown = 0L
    /**
     * Default delay for exeNavigation. Shown controls hide again after twice this value, 2000 ms.
     */
    private var delayTime = 1000L
    /**
     * Set by the web listener when a load error occurs. While true, exeNavigation schedules only
     * shows.
     */
    private var onError = false
    /**
     * Each running flag is set when its runnable is posted and cleared when the runnable runs, so
     * at most one task of each kind is pending.
     */
    private var dismissControlTaskRunning: Boolean = false
    private var showControlTaskRunning: Boolean = false

    fun setOnHidePanel(onHidePanel: (() -> Unit)? = null) {
        this.onHidePanel = onHidePanel
    }

    /**
     * A touch-down within 2000 ms of the previous one asks for the controls after 10 ms. For
     * example, touches at 3500 and 5000 are 1500 ms apart, so the second one schedules a show. The
     * event is always passed on to super, so child views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val current = System.currentTimeMillis()
            if (abs(current - lastTouchDown) <= 2000) {
                exeNavigation(true, 10)
            }
            lastTouchDown = current
        }
        return super.dispatchTouchEvent(ev)
    }

    init {
        inflate(context, R.layout.match_header_live_view, this)
        layoutBottom = findViewById(R.id.layout_bottom)
        mPortrait = findViewById(R.id.mPortrait)
        navigation = findViewById(R.id.navigation)
        start = findViewById(R.id.start)
        fullscreen = findViewById(R.id.fullscreen)
        mPanel = findViewById(R.id.mPanel)
        mPanelTop = findViewById(R.id.mPanelTop)
        mToolbar = findViewById(R.id.mToolbar)
        // The toolbar's back arrow goes through onHidePanel, so in landscape it only rotates back
        // to portrait.
        mToolbar.setNavigationOnClickListener {
            onHidePanel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        start.setOnClickListener(this)
        fullscreen.setOnClickListener(this)
        layoutBottom.gone()
        // Making the frame clickable lets it consume touches that no child handles. onHidePanel
        // turns this off again.
        isClickable = true
    }

    private fun onShowPanel() {
        visibleAlphaAnimation()
        mToolbar.visible()
    }

    /**
     * In landscape, the method only switches to portrait and returns. A second call is then needed
     * to close the panel. Otherwise it notifies the registered callback first, resets both mode
     * flags, removes the panel content and destroys the web view and the player. The Activity cast
     * requires a view created with an Activity context.
     */
    fun onHidePanel() {
        if (ScreenUtils.isLandscape()) {
            ScreenUtils.setPortrait(context as Activity)
            return
        }
        onHidePanel?.invoke()
        isAnim = false
        isLive = false
        isClickable = false
        mPanel.removeAllViews()
        jsWebLayout?.onDestroy()
        mPlayer?.stopPlay()
        mAgentWeb = null
        mToolbar.gone()
        goneAlphaAnimation()
    }

    fun isAnim(): Boolean {
        return isAnim
    }

    fun isLive(): Boolean {
        return isLive
    }

    private var showControlTask: Runnable = Runnable {
        onShowController()
    }

    private var dismissControlTask: Runnable = Runnable {
        onHideController()
    }

    /**
     * In anim mode, the bottom bar's animation is cleared and the bar is hidden at once. In live
     * mode, it slides out downward.
     */
    private fun onHideController() {
        navigation.goneVerticalTranAnimation()
        if (isAnim) {
            layoutBottom.clearAnimation()
            layoutBottom.gone()
        } else {
            layoutBottom.goneVerticalTranBottomAnimation()
        }
        dismissControlTaskRunning = false
    }

    /**
     * The bottom bar appears only in live mode. After the show, a hide is queued for delayTime *
     * 2.
     */
    private fun onShowController() {
        navigation.visibleVerticalTranAnimation()
        if (isAnim.not()) {
            layoutBottom.visibleVerticalTranBottomAnimation()
        }
        showControlTaskRunning = false
        exeNavigation(false, delayTime * 2)
    }

    /**
     * Every page event keeps the bottom bar hidden while web content is shown. A load error asks
     * for the navigation to show after the default delay, and a finished page asks for it to hide.
     */
    private var mAnimWebListener = object : AnimWebListener {
        override fun onWebHeight(height: Int) {
            LogUtils.d("showAnim", "mPanel onWebHeight" + " height " + height)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            onError = false
            layoutBottom.gone()
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            onError = true
            exeNavigation(true)
            layoutBottom.gone()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            onError = false
            exeNavigation(false)
            layoutBottom.gone()
        }
    }


    /**
     * A non-positive delayTempTime falls back to delayTime. So exeNavigation(true) waits 1000 ms
     * and exeNavigation(true, 10) waits 10 ms. While onError is true, isShow is ignored and a show
     * is scheduled. A request whose task is already pending is dropped, and the earlier delay
     * stands.
     */
    private fun exeNavigation(isShow: Boolean, delayTempTime: Long = 0) {
        LogUtils.dTag("onPause", "${"  exeNavigation"}")
        val delay = if (delayTempTime <= 0) {
            delayTime
        } else {
            delayTempTime
        }
        if (onError) {
            if (!showControlTaskRunning) {
                showControlTaskRunning = true
                postDelayed(showControlTask, delay)
            }
        } else {
            if (isShow) {
                if (!showControlTaskRunning) {
                    showControlTaskRunning = true
                    postDelayed(showControlTask, delay)
                }
            } else {
                if (!dismissControlTaskRunning) {
                    dismissControlTaskRunning = true
                    postDelayed(dismissControlTask, delay)
                }
            }
        }
    }


    /**
     * A null owner does nothing. Each call adds a new observer to the owner's lifecycle.
     */
    fun withLifeCycle(mOwner: LifecycleOwner?) {
        mOwner?.lifecycle?.addObserver(HeaderLiveViewLifeCycleObserverAdapter(mOwner, this))
    }

    /**
     * Switches to anim mode and replaces the panel content with a full-size AnimWeb. The AnimWeb
     * loads cartoonLiveUrl, or an empty string when the item or the URL is null.
     */
    fun showAnim(fragment: BaseFragmentEx, mItems: LiveRoomBeanItem?) {
        isAnim = true
        isLive = false
        onShowPanel()
        mPortrait.visible()
        layoutBottom.gone()
        mItem = mItems
        val url = mItems?.cartoonLiveUrl
        LogUtils.dTag("showAnim", "${"url " + url}")
        addMenu()
        mPanel.removeAllViews()
        jsWebLayout = AnimWeb(context).apply {
            mPanel.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            setOnContentChangeListener(mAnimWebListener)
            onLoad(url ?: "")
        }
    }

    private fun addMenu() {

    }

    override fun onPause(owner: LifecycleOwner) {
        LogUtils.dTag("onPause", "${"onPause owner"}")
        mAgentWeb?.webLifeCycle?.onPause()
        mPlayer?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        LogUtils.dTag("onPause", "${"onResume owner"}")
        mAgentWeb?.webLifeCycle?.onResume()
        // The player resumes only if the start button is selected, which marks the playing state.
        // A video the user paused stays paused.
        if (start.isSelected) {
            mPlayer?.onResume()
        }
    }

    /**
     * Releases the web view's lifecycle and stops the player. It does not reset the mode flags or
     * the panel views.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        LogUtils.dTag("onPause", "${"onDestroy owner"}")
        mAgentWeb?.webLifeCycle?.onDestroy()
        mAgentWeb = null
        mPlayer?.stopPlay()
    }

    /**
     * Switches to live mode and replaces the panel content with a full-size player that starts
     * playing the item. The start button is selected to match that playing state.
     */
    fun showLive(mItems: LiveRoomBeanItem?) {
        isAnim = false
        isLive = true
        onShowPanel()
        mItem = mItems
        mPortrait.visible()
        addMenu()
        mPanel.removeAllViews()
        mPlayer = TenXunVideoFrame(context).apply {
            mPanel.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            startPlay(mItem)
        }
        start.isSelected = true
    }

    /**
     * The fullscreen button flips the screen orientation between portrait and landscape.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fullscreen -> {
                if (ScreenUtils.isPortrait()) {
                    ScreenUtils.setLandscape(context as Activity)
                } else {
                    ScreenUtils.setPortrait(context as Activity)
                }
            }
            R.id.start -> {
                handlePlaying()
            }
            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Toggles the start button's selected state, which means playing, and pauses or resumes the
     * player to match.
     */
    private fun handlePlaying() {
        start.isSelected = !start.isSelected
        if (!start.isSelected) {
            mPlayer?.onPause()
        } else {
            mPlayer?.onResume()
        }
    }

    /**
     * Does nothing when no live player has been created.
     */
    fun handlePlayerSizeMode() {
        mPlayer?.setResizeMode()
    }


}
