// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served here): a popup whose content
// sits in the middle of the screen. As in the library, a popup that sets no max width is kept to
// 80 % of the screen width, and content laid out match_parent takes that width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new PopupContainer(this);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View impl = getPopupImplView();
        if (impl != null && impl.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            centerPopupContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        }
    }
}
