// Part of the XPopup stand-in (com.lxj.xpopup, not served here): the frame that holds a popup's
// content, kept within the popup's getMaxWidth() / getMaxHeight().
package com.lxj.xpopup.core;

import android.widget.FrameLayout;

class PopupContainer extends FrameLayout {
    private final BasePopupView popup;

    PopupContainer(BasePopupView popup) {
        super(popup.getContext());
        this.popup = popup;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(popup.limitWidthSpec(widthMeasureSpec), popup.limitHeightSpec(heightMeasureSpec));
    }
}
