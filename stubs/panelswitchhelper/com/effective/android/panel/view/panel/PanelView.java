// Stand-in for PanelSwitchHelper's PanelView (com.effective.android.panel, not served here): a
// hidden frame holding a panel's content (the layout named by panel_layout) that the view named by
// panel_trigger opens, through PanelSwitchHelper.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {
    private int triggerViewId;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("panel_trigger".equals(name)) triggerViewId = attrs.getAttributeResourceValue(i, 0);
                if ("panel_layout".equals(name)) layoutId = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, true);
        setVisibility(GONE);
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
