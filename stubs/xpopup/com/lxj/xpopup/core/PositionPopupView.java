// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup, not served here): a popup placed at a
// fixed offset from the top left of the screen, or centred horizontally.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    protected PopupContainer positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new PopupContainer(this);
        addView(positionPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        LayoutParams lp = (LayoutParams) positionPopupContainer.getLayoutParams();
        lp.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        lp.leftMargin = popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        positionPopupContainer.setLayoutParams(lp);
    }
}
