/*
 * Installs a touch listener on a RecyclerView that, once the list cannot scroll further in the
 * direction of the finger's motion, shifts the whole view by a third of the drag instead of
 * letting it scroll. On release the view animates back to zero translation and only then returns
 * to idle. Each Decor keeps the gesture's reference position and its current state, and reports
 * each actual state change to an optional listener.
 */
package com.example.framework.widget.overscroll_decor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a RecyclerView an elastic over-scroll: dragged past its first or last item it follows the
 * finger at a third of the distance and springs back on release. The returned decor reports its
 * state changes: idle, dragging at the start side, dragging at the end side, bouncing back.
 */
public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAG_START_SIDE = 1;
    public static final int STATE_DRAG_END_SIDE = 2;
    public static final int STATE_BOUNCE_BACK = 3;
    /**
     * Finger travel is divided by this: a 90 px pull moves the view 30 px.
     */
    private static final float DRAG_RATIO = 3f;

    private OverScrollDecoratorHelper() {
    }

    public interface OverScrollStateListener {
        void onOverScrollStateChange(Decor decor, int oldState, int newState);
    }

    /** The over-scroll effect installed on one view. */
    public static final class Decor implements View.OnTouchListener {
        private final boolean horizontal;
        private OverScrollStateListener listener;
        private int state = STATE_IDLE;
        /**
         * NaN means no gesture is in progress; it is set on ACTION_DOWN and cleared on release.
         */
        private float start = Float.NaN;

        Decor(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public Decor setOverScrollStateListener(OverScrollStateListener listener) {
            this.listener = listener;
            return this;
        }

        private void setState(int newState) {
            // A repeated state is ignored, so the listener hears only transitions.
            if (newState == state) return;
            int old = state;
            state = newState;
            if (listener != null) listener.onOverScrollStateChange(this, old, newState);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pos = horizontal ? event.getRawX() : event.getRawY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    start = pos;
                    // Returning false lets the RecyclerView handle the down event, so normal
                    // scrolling and clicks still start.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // A move that arrives with no recorded down becomes the reference point.
                    if (Float.isNaN(start)) start = pos;
                    // canScroll with -1 false means the list is at its top or left edge; with 1
                    // false, at its bottom or right edge.
                    boolean atStart = horizontal ? !v.canScrollHorizontally(-1) : !v.canScrollVertically(-1);
                    boolean atEnd = horizontal ? !v.canScrollHorizontally(1) : !v.canScrollVertically(1);
                    float delta = (pos - start) / DRAG_RATIO;
                    // Pulling away from an edge the list has reached, e.g. downward at the top,
                    // gives a positive delta and a start-side drag.
                    if ((atStart && delta > 0) || (atEnd && delta < 0)) {
                        setState(delta > 0 ? STATE_DRAG_START_SIDE : STATE_DRAG_END_SIDE);
                        if (horizontal) v.setTranslationX(delta);
                        else v.setTranslationY(delta);
                        // Consuming the move keeps the RecyclerView from scrolling while it is
                        // shifted.
                        return true;
                    }
                    // While the list can still scroll, the reference follows the finger, so the
                    // pull counts only from where the edge was reached: reaching the top at y 500
                    // and moving on to 560 translates by 20.
                    start = pos;
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    start = Float.NaN;
                    // A tap or scroll that never over-scrolled is passed through untouched.
                    if (state == STATE_IDLE) return false;
                    setState(STATE_BOUNCE_BACK);
                    // Both axes animate to 0 over 200 ms, and idle is set only when the animation
                    // ends.
                    v.animate().translationX(0).translationY(0).setDuration(200)
                            .withEndAction(() -> setState(STATE_IDLE)).start();
                    return true;
                default:
                    return false;
            }
        }
    }

    public static Decor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        Decor decor = new Decor(orientation == ORIENTATION_HORIZONTAL);
        // This replaces any touch listener the RecyclerView already had; any orientation value
        // other than ORIENTATION_HORIZONTAL means vertical.
        recyclerView.setOnTouchListener(decor);
        return decor;
    }
}
