// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup, not served here): a popup whose
// content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * initPopupContent stretches the content to match_parent when the popup sets no width and no
 * height, so the content fills the screen-sized frame.
 */
public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout fullPopupContainer;

    public FullScreenPopupView(Context context) {
        super(context);
        fullPopupContainer = new FrameLayout(context);
        addView(fullPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View impl = getPopupImplView();
        if (impl != null && getPopupWidth() == 0 && getPopupHeight() == 0) {
            impl.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            impl.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        }
    }
}
