// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served here): a frame
// around one scrolling child. In pure scroll mode (no refresh or load-more) pulling the child past
// its top or bottom edge moves it with resistance, and it springs back when released.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Outside pure scroll mode it is a plain FrameLayout with no refresh header or load-more footer,
 * unlike the library, where pulling to refresh and loading more work by default.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private boolean pureScrollMode;
    private float lastY;
    private float startY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPureScrollModeOn() {
        pureScrollMode = true;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = child();
        if (!pureScrollMode || child == null) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                return (dy > 0 && !child.canScrollVertically(-1)) || (dy < 0 && !child.canScrollVertically(1));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = child();
        if (!pureScrollMode || child == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                child.setTranslationY(child.getTranslationY() + dy / 2f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                child.animate().translationY(0f).setDuration(250).start();
                return true;
            default:
                return true;
        }
    }
}
