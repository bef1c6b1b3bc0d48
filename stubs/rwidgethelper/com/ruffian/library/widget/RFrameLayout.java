// Stand-in for RWidgetHelper's RFrameLayout (com.ruffian.library.widget, not served here): a FrameLayout whose
// background is kept by its RBaseHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RFrameLayout extends android.widget.FrameLayout implements RHelper {
    private final RBaseHelper<?> mHelper;

    public RFrameLayout(Context context) {
        this(context, null);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    @Override
    public RBaseHelper<?> getHelper() {
        return mHelper;
    }
}
