/*
 * Keeps the screen's own children as content and adds loading, empty and error views as extra
 * children, each inflated the first time its show method runs and reused afterwards. Every show
 * method ends in show(View), which makes one state view visible, or the content children when the
 * state is null, and sets the others to GONE. Texts and images set before a state view exists wait
 * in fields and are applied at inflation; set afterwards, they are also written into the live
 * view. The retry button forwards to whatever listener is current when it is clicked.
 */
package com.example.framework.widget.loading_layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.framework.R;

/**
 * Wraps a screen's content and shows one of four states over it: loading, content, empty or
 * error (with a retry button). The state views are inflated on first use.
 */
public class LoadingLayout extends FrameLayout {
    private int emptyLayoutId = R.layout._loading_layout_empty;
    private int errorLayoutId = R.layout._loading_layout_error;
    private int loadingLayoutId = R.layout._loading_layout_loading;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private CharSequence emptyText;
    private CharSequence errorText;
    private CharSequence retryText;
    private int emptyImage;
    private int errorImage;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // XML may override the three state layouts; texts left out stay null and images 0, which
        // the helpers treat as keeping whatever the layout itself shows.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyleAttr, 0);
        emptyText = a.getText(R.styleable.LoadingLayout_llEmptyText);
        errorText = a.getText(R.styleable.LoadingLayout_llErrorText);
        retryText = a.getText(R.styleable.LoadingLayout_llRetryText);
        emptyImage = a.getResourceId(R.styleable.LoadingLayout_llEmptyImage, 0);
        errorImage = a.getResourceId(R.styleable.LoadingLayout_llErrorImage, 0);
        emptyLayoutId = a.getResourceId(R.styleable.LoadingLayout_llEmptyResId, emptyLayoutId);
        errorLayoutId = a.getResourceId(R.styleable.LoadingLayout_llErrorResId, errorLayoutId);
        loadingLayoutId = a.getResourceId(R.styleable.LoadingLayout_llLoadingResId, loadingLayoutId);
        a.recycle();
    }

    /** Uses this layout for the empty state (replacing the one shown so far). */
    public void setEmpty(int layoutId) {
        // Dropping the inflated view makes the next showEmpty inflate the new layout; nothing
        // displays it until then, so showEmpty has to be called again to bring the empty state
        // back.
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        emptyLayoutId = layoutId;
    }

    /** Uses this layout for the loading state (replacing the one shown so far). */
    public void setLoading(int layoutId) {
        // Works like setEmpty, for the loading view.
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
        loadingLayoutId = layoutId;
    }

    public void setEmptyText(String text) {
        emptyText = text;
        // Written into the view only when it is already inflated; otherwise showEmpty applies it
        // later.
        if (emptyView != null) setText(emptyView, R.id.empty_text, emptyText);
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
        if (emptyView != null) setImage(emptyView, R.id.empty_image, emptyImage);
    }

    public String getErrorText() {
        // Converted to a String here, and null when no error text was set.
        return errorText == null ? null : errorText.toString();
    }

    public void setErrorText(String text) {
        errorText = text;
        if (errorView != null) setText(errorView, R.id.error_text, errorText);
    }

    public void setRetryText(String text) {
        retryText = text;
        if (errorView != null) setText(errorView, R.id.retry_button, retryText);
    }

    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        if (loadingView == null) loadingView = inflateState(loadingLayoutId);
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = inflateState(emptyLayoutId);
            setText(emptyView, R.id.empty_text, emptyText);
            setImage(emptyView, R.id.empty_image, emptyImage);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = inflateState(errorLayoutId);
            setText(errorView, R.id.error_text, errorText);
            setImage(errorView, R.id.error_image, errorImage);
            TextView retry = errorView.findViewById(R.id.retry_button);
            if (retry != null) {
                if (retryText != null) retry.setText(retryText);
                // The lambda reads retryListener on each click, so a listener set after the error
                // view is built still runs.
                retry.setOnClickListener(v -> {
                    if (retryListener != null) retryListener.onClick(v);
                });
            }
        }
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    private View inflateState(int layoutId) {
        // Inflating against this parent without attaching lets the layout's FrameLayout parameters
        // apply; addView then places the state above the content in drawing order.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    /** Shows the state view, or the content (every other child) for null, and hides the rest. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // State views are found by identity against the three fields; every other child counts
            // as content.
            boolean isState = view == loadingView || view == emptyView || view == errorView;
            // E.g. with content and a loading view: show(loadingView) hides the content and shows
            // loading, while show(null) shows the content and hides loading.
            view.setVisibility((isState ? view == state : state == null) ? VISIBLE : GONE);
        }
    }

    private static void setText(View parent, int id, CharSequence text) {
        TextView view = parent.findViewById(id);
        // A missing id or a null text leaves the layout's own text in place.
        if (view != null && text != null) view.setText(text);
    }

    private static void setImage(View parent, int id, int resId) {
        ImageView view = parent.findViewById(id);
        // Resource id 0 means unset, so the image from the layout stays.
        if (view != null && resId != 0) view.setImageResource(resId);
    }
}
