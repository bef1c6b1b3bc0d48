// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, not served here): a popup whose content
// slides up from the bottom edge (SmartDragLayout.open) and back down when dismissed.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.widget.SmartDragLayout;

public class BottomPopupView extends BasePopupView {
    protected SmartDragLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new SmartDragLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limitWidthSpec(widthMeasureSpec), limitHeightSpec(heightMeasureSpec));
            }
        };
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void doShowAnimation() {
        bottomPopupContainer.open();
    }

    @Override
    protected void doDismissAnimation() {
        bottomPopupContainer.close();
    }
}
