// Stand-in for XUI's OptionsPickerBuilder (com.xuexiang.xui, not served here): collects the title,
// colours, text size and first selection of an OptionsPickerView and builds it.
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText = "";
    public int titleBgColor = 0xFFF5F5F5;
    public int submitColor = 0xFF1E88E5;
    public int cancelColor = 0xFF999999;
    /**
     * textColorCenter, dividerColor and contentTextSize are stored but never read by this stub's
     * OptionsPickerView, unlike XUI, which uses them to style its wheels.
     */
    public int textColorCenter = 0xFF222222;
    public int dividerColor = 0xFFDDDDDD;
    public int contentTextSize = 18;
    public int subCalSize = 16;
    public int option1;
    public boolean restoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { titleText = text; return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { textColorCenter = color; return this; }
    public OptionsPickerBuilder setDividerColor(int color) { dividerColor = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { contentTextSize = size; return this; }
    public OptionsPickerBuilder setSubCalSize(int size) { subCalSize = size; return this; }
    public OptionsPickerBuilder setSelectOptions(int option1) { this.option1 = option1; return this; }
    public OptionsPickerBuilder isRestoreItem(boolean restore) { restoreItem = restore; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
