// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served here): a panel that a
// trigger view (by id) opens.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getBindingTriggerViewId();
}
