// Stand-in for XPopup (com.lxj.xpopup, not served here): slides the content in from one edge of
// its parent and back out to it.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * initAnimator moves the view just past its chosen edge (from the left, translationX becomes minus
 * its right, for example), animateShow slides it back to zero, and animateDismiss slides it out
 * again.
 */
public class TranslateAnimator extends PopupAnimator {
    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    private float startX() {
        View parent = (View) targetView.getParent();
        int width = parent != null ? parent.getWidth() : targetView.getWidth();
        if (popupAnimation == PopupAnimation.TranslateFromLeft) return -targetView.getRight();
        if (popupAnimation == PopupAnimation.TranslateFromRight) return width - targetView.getLeft();
        return 0f;
    }

    private float startY() {
        View parent = (View) targetView.getParent();
        int height = parent != null ? parent.getHeight() : targetView.getHeight();
        if (popupAnimation == PopupAnimation.TranslateFromTop) return -targetView.getBottom();
        if (popupAnimation == PopupAnimation.TranslateFromBottom) return height - targetView.getTop();
        return 0f;
    }

    @Override
    public void initAnimator() {
        targetView.setTranslationX(startX());
        targetView.setTranslationY(startY());
    }

    @Override
    public void animateShow() {
        targetView.animate().translationX(0f).translationY(0f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationX(startX()).translationY(startY()).setDuration(animationDuration).start();
    }
}
