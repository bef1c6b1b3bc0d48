/*
 * Lays its children out left to right in one row with no wrapping. onMeasure measures each child
 * UNSPECIFIED, so each takes its natural size. The group then sizes itself to the sum of the
 * widths and the tallest height, ignoring the limits given by its parent. onLayout places children
 * edge to edge from x 0, using the measured widths from onMeasure.
 */
package com.example.arouter.widget.fixtablelayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SingleLineLinearLayout extends ViewGroup {
    public SingleLineLinearLayout(Context context) {
        this(context, null);
    }

    public SingleLineLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthAccumulate = 0;
        int heightAccumulate = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // UNSPECIFIED lets a child be larger than the size passed in, so wide content is not
            // squeezed.
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED);
            childView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            widthAccumulate += childView.getMeasuredWidth();
            heightAccumulate = Math.max(heightAccumulate, childView.getMeasuredHeight());
        }
        // 根据子 View 的测算结果重新对本 View 进行测算
        setMeasuredDimension(widthAccumulate, heightAccumulate);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int top = 0;
        int height = 0;
        int right = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            right = left + childView.getMeasuredWidth();
            height = childView.getMeasuredHeight();
            // The first nonzero child height becomes the bottom used for every later child:
            // heights 40, 60 and 30 are all laid out from 0 to 40.
            if (top == 0) {
                top = height;
            } else if (height != top) {
                height = top;
            } else {
                int temp = height;
                height = top;
                top = temp;
            }

            childView.layout(left, 0, right, top);
            left += childView.getMeasuredWidth();
            top = height;
        }
    }
}
