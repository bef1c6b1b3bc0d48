// Stand-in for RWidgetHelper's RImageViewHelper (com.ruffian.library.widget, not served here):
// clips an image view to a circle or to rounded corners, over its background helper.
package com.ruffian.library.widget.helper;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class RImageViewHelper extends RBaseHelper<ImageView> {
    private boolean circle;
    private float clipRadius;

    public RImageViewHelper(ImageView view) {
        super(view);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                if (circle) {
                    outline.setOval(0, 0, v.getWidth(), v.getHeight());
                } else {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), clipRadius);
                }
            }
        });
    }

    public boolean isCircle() { return circle; }

    public void setCircle(boolean circle) {
        this.circle = circle;
        updateClip();
    }

    @Override
    public void setCornerRadius(float radius) {
        super.setCornerRadius(radius);
        clipRadius = radius;
        updateClip();
    }

    private void updateClip() {
        mView.setClipToOutline(circle || clipRadius > 0);
        mView.invalidateOutline();
    }
}
