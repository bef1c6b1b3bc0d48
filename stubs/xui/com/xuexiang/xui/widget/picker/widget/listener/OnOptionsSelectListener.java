// Stand-in for XUI (com.xuexiang.xui, not served here): the options chosen in an OptionsPickerView;
// returning false lets the picker close.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
