// Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget, not served here): a TextView whose
// background is kept by its RTextViewHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RTextViewHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RTextView extends android.widget.TextView implements RHelper {
    private final RTextViewHelper mHelper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(this);
    }

    @Override
    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
