/*
 * Moves a video's render container between its list item and a full-screen black FrameLayout added
 * to the Activity's window view group, animating the move with TransitionManager. toChangLandscape
 * records the item's screen offset in shared fields, reparents the container at that spot, and
 * after 300 ms expands it to fill the screen. toChangPortrait shrinks it back and, after two 500
 * ms delays, returns it to the proxy. Portrait needs an earlier landscape call, because it relies
 * on the recorded offset and the full-screen id.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.transition.TransitionManager;

import com.example.framework.utils.QMUIDisplayHelper;
import com.example.framework.utils.StatusBar;

/**
 * 视频小屏与大屏切换管理器。
 * 负责在播放过程中将视频渲染容器从列表中移出并挂载到 Activity 根布局，
 * 以实现全屏播放；退出全屏后再将播放视图还原回列表中的原始位置。
 */
public class VideoScreenSwitchManager {
    /** 记录小屏时播放视图在屏幕中的左、上坐标。 */
    private int[] mListItemRect = new int[2];
    /** 记录小屏时播放视图的宽、高。 */
    private int[] mListItemSize = new int[2];

    private int mSystemUiVisibility;

    /**
     * Consumed and cleared by resolveFinalTask, so an event set here runs at the end of at most
     * one switch.
     */
    private FinalTaskEvent finalTaskEvent;

    private VideoScreenSwitchManager() {}

    /**
     * The holder class loads on the first getInstance call, so class initialization creates the
     * single instance lazily and only once.
     */
    private static final class ManagerHolder {
        private static final VideoScreenSwitchManager HOLDER = new VideoScreenSwitchManager();
    }

    public static VideoScreenSwitchManager getInstance() {
        return ManagerHolder.HOLDER;
    }

    /**
     * 设置切换动画结束后需要执行的收尾任务（链式调用）。
     */
    public VideoScreenSwitchManager setFinalTaskEvent(FinalTaskEvent event) {
        finalTaskEvent = event;
        return this;
    }

    /**
     * 切换到横屏（大屏）模式：
     * 1. 将视频渲染容器从原布局中移除；
     * 2. 新建一个全黑背景的 FrameLayout，将视频渲染容器插入其中并保持小屏时的位置与尺寸；
     * 3. 将上述 FrameLayout 添加到 Activity 的根布局中，覆盖整个屏幕；
     * 4. 延迟触发过渡动画，将视频渲染容器铺满整个根布局。
     */
    public VideoScreenSwitchManager toChangLandscape(VideoViewProxy renderProxy) {
        final Context context = renderProxy.getContext();
        mSystemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
        ViewGroup mWindowViewGroup = VideoViewUtils.getWindowViewGroup(context);

        // Removes a full-screen layer left by an earlier landscape switch, so two black overlays
        // never stack.
        removeVideo(mWindowViewGroup, VideoViewUtils.getFullId());

        // 记录小屏时的位置与尺寸，切回时恢复
        saveLocationStatus(renderProxy);

        View renderContainer = renderProxy.getRenderContainer();

        // Both the proxy and the current parent must release the container, because addView throws
        // IllegalStateException for a View that still has a parent.
        renderProxy.onRemoveAllViews();
        ViewParent parent = renderContainer.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }

        // This id lets removeVideo, preSetRenderContainerLayoutParams and backToNormal find the
        // container later inside the window view group.
        renderContainer.setId(VideoViewUtils.getFullId());
        FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // 新建全黑背景的根容器
        FrameLayout window = new FrameLayout(context);
        window.setBackgroundColor(Color.BLACK);
        // The container starts at the list item's size and screen offset inside the black layer,
        // so at first it looks unmoved, and the transition grows it from there.
        FrameLayout.LayoutParams wlp = new FrameLayout.LayoutParams(renderProxy.getPrimaryWidth(), renderProxy.getPrimaryHeight());
        wlp.setMargins(mListItemRect[0], mListItemRect[1], 0, 0);
        window.addView(renderContainer, wlp);
        mWindowViewGroup.addView(window,fullParams);

        // 延迟等待布局稳定后，对视频渲染容器应用目标布局参数并播放过渡动画
        renderProxy.onPostDelayed(() -> {
            TransitionManager.beginDelayedTransition(mWindowViewGroup);
            resolveFullVideoShow(renderProxy, renderContainer);
        }, 300);
        return this;
    }

    /**
     * 将视频渲染容器铺满整个根布局（居中），并在过渡动画结束后执行收尾任务。
     */
    private void resolveFullVideoShow(final VideoViewProxy renderProxy, final View renderContainer) {
        // The cast holds because the container was added to a FrameLayout with
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) renderContainer.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        renderContainer.setLayoutParams(lp);
        // A second 300 ms wait lets the expand animation finish before the final task runs.
        renderContainer.postDelayed(() -> {
            resolveFinalTask(renderProxy);
        }, 300);
    }

    /**
     * 执行一次已设置的收尾任务，执行后清空。
     */
    private void resolveFinalTask(final VideoViewProxy renderProxy) {
        if (finalTaskEvent != null) {
            finalTaskEvent.onHandle();
            finalTaskEvent = null;
        }
    }

    /**
     * 保存当前播放视图在屏幕中的位置与尺寸，用于切回小屏时还原。
     */
    private void saveLocationStatus(final VideoViewProxy renderProxy) {
        // Example: the view is on screen at y = 400 with a 60 px status bar that is not
        // translucent, so y becomes 340. If a navigation bar exists and the action bar height is
        // 140, y becomes 200.
        renderProxy.getLocationOnScreen(mListItemRect);
        Context context = renderProxy.getContext();
        if (context instanceof Activity) {
            int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(context);
            int navBarHeight = QMUIDisplayHelper.getActionBarHeight(context);
            if (StatusBar.isTranslucent()){
                statusBarHeight = 0;
            }
            // The status bar is subtracted only when the result stays non-negative, so y = 30 with
            // a 60 px bar stays 30.
            if (mListItemRect[1] - statusBarHeight >= 0){
                mListItemRect[1] -= statusBarHeight;
            }
            if (QMUIDisplayHelper.hasNavigationBar(context)){
                mListItemRect[1] -= navBarHeight;
            }
        }
        mListItemSize[0] = renderProxy.getPrimaryWidth();
        mListItemSize[1] = renderProxy.getPrimaryHeight();
    }

    /**
     * 从指定 ViewGroup 中查找给定 id 的视图，若存在，则将其所在的父视图一并从 ViewGroup 中移除。
     * 用于清理上一次大屏播放残留的容器视图。
     */
    private void removeVideo(ViewGroup vp, int id) {
        // The id belongs to the render container, so its parent is the black FrameLayout, and that
        // whole layer is removed from vp.
        View videoPlayerExo = vp.findViewById(id);
        if (videoPlayerExo != null) {
            View parent = (View) videoPlayerExo.getParent();
            if (parent != null) {
                vp.removeView((ViewGroup) parent);
            }
        }
    }

    /**
     * 切换回竖屏（小屏）模式。
     * 先将视频渲染容器预设为小屏尺寸与位置，再在延迟后从根布局中移除并还原。
     */
    public VideoScreenSwitchManager toChangPortrait(final VideoViewProxy renderProxy) {
        // The container gets its small size at once, then backToNormal runs 500 ms later and
        // reparents it after a further 500 ms.
        preSetRenderContainerLayoutParams(renderProxy);
        renderProxy.onPostDelayed(() -> {
            backToNormal(renderProxy);
        }, 500);
        return this;
    }

    /**
     * 将视频渲染容器的布局参数预设为小屏状态下的尺寸与位置，为后续过渡动画做准备。
     */
    private void preSetRenderContainerLayoutParams(final VideoViewProxy renderProxy) {
        ViewGroup windowViewGroup = VideoViewUtils.getWindowViewGroup(renderProxy.getContext());
        View window = windowViewGroup.findViewById(VideoViewUtils.getFullId());

        // Here window is the render container found by the full-screen id, not the black
        // FrameLayout around it.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) window.getLayoutParams();

        // With a translucent status bar the margins keep the zero values that resolveFullVideoShow
        // set.
        if (!StatusBar.isTranslucent()){
            lp.setMargins(mListItemRect[0], mListItemRect[1], 0, 0);
        }
        lp.width = renderProxy.getPrimaryWidth();
        lp.height = renderProxy.getPrimaryHeight();
        lp.gravity = Gravity.CENTER;
        window.setLayoutParams(lp);
    }

    /**
     * 从根布局中取出视频渲染容器，等待竖屏切换动画生效后再将其还原到列表中的原始位置。
     */
    private void backToNormal(final VideoViewProxy renderProxy) {
        ViewGroup mWindowViewGroup = VideoViewUtils.getWindowViewGroup(renderProxy.getContext());
        final View window = mWindowViewGroup.findViewById(VideoViewUtils.getFullId());

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) window.getLayoutParams();
        // NO_GRAVITY drops the centering, so the recorded margins place the container from the
        // top-left corner.
        lp.gravity = Gravity.NO_GRAVITY;
        window.setLayoutParams(lp);

        renderProxy.onPostDelayed(() -> {
            TransitionManager.beginDelayedTransition(mWindowViewGroup);
            resolveNormalVideoShow(window, mWindowViewGroup, renderProxy);
        }, 500);
    }

    /**
     * 将视频渲染容器从根布局中彻底移除，并重新添加回原有的播放容器中。
     */
    private void resolveNormalVideoShow(View renderContainer, ViewGroup mWindowViewGroup, VideoViewProxy renderProxy) {
        if (renderContainer == null) return;
        ViewParent parent = renderContainer.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) parent;
            // Removing the black layer from the window group and clearing its children frees the
            // container, so onAddView can attach it under its original render container id.
            mWindowViewGroup.removeView(vp);
            vp.removeAllViews();
            vp.removeView(renderContainer);
        }
        renderContainer.setId(renderProxy.getVideoViewRenderContainerId());
        renderProxy.onAddView(renderContainer);
        resolveFinalTask(renderProxy);
    }

    /**
     * 小屏/大屏切换动画结束后的收尾任务接口。
     */
    public interface FinalTaskEvent {
        void onHandle();
    }
}
