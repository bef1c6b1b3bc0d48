// Stand-in for RWidgetHelper's RLinearLayout (com.ruffian.library.widget, not served here): a LinearLayout whose
// background is kept by its RBaseHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RLinearLayout extends android.widget.LinearLayout implements RHelper {
    private final RBaseHelper<?> mHelper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    @Override
    public RBaseHelper<?> getHelper() {
        return mHelper;
    }
}
