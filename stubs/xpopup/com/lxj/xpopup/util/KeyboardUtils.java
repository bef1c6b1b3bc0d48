// Stand-in for XPopup's KeyboardUtils (com.lxj.xpopup, not served here): shows and hides the
// soft keyboard, and reports keyboard height changes of a window (the part of the window the
// keyboard covers) to one listener per popup.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class KeyboardUtils {
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static final Map<View, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new HashMap<>();

    private KeyboardUtils() {
    }

    public static void showSoftInput(View view) {
        if (view == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void registerSoftInputChangedListener(Window window, View owner, OnSoftInputChangedListener listener) {
        removeLayoutChangeListener(window, owner);
        final View decor = window.getDecorView();
        final int[] last = {keyboardHeight(decor)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = keyboardHeight(decor);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(owner, layoutListener);
    }

    public static void removeLayoutChangeListener(Window window, View owner) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(owner);
        if (layoutListener != null) window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private static int keyboardHeight(View decor) {
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int covered = decor.getRootView().getHeight() - visible.bottom;
        // Below a tenth of the window it is a navigation bar, not a keyboard.
        return covered > decor.getRootView().getHeight() / 10 ? covered : 0;
    }
}
