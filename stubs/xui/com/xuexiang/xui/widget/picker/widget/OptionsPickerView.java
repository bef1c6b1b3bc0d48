// Stand-in for XUI's OptionsPickerView (com.xuexiang.xui, not served here): a panel over the bottom
// of the activity with a title, cancel / confirm and one to three linked wheels (the second and
// third list the children of the choice before them). Items show their IPickerViewItem text, else
// toString(). Confirm reports the chosen indexes to the OnOptionsSelectListener and closes the
// panel unless the listener returns true.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<?> items1 = Collections.emptyList();
    private List<?> items2;
    private List<?> items3;
    private int selected1;
    private FrameLayout layer;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        this.selected1 = options.option1;
    }

    /** One wheel. (Lists are taken untyped: each item shows its picker text or toString().) */
    @SuppressWarnings("rawtypes")
    public void setPicker(List optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** One wheel from an array. */
    public void setPicker(T[] optionsItems) {
        setPicker(optionsItems != null ? java.util.Arrays.asList(optionsItems) : null, null, null);
    }

    /** Three linked wheels: options2Items.get(i) lists the children of item i, and so on. */
    @SuppressWarnings("rawtypes")
    public void setPicker(List options1Items, List options2Items, List options3Items) {
        items1 = options1Items != null ? options1Items : Collections.emptyList();
        items2 = options2Items;
        items3 = options3Items;
        if (layer != null) refreshWheels();
    }

    public void setSelectOptions(int option1) {
        selected1 = option1;
        if (wheel1 != null && option1 >= 0 && option1 < items1.size()) wheel1.setValue(option1);
    }

    public boolean isShowing() {
        return layer != null && layer.getParent() != null;
    }

    public void show() {
        Activity activity = activity(options.context);
        if (activity == null || activity.isFinishing() || isShowing()) return;
        if (layer == null) layer = buildLayer(activity);
        refreshWheels();
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (layer != null && layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private FrameLayout buildLayer(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x7F000000);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, "取消", options.cancelColor, options.subCalSize);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(context, options.titleText, Color.BLACK, options.subCalSize + 2);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView submit = text(context, "确定", options.submitColor, options.subCalSize);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(this::submit);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        panel.addView(bar);

        // The wheels are plain NumberPickers, and the builder's textColorCenter, dividerColor and
        // contentTextSize are never read here, so the wheels keep the platform look; XUI's own
        // wheel views apply those settings.
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(context);
        wheel2 = wheel(context);
        wheel3 = wheel(context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheel1.setOnValueChangedListener((p, o, n) -> fill(wheel2, children(items2, n), options.restoreItem ? wheel2.getValue() : 0, true));
        wheel2.setOnValueChangedListener((p, o, n) -> fill(wheel3, children(children(items3, wheel1.getValue()), n),
                options.restoreItem ? wheel3.getValue() : 0, true));
        panel.addView(wheels);

        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private TextView text(Context context, String value, int color, int size) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(size);
        return view;
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private void refreshWheels() {
        int first = selected1 >= 0 && selected1 < items1.size() ? selected1 : 0;
        fill(wheel1, items1, first, false);
        List<?> second = children(items2, first);
        fill(wheel2, second, 0, true);
        fill(wheel3, children(children(items3, first), 0), 0, true);
    }

    private static List<?> children(List<?> levels, int index) {
        if (levels == null || index < 0 || index >= levels.size()) return null;
        Object level = levels.get(index);
        return level instanceof List ? (List<?>) level : null;
    }

    private void fill(NumberPicker wheel, List<?> items, int value, boolean hideWhenEmpty) {
        if (items == null || items.isEmpty()) {
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(hideWhenEmpty ? View.GONE : View.VISIBLE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewItem ? ((IPickerViewItem) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(Math.max(value, 0), labels.length - 1));
        wheel.setVisibility(View.VISIBLE);
    }

    private void submit(View view) {
        int o1 = wheel1.getValue();
        int o2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
        int o3 = wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0;
        selected1 = o1;
        boolean keepOpen = options.listener != null && options.listener.onOptionsSelect(view, o1, o2, o3);
        if (!keepOpen) dismiss();
    }
}
