// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served here): the input field
// gaining or losing focus.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnEditFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
