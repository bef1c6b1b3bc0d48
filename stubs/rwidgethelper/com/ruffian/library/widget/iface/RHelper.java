// Stand-in for RWidgetHelper (com.ruffian.library.widget, not served here): a view whose
// background (colours per state, gradient, corners, border) is kept by a helper.
package com.ruffian.library.widget.iface;

import com.ruffian.library.widget.helper.RBaseHelper;

public interface RHelper {
    RBaseHelper getHelper();
}
