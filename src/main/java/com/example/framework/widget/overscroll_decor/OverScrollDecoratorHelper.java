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
    private static final float DRAG_RATIO = 3f;

    private OverScrollDecoratorHelper() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        final boolean horizontal = orientation == ORIENTATION_HORIZONTAL;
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
                            if (horizontal) v.setTranslationX(delta);
                            else v.setTranslationY(delta);
                            return true;
                        }
                        start = pos;
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        start = Float.NaN;
                        v.animate().translationX(0).translationY(0).setDuration(200).start();
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
