// Stand-in for XPopup's SmartDragLayout (com.lxj.xpopup, not served here): the bottom popup's
// frame, which slides its content up from below the screen (open) and back down (close).
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartDragLayout extends FrameLayout {
    private static final int DURATION = 300;
    private boolean opened;

    public SmartDragLayout(Context context) {
        super(context);
    }

    public void open() {
        if (opened) return;
        opened = true;
        if (getHeight() > 0) setTranslationY(getHeight());
        animate().translationY(0f).setDuration(DURATION).start();
    }

    public void close() {
        opened = false;
        animate().translationY(getHeight()).setDuration(DURATION).start();
    }
}
