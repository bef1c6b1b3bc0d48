/*
 * Arranges the adapter's first maxItem items in a grid of span equal-width columns, filled row by
 * row. Span, the item cap, the gaps and square mode come from XML attributes, and span and the cap
 * can be changed in code. Each cell's width is the content width minus the gaps, divided by span;
 * each row is as tall as its tallest child. onMeasure and onLayout share cellWidth so the widths
 * measured are the widths laid out.
 */
package com.example.framework.widget.xview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.example.framework.R;

/**
 * Lays the adapter's items out in a grid of {@code span} equal columns, at most {@code maxItem}
 * of them, rows as tall as their tallest cell (square cells when gridIsSquare).
 */
public class XGridLayout extends AdapterLayout {
    private int span;
    /**
     * The item cap, returned as maxItemCount, so rebuild inflates no more than this many children.
     */
    private int maxItem;
    private int horizontalSpace;
    private int verticalSpace;
    /**
     * When true, each child is measured with its cell width as its exact height as well.
     */
    private boolean isSquare;

    public XGridLayout(Context context) {
        this(context, null);
    }

    public XGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XGridLayout);
        // Clamped to at least 1 so the division and modulo by span always work; the default is 3
        // columns.
        span = Math.max(1, a.getInt(R.styleable.XGridLayout_gridSpan, 3));
        maxItem = a.getInt(R.styleable.XGridLayout_gridMaxItem, Integer.MAX_VALUE);
        horizontalSpace = a.getDimensionPixelSize(R.styleable.XGridLayout_gridHorizontalSpace, 0);
        verticalSpace = a.getDimensionPixelSize(R.styleable.XGridLayout_gridVerticalSpace, 0);
        isSquare = a.getBoolean(R.styleable.XGridLayout_gridIsSquare, false);
        a.recycle();
    }

    public int getMaxItem() {
        return maxItem;
    }

    /**
     * The number of children changes, so they are rebuilt, not just laid out again.
     */
    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
        rebuild();
    }

    /**
     * Values below 1 become 1; the children stay the same, so only a new layout is requested.
     */
    public void setSpan(int span) {
        this.span = Math.max(1, span);
        requestLayout();
    }

    @Override
    protected int maxItemCount() {
        return maxItem;
    }

    /**
     * Example: width 330, no padding, span 3, a gap of 15 gives (330 - 30) / 3 = 100; a result
     * below 0 becomes 0.
     */
    private int cellWidth(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (span - 1) * horizontalSpace) / span);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec in every mode, so the grid always reports the full
        // width given to it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellWidth(width);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        // Without square mode, children choose their own height.
        int childHeightSpec = isSquare ? childWidthSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row ends at its last column or at the last child; with 5 children and span 3, rows
            // close at i = 2 and i = 4.
            if (i % span == span - 1 || i == count - 1) {
                // The vertical gap goes only between rows, never after the last one.
                height += rowHeight + (i == count - 1 ? 0 : verticalSpace);
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellWidth(r - l);
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int col = i % span;
            // Each new row starts below the previous row's tallest child plus the vertical gap.
            if (col == 0 && i > 0) {
                top += rowHeight + verticalSpace;
                rowHeight = 0;
            }
            // Columns step by the cell width plus the horizontal gap; column 2 in the example
            // above starts at 230.
            int left = getPaddingLeft() + col * (cell + horizontalSpace);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
