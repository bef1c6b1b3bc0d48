// Stand-in for RWidgetHelper's RConstraintLayout (com.ruffian.library.widget, not served here): a ConstraintLayout whose
// background is kept by its RBaseHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout implements RHelper {
    private final RBaseHelper<?> mHelper;

    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    @Override
    public RBaseHelper<?> getHelper() {
        return mHelper;
    }
}
