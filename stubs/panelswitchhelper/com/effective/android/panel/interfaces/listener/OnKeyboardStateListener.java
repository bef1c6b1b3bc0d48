// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served here): the soft
// keyboard opening or closing, with its height.
package com.effective.android.panel.interfaces.listener;

public interface OnKeyboardStateListener {
    void onKeyboardChange(boolean visible, int height);
}
