// Stand-in for XPopup (com.lxj.xpopup, not served here): shows and hides the content at once.
package com.lxj.xpopup.animator;

import android.view.View;

public class EmptyAnimator extends PopupAnimator {
    public EmptyAnimator(View target, int animationDuration) {
        super(target, animationDuration);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(1f);
    }

    @Override
    public void animateShow() {
        targetView.setAlpha(1f);
    }

    @Override
    public void animateDismiss() {
        targetView.setAlpha(0f);
    }
}
