package com.example.arouter.video_list.sub.advise.widgets.video_player.utils.landscape_pop;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.core.FullScreenDialog;

/**
 * The dialog window that holds a LandscapePopView when it is not shown in view mode: its window takes the popup's
 * own size (the screen's height by its width, as LandscapePopView sizes itself), so the popup lays out as in
 * landscape.
 */
public class LandscapeDialog extends FullScreenDialog {
    public LandscapeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewGroup.LayoutParams lp = contentView == null ? null : contentView.getLayoutParams();
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null && lp != null) window.setLayout(lp.width, lp.height);
    }
}
