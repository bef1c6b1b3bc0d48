// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup, not served here): screen sizes, the
// activity of a view, and moving a popup's content above the soft keyboard and back.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopupUtils {
    private XPopupUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static Activity context2Activity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Lifts the popup's content so its bottom clears a keyboard of the given height. */
    public static void moveUpToKeyboard(int keyboardHeight, BasePopupView popup) {
        View content = popup.getPopupContentView();
        if (content == null) return;
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        int bottom = location[1] + content.getHeight() - (int) content.getTranslationY();
        int overlap = bottom - (getScreenHeight(popup.getContext()) - keyboardHeight);
        content.animate().translationY(overlap > 0 ? -overlap : 0).setDuration(200).start();
    }

    public static void moveDown(BasePopupView popup) {
        View content = popup.getPopupContentView();
        if (content != null) content.animate().translationY(0).setDuration(200).start();
    }
}
