// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served here): a click on the
// input field or a panel trigger, before the helper switches.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClickBefore(View view);
}
