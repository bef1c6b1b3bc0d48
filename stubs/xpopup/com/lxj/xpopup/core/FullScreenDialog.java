// Stand-in for XPopup's FullScreenDialog (com.lxj.xpopup, not served here): a window-filling
// dialog that holds a popup, for popups that want their own window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatDialog;

public class FullScreenDialog extends AppCompatDialog {
    protected BasePopupView contentView;

    public FullScreenDialog(Context context) {
        super(context);
    }

    public FullScreenDialog setContent(BasePopupView view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        this.contentView = view;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (contentView != null) setContentView(contentView);
    }
}
