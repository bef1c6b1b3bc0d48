package com.example.framework.widget.material_viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Container of the match detail screen's pager (its layout puts the pager and header inside). */
public class MaterialViewPager extends FrameLayout {
    public MaterialViewPager(Context context) {
        super(context);
    }

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
