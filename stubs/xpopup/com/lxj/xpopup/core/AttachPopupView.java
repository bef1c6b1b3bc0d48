// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served here): a popup placed just
// below the view given to XPopup.Builder.atView, moved down by offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;

public class AttachPopupView extends BasePopupView {
    protected PopupContainer attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new PopupContainer(this);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void init() {
        if (popupInfo != null && popupInfo.atView != null) {
            Rect anchor = new Rect();
            popupInfo.atView.getGlobalVisibleRect(anchor);
            int[] self = new int[2];
            getLocationOnScreen(self);
            LayoutParams lp = (LayoutParams) attachPopupContainer.getLayoutParams();
            lp.leftMargin = anchor.left - self[0] + popupInfo.offsetX;
            // Always below the anchor here, unlike XPopup, which goes above when there is too
            // little room below.
            lp.topMargin = anchor.bottom - self[1] + popupInfo.offsetY;
            attachPopupContainer.setLayoutParams(lp);
        }
        super.init();
    }
}
