package com.example.framework.widget.widget_helper;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's rounded image view: RWidgetHelper's RImageView under the framework's name. */
public class RImageView extends com.ruffian.library.widget.RImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
