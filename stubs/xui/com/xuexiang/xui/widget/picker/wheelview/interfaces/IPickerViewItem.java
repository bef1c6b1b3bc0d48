// Stand-in for XUI (com.xuexiang.xui, not served here): an item of a picker, shown by its text.
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
