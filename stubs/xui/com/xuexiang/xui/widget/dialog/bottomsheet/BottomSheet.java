// Stand-in for XUI's BottomSheet (com.xuexiang.xui, not served here): a dialog at the bottom of the
// screen listing texts under a title; a tap reports the dialog, the row, its position and its tag.
package com.xuexiang.xui.widget.dialog.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends AppCompatDialog {
    private final View content;

    BottomSheet(Context context, View content) {
        super(context);
        this.content = content;
    }

    /**
     * The sheet appears and goes at once, without the slide-up and slide-down animation of XUI's
     * bottom sheet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(BottomSheet dialog, View itemView, int position, String tag);
    }

    public static class BottomListSheetBuilder {
        private final Context context;
        private final List<String> items = new ArrayList<>();
        private String title;
        private boolean isCenter;
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder setTitle(String title) { this.title = title; return this; }
        public BottomListSheetBuilder setIsCenter(boolean isCenter) { this.isCenter = isCenter; return this; }
        public BottomListSheetBuilder addItem(String text) { items.add(text); return this; }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet build() {
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            BottomSheet sheet = new BottomSheet(context, scroll);
            if (title != null && !title.isEmpty()) {
                TextView titleView = row(title, 0xFF999999, pad);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                list.addView(titleView);
            }
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                final String text = items.get(i);
                TextView rowView = row(text, 0xFF222222, pad);
                rowView.setTag(text);
                rowView.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(sheet, v, position, text);
                });
                list.addView(rowView);
            }
            return sheet;
        }

        private TextView row(String text, int color, int pad) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(16);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(isCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
            return view;
        }
    }
}
