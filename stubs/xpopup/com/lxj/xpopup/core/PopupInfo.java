// Stand-in for XPopup (com.lxj.xpopup, not served here): the options XPopup.Builder collects for
// one popup.
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Each public field holds one popup option, and an option the caller never sets keeps the default
 * written beside it.
 */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int navigationBarColor;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean isCoverSoftInput;
    public boolean isDestroyOnDismiss;
    public boolean isViewMode;
    public boolean isCenterHorizontal;
    public int offsetX;
    public int offsetY;
    public View atView;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
    public Lifecycle hostLifecycle;
}
