// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served here). A popup is a full-size
// layer added over the activity's window (inside its decor view): a shadow background and the
// popup's content, inflated from getImplLayoutId() the first time it shows. While it shows it
// takes the back press (onBackPressed) and a touch outside its content (dismissOnTouchOutside);
// show() and dismiss() run the content animator and report to the XPopupCallback. Unlike the
// library it never opens a separate dialog window, so the popup is part of the activity's view tree.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleObserver {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected FullScreenDialog dialog;
    protected boolean hasMoveUp;
    protected PopupAnimator popupContentAnimator;

    private boolean created;
    private View implView;
    private OnBackPressedCallback backCallback;
    private Lifecycle observedLifecycle;

    public BasePopupView(Context context) {
        super(context);
    }

    // ---- what subclasses give ----

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Returns 0 (no limit) in this stub, unlike XPopup, which returns the builder's maxWidth
     * option; the getters below likewise ignore the size options.
     */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getAnimationDuration() {
        return 300;
    }

    /** The view that is animated and positioned: the container of the inflated content. */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The content inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return implView;
    }

    /**
     * Every set animation kind gets a TranslateAnimator in this stub, unlike XPopup, which picks a
     * scale, alpha, scroll or translate animator by kind; kinds other than the four TranslateFrom
     * ones start at offset zero, so they appear at once.
     */
    protected PopupAnimator getPopupAnimator() {
        if (popupInfo != null && popupInfo.popupAnimation != null) {
            return new TranslateAnimator(getPopupContentView(), getAnimationDuration(), popupInfo.popupAnimation);
        }
        return null;
    }

    /** Builds the content. Subclasses put a container in place first and call this through super. */
    protected void initPopupContent() {
        ViewGroup container = (ViewGroup) getPopupContentView();
        if (container == null) {
            container = new FrameLayout(getContext());
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (implView == null) {
            implView = createImplView(container);
            if (implView != null) {
                ViewGroup.LayoutParams lp = implView.getLayoutParams();
                int width = getPopupWidth() > 0 ? getPopupWidth() : lp != null ? lp.width : LayoutParams.WRAP_CONTENT;
                int height = getPopupHeight() > 0 ? getPopupHeight() : lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
                container.addView(implView, new LayoutParams(width, height));
            }
        }
    }

    /** The content view; by default the layout of getImplLayoutId(). */
    protected View createImplView(ViewGroup container) {
        if (getImplLayoutId() == 0) return null;
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onKeyboardHeightChange(int height) {
    }

    /** The back press while showing; true when it is taken. By default it dismisses, if allowed. */
    protected boolean onBackPressed() {
        if (popupInfo != null && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }

    // ---- state ----

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    protected Window getHostWindow() {
        Activity activity = XPopupUtils.context2Activity(this);
        return activity != null ? activity.getWindow() : null;
    }

    protected View getActivityContentView() {
        Activity activity = XPopupUtils.context2Activity(this);
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    // ---- showing ----

    public BasePopupView show() {
        Activity activity = XPopupUtils.context2Activity(this);
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) {
            throw new IllegalArgumentException("popupInfo is null: a popup set to isDestroyOnDismiss(true) can't be shown again");
        }
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) return this;
        popupStatus = PopupStatus.Showing;
        attachToHost(activity);
        init();
        return this;
    }

    private void attachToHost(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        observedLifecycle = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        if (observedLifecycle != null) observedLifecycle.addObserver(this);

        if (activity instanceof ComponentActivity) {
            final ComponentActivity host = (ComponentActivity) activity;
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo != null && popupInfo.xPopupCallback != null
                            && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) return;
                    if (!onBackPressed()) {
                        setEnabled(false);
                        host.getOnBackPressedDispatcher().onBackPressed();
                        setEnabled(true);
                    }
                }
            };
            host.getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    /** Builds the content on the first show, then runs the show animation. */
    protected void init() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        // The shadow is set at once here, unlike XPopup, which fades it in and out along with the
        // content.
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
        setClickable(true);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        post(() -> {
            if (popupStatus != PopupStatus.Showing) return;
            popupContentAnimator = getPopupAnimator();
            if (popupContentAnimator == null) {
                popupContentAnimator = new EmptyAnimator(getPopupContentView(), getAnimationDuration());
            }
            popupContentAnimator.initAnimator();
            doShowAnimation();
            // Runs right after the show animation starts in this stub, unlike XPopup, which waits
            // for the animation's duration before marking the popup shown and calling onShow.
            doAfterShow();
        });
    }

    protected void doShowAnimation() {
        popupContentAnimator.animateShow();
    }

    protected void doDismissAnimation() {
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }

    private void doAfterShow() {
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo == null) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        Window window = getHostWindow();
        if (window != null) {
            KeyboardUtils.registerSoftInputChangedListener(window, this, height -> {
                onKeyboardHeightChange(height);
                if (popupInfo == null) return;
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onKeyBoardStateChanged(this, height);
                if (!popupInfo.isMoveUpToKeyboard) return;
                if (height == 0) {
                    XPopupUtils.moveDown(this);
                    hasMoveUp = false;
                } else {
                    XPopupUtils.moveUpToKeyboard(height, this);
                    hasMoveUp = true;
                }
            });
        }
        if (popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput) {
            EditText editText = firstEditText(this);
            if (editText != null) {
                editText.requestFocus();
                if (popupInfo.autoOpenSoftInput) showSoftInput(editText);
            }
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the soft keyboard for the given view of this popup. */
    protected void showSoftInput(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    // ---- dismissing ----

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        View focused = findFocus();
        if (focused != null) {
            KeyboardUtils.hideSoftInput(focused);
            focused.clearFocus();
        }
        doDismissAnimation();
        // Removal runs on the next message in this stub, unlike XPopup, which waits for the
        // animation's duration, so here the dismiss animation has almost no time to play.
        post(this::doAfterDismiss);
    }

    private void doAfterDismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        Window window = getHostWindow();
        if (window != null) KeyboardUtils.removeLayoutChangeListener(window, this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (observedLifecycle != null) {
            observedLifecycle.removeObserver(this);
            observedLifecycle = null;
        }
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo != null) {
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
            if (popupInfo.isDestroyOnDismiss) destroy();
        }
    }

    /** Drops the content and options; the popup can't be shown again. */
    public void destroy() {
        popupInfo = null;
        removeAllViews();
        implView = null;
        created = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        popupStatus = PopupStatus.Dismiss;
        if (observedLifecycle != null) {
            observedLifecycle.removeObserver(this);
            observedLifecycle = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) content.getHitRect(rect);
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    // measure helper for the containers: keeps the content within getMaxWidth() / getMaxHeight()
    int limitWidthSpec(int widthMeasureSpec) {
        return limit(widthMeasureSpec, getMaxWidth());
    }

    int limitHeightSpec(int heightMeasureSpec) {
        return limit(heightMeasureSpec, getMaxHeight());
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int size = MeasureSpec.getSize(spec);
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }
}
