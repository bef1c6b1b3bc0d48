package com.example.framework.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of dividerWidth between the cells of a grid of spanCount columns (none at the outer
 * edges), filled with dividerColor (0: nothing drawn).
 */
public class JsGridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int dividerWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JsGridDividerItemDecoration(Context context, int spanCount, int dividerWidth, int dividerColor) {
        this.spanCount = spanCount;
        this.dividerWidth = dividerWidth;
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spanCount;
        // each cell gives up the same width: column c keeps c*w/n on its left, w - (c+1)*w/n on its right
        outRect.left = column * dividerWidth / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        outRect.top = position >= spanCount ? dividerWidth : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0) return;
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            c.drawRect(child.getLeft() - offsets.left, child.getTop() - offsets.top, child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop() - offsets.top, child.getRight() + offsets.right, child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getTop() - offsets.top, child.getRight(), child.getTop(), paint);
        }
    }
}
