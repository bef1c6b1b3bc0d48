/*
 * Hosts the header's live or animation view inside a black frame that starts hidden. showLive and
 * showAnim reveal it and report true through the outside onHidePanel callback, and each hide path
 * reports false. As a VideoViewProxy, it lets VideoScreenSwitchManager remove views, post work and
 * re-add the player during orientation changes. onAddView sizes the re-added player from
 * primaryWidth and the current item's height. The primary size comes from the first positive
 * measure, and showLive can replace the height.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.example.arouter.video_detail.sub_page.video_player.exo.utils.VideoScreenSwitchManager
import com.example.arouter.video_detail.sub_page.video_player.exo.utils.VideoViewProxy
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.bean.LiveRoomBeanItem
import com.example.home.ui.sub_page.ball_game.header.headerNormalSize

class HeaderLiveViewFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle), VideoViewProxy
{

    private val mVideoLive: HeaderLiveView

    private var isFirst = true

    // Both stay 0 until onMeasure fills them; a positive value is never overwritten by later
    // measures.
    private var primaryWidth = 0
    private var primaryHeight = 0
    override fun getPrimaryWidth(): Int = primaryWidth
    override fun getPrimaryHeight(): Int = primaryHeight

    init
    {
        inflate(context, R.layout.header_live_view_frame, this)
        mVideoLive = findViewById(R.id.mVideoLive)
        visibility = View.GONE
        setBackgroundColor(Color.BLACK)

        // When the inner view asks to hide itself, this frame hides too and reports false to the
        // outside listener.
        mVideoLive.setOnHidePanel {
            visibility = View.GONE
            onHidePanel?.invoke(false)
        }
    }

    private var onHidePanel: ((Boolean) -> Unit)? = null
    fun setOnHidePanel(onHidePanel: ((Boolean) -> Unit)? = null)
    {
        this.onHidePanel = onHidePanel
    }


    override
    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only the first positive measured size is kept, so later re-measures (for example after
        // rotation) leave the primary size unchanged.
        if (primaryHeight <= 0)
        {
            primaryHeight = MeasureSpec.getSize(heightMeasureSpec)
        }

        if (primaryWidth <= 0)
        {
            primaryWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?)
    {
        super.onConfigurationChanged(newConfig)
        val configuration = newConfig?.orientation
        // Orientations other than landscape and portrait, or a null config, do nothing.
        if (configuration != null)
        {
            if (configuration == Configuration.ORIENTATION_LANDSCAPE) //横屏
            {
                // The switch manager receives this frame as its proxy, and after switching it runs
                // resolveFinalScreen so the player can adjust its size mode.
                VideoScreenSwitchManager.getInstance()
                    .setFinalTaskEvent { resolveFinalScreen() }
                    .toChangLandscape(this)
            } else if (configuration == Configuration.ORIENTATION_PORTRAIT) // 竖屏
            {
                VideoScreenSwitchManager.getInstance()
                    .setFinalTaskEvent { resolveFinalScreen() }
                    .toChangPortrait(this)
            }
        }
    }



    private fun resolveFinalScreen() //播放器尺寸最终处理
    {
        mVideoLive.handlePlayerSizeMode()
    }

    fun showAnim(fragment: BaseFragmentEx, mItems: LiveRoomBeanItem?)
    {
        visibility = View.VISIBLE
        mVideoLive.showAnim(fragment, mItems)
        onHidePanel?.invoke(true)
    }

    private var mItem: LiveRoomBeanItem? = null

    fun showLive(mItems: LiveRoomBeanItem?)
    {
        visibility = View.VISIBLE
        val layoutParams = layoutParams
        // The header height is reset to the normal size even if an earlier rotation changed it.
        layoutParams.height = headerNormalSize()
        this.layoutParams = layoutParams

        this.mItem = mItems
        mItem?.mViewHeight = headerNormalSize()
        mItems?.mViewHeight = headerNormalSize()
        // With a non-null item, primaryHeight becomes the item's viewHeight(); with null it is
        // unchanged.
        primaryHeight = mItem?.viewHeight() ?: primaryHeight

        mVideoLive.showLive(mItems)
        onHidePanel?.invoke(true)
    }


    fun withLifeCycle(mOwner: LifecycleOwner)
    {
        mVideoLive.withLifeCycle(mOwner)
    }


    // Public hide path: hides the frame and the inner view, then reports false.
    fun onHidePanel()
    {
        visibility = View.GONE
        mVideoLive.onHidePanel()
        onHidePanel?.invoke(false)
    }

    fun isOnVisible(): Boolean
    {
        return visibility == View.VISIBLE
    }


    fun isAnim(): Boolean
    {
        return mVideoLive.isAnim()
    }

    fun isLive(): Boolean
    {
        return mVideoLive.isLive()
    }

    override fun getVideoViewRenderContainerId(): Int
    {
        return mVideoLive.id
    }

    override fun getRenderContainer(): View
    {
        return mVideoLive
    }

    override fun onRemoveAllViews()
    {
        removeAllViews()
    }

    override fun onPostDelayed(run: Runnable, delayTime: Long)
    {
        postDelayed(run, delayTime)
    }

    override fun onAddView(mView: View)
    {
        // The re-added view is centred, takes the captured width and uses the item's height,
        // falling back to primaryHeight when no item was shown.
        val params = FrameLayout.LayoutParams(primaryWidth, mItem?.viewHeight() ?: primaryHeight)
        params.gravity = Gravity.CENTER
        addView(mView, params)
    }

}
