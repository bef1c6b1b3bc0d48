/*
 * A full-screen XPopup popup whose show path is replaced so that it attaches with swapped width
 * and height, giving a landscape shape inside a portrait window. show skips a finishing host or a
 * popup already showing or dismissing, marks it Showing, and then runs onAttachToHost before the
 * base init. onAttachToHost observes the host lifecycle and sizes the view once. It then puts the
 * view straight into the activity decor view in view mode, or into a reused LandscapeDialog
 * otherwise, and hooks soft-keyboard changes.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils.landscape_pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class LandscapePopView extends FullScreenPopupView {
    public LandscapePopView(@NonNull Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        Activity context = XPopupUtils.context2Activity(this);
        // With no activity or a finishing one, the status is left unchanged and nothing is
        // attached.
        if (context == null || context.isFinishing()) {
            return this;
        }

        if (popupInfo == null) {
            throw new IllegalArgumentException("popupInfo is null, if your popup object is used once, do not set isDestroyOnDismiss(true) !");
        } else if ((popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Dismissing)) {
            return this;
        }

        popupStatus = PopupStatus.Showing;
        // Outside view mode, attaching is skipped when the dialog is already on screen.
        if (popupInfo.isViewMode || dialog == null || !dialog.isShowing()) {
            onAttachToHost();
            init();
        }
        return this;
    }

    private void onAttachToHost() {
        if (popupInfo == null) {
            throw new IllegalArgumentException("如果弹窗对象是复用的，则不要设置isDestroyOnDismiss(true)");
        }
        if (popupInfo.hostLifecycle != null) {
            popupInfo.hostLifecycle.addObserver(this);
        } else {
            if (getContext() instanceof FragmentActivity) {
                ((FragmentActivity) getContext()).getLifecycle().addObserver(this);
            }
        }

        // Sizing happens only when the view has no params yet, so a reused popup keeps its first
        // size.
        if (getLayoutParams() == null) {
            View activityContentView = getActivityContentView();
            View contentView = XPopupUtils.context2Activity(LandscapePopView.this).getWindow().getDecorView();
            // Width and height are swapped: for example, a decor height of 2340, a status bar of
            // 80 and a content width of 1080 give params 2260 wide and 1080 high.
            int height = contentView.getMeasuredHeight() - XPopupUtils.getStatusBarHeight();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(height,
                    activityContentView.getMeasuredWidth());
            setLayoutParams(lp);
        }

        /** 添加自定义的popupWindow类型,这个主要是用来实现横屏 */
        if (popupInfo.isViewMode) {
            ViewGroup contentView = (ViewGroup) XPopupUtils.context2Activity(LandscapePopView.this)
                    .getWindow()
                    .getDecorView();
            // A view that still has a parent cannot be added again, so it is detached first.
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            contentView.addView(this, getLayoutParams());
        } else {
            if (dialog == null) {
                // The dialog is created once and reused on later shows.
                dialog = new LandscapeDialog(getContext())
                        .setContent(LandscapePopView.this);
            }
            Activity activity = XPopupUtils.context2Activity(this);
            if (activity != null && !activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }

        // A keyboard height of 0 moves the popup back down; any other height moves it up by that
        // amount, and hasMoveUp records which happened.
        KeyboardUtils.registerSoftInputChangedListener(getHostWindow(), this, height -> {
            onKeyboardHeightChange(height);
            if (popupInfo != null && popupInfo.xPopupCallback != null)
                popupInfo.xPopupCallback.onKeyBoardStateChanged(LandscapePopView.this, height);
            if (height == 0) {
                XPopupUtils.moveDown(LandscapePopView.this);
                hasMoveUp = false;
            } else {
                XPopupUtils.moveUpToKeyboard(height, this);
                hasMoveUp = true;
            }
        });
    }
}
