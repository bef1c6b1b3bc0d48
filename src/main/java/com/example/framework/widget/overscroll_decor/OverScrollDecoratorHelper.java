package com.example.framework.widget.overscroll_decor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a RecyclerView an elastic over-scroll: dragged past its first or last item it follows the
 * finger at a third of the distance and springs back on release.
 */
public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;
    /** Over-scroll states reported to the listener: idle, dragged past the start, past the end, springing back. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAG_START_SIDE = 1;
    public static final int STATE_DRAG_END_SIDE = 2;
    public static final int STATE_BOUNCE_BACK = 3;
    private static final float DRAG_RATIO = 3f;

    private OverScrollDecoratorHelper() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        final boolean horizontal = orientation == ORIENTATION_HORIZONTAL;
        final Decor decor = new Decor();
        recyclerView.setOnTouchListener(new android.view.View.OnTouchListener() {
            private float start = Float.NaN;

            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                float pos = horizontal ? event.getRawX() : event.getRawY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        boolean atStart = horizontal ? !v.canScrollHorizontally(-1) : !v.canScrollVertically(-1);
                        boolean atEnd = horizontal ? !v.canScrollHorizontally(1) : !v.canScrollVertically(1);
                        if (Float.isNaN(start)) {
                            start = pos;
                            return false;
                        }
                        float delta = (pos - start) / DRAG_RATIO;
                        if ((atStart && delta > 0) || (atEnd && delta < 0)) {
                            decor.moveTo(delta > 0 ? STATE_DRAG_START_SIDE : STATE_DRAG_END_SIDE);
                            if (horizontal) v.setTranslationX(delta);
                            else v.setTranslationY(delta);
                            return true;
                        }
                        start = pos;
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        start = Float.NaN;
                        if (decor.state != STATE_IDLE) decor.moveTo(STATE_BOUNCE_BACK);
                        v.animate().translationX(0).translationY(0).setDuration(200)
                                .withEndAction(() -> decor.moveTo(STATE_IDLE)).start();
                        return false;
                    default:
                        return false;
                }
            }
        });
        return decor;
    }

    public interface IOverScrollDecor {
        IOverScrollDecor setOverScrollStateListener(IOverScrollStateListener listener);
    }

    public interface IOverScrollStateListener {
        void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
    }

    private static final class Decor implements IOverScrollDecor {
        int state = STATE_IDLE;
        private IOverScrollStateListener listener;

        @Override
        public IOverScrollDecor setOverScrollStateListener(IOverScrollStateListener listener) {
            this.listener = listener;
            return this;
        }

        void moveTo(int newState) {
            if (newState == state) return;
            int old = state;
            state = newState;
            if (listener != null) listener.onOverScrollStateChange(this, old, newState);
        }
    }
}
