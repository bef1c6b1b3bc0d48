/*
 * Makes RecyclerView smooth scrolls stop with the target item flush against the start edge, in
 * either orientation, at a fixed pace per inch of screen. Each call to smoothScrollToPosition
 * builds a new LinearSmoothScroller with these settings and hands it to the layout manager.
 */
package com.example.framework.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearLayoutManager whose smooth scroll settles the target item at the start, at a steady pace. */
public class SmoothLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds to scroll one inch, so a larger value scrolls more slowly.
     */
    private static final float MILLIS_PER_INCH = 100f;

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START lines the item's top edge up with the list's top.
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by densityDpi turns time per inch into time per pixel; at 400 dpi each
                // pixel takes 0.25 ms, so a 1000 px scroll takes about 250 ms.
                return MILLIS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
