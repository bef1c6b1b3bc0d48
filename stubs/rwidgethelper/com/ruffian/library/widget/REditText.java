// Stand-in for RWidgetHelper's REditText (com.ruffian.library.widget, not served here): a EditText whose
// background is kept by its RTextViewHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RTextViewHelper;
import com.ruffian.library.widget.iface.RHelper;

public class REditText extends android.widget.EditText implements RHelper {
    private final RTextViewHelper mHelper;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(this);
    }

    @Override
    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
